/*
 * Presents four premium plans and lets a signed-in user create an invoice for one; guests get
 * login and register buttons instead, and tapping a plan only shows a prompt. Each plan tile
 * stores a planId from 1 to 4, enables the payment button and restyles all four tiles so only the
 * chosen one looks selected. The payment button bumps a local counter and calls createFactor,
 * which posts planId with the bearer token. It also records a factor size of 1 in SessionManager,
 * and the invoice icon reads that size to decide whether to open PaymentActivity. factorCount is
 * static so PaymentActivity can write its own count into this screen's label.
 */
package pw.motori.moto.ui;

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

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pw.motori.moto.R;
import pw.motori.moto.server.RegisterActivity;
import pw.motori.moto.server.SessionManager;
import pw.motori.moto.server.VpnMainActivity;

public class PremiumActivity extends AppCompatActivity {

    /**
     * Counts payment presses in this activity instance only; it restarts at 0 on each creation.
     */
    int addedPlanCount = 0;
    /**
     * Static so PaymentActivity can update it directly; it is assigned in onCreate, so it only
     * points at a view after this activity has been created.
     */
    public static TextView factorCount;
    private String token;
    private URL urlAPI;
    /**
     * Stays 0 until a plan tile is tapped; createFactor sends whatever value it holds at the
     * moment of the call.
     */
    private int planId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        ImageView btnClose = findViewById(R.id.close_premium_btn);
        ImageView btnProfile = findViewById(R.id.go_profile_premium_btn);
        ImageView btnFactor = findViewById(R.id.btn_invoice_list_premium);
        TextView sellOneYear = findViewById(R.id.txt_sell_one_year);
        TextView sellTwoYear = findViewById(R.id.txt_sell_two_year);
        TextView sellThreeYear = findViewById(R.id.txt_sell_three_year);
        Button btnLogin = findViewById(R.id.btn_login);
        Button btnRegister = findViewById(R.id.btn_register);
        Button btnPaymentFactor = findViewById(R.id.btn_payment_factor);
        LinearLayout linFactorsPremium = findViewById(R.id.lin_factors_premium);

        RelativeLayout btnSixMonth = findViewById(R.id.six_month_btn);
        RelativeLayout btnOneYear = findViewById(R.id.one_year_btn);
        RelativeLayout btnTwoYear = findViewById(R.id.two_year_btn);
        RelativeLayout btnThreeYear = findViewById(R.id.three_year_btn);
        factorCount = findViewById(R.id.txt_factor_count_premium);

