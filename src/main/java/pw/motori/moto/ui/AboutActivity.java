/*
 * Builds the contact screen in a single onCreate pass: it looks up the views, attaches every click
 * handler, fills the four text rows from NetworkUtils fields and prepares the credits dialog. The
 * copy handlers read their TextView only when tapped, so they copy the values set near the end of
 * onCreate even though they are attached first. The only state kept between taps is
 * versionTapCount, which the version button counts up and resets. The cross icon leaves through
 * VpnMainActivity rather than the back stack, while back uses the default behaviour.
 */
package pw.motori.moto.ui;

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
import pw.motori.moto.server.VpnMainActivity;
import pw.motori.moto.util.NetworkUtils;

/**
 * Contact screen: shows the NetworkUtils details, copies a row's text when the row is tapped, opens
 * outside apps or pages from the icons, and shows the credits dialog after five taps on the
 * version button.
 */
public class AboutActivity extends AppCompatActivity {

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        setTitle(getResources().getString(R.string.about));

        TextView txt_company = findViewById(R.id.company);
        TextView txt_email = findViewById(R.id.email);
        TextView txt_website = findViewById(R.id.website);
        TextView txt_contact = findViewById(R.id.contact);

        ImageView ic_web = findViewById(R.id.ic_website_about);
        ImageView ic_telegram = findViewById(R.id.ic_telegram_about);
        ImageView ic_email = findViewById(R.id.ic_email_about);
        ImageView ic_instagram = findViewById(R.id.ic_instagram_about);
        ImageView cross_icon = findViewById(R.id.cross_icon_about);

        LinearLayout btn_sectionCompany = findViewById(R.id.btn_company_about);
        LinearLayout btn_sectionEmail = findViewById(R.id.btn_email_about);
        LinearLayout btn_sectionWebsite = findViewById(R.id.btn_website_about);
        LinearLayout btn_sectionContact = findViewById(R.id.btn_contact_about);

        // finish() removes this screen after VpnMainActivity starts, so pressing back there does
        // not return here.
        cross_icon.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this, VpnMainActivity.class);
            startActivity(intent);
            finish();
        });

        // The copied text is read from the TextView at tap time, so it is whatever NetworkUtils
        // value was set further down; the clip label and the toast use the same wording.
        btn_sectionCompany.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Company Copied!",txt_company.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "Company Copied!", Toast.LENGTH_SHORT).show();
        });

        // Same steps as the company row; only the clip label, the toast and the source TextView
        // differ.
        btn_sectionEmail.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Email Copied!", txt_email.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "Email Copied!", Toast.LENGTH_SHORT).show();
        });

        btn_sectionWebsite.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Website Copied!", txt_website.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "Website Copied!", Toast.LENGTH_SHORT).show();
        });

        btn_sectionContact.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Phone Copied!", txt_contact.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "Phone Copied!", Toast.LENGTH_SHORT).show();
        });

        // ACTION_VIEW with no package set lets the system choose any app that handles the web
        // link.
        ic_web.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://service.example");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        // Only the second try block below starts anything: the deep link is attempted first, and
        // its catch opens the same channel as a plain web link.
        ic_telegram.setOnClickListener(v -> {
            Intent intent = new Intent();
            try {
                intent.setPackage("org.telegram.messenger");
            } catch (Exception e) {
                try {
                    intent.setPackage("org.thunderdog.challegram");
                } catch (Exception ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/ExampleChannel")));
                    return;
                }
            }

            // If no installed app handles the deep-link scheme, startActivity throws
            // ActivityNotFoundException and the catch falls back to the web address.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel")));
            } catch (Exception ex) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/ExampleChannel")));
            }
        });

        // ACTION_SEND with type text/plain matches apps that share text, and the chooser lists
        // them. The recipient array, subject and body arrive as prefilled extras. The chooser
        // title is an empty string.
        ic_email.setOnClickListener(view -> {
            Intent email = new Intent(Intent.ACTION_SEND);

            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_EMAIL, new String[] { "info@service.example" });
            email.putExtra(Intent.EXTRA_SUBJECT, "subject");
            email.putExtra(Intent.EXTRA_TEXT, "mail body");

            startActivity(Intent.createChooser(email, ""));
        });

        // Pinning the intent to the app's package opens the profile in that app. If the package is
        // missing, ActivityNotFoundException is caught and the same profile opens without a
        // package, so any browser can take it.
        ic_instagram.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://instagram.com/exampleaccount");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.instagram.android");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampleaccount")));
            }
        });

        // These are the exact strings the row handlers above copy when tapped.
        txt_company.setText(NetworkUtils.Company);
        txt_email.setText(NetworkUtils.Email);
        txt_website.setText(NetworkUtils.Website);
        txt_contact.setText(NetworkUtils.Contact);

        // One dialog instance is built for each activity instance and reused on every show. The
        // transparent window background leaves only the layout's own drawing visible, and the
        // window is blurred behind, full width, as tall as its content and centred.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_custom_credit);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        Button btn_version = findViewById(R.id.btn_version_about);

        // Five taps on the version button open the credits dialog
        btn_version.setOnClickListener(v -> {
            // Because the count returns to 0 after each show, taps 5, 10, 15 and so on each open
            // the dialog again. A new activity instance starts counting from 0.
            versionTapCount += 1;
            if (versionTapCount == 5) {
                dialog.show();
                versionTapCount = 0;
            }
        });

        // Hides the navigation bar and lets the window extend past the screen's normal layout
        // limits.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Taps since the dialog was last shown; between taps it stays in the range 0 to 4.
     */
    private int versionTapCount = 0;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
