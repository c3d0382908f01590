/*
 * Shows the about screen: four rows copy the company, email, website and phone text to the
 * clipboard, four icons hand off to a browser, messaging or mail app, and the version button
 * reveals a credits dialog after repeated taps. All wiring happens in onCreate. The text views are
 * filled from NetworkUtils after the listeners are attached, which works because each listener
 * reads the text only when tapped. The dialog is built once per activity and reused, and
 * versionTapCount is the only state kept between taps.
 */
package pw.motori.moto.server;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import pw.motori.moto.R;
import pw.motori.moto.util.NetworkUtils;

public class AboutActivity extends AppCompatActivity {
    public static int screenIndex = 9;
    /**
     * Counts version taps since the dialog last opened, so it stays between 0 and 4 between taps.
     * It lives on the instance, so recreating the activity, for example on rotation, restarts the
     * count at 0.
     */
    private int versionTapCount = 0;

    @SuppressLint({"UnsafeOptInUsageWarning", "MissingInflatedId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(getResources().getString(R.string.about));

        TextView company = findViewById(R.id.company);
        TextView email = findViewById(R.id.email);
        TextView website = findViewById(R.id.website);
        TextView contact = findViewById(R.id.contact);

        ImageView ic_website = findViewById(R.id.ic_website_about);
        ImageView ic_telegram = findViewById(R.id.ic_telegram_about);
        ImageView ic_email = findViewById(R.id.ic_email_about);
        ImageView ic_instagram = findViewById(R.id.ic_instagram_about);

        ImageView close_icon = findViewById(R.id.cross_icon_about);

        LinearLayout btn_company = findViewById(R.id.btn_company_about);
        LinearLayout btn_email = findViewById(R.id.btn_email_about);
        LinearLayout btn_website = findViewById(R.id.btn_website_about);
        LinearLayout btn_tel = findViewById(R.id.btn_contact_about);

        close_icon.setOnClickListener(view -> onBackPressed());
        // Every copy row repeats the same steps: get the clipboard service, wrap the view's
        // current text in a plain-text clip labelled like the toast, replace the primary clip,
        // then confirm with a short toast. Whatever the clipboard held before is replaced.
        btn_company.setOnClickListener(v -> {
            ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Company Copied!", company.getText());
            cb.setPrimaryClip(cd);
            Toast.makeText(getApplicationContext(), "Company Copied!", Toast.LENGTH_SHORT).show();
        });
        btn_email.setOnClickListener(v -> {
            ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Email Copied!", email.getText());
            cb.setPrimaryClip(cd);
            Toast.makeText(getApplicationContext(), "Email Copied!", Toast.LENGTH_SHORT).show();
        });
        btn_website.setOnClickListener(v -> {
            ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Website Copied!", website.getText());
            cb.setPrimaryClip(cd);
            Toast.makeText(getApplicationContext(), "Website Copied!", Toast.LENGTH_SHORT).show();
        });
        btn_tel.setOnClickListener(v -> {
            ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Phone Copied!", contact.getText());
            cb.setPrimaryClip(cd);
            Toast.makeText(getApplicationContext(), "Phone Copied!", Toast.LENGTH_SHORT).show();
        });
        ic_website.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://site.example");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        ic_telegram.setOnClickListener(v -> {
            Intent telegram = new Intent();
            try {
                telegram.setPackage("org.telegram.messenger");
            } catch (Exception e) {
                try {
                    telegram.setPackage("org.thunderdog.challegram");
                } catch (Exception e1) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/ExampleChannel")));
                    return;
                }
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel")));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/ExampleChannel")));
            }
        });
        // A plain-text SEND intent addressed to the support mailbox with a fixed subject and body;
        // the chooser lets the user pick any app that accepts it instead of launching a default.
        ic_email.setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@site.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "subject");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "mail body");
            startActivity(Intent.createChooser(emailIntent, ""));
        });
        // Pinning the package makes the profile open in the Instagram app; if that app is missing,
        // startActivity throws ActivityNotFoundException and the same profile opens in any app
        // that can view the http link.
        ic_instagram.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://instagram.com/examplechannel");
            Intent instagram = new Intent(Intent.ACTION_VIEW, uri);
            instagram.setPackage("com.instagram.android");

            try {
                startActivity(instagram);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/examplechannel")));
            }
        });

        // set text
        company.setText(NetworkUtils.Company);
        email.setText(NetworkUtils.Email);
        website.setText(NetworkUtils.Website);
        contact.setText(NetworkUtils.Contact);

        // dialog on app version clicked!
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_custom_credit);
        // The transparent window background lets the layout's own background define the dialog's
        // look in place of the default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        Button btn_Version = findViewById(R.id.btn_version_about);
        btn_Version.setOnClickListener(v -> {
            this.versionTapCount++;
            // Taps one to four only count up; the fifth shows the dialog and resets the count, so
            // the sixth tap starts a new round at 1.
            if (this.versionTapCount == 5) {
                dialog.show();
                this.versionTapCount = 0;
            }
        });

        // UI
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Defers to the default back handling, which finishes this activity; the close icon calls this
     * too, so both exits behave alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