        if (SessionManager.getInstance(this).isLoggedIn()) {
            token = SessionManager.getKeyToken();
            btnProfile.setVisibility(View.VISIBLE);
            linFactorsPremium.setVisibility(View.VISIBLE);
            factorCount.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.INVISIBLE);
            btnRegister.setVisibility(View.INVISIBLE);
            // Until a tile is chosen the payment button is unclickable and shows its inactive
            // background.
            btnPaymentFactor.setClickable(false);
            btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor);

            // Each tile listener follows one pattern: set planId, activate the payment button,
            // give the tapped tile its "_enable" background and reset the other three to their
            // plain ones.
            btnSixMonth.setOnClickListener(view -> {
                planId = 1;
                btnPaymentFactor.setEnabled(true);
                btnPaymentFactor.setClickable(true);
                btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor_enable);
                view.setBackgroundResource(R.drawable.bg_frame_premium_item_first_enable);
                btnOneYear.setBackgroundResource(R.drawable.bg_frame_premium_item_second);
                btnTwoYear.setBackgroundResource(R.drawable.bg_frame_premium_item_third);
                btnThreeYear.setBackgroundResource(R.drawable.bg_frame_premium_item_fourth);
            });
            btnOneYear.setOnClickListener(view -> {
                planId = 2;
                btnPaymentFactor.setClickable(true);
                btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor_enable);
                view.setBackgroundResource(R.drawable.bg_frame_premium_item_second_enable);
                btnSixMonth.setBackgroundResource(R.drawable.bg_frame_premium_item_first);
                btnTwoYear.setBackgroundResource(R.drawable.bg_frame_premium_item_third);
                btnThreeYear.setBackgroundResource(R.drawable.bg_frame_premium_item_fourth);
            });
            btnTwoYear.setOnClickListener(view -> {
                planId = 3;
                btnPaymentFactor.setEnabled(true);
                btnPaymentFactor.setClickable(true);
                btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor_enable);
                view.setBackgroundResource(R.drawable.bg_frame_premium_item_third_enable);
                btnSixMonth.setBackgroundResource(R.drawable.bg_frame_premium_item_first);
                btnOneYear.setBackgroundResource(R.drawable.bg_frame_premium_item_second);
                btnThreeYear.setBackgroundResource(R.drawable.bg_frame_premium_item_fourth);
            });
            btnThreeYear.setOnClickListener(view -> {
                planId = 4;
                btnPaymentFactor.setEnabled(true);
                btnPaymentFactor.setClickable(true);
                btnPaymentFactor.setBackgroundResource(R.drawable.bg_btn_payment_factor_enable);
                view.setBackgroundResource(R.drawable.bg_frame_premium_item_fourth_enable);
                btnSixMonth.setBackgroundResource(R.drawable.bg_frame_premium_item_first);
                btnOneYear.setBackgroundResource(R.drawable.bg_frame_premium_item_second);
                btnTwoYear.setBackgroundResource(R.drawable.bg_frame_premium_item_third);
            });

            // The toast and counter update happen as soon as the request is queued; they do not
            // wait for the server's reply.
            btnPaymentFactor.setOnClickListener(view -> {
                addedPlanCount++;
                factorCount.setText(String.valueOf(addedPlanCount));
                createFactor();
                // Stores 1 regardless of how many plans were added; the invoice icon only checks
                // that the stored size is at least 1.
                SessionManager.getInstance(PremiumActivity.this).factorSize(1);
                Toast.makeText(PremiumActivity.this, "Your plan was added, Please check your Invoice List", Toast.LENGTH_SHORT).show();
            });

            btnFactor.setOnClickListener(view -> {
                // With no recorded factor (size 0), the user stays here and sees the "no order"
                // message instead of an empty invoice list.
                if (SessionManager.getFactorSize() >= 1) {
                    startActivity(new Intent(PremiumActivity.this, PaymentActivity.class));
                    finish();
                } else {
                    Toast.makeText(PremiumActivity.this, getString(R.string.not_any_order), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Guests see no profile button or invoice area; the plan tiles only prompt them to log
            // in or register.
            btnProfile.setVisibility(View.GONE);
            linFactorsPremium.setVisibility(View.GONE);
            factorCount.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);

            btnSixMonth.setOnClickListener(view -> Toast.makeText(PremiumActivity.this, "Please Login or Register", Toast.LENGTH_SHORT).show());
            btnOneYear.setOnClickListener(view -> Toast.makeText(PremiumActivity.this, "Please Login or Register", Toast.LENGTH_SHORT).show());
            btnTwoYear.setOnClickListener(view -> Toast.makeText(PremiumActivity.this, "Please Login or Register", Toast.LENGTH_SHORT).show());
            btnThreeYear.setOnClickListener(view -> Toast.makeText(PremiumActivity.this, "Please Login or Register", Toast.LENGTH_SHORT).show());
        }

        // Strikes through only the price prefix: end index 3 covers "$72", and the three-digit
        // prices below use 4 to cover "$144" and "$216". Each end index is exclusive and must be
        // updated if the text length changes.
        SpannableString content1 = new SpannableString("$72 - 17%");
        content1.setSpan(new StrikethroughSpan(), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sellOneYear.setText(content1);

        SpannableString content2 = new SpannableString("$144 - 39%");
        content2.setSpan(new StrikethroughSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sellTwoYear.setText(content2);

        SpannableString content3 = new SpannableString("$216 - 52%");
        content3.setSpan(new StrikethroughSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sellThreeYear.setText(content3);

        // Closing, like back, goes to VpnMainActivity and finishes this screen instead of
        // returning to the previous one.
        btnClose.setOnClickListener(view -> {
            startActivity(new Intent(this, VpnMainActivity.class));
            finish();
        });

        btnLogin.setOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });

        btnRegister.setOnClickListener(view -> {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        });

        btnProfile.setOnClickListener(view -> {
            startActivity(new Intent(PremiumActivity.this, RegisterActivity.class));
            finish();
        });
        // Same window setup as the payment screen: navigation bar hidden and layout allowed beyond
        // the screen limits.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, VpnMainActivity.class));
        finish();
    }

    /**
     * Sends the chosen plan as the multipart form field "plan_id". The created invoice only
     * becomes visible later, when PaymentActivity fetches the list.
     */
    private void createFactor() {
        try {
            urlAPI = new URL("https://api.shop.example/api/v2/factor");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("plan_id", String.valueOf(planId))
                .build();
        Request request = new Request.Builder()
                .url(urlAPI)
                .method("POST", body)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            // The reply is not read, so a server-side rejection gives no feedback here; transport
            // errors are only logged in onFailure.
            @Override
            public void onResponse(Call call, Response response) {

            }
        });
    }
}
