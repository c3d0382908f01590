/*
 * Sign-up screen that collects first and last name, email, password and a currency region, checks
 * them and POSTs them as a multipart form to the register endpoint. A user who is already signed
 * in goes straight to the profile from onCreate. Each of the five region-dialog options sets the
 * button label and the currencyRegion code that goes into the form. A 200 reply with a token
 * stores the token and a UserProfile in SessionManager and opens the profile; other outcomes end
 * in showFailure or the JSON error branch. isBack is false from the start of register until a
 * check or the request fails, and onBackPressed ignores the key while it is false.
 */
package pw.motori.moto.server;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pw.motori.moto.R;
import pw.motori.moto.model.UserProfile;
import pw.motori.moto.util.NetworkUtils;

public class RegisterActivity extends AppCompatActivity {

    public static char defaultChar = 'c';
    // UI References
    RelativeLayout loading;
    private EditText edtFirstName, edtLastName, edtEmail;
    private Button btnSelectRegion;
    EditText edtPassword;
    /**
     * Region code sent in the form. onCreate sets it to "usd", and the dialog replaces it with one
     * of usd, euro, lira, ruble or irt.
     */
    String currencyRegion;
    private URL urlAPI;
    /**
     * Gates onBackPressed. register sets it false up front, and every check failure, showFailure
     * and the JSON error branch set it back to true.
     */
    boolean isBack = true;

    /**
     * Cross icon: leaves registration for the main VPN screen and finishes this activity.
     */
    private void goToVpnMain(View view) {
        startActivity(new Intent(RegisterActivity.this, VpnMainActivity.class));
        finish();
    }

