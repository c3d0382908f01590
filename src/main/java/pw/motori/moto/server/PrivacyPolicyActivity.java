/*
 * Shows a web-hosted privacy policy in a WebView under a toolbar whose navigation arrow leads
 * back. onCreate sets the theme before super.onCreate and the layout, then sets up the toolbar,
 * hides the progress bar and loads the page with JavaScript on.
 */
package pw.motori.moto.server;

import android.annotation.SuppressLint;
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
    public static char pageCode = 'e';

    @Override
    public void attachBaseContext(Context baseContext) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(baseContext));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbarpolicy);
        setSupportActionBar(toolbar);
        String policyTxt = getResources().getString(R.string.privacy_policy);
        setTitle(policyTxt);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here
        // and requireNonNull does not throw.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> goBack(view));

        ProgressBar spinner = findViewById(R.id.progressBar_policy);

        WebView mWebView = findViewById(R.id.privacy_policy);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());

        // This replaces the title that setTitle took from the string resource.
        toolbar.setTitle("Loading...");
        spinner.setVisibility(View.GONE);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("https://www.service.example/privacy");
    }

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
