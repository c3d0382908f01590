/*
 * Shows the signed-in user's profile. When a session exists, onCreate posts the bearer token to an
 * info endpoint and a credit endpoint. From their JSON replies it fills in the name, email, region
 * label, user type, plan icon and expiry date, and it stores free or premium in SessionManager.
 * OkHttp runs the callbacks on background threads, so they hand view work to runOnUiThread. The
 * isBack flag is shared by onCreate, logout, showFailure and onBackPressed, and it holds back the
 * back key while the info or logout request is pending. The region dialog posts the chosen code
 * and rewrites the label at once, and the navigation taps start another activity and finish this
 * one.
 */
package pw.motori.moto.server;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pw.motori.moto.R;
import pw.motori.moto.e.ServerListService;
import pw.motori.moto.util.NetworkUtils;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Set only in the logged-in branch of onCreate, and read by logout and the region changes,
     * whose listeners are attached only in that branch.
     */
    private String token;
    private TextView txtUserType, txtHavePremiumTime;
    public static int requestCode = 1;
    private ImageView icProfileImage;
    private RelativeLayout loading;
    /**
     * urlAPI2 is shared by the info and credit requests. getCredit overwrites it only after the
     * info Request has been built, so the info call keeps its own URL.
     */
    private URL urlAPI, urlAPI2;
    /**
     * Back is honoured only while this is true. It is cleared whenever a request starts, and set
     * again once a 200 info response has been applied or a request has failed.
     */
    private boolean isBack = true;

    @SuppressLint({"UnsafeOptInUsageWarning", "StringFormatMatches"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ImageView icChangeRegion = findViewById(R.id.ic_change_currency_profile);
        ImageView icCross = findViewById(R.id.cross_icon_profile);
        icProfileImage = findViewById(R.id.ic_profile_image);
        TextView txtFullName = findViewById(R.id.txt_full_name);
        TextView txtEmail = findViewById(R.id.txt_email_profile);
        txtUserType = findViewById(R.id.txt_user_type_profile);
        TextView txtCurrency = findViewById(R.id.txt_currency_profile);
        txtHavePremiumTime = findViewById(R.id.txt_have_premium_time);
        TextView txtInvoice = findViewById(R.id.txt_check_invoice_list_profile);
        Button btnChangePassword = findViewById(R.id.btn_change_password_profile);
        Button btnBuySubs = findViewById(R.id.btn_buy_subscription_profile);
        Button btnLogout = findViewById(R.id.btn_logout_profile);
        loading = findViewById(R.id.loader_one);
        // The loader stays hidden for visitors who are not logged in; it is shown only when a
        // request starts.
        loading.setVisibility(View.GONE);

        // A visitor who is not logged in starts no request, so back must work from the start.
        isBack = true;

        if (SessionManager.getInstance(this).isLoggedIn()) {

            // Back stays disabled until the info reply is applied or showFailure runs.
            isBack = false;

            loading.setVisibility(View.VISIBLE);
            token = SessionManager.getKeyToken();
            try {
                urlAPI2 = new URL("https://api.service.example/api/v2/auth/info");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            OkHttpClient client = new OkHttpClient();
            // An empty byte array with no media type gives the POST a body with no content,
            // because OkHttp requires a body for POST.
            RequestBody body = RequestBody.create(null, new byte[]{});
            Request request = new Request.Builder().
                    url(urlAPI2).
                    method("POST", body).
                    addHeader("Accept", "application/json").
                    addHeader("Authorization", "Bearer " + token).
                    build();
            // enqueue returns at once; the callback runs later on an OkHttp thread, which is why
            // every view change below is wrapped in runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showFailure(getString(R.string.toast_check_internet_connection)));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {

                    // The body is parsed before the status is checked. A non-200 body lacking
                    // these keys ends in the JSONException branch, which takes the loader down.
                    final String myResponse = Objects.requireNonNull(response.body()).string();
                    try {
                        JSONObject object = new JSONObject(myResponse);
                        String name = object.getString("name");
                        String email = object.getString("email");
                        // The "usd" key holds the region code itself, which is compared below
                        // against five codes.
                        String currency = object.getString("usd");
                        JSONArray transactions = object.getJSONArray("transactions");

                        // Only a 200 applies the values; a body that parses under any other status
                        // changes nothing on screen.
                        if (response.code() == 200) {
                            runOnUiThread(() -> {
                                txtFullName.setText(name);
                                txtEmail.setText(email);

                                // An empty transactions array, whose string form is exactly "[]",
                                // marks the user free and sets the label. A non-empty array stores
                                // premium but leaves the label to the credit reply.
                                if (transactions.toString().equals("[]")) {
                                    txtUserType.setText(R.string.label_free);
                                    SessionManager.getInstance(getApplicationContext()).
                                            userType("free");

                                } else {
                                    SessionManager.getInstance(getApplicationContext()).
                                            userType("premium");
                                }

                                // The server list service is started again on each applied info
                                // reply, after the user type has been stored.
                                Intent server = new Intent(getApplicationContext(), ServerListService.class);
                                startService(server);

                                // Each code selects its own label, so "lira" sets only the Turkey
                                // label; a code matching none of the five leaves the label as the
                                // layout set it.
                                if (Objects.equals(currency, "usd")) {
                                    txtCurrency.setText(R.string.label_s_all_country_usd);
                                }
                                if (Objects.equals(currency, "euro")) {
                                    txtCurrency.setText(R.string.label_s_europe_euro);
                                }
                                if (Objects.equals(currency, "lira")) {
                                    txtCurrency.setText(R.string.label_s_turkey_lira);
                                }
                                if (Objects.equals(currency, "ruble")) {
                                    txtCurrency.setText(R.string.label_s_russian_ruble);
                                }
                                if (Objects.equals(currency, "irt")) {
                                    txtCurrency.setText(R.string.label_s_iran_toman);
                                }

                                // On success, this is the only place that re-enables back and
                                // hides the loader.
                                isBack = true;
                                loading.setVisibility(View.GONE);
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> showFailure("Loading your profile failed"));
                    }
                }
            });

            btnLogout.setOnClickListener(this::logout);
            icChangeRegion.setOnClickListener(view -> showCurrencyDialog(txtCurrency, view));
            // The credit request runs alongside the info request, and their replies can arrive in
            // either order. Both store a user type, so whichever reply is applied last decides the
            // stored value.
            getCredit(token);
        }

        ImageView btnHomeBack = findViewById(R.id.home_icon_profile);
        btnHomeBack.setOnClickListener(this::openVpnMain);

        icCross.setOnClickListener(this::closeToPlans);

        btnChangePassword.setOnClickListener(this::openChangePassword);

        btnBuySubs.setOnClickListener(this::openPlans);
        txtInvoice.setOnClickListener(this::openInvoices);
        // Hides the navigation bar and lets the window draw past the screen's layout limits.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void logout(View view) {
        // Without a network no request is made, so isBack and the loader stay as they are and only
        // a toast is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {

            // Back is blocked while the logout request is pending; showFailure re-enables it if
            // the logout is not confirmed.
            isBack = false;
            loading.setVisibility(View.VISIBLE);

            try {
                urlAPI = new URL("https://api.service.example/api/v2/logout");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(null, new byte[]{});

            Request request = new Request.Builder().
                    url(urlAPI).
                    method("POST", body).
                    addHeader("Accept", "application/json").
                    addHeader("Authorization", "Bearer " + token).
                    build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showFailure(getString(R.string.toast_check_internet_connection)));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull final Response response) {
                    // The body is never read, so the response is closed at once to release the
                    // connection; its status code is still readable afterwards.
                    response.close();

                    // Only 204 counts as logged out. Any other status leaves the session intact
                    // and takes the loader down.
                    if (response.code() == 204) {
                        // The session is cleared first, so the service restarted next and the
                        // login screen run without the old session.
                        SessionManager.getInstance(ProfileActivity.this).logout();

                        Intent server = new Intent(getApplicationContext(), ServerListService.class);
                        startService(server);

                        startActivity(new Intent(ProfileActivity.this, LoginActivity.class));
                        // Finishing keeps back on the login screen from returning to this profile.
                        finish();
                    } else {
                        runOnUiThread(() -> showFailure("Logging out failed, please try again"));
                    }
                }
            });
        } else {
            Toast.makeText(this, R.string.toast_check_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the code and does not wait for the result. A failure is only logged, and the reply is
     * closed without its status being checked, so the label set by the caller stays whatever the
     * server answers.
     */
    private void changeCurrency(String currency, String token) {
        try {
            urlAPI = new URL("https://api.service.example/api/v2/auth/update");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient();

        // The code goes in a multipart form field named "usd", the same key the info reply reads
        // the region from.
        MultipartBody body = new MultipartBody.Builder().
                setType(MultipartBody.FORM).
                addFormDataPart("usd", currency).
                build();

        Request request = new Request.Builder().
                url(urlAPI).
                method("POST", body).
                addHeader("Accept", "application/json").
                addHeader("Authorization", "Bearer " + token).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                response.close();
            }
        });
    }

    /** Takes the loader down, lets back work again and tells the user why. */
    private void showFailure(String message) {
        // It touches views, so callers on OkHttp threads reach it through runOnUiThread.
        loading.setVisibility(View.GONE);
        isBack = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the plan name, expiry and premium status and applies them to the plan icon, the user
     * type label and the expiry text. It never touches isBack or the loader, so a failure here is
     * only logged.
     */
    private void getCredit(String token) {

        try {
            urlAPI2 = new URL("https://api.service.example/api/v2/auth/credit");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(null, new byte[]{});
        Request request = new Request.Builder().
                url(urlAPI2).
                method("POST", body).
                addHeader("Accept", "application/json").
                addHeader("Authorization", "Bearer " + token).
                build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {

                // The body is parsed before the status is checked, so a reply lacking any of the
                // three keys ends in the JSONException branch and changes nothing on screen.
                final String myResponse = Objects.requireNonNull(response.body()).string();

                try {
                    JSONObject obj = new JSONObject(myResponse);

                    String product = obj.getString("plan_name");
                    // expire is read as seconds since the epoch; getDate scales it to
                    // milliseconds.
                    long expire = obj.getLong("expire");
                    boolean isPremium = obj.getBoolean("status");

                    if (response.code() == 200) {
                        runOnUiThread(() -> {
                            // Each known plan name gets its own icon with 12 px padding; any other
                            // name, including an empty one, falls back to the user icon with the
                            // larger 24 px padding.
                            switch (product) {
                                case "1 year":
                                    icProfileImage.setImageResource(R.drawable.one_year);
                                    icProfileImage.setPadding(12, 12, 12, 12);
                                    break;
                                case "2 year":
                                    icProfileImage.setImageResource(R.drawable.two_year);
                                    icProfileImage.setPadding(12, 12, 12, 12);
                                    break;
                                case "3 year":
                                    icProfileImage.setImageResource(R.drawable.three_year);
                                    icProfileImage.setPadding(12, 12, 12, 12);
                                    break;
                                case "6 month":
                                    icProfileImage.setImageResource(R.drawable.six_month);
                                    icProfileImage.setPadding(12, 12, 12, 12);
                                    break;
                                default:
                                    icProfileImage.setImageResource(R.drawable.ic_user);
                                    icProfileImage.setPadding(24, 24, 24, 24);
                                    break;
                            }

                            // The status flag alone decides both the label and the stored type,
                            // whatever the plan name is.
                            if (isPremium) {
                                txtUserType.setText(R.string.premium);
                                SessionManager.getInstance(getApplicationContext()).
                                        userType("premium");
                            } else {
                                txtUserType.setText(R.string.label_free);
                                SessionManager.getInstance(getApplicationContext()).
                                        userType("free");
                            }
                            txtHavePremiumTime.setText(getDate(expire));
                            // setTextSize without a unit takes scaled pixels, so the expiry date
                            // shows at 26 sp.
                            txtHavePremiumTime.setTextSize(26);
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Converts seconds since the epoch to a yyyy-MM-dd string in the device's default time zone.
     * For example, 86400 becomes 86,400,000 ms, one day past the epoch.
     */
    private String getDate(long timeStamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timeStamp * 1000L);
        return DateFormat.format("yyyy-MM-dd", calendar).toString();
    }

    /**
     * Posts the code, then sets the label at once from the formatted resource with "Region:" and 0
     * as arguments, then closes the dialog. The four methods after it follow the same steps, each
     * with its own code and resource.
     */
    private void applyUsdCurrency(TextView toCurrency, Dialog dialogCurrency, View view) {
        changeCurrency("usd", token);
        toCurrency.setText(getString(R.string.label_all_country_usd,
                "Region:", 0));
        dialogCurrency.dismiss();
    }

    private void openPlans(View view) {
        startActivity(new Intent(ProfileActivity.this, PremiumActivity.class));
        finish();
    }

    private void openInvoices(View view) {
        // A count of one or more opens the payment screen; zero shows a toast and keeps this
        // screen.
        int size = SessionManager.getFactorSize();
        if (size >= 1) {
            startActivity(new Intent(ProfileActivity.this, PaymentActivity.class));
            finish();
        } else Toast.makeText(this, getString(R.string.not_any_order), Toast.LENGTH_SHORT).show();
    }

    private void applyEuroCurrency(TextView toCurrency, Dialog dialogCurrency, View view) {
        changeCurrency("euro", token);
        toCurrency.setText(getString(R.string.label_europe_euro,
                "Region:", 0));
        dialogCurrency.dismiss();
    }

    private void applyLiraCurrency(TextView toCurrency, Dialog dialogCurrency, View view) {
        changeCurrency("lira", token);
        toCurrency.setText(getString(R.string.label_turkey_lira,
                "Region:", 0));
        dialogCurrency.dismiss();
    }

    private void applyRubleCurrency(TextView toCurrency, Dialog dialogCurrency, View view) {
        changeCurrency("ruble", token);
        toCurrency.setText(getString(R.string.label_russian_ruble,
                "Region:", 0));
        dialogCurrency.dismiss();
    }

    private void applyIranCurrency(TextView toCurrency, Dialog dialogCurrency, View view) {
        changeCurrency("irt", token);
        toCurrency.setText(getString(R.string.label_iran_toman,
                "Region:", 0));
        dialogCurrency.dismiss();
    }

    /**
     * A new dialog is built on each tap. Every option both posts its code and dismisses the dialog
     * through its apply method.
     */
    private void showCurrencyDialog(TextView toCurrency, View view) {
        // custom dialog
        final Dialog dialogCurrency = new Dialog(this, R.style.RegionDialog);
        dialogCurrency.setContentView(R.layout.dialog_change_currency);
        //noinspection ConstantConditions
        dialogCurrency.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //noinspection ConstantConditions
        dialogCurrency.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        Window window = dialogCurrency.getWindow();
        // The dialog fills the screen width, takes only the height of its content, and sits
        // centered.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // region menu text
        TextView txtUsdCurrency = dialogCurrency.findViewById(R.id.txt_ch_region_all_country_usd);
        TextView txtEuroCurrency = dialogCurrency.findViewById(R.id.txt_ch_region_europe_euro);
        TextView txtLiraCurrency = dialogCurrency.findViewById(R.id.txt_ch_region_turkey_lira);
        TextView txtRubleCurrency = dialogCurrency.findViewById(R.id.txt_ch_region_russian_ruble);
        TextView txtIranCurrency = dialogCurrency.findViewById(R.id.txt_ch_region_iran_toman);


        txtUsdCurrency.setOnClickListener(view1 -> applyUsdCurrency(toCurrency, dialogCurrency, view1));
        txtEuroCurrency.setOnClickListener(view1 -> applyEuroCurrency(toCurrency, dialogCurrency, view1));
        txtLiraCurrency.setOnClickListener(view1 -> applyLiraCurrency(toCurrency, dialogCurrency, view1));
        txtRubleCurrency.setOnClickListener(view1 -> applyRubleCurrency(toCurrency, dialogCurrency, view1));
        txtIranCurrency.setOnClickListener(view1 -> applyIranCurrency(toCurrency, dialogCurrency, view1));

        dialogCurrency.show();
    }

    private void openVpnMain(View view) {
        startActivity(new Intent(ProfileActivity.this, VpnMainActivity.class));
        finish();
    }

    private void openChangePassword(View view) {
        startActivity(new Intent(ProfileActivity.this, ChangePasswordActivity.class));
        finish();
    }

    private void closeToPlans(View view) {
        startActivity(new Intent(ProfileActivity.this, PremiumActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // While a request is pending, back is ignored. Otherwise it opens the premium screen,
        // which also finishes this activity, before the default handling runs.
        if (isBack) {
            openPlans(null);
            super.onBackPressed();
        }
    }
}
