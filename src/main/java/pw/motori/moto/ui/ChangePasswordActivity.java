/*
 * Lets a logged-in user set a new password and then logs them out so they must sign in again. A
 * tap validates the two fields locally, posts the new password with the stored bearer token and,
 * on a 200, chains into logout with the same token. On a 204 from logout, the session is cleared
 * and LoginActivity opens. Both network callbacks run off the UI thread, so their view updates go
 * through runOnUiThread into showFailure, which also restores isBack. Each request overwrites
 * urlAPI just before it is built, so the update call and the logout call use the field in turn.
 */
package pw.motori.moto.ui;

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
import pw.motori.moto.e.ServerListService;
import pw.motori.moto.server.ProfileActivity;
import pw.motori.moto.server.SessionManager;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Progress overlay; it is hidden at start and is shown only once logout begins, not during the
     * password update itself.
     */
    private RelativeLayout loading;
    /**
     * Read once in onCreate from SessionManager and passed to both requests as the bearer token.
     */
    private String token;
    private EditText edtNewPassword;
    private EditText edtNewRePassword;
    private URL urlAPI;
    /**
     * Turned false once logout starts, so back presses are ignored until the logout fails.
     */
    private boolean isBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        token = SessionManager.getKeyToken();

        ImageView cross_icon = findViewById(R.id.cross_icon_chp);
        Button btn_changePassword = findViewById(R.id.btn_change_password_chp);

        edtNewPassword = findViewById(R.id.edt_new_password_chp);
        edtNewRePassword = findViewById(R.id.edt_retype_password_chp);

        loading = findViewById(R.id.loader_four);
        loading.setVisibility(View.GONE);

        isBack=true;
        // Opens ProfileActivity explicitly and finishes, the same destination that back uses.
        cross_icon.setOnClickListener(v -> {

            Intent intent = new Intent(ChangePasswordActivity.this, ProfileActivity.class);
            startActivity(intent);
            finish();
        });

        // Network errors never reach this catch: the request is enqueued, and its errors come back
        // through onFailure instead.
        btn_changePassword.setOnClickListener(v -> {
            try {
                changePassword(token);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * The checks run in order and stop at the first failure: empty new password, empty retype,
     * mismatch (shown as a toast, not a field error), then length. For example, "abc" typed twice
     * passes the first three checks and stops at 3 < 4, while "abcd" goes on to the request.
     */
    private void changePassword(String authToken) throws IOException {
        String new_password = edtNewPassword.getText().toString();
        String retype_password = edtNewRePassword.getText().toString();

        if (TextUtils.isEmpty(new_password)) {
            edtNewPassword.setError("Please enter your New Password");
            edtNewPassword.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(retype_password)) {
            edtNewRePassword.setError("Please enter your Re-Type Password");
            edtNewRePassword.requestFocus();
            return;
        }

        if(!new_password.equals(retype_password)) {
            Toast.makeText(ChangePasswordActivity.this, "Password Not matching", Toast.LENGTH_SHORT).show();
            return;
        }
        if (new_password.length() < 4) {
            loading.setVisibility(View.GONE);

            edtNewPassword.setError("Your password must be more than 4 character");
            edtNewPassword.requestFocus();
            return;
        }

        try {
            urlAPI = new URL("https://api.service.example/api/v2/auth/update");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // The call is enqueued, so this method returns before the server answers.
        OkHttpClient client = new OkHttpClient();

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("password", new_password)
                .build();

        client.newCall(new Request.Builder()
                .url(urlAPI)
                .method("POST", requestBody)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + authToken)
                .build()).enqueue(new Callback() {
            // Runs on OkHttp's background thread. Only a 200 leads to logout; any other code
            // or a failure is told in a toast.
            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read. The status code is still available on the Response after
                // close.
                response.close();
                if (response.code() == 200) {
                    // Called on OkHttp's thread; logout posts its own loader change to the UI
                    // thread.
                    logout(authToken);
                } else {
                    runOnUiThread(() -> showFailure("Your password was not changed"));
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> showFailure(getString(R.string.toast_check_internet_connection)));
            }
        });
    }

    /** Takes the loader down, lets back work again and tells the user why. */
    private void showFailure(String message) {
        loading.setVisibility(View.GONE);
        isBack = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Disables back and shows the loader, then posts an empty-body logout. Only a 204 clears local
     * login data, starts ServerListService and opens LoginActivity; anything else undoes the first
     * two with a toast.
     */
    private void logout(String authToken) {
        isBack=false;
        runOnUiThread(() -> loading.setVisibility(View.VISIBLE));
        try {
            urlAPI = new URL("https://api.service.example/api/v2/logout");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();

        // An empty body with no media type, because OkHttp requires a body for a POST.
        RequestBody body = RequestBody.create(null, new byte[0]);
        client.newCall(new Request.Builder()
                .url(urlAPI)
                .method("POST", body)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+authToken)
                .build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                // Only 204 No Content counts as success; any other code, including 200, goes to
                // the failure toast. startService, startActivity and finish are called straight
                // from the callback thread, and no view is touched on this path.
                if (response.code() == 204){
                    SessionManager.getInstance(ChangePasswordActivity.this).logout();
                    Intent intent = new Intent(getApplicationContext(),ServerListService.class);
                    startService(intent);
                    startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                    finish();
                } else {
                    runOnUiThread(() -> showFailure("Logging out failed, please try again"));
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> showFailure(getString(R.string.toast_check_internet_connection)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back works except while a logout is in flight, and returns explicitly to ProfileActivity.
        if (isBack){
            super.onBackPressed();
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        }
    }
}
