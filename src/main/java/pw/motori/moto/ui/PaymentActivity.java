/*
 * Shows the signed-in user's invoices fetched from the server and opens a payment page for an
 * unpaid one. onCreate takes the session token or launches login, starts fetchFactorLists, and
 * wires the adapter's click callback to the pay button. The fetch posts an empty authorized
 * request and parses the JSON array on OkHttp's background thread. Each parsed Factor is handed to
 * the UI thread, which appends it to factorsList (the list the adapter also holds), updates
 * PremiumActivity's static counter and the session's stored count, and hides the loader. isBack is
 * false from the start of a fetch until the first item is posted, and back presses are ignored
 * meanwhile.
 */
package pw.motori.moto.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pw.motori.moto.R;
import pw.motori.moto.server.SessionManager;
import pw.motori.moto.model.Factor;

public class PaymentActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * The same list instance is passed to the adapter below, so additions here are what the
     * RecyclerView displays; it is only mutated inside runOnUiThread.
     */
    private final ArrayList<Factor> factorsList = new ArrayList<>();
    private FactorsRecyclerAdapter factorsAdapter;
    private String token;
    Button btnInvoicePayment;
    private URL urlAPI;
    private RelativeLayout loading;
    /**
     * Gates onBackPressed: cleared when a fetch starts and set again by each posted item.
     */
    private boolean isBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        btnInvoicePayment = findViewById(R.id.btn_invoice_payment);
        loading = findViewById(R.id.loader_six);
        loading.setVisibility(View.GONE);
        isBack = true;
        factorsAdapter = new FactorsRecyclerAdapter(PaymentActivity.this, factorsList);

        if (SessionManager.getInstance(this).isLoggedIn()) {
            token = SessionManager.getKeyToken();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        // onCreate already runs on the UI thread, so this runs fetchFactorLists immediately; that
        // method only enqueues the network call, so nothing blocks here.
        runOnUiThread(this::fetchFactorLists);

        ImageView crossIcon = findViewById(R.id.cross_icon_payment);
        crossIcon.setOnClickListener(view -> {
            startActivity(new Intent(PaymentActivity.this, PremiumActivity.class));
            finish();
        });

        // Each tap replaces the pay button's listener, so the button always acts on the last
        // tapped position. Status "0" opens the billing page with the factor id appended (id 15
        // gives .../pay/15); any other status only shows the paid toast.
        factorsAdapter.factorClickListener = (position, mode) -> {
            btnInvoicePayment.setVisibility(View.VISIBLE);
            btnInvoicePayment.setOnClickListener(view -> {
                if (factorsList.get(position).getStatus().equals("0")) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://billing.example/pay/" + factorsList.get(position).getId())));
                } else {
                    Toast.makeText(PaymentActivity.this, "This factor is paid !", Toast.LENGTH_SHORT).show();
                }
            });
        };
        // Hides the navigation bar and lets the window draw beyond the screen's normal limits.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void fetchFactorLists() {
        isBack = false;
        loading.setVisibility(View.VISIBLE);
        try {
            urlAPI = new URL("https://api.shop.example/api/v2/auth/my-factor");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient();
        // OkHttp needs a non-null body for POST, so an empty one is sent; the endpoint identifies
        // the user by the bearer token alone.
        RequestBody body = RequestBody.create(null, new byte[]{});
        Request request = new Request.Builder()
                .url(urlAPI)
                .method("POST", body)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .build();
        // enqueue delivers these callbacks on a background thread, which is why every view change
        // below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body; requireNonNull throws if there is no body.
                String result = Objects.requireNonNull(response.body()).string();
                try {
                    // The response must be a top-level array; any other shape throws
                    // JSONException, which is caught below, and no item is added.
                    JSONArray jsonArray = new JSONArray(result);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Each element needs a nested "panel" object holding title and price. A
                        // missing key throws and stops the loop, but items already posted stay in
                        // the list.
                        JSONObject panel = object.getJSONObject("panel");
                        int id = object.getInt("id");
                        String planId = object.getString("plan_id");
                        String currency = object.getString("currency");
                        String status = object.getString("status");
                        String title = panel.getString("title");
                        String price = panel.getString("price");

                        Factor factor = new Factor();
                        factor.setId(id);
                        factor.setPlanId(planId);
                        factor.setCurrency(currency);
                        factor.setStatus(status);
                        factor.setTitle(title);
                        factor.setPrice(price);

                        // Items are posted one by one and run in order, so the list keeps the
                        // server's order. The counters take the current size, so after the third
                        // item both show 3.
                        runOnUiThread(() -> {
                            factorsList.add(factor);
                            PremiumActivity.factorCount.setText(String.valueOf(factorsList.size()));
                            SessionManager.getInstance(getApplicationContext()).factorSize(factorsList.size());
                            // Binding the adapter and layout manager on every post makes the
                            // RecyclerView rebuild from factorsList with the newly added item.
                            recyclerView = findViewById(R.id.recycler_view_factors);
                            recyclerView.setAdapter(factorsAdapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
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

    /**
     * When allowed, back always returns to PremiumActivity rather than to whatever screen came
     * before.
     */
    @Override
    public void onBackPressed() {
        // Back is blocked while the factor list is loading
        if (isBack) {
            super.onBackPressed();
            startActivity(new Intent(PaymentActivity.this, PremiumActivity.class));
            finish();
        }
    }
}
