/*
 * Shows the privacy policy page in an in-app WebView under a toolbar whose navigation arrow acts
 * as back.
 */
package pw.motori.moto.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

import pw.motori.moto.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its view-inflation interceptors apply to this
        // activity's layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies when the views are
        // inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.toolbarpolicy);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.privacy_policy));
        // requireNonNull throws if there is no action bar; here setSupportActionBar has just
        // installed the toolbar as one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        ProgressBar progressBar = findViewById(R.id.progressBar_policy);
        WebView privacyPolicy = findViewById(R.id.privacy_policy);
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        privacyPolicy.setWebViewClient(new WebViewClient());
        toolbar.setTitle("Loading...");
        progressBar.setVisibility(View.GONE);
        privacyPolicy.getSettings().setJavaScriptEnabled(true);
        privacyPolicy.loadUrl("https://shop.example/privacy");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
