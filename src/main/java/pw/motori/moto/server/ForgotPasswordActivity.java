/*
 * Collects an email address, checks it locally, and posts it as a multipart form to the
 * password-reset endpoint. A failed check stops before any network work and shows its error on the
 * field. A valid address starts an asynchronous OkHttp call, and ResetPasswordCallback handles the
 * reply, including the return to login on success. Both the cross icon and back start
 * LoginActivity and finish this screen.
 */
package pw.motori.moto.server;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import pw.motori.moto.R;

public class ForgotPasswordActivity extends AppCompatActivity {
    private EditText edtForgotPassword;
    public URL urlAPI;
    public static int resetAttempts = 1;

    /**
     * Stops at the first failed check, so an empty field shows only the enter-email error. For
     * example, "user@" passes the empty check but fails the pattern, and nothing is sent.
     */
    private void resetPassword() throws IOException {
        String inputtedEmail = edtForgotPassword.getText().toString();

        if (TextUtils.isEmpty(inputtedEmail)) {
            edtForgotPassword.setError("Please enter your Email");
            edtForgotPassword.requestFocus();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(inputtedEmail).matches()) {
            edtForgotPassword.setError("Please enter valid email address");
            edtForgotPassword.requestFocus();
            return;
        }

        try {
            urlAPI = new URL("https://api.site.example/api/v2/auth/reset-password");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Each submit tap builds a fresh client and request, so two taps send two independent
        // requests.
        OkHttpClient client = new OkHttpClient();

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("email", inputtedEmail)
                .build();

        Request request = new Request.Builder()
                .url(urlAPI)
                .post(requestBody)
                .build();

        // enqueue returns at once and the callback runs on an OkHttp worker thread, so it posts UI
        // work back through the activity it is given.
        client.newCall(request).enqueue(new ResetPasswordCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        edtForgotPassword = findViewById(R.id.edt_email_fgp);

        Button buttonSubmit = findViewById(R.id.btn_submit_forgot_password);
        ImageView cross = findViewById(R.id.cross_icon_fgp);

        cross.setOnClickListener(view -> {
            startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
            finish();
        });

        // resetPassword only queues the call, so network errors reach the callback's onFailure,
        // not this catch.
        buttonSubmit.setOnClickListener(view -> {
            try {
                resetPassword();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        // UI
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super finishes this screen, login is started explicitly, so back always lands
        // there whatever was below.
        startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
        finish();
    }
}
