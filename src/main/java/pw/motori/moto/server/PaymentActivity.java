/*
 * Lists the logged-in user's invoices and lets the user open payment for an unpaid one. onCreate
 * takes the session token, or sends a logged-out user to login, then fetchFactorLists sends an
 * authenticated POST. Each JSON object in the reply becomes a Factor, appended to factorsList on
 * the UI thread. That step also updates the invoice count on the plans screen and in
 * SessionManager. A row tap in FactorAdapter binds the pay button to that row, and isBack locks
 * the back button while a fetch is loading.
 */
package pw.motori.moto.server;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pw.motori.moto.R;
import pw.motori.moto.model.Factor;

public class PaymentActivity extends AppCompatActivity {
    private URL urlAPI;
    private RecyclerView recyclerView;
    private RelativeLayout loading;
    /**
     * Passed to FactorAdapter at construction, so the adapter reads this same list; items are
     * appended only on the UI thread.
     */
    private final ArrayList<Factor> factorsList = new ArrayList<>();
    private FactorAdapter factorsAdapter;
    /**
     * False while a fetch is running, which makes onBackPressed ignore presses; a parsed item's UI
     * task sets it back to true.
     */
    private boolean isBack = true;
    public Button btnInvoicePayment;
    public static int listLimit = 4;
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        btnInvoicePayment = findViewById(R.id.btn_invoice_payment);
        loading = findViewById(R.id.loader_six);

        loading.setVisibility(View.GONE);
        isBack = true;

        factorsAdapter = new FactorAdapter(PaymentActivity.this, factorsList);

        SessionManager sessionManager = SessionManager.getInstance(PaymentActivity.this);

        if (sessionManager.isLoggedIn()) {
            token = SessionManager.getKeyToken();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            // finish() does not return from onCreate; the rest of the setup below still runs.
            finish();
        }

        // onCreate already runs on the UI thread, so runOnUiThread calls fetchFactorLists
        // immediately; the network work still leaves this thread through enqueue.
        runOnUiThread(this::fetchFactorLists);

        ImageView cross = findViewById(R.id.cross_icon_payment);
        cross.setOnClickListener(v -> {
            startActivity(new Intent(PaymentActivity.this, PremiumActivity.class));
            finish();
        });

        // The adapter calls this with the tapped row's position.
        factorsAdapter.factorClickListener = this::showPayButtonFor;

        // UI
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Shows the loader and locks back, then sends a bodiless POST with the bearer token and turns
     * the JSON array reply into Factor rows. Only a parsed item's UI task hides the loader again;
     * onFailure and a JSON error just print the stack trace.
     */
    private void fetchFactorLists() {
        // set page loading indicator visibility
        isBack = false;
        loading.setVisibility(View.VISIBLE);

        try {
            urlAPI = new URL("https://api.site.example/api/v2/auth/my-factor");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient();

        // No media type and zero bytes, because the request carries its identity in the
        // Authorization header and the body is empty.
        RequestBody requestBody = RequestBody.create(null, new byte[0]);

        Request request = new Request.Builder()
                .url(urlAPI)
                .method("POST", requestBody)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // Fails with NullPointerException if there is no body; string() reads and closes
                // the body, so it can be read only once.
                Objects.requireNonNull(responseBody);
                String oResponse = responseBody.string();

                try {
                    // Expects a top-level array of objects, each with id, plan_id, currency,
                    // status and a nested panel holding title and price. A missing key throws
                    // JSONException and ends the loop, but items already queued still reach the
                    // list.
                    JSONArray factorsProp = new JSONArray(oResponse);

                    for (int i = 0; i < factorsProp.length(); i++) {
                        JSONObject factor = factorsProp.getJSONObject(i);
                        JSONObject panelsProp = factor.getJSONObject("panel");

                        int factorId = factor.getInt("id");
                        String planId = factor.getString("plan_id");
                        String currency = factor.getString("currency");
                        String status = factor.getString("status");
                        String panelTitle = panelsProp.getString("title");
                        String panelPrice = panelsProp.getString("price");

                        Factor item = new Factor();
                        item.setId(factorId);
                        item.setPlanId(planId);
                        item.setCurrency(currency);
                        item.setStatus(status);
                        item.setTitle(panelTitle);
                        item.setPrice(panelPrice);

                        // Each item is posted separately. For a three-item reply the count shows
                        // 1, 2, then 3, the adapter is set three times, and the loader hides after
                        // the first. With an empty array nothing is posted, so the loader and the
                        // back lock stay as set.
                        runOnUiThread(() -> {
                            factorsList.add(item);

                            // The plans screen's count exists only once that screen has been
                            // created in this process; the invoices also open from the profile.
                            if (PremiumActivity.factorCount != null) {
                                PremiumActivity.factorCount.setText(String.valueOf(factorsList.size()));
                            }
                            SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
                            // The stored size follows the list, so after the loop it equals the
                            // number of invoices added by this instance.
                            sessionManager.factorSize(factorsList.size());

                            recyclerView = findViewById(R.id.recycler_view_factors);
                            recyclerView.setAdapter(factorsAdapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(
                                    getApplicationContext(), RecyclerView.VERTICAL, false)
                            );

                            loading.setVisibility(View.GONE);
                            isBack = true;
                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void payFactorAt(int pos, View v) {
        // Status "0" counts as unpaid and opens the pay page for this invoice id in a browser; any
        // other status only shows the paid toast.
        if (factorsList.get(pos).getStatus().equals("0")) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://pay.example/pay/" + factorsList.get(pos).getId())));
        } else {
            Toast.makeText(PaymentActivity.this, "This factor is paid !", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Ignored while loading; otherwise it finishes and returns to the plans screen, the same
        // target as the cross icon.
        if (isBack) {
            super.onBackPressed();
            startActivity(new Intent(PaymentActivity.this, PremiumActivity.class));
            finish();
        }
    }

    private void showPayButtonFor(int pos, boolean isTapped) {
        btnInvoicePayment.setVisibility(View.VISIBLE);
        // Every row tap rebinds the one pay button to the last tapped position, and the button
        // stays visible once shown.
        btnInvoicePayment.setOnClickListener(v -> payFactorAt(pos, v));
    }
}
