/*
 * Lets a signed-in user set a new password and then signs them out so they must log in again with
 * it. onCreate reads the session token and wires the cross icon back to the profile and the button
 * to changePassword, which checks the two fields and POSTs the new password with that token as a
 * bearer header. On a 200 reply the callback calls logout, which POSTs to the logout endpoint with
 * the same token. A 204 there clears the session, starts ServerListService and opens the login
 * screen. The isBack flag, shared by logout, showFailure and onBackPressed, blocks the back key
 * while the logout request runs.
 */
package pw.motori.moto.server;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import pw.motori.moto.R;
import pw.motori.moto.e.ServerListService;

public class ChangePasswordActivity extends AppCompatActivity {

    public static int defaultValue;
    // UI References
    private EditText edtNewPassword, edtNewRePassword;
    private RelativeLayout loading;
    /**
     * Bearer token read once in onCreate and sent with both the update and the logout request.
     */
    private String token;
    /**
     * Reassigned before each request, so it holds whichever endpoint was built last.
     */
    private URL urlAPI;
    /**
     * While false, onBackPressed does nothing; only logout sets it false, and showFailure and
     * onCreate set it back to true.
     */
    private boolean isBack = true;

    /**
     * Checks run in a fixed order: empty new password, empty retype, mismatch, then length. The
     * first one that fails reports the problem and returns without sending a request.
     */
    private void changePassword(String token) {
        String newPassword = edtNewPassword.getText().toString();
        String newRePassword = edtNewRePassword.getText().toString();

        if (TextUtils.isEmpty(newPassword)) {
            edtNewPassword.setError("Please enter your New Password");
            edtNewPassword.requestFocus();
            return;
        } else if (TextUtils.isEmpty(newRePassword)) {
            edtNewRePassword.setError("Please enter your Re-Type Password");
            edtNewRePassword.requestFocus();
            return;
        }

        if (!newPassword.equals(newRePassword)) {
            Toast.makeText(ChangePasswordActivity.this, "Password Not matching", Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: "abc" typed twice passes the match check but fails here with length 3; "abcd"
        // typed twice is sent.
        if (newPassword.length() < 4) {
            loading.setVisibility(View.GONE);
            edtNewPassword.setError("Your password must be more than 4 character");
            edtNewPassword.requestFocus();
        } else {
            try {
                urlAPI = new URL("https://backend.example/api/v2/auth/update");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            OkHttpClient client = new OkHttpClient();

            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("password", newPassword)
                    .build();

            // The Authorization header carries the token passed in, not a fresh read from the
            // session.
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(urlAPI)
                    .method("POST", body)
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", "Bearer " + token)
                    .build();

            // A network failure or a non-200 reply is told in a toast, and the user stays on this
            // screen.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showFailure(getString(R.string.toast_check_internet_connection)));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The body is never read, so it is closed at once; the status code stays
                    // available after closing.
                    response.close();
                    if (response.code() == 200) {
                        // Log-Out on success password change
                        logout(token);
                    } else {
                        runOnUiThread(() -> showFailure("Your password was not changed"));
                    }
                }
            });
        }
    }

    /**
     * Reached only through runOnUiThread from logout, because view changes must run on the main
     * thread.
     */
    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    /** Takes the loader down, lets back work again and tells the user why. */
    private void showFailure(String message) {
        loading.setVisibility(View.GONE);
        isBack = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a new ProfileActivity and finishes this one, so the cross icon does not return through
     * the back stack.
     */
    private void goBackToProfile(View view) {
        startActivity(new Intent(ChangePasswordActivity.this, ProfileActivity.class));
        finish();
    }

    /**
     * Click adapter: ignores the View and uses the token stored in onCreate.
     */
    private void tryChangePassword(View view) {
        changePassword(token);
    }

    // ------ Log out from Change password -----
    private void logout(String token) {
        // This is called from OkHttp's callback thread, so the loader is shown through
        // runOnUiThread. Back stays blocked until the logout fails or opens the login screen.
        isBack = false;

        ChangePasswordActivity.this.runOnUiThread(this::showLoading);

        try {
            urlAPI = new URL("https://backend.example/api/v2/logout");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient();

        // Add an empty body to the request with a null content type
        RequestBody body = RequestBody.create(null, new byte[0]);

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(urlAPI)
                .method("POST", body)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> showFailure(getString(R.string.toast_check_internet_connection)));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Only the status code is needed, so the body is closed before it is checked.
                response.close();
                final int statusCode = response.code();
                // Only a 204 clears the session, starts ServerListService and opens the login
                // screen. Any other status takes the loader down and lets back work again.
                if (statusCode == 204) {
                    SessionManager.getInstance(ChangePasswordActivity.this).logout();

                    Intent serverListIntent = new Intent(getApplicationContext(), ServerListService.class);
                    startService(serverListIntent);

                    startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                    finish();
                } else {
                    runOnUiThread(() -> showFailure("Logging out failed, please try again"));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While a logout is pending the key is ignored; otherwise default back handling runs and
        // ProfileActivity is then started explicitly so the user lands on the profile.
        if (isBack) {
            super.onBackPressed();
            startActivity(new Intent(ChangePasswordActivity.this, ProfileActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_change_password);
        this.token = SessionManager.getKeyToken();
        ImageView crossIconChp = this.findViewById(R.id.cross_icon_chp);
        edtNewPassword = this.findViewById(R.id.edt_new_password_chp);
        edtNewRePassword = this.findViewById(R.id.edt_retype_password_chp);
        Button btnChangePasswordChp = this.findViewById(R.id.btn_change_password_chp);
        loading = this.findViewById(R.id.loader_four);
        // Starting state: loader hidden and back enabled.
        loading.setVisibility(View.GONE);
        isBack = true;
        // Set OnClick listener for back button and change password button
        crossIconChp.setOnClickListener(this::goBackToProfile);
        btnChangePasswordChp.setOnClickListener(this::tryChangePassword);
        View decorView = this.getWindow().getDecorView();
        // Hides the navigation bar and lets the window extend beyond the screen's decor limits.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
