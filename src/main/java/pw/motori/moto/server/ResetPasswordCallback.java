package pw.motori.moto.server;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import pw.motori.moto.R;

/**
 * Handles the reset reply on OkHttp's callback thread and shows its toasts through the activity's
 * UI thread. A network failure shows a connection toast. Only status 200 shows the sent message
 * and returns to login; any other status shows nothing.
 */
class ResetPasswordCallback implements Callback {

    private final ForgotPasswordActivity activity;

    public ResetPasswordCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    public static void showSentMessage(ResetPasswordCallback resetPasswordCallback) {
        resetPasswordCallback.showToast();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(() -> Toast.makeText(activity, R.string.toast_check_internet_connection, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // The body is never read, so the response is closed first; code() still works after
        // closing.
        response.close();
        if (response.code() == 200) {
            activity.runOnUiThread(() -> showSentMessage(this));

            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    private void showToast() {
        Toast toast = Toast.makeText(activity.getApplicationContext(),
                "An email with a new password has been sent to you", Toast.LENGTH_SHORT);
        toast.show();
    }
}
