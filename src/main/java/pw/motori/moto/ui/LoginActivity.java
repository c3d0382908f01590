/*
 * Signs a user in with email and password, or forwards straight to ProfileActivity when
 * SessionManager already reports a login. Sign-in shows the loader and disables back before
 * validating, so every early return and error path must undo both. The request posts both fields
 * as a form; the callback parses a token from the JSON reply, stores a UserProfile and the token,
 * then opens the profile. A TextWatcher on the password field manages a pair of icons that toggle
 * its masking. The cross, sign-up and forgot-password controls each open their screen and finish
 * this one.
 */
package pw.motori.moto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pw.motori.moto.R;
import pw.motori.moto.server.ProfileActivity;
import pw.motori.moto.server.RegisterActivity;
import pw.motori.moto.server.SessionManager;
import pw.motori.moto.server.VpnMainActivity;
import pw.motori.moto.model.UserProfile;

public class LoginActivity extends AppCompatActivity {
    private EditText edtEmail;
    private EditText edtPassword;
    private RelativeLayout loading;
    URL urlAPI;
    private String token;
    /**
     * False from the start of a sign-in until it fails, so back is ignored while a request is
     * pending. On success the activity finishes instead of resetting it.
     */
    private boolean isBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // finish() does not end onCreate, so the rest of the setup below still runs on this
        // finishing instance.
        if (SessionManager.getInstance(this).isLoggedIn()) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        }

        final Button btn_SignIn = findViewById(R.id.btn_sign_in);
        final Button btn_SignUp = findViewById(R.id.btn_sign_up_insi);
        final TextView txt_ForgotPassword = findViewById(R.id.txt_forgot_password);
        final ImageView cross_icon = findViewById(R.id.cross_icon_login);
        final ImageView showPassword = findViewById(R.id.ic_show_password_login);
        final ImageView hidePassword = findViewById(R.id.ic_hide_password_login);

        edtEmail = findViewById(R.id.edt_email_sign_in);
        edtPassword = findViewById(R.id.edt_password_sign_in);
        loading = findViewById(R.id.loader_two);
        loading.setVisibility(View.GONE);

        isBack = true;

        cross_icon.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this,VpnMainActivity.class);
            startActivity(intent);
            finish();
        });

        btn_SignUp.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
            finish();
        });
        txt_ForgotPassword.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
            startActivity(intent);
            finish();
        });
        btn_SignIn.setOnClickListener(v -> {
            try {
                login();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text length decides, wherever the edit was made: one character hides both
                // icons and two or more show one, pasted or typed.
                if (s.length() > 1) {
                    // After a tap has swapped the icons, the hide icon stays the one shown.
                    if (hidePassword.getVisibility() != View.VISIBLE) {
                        showPassword.setVisibility(View.VISIBLE);
                    }
                    // Listeners are reassigned on every qualifying change, each replacing the
                    // last. showPassword sets masking and hidePassword removes it, and each icon
                    // swaps itself for the other. For example, typing "ab" shows showPassword, and
                    // tapping it masks the text and shows hidePassword.
                    showPassword.setOnClickListener(v -> {
                        edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                        showPassword.setVisibility(View.GONE);
                        hidePassword.setVisibility(View.VISIBLE);
                    });

                    hidePassword.setOnClickListener(v -> {
                        edtPassword.setTransformationMethod(null);
                        showPassword.setVisibility(View.VISIBLE);
                        hidePassword.setVisibility(View.GONE);

                    });
                } else {
                    showPassword.setVisibility(View.GONE);
                    hidePassword.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Both system bars get the same colour resource.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_reling));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bg_reling));
    }

    /**
     * isBack and the loader are set before validation, so each failed check must hide the loader
     * and set isBack back to true, as both early returns do.
     */
    private void login() throws IOException {
        isBack = false;
        loading.setVisibility(View.VISIBLE);
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();

        if (TextUtils.isEmpty(email)) {
            loading.setVisibility(View.GONE);
            edtEmail.setError("Please enter your Email");
            edtEmail.requestFocus();
            isBack = true;
            return;
        }
        if (TextUtils.isEmpty(password)) {
            loading.setVisibility(View.GONE);
            edtPassword.setError("Please enter your password");
            edtPassword.requestFocus();
            isBack = true;
            return;
        }
        try {
            urlAPI = new URL("https://api.service.example/api/v2/auth/login");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();
        // A multipart form carrying both fields.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("email", email)
                .addFormDataPart("password", password)
                .build();
        client.newCall(new Request.Builder()
                .url(urlAPI)
                .post(requestBody)
                .build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so this path needs no separate
                // close.
                String responseBody = Objects.requireNonNull(response.body()).string();
                try {
                    // A body without a "token" field throws JSONException and takes the error
                    // path. Only a 200 stores the token and user and opens the profile; any other
                    // status fails like a bad login.
                    JSONObject json = new JSONObject(responseBody);
                    token = json.getString("token");

                    if (response.code() == 200) {
                        // Only the token is taken from the reply; the user record is built from
                        // the entered email and two literal strings.
                        UserProfile user = new UserProfile("fullName", email, "currency");
                        SessionManager.getInstance(getApplicationContext()).userLogin(user);
                        SessionManager.getInstance(getApplicationContext()).userToken(token);
                        // startActivity and finish run on the callback thread. The loader is not
                        // hidden on this path; it stays visible until the screen closes.
                        Intent intent = new Intent(LoginActivity.this, ProfileActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        runOnUiThread(() -> {
                            loading.setVisibility(View.GONE);
                            isBack = true;
                            Toast.makeText(LoginActivity.this, "Please check email and password", Toast.LENGTH_SHORT).show();
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        loading.setVisibility(View.GONE);
                        isBack = true;
                        Toast.makeText(LoginActivity.this, "Please check email and password", Toast.LENGTH_SHORT).show();
                    });
                }
            }

            // A network failure shows the same message as a rejected login and restores the loader
            // and back in the same way.
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    Toast.makeText(LoginActivity.this, "Please check email and password", Toast.LENGTH_SHORT).show();
                    loading.setVisibility(View.GONE);
                    isBack = true;
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a sign-in request is pending; otherwise the default behaviour
        // applies.
        if (isBack) {
            super.onBackPressed();
        }
    }
}
