/*
 * Presents four subscription plans and routes the user from them to login, registration or
 * payment. onCreate reads the login state once. Logged-in users get the profile shortcut, invoice
 * list and counter, and each plan tile is bound to ButtonGroupClickListener with the payment
 * button and the other three tiles. Guests instead see login and register buttons, and their tile
 * taps go to PremiumClickListener. Selecting a tile stores a plan id from 1 to 4 and highlights
 * that tile. Adding a plan posts that id with the bearer token and raises a local counter, and the
 * payment screen opens only when SessionManager reports at least one factor.
 */
package pw.motori.moto.server;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import app.util.ButtonGroupClickListener;
import app.util.PremiumClickListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pw.motori.moto.R;

public class PremiumActivity extends AppCompatActivity {

    public static int maxPlanCount = 5;
    /**
     * 0 until a tile is selected; the four select handlers set 1, 2, 3 and 4 in tile order, and
     * createFactor sends it as plan_id.
     */
    private int planId;
    /**
     * Assigned in createFactor just before the request is built.
     */
    private URL urlAPI;
    /**
     * Counts plans added by this instance only; each new instance starts again at 0, so the number
     * shown leaves out earlier visits.
     */
    public int addedPlanCount = 0;
    /**
     * Read from SessionManager in onCreate only for logged-in users; it stays null on the guest
     * path.
     */
    private String token;
    @SuppressLint("StaticFieldLeak")
    public static TextView factorCount;

    // Entry points used by the click listener classes to reach the private handlers below
    public static void onShowOneYearGuestPrompt(PremiumActivity activity, View view) {
        activity.showOneYearGuestPrompt(view);
    }

    public static void onOpenVpnMain(PremiumActivity activity, View view) {
        activity.openVpnMain(view);
    }

    /**
     * The select handlers treat the View argument as the tapped tile and give it the enabled
     * background, while the three tiles passed alongside get their default ones.
     */
    public static void onSelectSixMonth(PremiumActivity activity, Button btnPaymentFactor, RelativeLayout selectOneYear,
            RelativeLayout selectTwoYear, RelativeLayout selectThreeYear, View view) {
        activity.selectSixMonth(btnPaymentFactor, selectOneYear, selectTwoYear, selectThreeYear, view);
    }

    public static void onShowSixMonthGuestPrompt(PremiumActivity activity, View view) {
        activity.showSixMonthGuestPrompt(view);
    }

    public static void onSelectTwoYear(PremiumActivity activity, Button btnPaymentFactor, RelativeLayout selectSixMonth,
            RelativeLayout selectOneYear, RelativeLayout selectThreeYear, View view) {
        activity.selectTwoYear(btnPaymentFactor, selectSixMonth, selectOneYear, selectThreeYear, view);
    }

    public static void onSelectOneYear(PremiumActivity activity, Button btnPaymentFactor, RelativeLayout selectSixMonth,
            RelativeLayout selectTwoYear, RelativeLayout selectThreeYear, View view) {
        activity.selectOneYear(btnPaymentFactor, selectSixMonth, selectTwoYear, selectThreeYear, view);
    }

    public static void onAddPlan(PremiumActivity activity, View view) {
        activity.addPlan(view);
    }

    public static void onOpenLogin(PremiumActivity activity, View view) {
        activity.openLogin(view);
    }

    public static void onShowThreeYearGuestPrompt(PremiumActivity activity, View view) {
        activity.showThreeYearGuestPrompt(view);
    }

    public static void onOpenPayment(PremiumActivity activity, View view) {
        activity.openPayment(view);
    }

    public static void onSelectThreeYear(PremiumActivity activity, Button btnPaymentFactor, RelativeLayout selectSixMonth,
            RelativeLayout selectOneYear, RelativeLayout selectTwoYear, View view) {
        activity.selectThreeYear(btnPaymentFactor, selectSixMonth, selectOneYear, selectTwoYear, view);
    }

    public static void onOpenRegisterFromPlan(PremiumActivity activity, View view) {
        activity.openRegisterFromPlan(view);
    }

