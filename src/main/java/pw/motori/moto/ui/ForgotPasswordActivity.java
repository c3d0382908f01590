/*
 * Asks the server to reset the password for an entered email address. Submit checks that the field
 * is non-empty and matches the platform's email pattern, then posts the address as a single form
 * field with no token. The reply is handled on OkHttp's thread. Both the cross icon and back lead
 * to LoginActivity and finish this screen.
 */
package pw.motori.moto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pw.motori.moto.R;

public class ForgotPasswordActivity extends AppCompatActivity {
    private EditText edtForgotPassword;
    /**
     * Reassigned on each submit just before the request is built.
     */
    URL urlAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        edtForgotPassword = findViewById(R.id.edt_email_fgp);

        Button btn_submit = findViewById(R.id.btn_submit_forgot_password);
        ImageView cross_icon = findViewById(R.id.cross_icon_fgp);
        cross_icon.setOnClickListener(v -> {
            Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
        btn_submit.setOnClickListener(v -> {
            try {
                resetPassword();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void resetPassword() throws IOException {
        String email_account = edtForgotPassword.getText().toString();
        if (TextUtils.isEmpty(email_account)) {
            edtForgotPassword.setError("Please enter your Email");
            edtForgotPassword.requestFocus();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email_account).matches()) {
            edtForgotPassword.setError("Please enter valid email address");
            edtForgotPassword.requestFocus();
            return;
        }
        try {
            urlAPI = new URL("https://api.service.example/api/v2/auth/reset-password");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("email", email_account)
                .build();
        // Sent with no Accept or Authorization header; the only data is the email form field.
        client.newCall(new Request.Builder()
                .url(urlAPI)
                .post(requestBody)
                .build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only a 200 returns to login. The toast goes through runOnUiThread because this
                // callback runs on OkHttp's thread. Other codes leave the screen unchanged with no
                // message; a failure is told in a toast.
                response.close();
                if (response.code() == 200) {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), "An email with a new password has been sent to you", Toast.LENGTH_SHORT).show());
                    startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), R.string.toast_check_internet_connection, Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * super.onBackPressed finishes this screen. The explicit start is needed because LoginActivity
     * finishes itself when it opens this screen, so it is no longer on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
