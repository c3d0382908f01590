/*
 * Finishes the sign-in started by LoginActivity.login(). It parses the reply body as JSON and
 * copies its token into the activity. On HTTP 200 it stores a profile and the token through
 * SessionManager before opening ProfileActivity. A transport failure, a non-200 code or a JSON
 * error all end the same way. Each hides the loading overlay, sets isBack back to true and shows
 * the same toast, with the UI work posted through runOnUiThread.
 */
package pw.motori.moto.server;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pw.motori.moto.model.UserProfile;

/**
 * Handles the login reply on OkHttp's worker thread. It saves the session and token, then opens
 * ProfileActivity on HTTP 200.
 */
class LoginResponseCallback implements Callback {

    public final LoginActivity loginActivity;
    /**
     * The address the user typed; it is the only value in the stored UserProfile that comes from
     * input.
     */
    public final String email;

    public LoginResponseCallback(LoginActivity loginActivity, String email) {
        this.loginActivity = loginActivity;
        this.email = email;
    }

    /**
     * Reached only through runOnUiThread in onResponse, because showLoginFailure touches views.
     */
    public static void onLoginFailureUi(LoginResponseCallback loginResponseCallback) {
        loginResponseCallback.showLoginFailure();
    }

    private void showLoginFailure() {
        loginActivity.loading.setVisibility(View.GONE);
        loginActivity.isBack = true;
        Toast.makeText(loginActivity, "Please check email and password", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        e.printStackTrace();
        // OkHttp calls back on a worker thread; UI work has to run on the main thread
        loginActivity.runOnUiThread(() -> {
            // A network failure shows the same wording as rejected credentials.
            Toast.makeText(loginActivity, "Please check email and password", Toast.LENGTH_SHORT).show();

            loginActivity.loading.setVisibility(View.GONE);
            loginActivity.isBack = true;
        });
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // requireNonNull throws if the response carries no body; string() reads the whole body and
        // closes it, so it can be read only once.
        ResponseBody responseBody = Objects.requireNonNull(response.body());
        String json = responseBody.string();
        try {
            JSONObject jsonObject = new JSONObject(json);

            // getString throws JSONException when the token key is missing, and the catch below
            // turns that into the failure toast. This runs before the status check, so a non-200
            // reply without a token fails through the catch rather than the else branch.
            loginActivity.token = jsonObject.getString("token");

            // Only a 200 stores the session and token; any other reply fails like a bad login.
            if (response.code() == 200) {
                // Only the email comes from the user; the other two constructor arguments are
                // fixed literal strings.
                UserProfile userModel = new UserProfile("fullName", email, "currency");
                SessionManager.getInstance(loginActivity.getApplicationContext()).userLogin(userModel);
                SessionManager.getInstance(loginActivity.getApplicationContext()).userToken(loginActivity.token);

                Intent intent = new Intent(loginActivity, ProfileActivity.class);
                loginActivity.startActivity(intent);
                loginActivity.finish();

            } else {
                loginActivity.runOnUiThread(() -> onLoginFailureUi(this));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            loginActivity.runOnUiThread(() -> onLoginFailureUi(this));
        }
    }
}