    public static void onOpenRegister(PremiumActivity activity, View view) {
        activity.openRegister(view);
    }

    public static void onShowTwoYearGuestPrompt(PremiumActivity activity, View view) {
        activity.showTwoYearGuestPrompt(view);
    }

    /**
     * Back always opens VpnMainActivity rather than returning to whatever screen was under this one.
     */
    @Override
    @SuppressLint("UnsafeOptInUsageWarning")
    public void onBackPressed() {
        Intent intent = new Intent(this, VpnMainActivity.class);
        startActivity(intent);
        finish();

        super.onBackPressed();
    }

    @SuppressLint("UnsafeOptInUsageWarning")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        ImageView closeBack = findViewById(R.id.close_premium_btn);
        ImageView backToProfile = findViewById(R.id.go_profile_premium_btn);
        ImageView invoice_list = findViewById(R.id.btn_invoice_list_premium);
        TextView sellSixMonth = findViewById(R.id.txt_sell_six_month);
        TextView sellOneYear = findViewById(R.id.txt_sell_one_year);
        TextView sellTwoYear = findViewById(R.id.txt_sell_two_year);
        TextView sellThreeYear = findViewById(R.id.txt_sell_three_year);
        Button btnLogin = findViewById(R.id.btn_login);
        Button btnRegister = findViewById(R.id.btn_register);
        Button btnPaymentFactor = findViewById(R.id.btn_payment_factor);
        LinearLayout linFactors = findViewById(R.id.lin_factors_premium);
        RelativeLayout selectSixMonth = findViewById(R.id.six_month_btn);
        RelativeLayout selectOneYear = findViewById(R.id.one_year_btn);
        RelativeLayout selectTwoYear = findViewById(R.id.two_year_btn);
        RelativeLayout selectThreeYear = findViewById(R.id.three_year_btn);


        SessionManager sessionManager = SessionManager.getInstance(PremiumActivity.this);

        factorCount = findViewById(R.id.txt_factor_count_premium);

