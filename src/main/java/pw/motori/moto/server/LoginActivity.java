/*
 * Signs a user in with email and password against the backend, or sends an already logged-in user
 * on to ProfileActivity. onCreate wires the close, sign-up, forgot-password and sign-in views to
 * LoginClickListener instances and attaches PasswordToggleWatcher to the password field. A sign-in
 * tap checks connectivity, validates both fields, then posts a multipart form with OkHttp and
 * hands the reply to LoginResponseCallback. The loading overlay, the isBack flag and the token
 * field are shared with that callback. The callback hides the overlay and resets isBack when the
 * login fails, or stores the session and leaves when it succeeds.
 */
package pw.motori.moto.server;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.net.MalformedURLException;
import java.net.URL;

import app.util.LoginClickListener;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import pw.motori.moto.R;
import pw.motori.moto.util.NetworkUtils;

/**
 * Email and password sign-in screen. Users who are already logged in are forwarded to
 * ProfileActivity.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Assigned in login() just before the request is built, on every submit that passes
     * validation.
     */
    public URL urlAPI;
    private EditText edtEmail;
    /**
     * Package-private so PasswordToggleWatcher can switch this field's transformation method
     * between masked and plain text.
     */
    EditText edtPassword;
    /**
     * Overlay shown while a login request is pending; LoginResponseCallback hides it again on
     * every failure path.
     */
    RelativeLayout loading;
    /**
     * False from a validated submit until a failed reply, so onBackPressed does nothing while a
     * request is in flight; login() and LoginResponseCallback set it back to true.
     */
    boolean isBack = true;
    /**
     * Filled by LoginResponseCallback from the reply's token field, before that callback checks
     * the status code.
     */
    String token;
    public static char initialLetter = 'e';

    // Entry points used by the click listener class to reach the private handlers below
    public static void onOpenRegister(LoginActivity activity, View view) {
        activity.openRegister(view);
    }

    public static void onOpenVpnMain(LoginActivity activity, View view) {
        activity.openVpnMain(view);
    }

    public static void onOpenForgotPassword(LoginActivity activity, View view) {
        activity.openForgotPassword(view);
    }

    public static void onSignIn(LoginActivity activity, View view) {
        activity.signIn(view);
    }


    @Override
    @SuppressLint("UnsafeOptInUsageWarning")
    public void onBackPressed() {

        // When allowed, back goes to VpnMainActivity and closes this screen instead of returning
        // to whatever was underneath.
        if (isBack) {
            Intent intent = new Intent(this, VpnMainActivity.class);
            startActivity(intent);
            finish();
            super.onBackPressed();
        }
    }

    @SuppressLint("UnsafeOptInUsageWarning")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        SessionManager sessionManager = SessionManager.getInstance(LoginActivity.this);


        // finish() does not return, so the rest of onCreate still runs and binds all the views
        // even when the user is being sent to ProfileActivity.
        if (sessionManager.isLoggedIn()) {
            Intent intent = new Intent(LoginActivity.this, ProfileActivity.class);
            startActivity(intent);
            finish();
        }


        Button signInButton = findViewById(R.id.btn_sign_in);
        Button signUpButton = findViewById(R.id.btn_sign_up_insi);
        TextView forgotPasswordButton = findViewById(R.id.txt_forgot_password);
        ImageView closeBack = findViewById(R.id.cross_icon_login);
        ImageView visibilityPassword = findViewById(R.id.ic_show_password_login);
        ImageView invisibilityPassword = findViewById(R.id.ic_hide_password_login);

        edtEmail = findViewById(R.id.edt_email_sign_in);
        edtPassword = findViewById(R.id.edt_password_sign_in);

        loading = findViewById(R.id.loader_two);

        // The overlay starts hidden and is shown only once login() begins.
        loading.setVisibility(View.GONE);

        isBack = true;


        // Indices 0 to 3 tell the four views apart for LoginClickListener.
        closeBack.setOnClickListener(new LoginClickListener(LoginActivity.this, 0));

        signUpButton.setOnClickListener(new LoginClickListener(LoginActivity.this, 1));

        forgotPasswordButton.setOnClickListener(new LoginClickListener(LoginActivity.this, 2));


        signInButton.setOnClickListener(new LoginClickListener(LoginActivity.this, 3));


        // The watcher shows the eye icons once the password has two or more characters and binds
        // their taps.
        edtPassword.addTextChangedListener(new PasswordToggleWatcher(LoginActivity.this, visibilityPassword, invisibilityPassword));


        getWindow().setStatusBarColor(ContextCompat.getColor(LoginActivity.this, R.color.bg_reling));
        getWindow().setNavigationBarColor(ContextCompat.getColor(LoginActivity.this, R.color.bg_reling));


    }

    private void openVpnMain(View view) {

        Intent intent = new Intent(this, VpnMainActivity.class);

        startActivity(intent);
        finish();
    }

    private void openRegister(View view) {

        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        finish();
    }

    private void openForgotPassword(View view) {

        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
        finish();
    }

    private void signIn(View view) {
        // With no network, no request is built and the form stays usable with just a toast.
        if (NetworkUtils.isNetworkAvailable(LoginActivity.this)) {

            login();
        } else {
            Toast.makeText(this, R.string.toast_check_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private void login() {

        // isBack and the overlay are switched before validation, so each validation failure below
        // has to undo both.
        isBack = false;
        loading.setVisibility(View.VISIBLE);
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();

        // TextUtils.isEmpty rejects only a zero-length field; input made only of spaces passes and
        // is sent as typed.
        if (TextUtils.isEmpty(email)) {
            loading.setVisibility(View.GONE);
            edtEmail.setError("Please enter your Email");
            edtEmail.requestFocus();
            isBack = true;
        } else if (TextUtils.isEmpty(password)) {
            loading.setVisibility(View.GONE);
            edtPassword.setError("Please enter your password");
            edtPassword.requestFocus();
            isBack = true;

        } else {


            try {
                urlAPI = new URL("https://backend.example/api/v2/auth/login");


            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            OkHttpClient client = new OkHttpClient();

            // Credentials are sent as multipart form fields named email and password, not as a
            // JSON body.
            MultipartBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("email", email)
                    .addFormDataPart("password", password).build();


            Request request = new Request.Builder()
                    .url(urlAPI)
                    .post(formBody)
                    .build();

            // enqueue returns at once. The reply arrives on an OkHttp worker thread in
            // LoginResponseCallback, which also receives the typed email to store in the session.
            client.newCall(request).enqueue(new LoginResponseCallback(LoginActivity.this, email));

        }
    }


}