    /**
     * Sign-in link: opens the login screen in place of this one.
     */
    private void goToLogin(View view) {
        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Each apply*Region helper sets the button label, sets the code later sent to the server and
     * dismisses the dialog that called it. The View parameter only fits the click-listener shape.
     */
    private void applyUsdRegion(Dialog dialog, View view) {
        btnSelectRegion.setText(getString(R.string.label_s_all_country_usd));
        currencyRegion = "usd";
        dialog.dismiss();
    }

    private void applyEuroRegion(Dialog dialog, View view) {
        btnSelectRegion.setText(getString(R.string.label_s_europe_euro));
        currencyRegion = "euro";
        dialog.dismiss();
    }

    private void applyTurkeyRegion(Dialog dialog, View view) {
        btnSelectRegion.setText(getString(R.string.label_s_turkey_lira));
        currencyRegion = "lira";
        dialog.dismiss();
    }

    private void applyRubleRegion(Dialog dialog, View view) {
        btnSelectRegion.setText(getString(R.string.label_s_russian_ruble));
        currencyRegion = "ruble";
        dialog.dismiss();
    }

    private void applyIranRegion(Dialog dialog, View view) {
        btnSelectRegion.setText(getString(R.string.label_s_iran_toman));
        currencyRegion = "irt";
        dialog.dismiss();
    }

    /**
     * Builds a new dialog on every tap. The transparent background and the blur flag go on the
     * same window that is then sized to full width and wrapped height and centred.
     */
    private void displayRegionDialog(View view) {
        Dialog dialog = new Dialog(this, R.style.RegionDialog);
        dialog.setContentView(R.layout.dialog_select_region);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Looked up on the dialog rather than the activity, because these views live in the dialog
        // layout.
        TextView regionUsd = dialog.findViewById(R.id.txt_region_all_country_usd);
        TextView regionEuro = dialog.findViewById(R.id.txt_region_europe_euro);
        TextView regionTurkey = dialog.findViewById(R.id.txt_region_turkey_lira);
        TextView regionRuble = dialog.findViewById(R.id.txt_region_russian_ruble);
        TextView regionIran = dialog.findViewById(R.id.txt_region_iran_toman);

        // Set onClick listener for each region option
        regionUsd.setOnClickListener(v -> applyUsdRegion(dialog, v));
        // Each lambda captures this dialog instance, so choosing an option dismisses the dialog it
        // came from.
        regionEuro.setOnClickListener(v -> applyEuroRegion(dialog, v));
        regionTurkey.setOnClickListener(v -> applyTurkeyRegion(dialog, v));
        regionRuble.setOnClickListener(v -> applyRubleRegion(dialog, v));
        regionIran.setOnClickListener(v -> applyIranRegion(dialog, v));

        dialog.show();
    }

    /**
     * Checks connectivity first, so an offline tap shows a toast without touching isBack or the
     * loader.
     */
    private void handleRegisterClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            register();
        } else {
            Toast.makeText(RegisterActivity.this, R.string.toast_check_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loader and blocks back before checking input, so every check branch below must
     * hide the loader and restore isBack before reporting. Checks run in order: first name, last
     * name, email empty, password empty, password length, email format. Only the first failure is
     * shown.
     */
    private void register() {
        isBack = false;
        loading.setVisibility(View.VISIBLE);
        String firstName = edtFirstName.getText().toString();
        String lastName = edtLastName.getText().toString();
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();

        if (TextUtils.isEmpty(firstName)) {
            loading.setVisibility(View.GONE);
            edtFirstName.setError("Please enter your first name");
            edtFirstName.requestFocus();
            isBack = true;
        } else if (TextUtils.isEmpty(lastName)) {
            loading.setVisibility(View.GONE);
            edtLastName.setError("Please enter your last name");
            edtLastName.requestFocus();
            isBack = true;
        } else if (TextUtils.isEmpty(email)) {
            loading.setVisibility(View.GONE);
            edtEmail.setError("Please enter your email address");
            edtEmail.requestFocus();
            isBack = true;
        } else if (TextUtils.isEmpty(password)) {
            loading.setVisibility(View.GONE);
            edtPassword.setError("Please enter your password");
            edtPassword.requestFocus();
            isBack = true;
        } else if (password.length() < 4) {
            loading.setVisibility(View.GONE);
            edtPassword.setError("Your password must be more than 4 character");
            edtPassword.requestFocus();
            isBack = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            loading.setVisibility(View.GONE);
            edtEmail.setError("Please enter valid email address");
            edtEmail.requestFocus();
            isBack = true;
        } else {
            try {
                urlAPI = new URL("https://backend.example/api/v2/auth/register");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            OkHttpClient client = new OkHttpClient();

            // The name goes as one field joined by a space, so "Ada" and "Lee" become "Ada Lee".
            // The region code always goes under the key "usd", whichever region was picked.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", firstName + " " + lastName)
                    .addFormDataPart("email", email)
                    .addFormDataPart("password", password)
                    .addFormDataPart("usd", currencyRegion)
                    .build();

            // Unlike the change-password requests, this request carries no Accept or Authorization
            // header; post(body) sends it as POST.
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(urlAPI)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showFailure(getString(R.string.toast_check_internet_connection)));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // requireNonNull throws if the response has no body; the body is read once, as
                    // a string, just below.
                    ResponseBody responseBody = Objects.requireNonNull(response.body());
                    String responseString = null;
                    try {
                        responseString = responseBody.string();
                        JSONObject responseJsonObject = new JSONObject(responseString);
                        // getString throws JSONException when the reply is not JSON or has no
                        // "token" key. Such a reply goes to the JSON branch before the status code
                        // is ever checked.
                        String token = responseJsonObject.getString("token");
                        final int statusCode = response.code();
                        // Only a 200 that carries a token stores the session and opens the
                        // profile; any other status takes the loader down with a toast.
                        if (statusCode == 200) {
                            // Register success
                            UserProfile userDataObj = new UserProfile(firstName + " " + lastName, email, currencyRegion);
                            // The token is stored first, then a profile built from the form values
                            // and the chosen region, not from the reply.
                            SessionManager.getInstance(getApplicationContext()).userToken(token);
                            SessionManager.getInstance(getApplicationContext()).userLogin(userDataObj);
                            Intent intent = new Intent(RegisterActivity.this, ProfileActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            runOnUiThread(() -> showFailure("Registration failed, please try again"));
                        }
                    } catch (IOException e) {
                        // An IOException while reading the body is handled the same way as a
                        // network failure.
                        onFailure(call, e);
                    } catch (JSONException e) {
                        // Any JSON problem, including a reply without a token, is shown to the
                        // user as the email already being taken.
                        e.printStackTrace();

                        RegisterActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(RegisterActivity.this, "The email has already been taken", Toast.LENGTH_SHORT).show();
                                loading.setVisibility(View.GONE);
                                isBack = true;
                            }

                        });
                    }
                }
            });

        }
    }

    /** Takes the loader down, lets back work again and tells the user why. */
    private void showFailure(String message) {
        loading.setVisibility(View.GONE);
        isBack = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("UnsafeOptInUsageWarning") public void onBackPressed() {
        // With isBack true, starts VpnMainActivity and finishes before the default back handling.
        // While a request is pending the key is ignored.
        if (isBack) {
            startActivity(new Intent(RegisterActivity.this, VpnMainActivity.class));
            finish();
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint({"StringFormatMatches", "UnsafeOptInUsageWarning"}) public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
        // A signed-in user never sees the form: the activity finishes and opens the profile, and
        // the view setup in the else branch is skipped.
        if (SessionManager.getInstance(this).isLoggedIn()) {
            finish();
            startActivity(new Intent(this, ProfileActivity.class));
        } else {

            // Init UI
            ImageView crossIconRegister = this.findViewById(R.id.cross_icon_register);
            ImageView showPassword = this.findViewById(R.id.ic_show_password);
            ImageView hidePassword = this.findViewById(R.id.ic_hide_password);
            Button btnSignInInsi = this.findViewById(R.id.btn_sign_in_insi);
            btnSelectRegion = this.findViewById(R.id.btn_region_sign_up);
            Button btnSignUp = this.findViewById(R.id.btn_sign_up);

            edtFirstName = this.findViewById(R.id.edt_first_name_sign_up);
            edtLastName = this.findViewById(R.id.edt_last_name_sign_up);
            edtEmail = this.findViewById(R.id.edt_email_sign_up);
            edtPassword = this.findViewById(R.id.edt_password_sign_up);
            loading = this.findViewById(R.id.loader_three);
            loading.setVisibility(View.GONE);
            // Default region sent if the dialog is never opened.
            currencyRegion = "usd";
            isBack = true;
            // Set Onclick listener for buttons
            crossIconRegister.setOnClickListener(this::goToVpnMain);
            btnSignInInsi.setOnClickListener(this::goToLogin);
            // The initial label fills the string resource with "Region:" and 0 as format
            // arguments.
            btnSelectRegion.setText(this.getString(R.string.label_all_country_usd, "Region:", 0));
            btnSelectRegion.setOnClickListener(this::displayRegionDialog);
            btnSignUp.setOnClickListener(this::handleRegisterClick);

            edtPassword.addTextChangedListener(new TextWatcher() {

                // Masks the password and shows the hide icon in place of the show icon;
                // applyUnmask below does the reverse.
                private void applyMask(ImageView showPassword, ImageView hidePassword, View view) {
                    edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                    showPassword.setVisibility(View.GONE);
                    hidePassword.setVisibility(View.VISIBLE);
                }

                private void applyUnmask(ImageView showPassword, ImageView hidePassword, View view) {
                    edtPassword.setTransformationMethod(null);
                    showPassword.setVisibility(View.VISIBLE);
                    hidePassword.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count,
                        int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start,
                        int before, int count) {
                    // start is where the edit began. Typing the first character (start 0) hides
                    // both icons, and typing the second (start 1) shows the show icon. Deleting
                    // back to position 0 hides both again. The icon listeners are reattached on
                    // each change past position 0.
                    if (start > 0) {
                        showPassword.setVisibility(View.VISIBLE);
                        showPassword.setOnClickListener(v -> applyMask(showPassword, hidePassword, v));
                        hidePassword.setOnClickListener(v -> applyUnmask(showPassword, hidePassword, v));
                    } else {
                        showPassword.setVisibility(View.GONE);
                        hidePassword.setVisibility(View.GONE);
                    }
                }
            });
            // Colours the status bar and the navigation bar to the screen background.
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.bg_reling));
            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bg_reling));
        }
    }
}