        // Login state is checked only here, so logging in or out elsewhere does not rebind these
        // views until the activity is created again.
        if (sessionManager.isLoggedIn()) {
            token = SessionManager.getKeyToken();

            // Login and register are hidden with INVISIBLE, so they keep their space in the
            // layout, unlike the GONE views on the guest path.
            backToProfile.setVisibility(View.VISIBLE);
            linFactors.setVisibility(View.VISIBLE);
            factorCount.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.INVISIBLE);
            btnRegister.setVisibility(View.INVISIBLE);
            // Starts with the inactive payment background; every select handler swaps in the
            // enabled one.
            btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor);

            // Each tile's listener receives the payment button and the other three tiles in the
            // same order as the parameters of the matching select handler; indices 0 to 3 follow
            // tile order.
            selectSixMonth.setOnClickListener(new ButtonGroupClickListener(
                    PremiumActivity.this,
                    btnPaymentFactor,
                    selectOneYear,
                    selectTwoYear,
                    selectThreeYear,
                    0));

            selectOneYear.setOnClickListener(new ButtonGroupClickListener(
                    PremiumActivity.this,
                    btnPaymentFactor,
                    selectSixMonth,
                    selectTwoYear,
                    selectThreeYear,
                    1));

            selectTwoYear.setOnClickListener(new ButtonGroupClickListener(
                    PremiumActivity.this,
                    btnPaymentFactor,
                    selectSixMonth,
                    selectOneYear,
                    selectThreeYear,
                    2));

            selectThreeYear.setOnClickListener(new ButtonGroupClickListener(
                    PremiumActivity.this,
                    btnPaymentFactor,
                    selectSixMonth,
                    selectOneYear,
                    selectTwoYear,
                    3));

            // setOnClickListener makes a view clickable, so setClickable(false) must come after it
            // to keep the button inert until a tile is chosen.
            btnPaymentFactor.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 4));
            btnPaymentFactor.setClickable(false);

            invoice_list.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 5));

        } else {
            // Guests have no token, so the tiles are bound to PremiumClickListener instead of the
            // selection group.
            backToProfile.setVisibility(View.GONE);
            // GONE removes the invoice row and counter from the layout entirely for guests.
            linFactors.setVisibility(View.GONE);
            factorCount.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);

            // Indices 6 to 9 are used only on this path; the payment button and invoice list get
            // no listener for guests.
            selectSixMonth.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 6));

            selectOneYear.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 7));

            selectTwoYear.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 8));

            selectThreeYear.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 9));

        }


        // The strikethrough covers characters 0 to 2: for "$6 - 5%" that is "$6" plus its trailing
        // space, and for "$12 - 10%" it is exactly "$12".
        SpannableString titleRawSixMonth = new SpannableString("$6 - 5%");
        titleRawSixMonth.setSpan(new StrikethroughSpan(), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sellSixMonth.setText(titleRawSixMonth);


        SpannableString titleRawOneYear = new SpannableString("$12 - 10%");
        titleRawOneYear.setSpan(new StrikethroughSpan(), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sellOneYear.setText(titleRawOneYear);


        SpannableString titleRawTwoYear = new SpannableString("$24 - 20%");
        // An end index of 4 covers "$24 ", the two-digit price plus its trailing space; the
        // three-year label below uses the same bounds.
        titleRawTwoYear.setSpan(new StrikethroughSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sellTwoYear.setText(titleRawTwoYear);


        SpannableString titleRawThreeYear = new SpannableString("$36 - 30%");
        titleRawThreeYear.setSpan(new StrikethroughSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sellThreeYear.setText(titleRawThreeYear);


        // Indices 0 to 3 are bound for every user, whichever branch ran above.
        closeBack.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 0));


        btnLogin.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 1));


        btnRegister.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 2));


        backToProfile.setOnClickListener(new PremiumClickListener(PremiumActivity.this, 3));


        // Hides the navigation bar, and FLAG_LAYOUT_NO_LIMITS lets the window extend past the
        // screen's system bar areas.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Marks plan 1: the tapped tile gets its enabled background, the other three get their
     * defaults, and the payment button becomes enabled, clickable and styled as active.
     */
    @SuppressLint({"RestrictedApi", "ResourceAsColor"})
    private void selectSixMonth(Button btnPaymentFactor, RelativeLayout selectOneYear, RelativeLayout selectTwoYear, RelativeLayout selectThreeYear, View view) {
        planId = 1;
        btnPaymentFactor.setEnabled(true);
        btnPaymentFactor.setClickable(true);
        btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor_enable);
        view.setBackgroundResource(R.drawable.bg_frame_premium_item_first_enable);
        selectOneYear.setBackgroundResource(R.drawable.bg_frame_premium_item_second);
        selectTwoYear.setBackgroundResource(R.drawable.bg_frame_premium_item_third);
        selectThreeYear.setBackgroundResource(R.drawable.bg_frame_premium_item_fourth);
    }

    /**
     * Same pattern as selectSixMonth for plan 2, except setEnabled is not called here; only
     * clickability and background change on the payment button.
     */
    @SuppressLint({"RestrictedApi", "ResourceAsColor"})
    private void selectOneYear(Button btnPaymentFactor, RelativeLayout selectSixMonth, RelativeLayout selectTwoYear, RelativeLayout selectThreeYear, View view) {
        planId = 2;
        btnPaymentFactor.setClickable(true);
        btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor_enable);
        view.setBackgroundResource(R.drawable.bg_frame_premium_item_second_enable);
        selectSixMonth.setBackgroundResource(R.drawable.bg_frame_premium_item_first);
        selectTwoYear.setBackgroundResource(R.drawable.bg_frame_premium_item_third);
        selectThreeYear.setBackgroundResource(R.drawable.bg_frame_premium_item_fourth);
    }

    private void openRegister(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        finish();
    }

    private void openRegisterFromPlan(View view) {

        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        finish();
    }

    private void openLogin(View view) {

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void openVpnMain(View view) {
        Intent intent = new Intent(this, VpnMainActivity.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint({"RestrictedApi", "ResourceAsColor"})
    private void selectTwoYear(Button btnPaymentFactor, RelativeLayout selectSixMonth, RelativeLayout selectOneYear, RelativeLayout selectThreeYear, View view) {
        // Plan 3; the tapped view gets the third tile's enabled background and the others are
        // reset.
        planId = 3;
        btnPaymentFactor.setEnabled(true);
        btnPaymentFactor.setClickable(true);
        btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor_enable);
        view.setBackgroundResource(R.drawable.bg_frame_premium_item_third_enable);
        selectSixMonth.setBackgroundResource(R.drawable.bg_frame_premium_item_first);
        selectOneYear.setBackgroundResource(R.drawable.bg_frame_premium_item_second);
        selectThreeYear.setBackgroundResource(R.drawable.bg_frame_premium_item_fourth);
    }

    @SuppressLint({"RestrictedApi", "ResourceAsColor"})
    private void selectThreeYear(Button btnPaymentFactor, RelativeLayout selectSixMonth, RelativeLayout selectOneYear, RelativeLayout selectTwoYear, View view) {
        // Plan 4, the last tile; the first three tiles are reset to their defaults.
        planId = 4;
        btnPaymentFactor.setEnabled(true);
        btnPaymentFactor.setClickable(true);
        btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor_enable);
        view.setBackgroundResource(R.drawable.bg_frame_premium_item_fourth_enable);
        selectSixMonth.setBackgroundResource(R.drawable.bg_frame_premium_item_first);
        selectOneYear.setBackgroundResource(R.drawable.bg_frame_premium_item_second);
        selectTwoYear.setBackgroundResource(R.drawable.bg_frame_premium_item_third);
    }

    /**
     * Each call raises the counter by one, posts one factor request and shows the toast straight
     * away; nothing here waits for the server's reply.
     */
    private void addPlan(View view) {

        {
            addedPlanCount += 1;

            factorCount.setText(String.valueOf(addedPlanCount));
            createFactor();
            // Passes 1 to SessionManager.factorSize on every add; openPayment later requires
            // getFactorSize() to be at least 1.
            SessionManager.getInstance(PremiumActivity.this).factorSize(1);

            Toast.makeText(this, "Your plan was added, Please check your Invoice List", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Leaves for PaymentActivity only when SessionManager reports one or more factors; otherwise
     * the not_any_order string is toasted and the screen stays open.
     */
    private void openPayment(View view) {

        if (SessionManager.getFactorSize() >= 1) {

            Intent intent = new Intent(this, PaymentActivity.class);
            startActivity(intent);
            finish();

        } else {
            Toast.makeText(this, getString(R.string.not_any_order), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The four guest prompt handlers are identical apart from their names and show the same toast.
     */
    private void showSixMonthGuestPrompt(View view) {

        Toast.makeText(this, "Please Login or Register", Toast.LENGTH_SHORT).show();
    }

    private void showOneYearGuestPrompt(View view) {

        Toast.makeText(this, "Please Login or Register", Toast.LENGTH_SHORT).show();
    }

    private void showThreeYearGuestPrompt(View view) {

        Toast.makeText(this, "Please Login or Register", Toast.LENGTH_SHORT).show();
    }

    private void showTwoYearGuestPrompt(View view) {

        Toast.makeText(this, "Please Login or Register", Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends planId as the plan_id form field with the stored token in a bearer Authorization
     * header; planId is 0 if no tile has been selected yet.
     */
    private void createFactor() {
        try {
            urlAPI = new URL("https://backend.example/api/v2/factor");


        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();

        MultipartBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("plan_id", String.valueOf(planId)).build();

        Request request = new Request.Builder()
                .url(urlAPI)
                .method("POST", formBody)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .build();

        // Failures are only logged and the response is not inspected, so the server's answer never
        // reaches the UI.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {

            }
        });
    }
}
