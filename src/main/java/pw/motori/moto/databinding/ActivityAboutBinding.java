/*
 * Binds the about screen layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_about, optionally attaches it to a parent, and passes it to bind. bind looks
 * up each required child by ID in a fixed order, and only when all seventeen are found does it
 * call the private constructor. A missing view aborts with a NullPointerException naming the first
 * ID not found, so a constructed binding has every field set.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to RelativeLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView appNameAbout;
    /**
     * Like btnContactAbout, btnEmailAbout and btnWebsiteAbout, this btn field is typed
     * LinearLayout, not Button.
     */
    @NonNull
    public final LinearLayout btnCompanyAbout;
    @NonNull
    public final LinearLayout btnContactAbout;
    @NonNull
    public final LinearLayout btnEmailAbout;
    /**
     * The only btn field typed as Button; the cast in bind fails with ClassCastException if the
     * layout puts another widget type under this ID.
     */
    @NonNull
    public final Button btnVersionAbout;
    @NonNull
    public final LinearLayout btnWebsiteAbout;
    /**
     * company, contact, email and website are TextViews separate from their row containers; each
     * is looked up by its own ID.
     */
    @NonNull
    public final TextView company;
    @NonNull
    public final TextView contact;
    @NonNull
    public final ImageView crossIconAbout;
    @NonNull
    public final TextView email;
    /**
     * The four ic fields are ImageViews, each bound by its own ID.
     */
    @NonNull
    public final ImageView icEmailAbout;
    @NonNull
    public final ImageView icInstagramAbout;
    @NonNull
    public final ImageView icTelegramAbout;
    @NonNull
    public final ImageView icWebsiteAbout;
    @NonNull
    public final LinearLayout llDesc;
    /**
     * A RelativeLayout inside the root, distinct from rootView itself.
     */
    @NonNull
    public final RelativeLayout topNameAbout;
    @NonNull
    public final TextView website;

    /**
     * Private: only bind calls it, after every lookup has returned non-null, which is what backs
     * the NonNull annotations.
     */
    private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView appNameAbout, @NonNull LinearLayout btnCompanyAbout, @NonNull LinearLayout btnContactAbout, @NonNull LinearLayout btnEmailAbout, @NonNull Button btnVersionAbout, @NonNull LinearLayout btnWebsiteAbout, @NonNull TextView company, @NonNull TextView contact, @NonNull ImageView crossIconAbout, @NonNull TextView email, @NonNull ImageView icEmailAbout, @NonNull ImageView icInstagramAbout, @NonNull ImageView icTelegramAbout, @NonNull ImageView icWebsiteAbout, @NonNull LinearLayout llDesc, @NonNull RelativeLayout topNameAbout, @NonNull TextView website) {
        this.rootView = rootView;
        this.appNameAbout = appNameAbout;
        this.btnCompanyAbout = btnCompanyAbout;
        this.btnContactAbout = btnContactAbout;
        this.btnEmailAbout = btnEmailAbout;
        this.btnVersionAbout = btnVersionAbout;
        this.btnWebsiteAbout = btnWebsiteAbout;
        this.company = company;
        this.contact = contact;
        this.crossIconAbout = crossIconAbout;
        this.email = email;
        this.icEmailAbout = icEmailAbout;
        this.icInstagramAbout = icInstagramAbout;
        this.icTelegramAbout = icTelegramAbout;
        this.icWebsiteAbout = icWebsiteAbout;
        this.llDesc = llDesc;
        this.topNameAbout = topNameAbout;
        this.website = website;
    }

    /**
     * Returns the same root view that bind received, narrowed to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's XML layout attributes are not turned into LayoutParams, so
     * whoever adds the view must supply them.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: the parent, if any, only supplies layout params, and
        // attaching is done by hand below so that the inflated root, not the parent, is what gets
        // bound.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // i holds the ID being looked up; it is set before each lookup so that, on failure, the
        // message at the end names that ID.
        int i = R.id.app_name_about;
        // findChildViewById searches rootView's descendants and returns null when no view carries
        // the ID, which is what each nested check tests.
        TextView appNameAbout = (TextView) ViewBindings.findChildViewById(rootView, R.id.app_name_about);
        if (appNameAbout != null) {
            i = R.id.btn_company_about;
            LinearLayout btnCompanyAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_company_about);
            if (btnCompanyAbout != null) {
                i = R.id.btn_contact_about;
                LinearLayout btnContactAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_contact_about);
                if (btnContactAbout != null) {
                    i = R.id.btn_email_about;
                    LinearLayout btnEmailAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_email_about);
                    if (btnEmailAbout != null) {
                        i = R.id.btn_version_about;
                        Button btnVersionAbout = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_version_about);
                        if (btnVersionAbout != null) {
                            i = R.id.btn_website_about;
                            LinearLayout btnWebsiteAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_website_about);
                            if (btnWebsiteAbout != null) {
                                i = R.id.company;
                                TextView company = (TextView) ViewBindings.findChildViewById(rootView, R.id.company);
                                if (company != null) {
                                    i = R.id.contact;
                                    TextView contact = (TextView) ViewBindings.findChildViewById(rootView, R.id.contact);
                                    if (contact != null) {
                                        i = R.id.cross_icon_about;
                                        ImageView crossIconAbout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cross_icon_about);
                                        if (crossIconAbout != null) {
                                            i = R.id.email;
                                            TextView email = (TextView) ViewBindings.findChildViewById(rootView, R.id.email);
                                            if (email != null) {
                                                i = R.id.ic_email_about;
                                                ImageView icEmailAbout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_email_about);
                                                if (icEmailAbout != null) {
                                                    i = R.id.ic_instagram_about;
                                                    ImageView icInstagramAbout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_instagram_about);
                                                    if (icInstagramAbout != null) {
                                                        i = R.id.ic_telegram_about;
                                                        ImageView icTelegramAbout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_telegram_about);
                                                        if (icTelegramAbout != null) {
                                                            i = R.id.ic_website_about;
                                                            ImageView icWebsiteAbout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_website_about);
                                                            if (icWebsiteAbout != null) {
                                                                i = R.id.ll_desc;
                                                                LinearLayout llDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_desc);
                                                                if (llDesc != null) {
                                                                    i = R.id.top_name_about;
                                                                    // Example: if the layout lacked top_name_about,
                                                                    // every earlier check would pass, i would hold
                                                                    // R.id.top_name_about, and control would fall
                                                                    // through to the throw.
                                                                    RelativeLayout topNameAbout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.top_name_about);
                                                                    if (topNameAbout != null) {
                                                                        i = R.id.website;
                                                                        TextView website = (TextView) ViewBindings.findChildViewById(rootView, R.id.website);
                                                                        if (website != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // rootView is cast here, so a root that is not a
                                                                            // RelativeLayout throws ClassCastException even with
                                                                            // every child present.
                                                                            return new ActivityAboutBinding((RelativeLayout) rootView, appNameAbout, btnCompanyAbout, btnContactAbout, btnEmailAbout, btnVersionAbout, btnWebsiteAbout, company, contact, crossIconAbout, email, icEmailAbout, icInstagramAbout, icTelegramAbout, icWebsiteAbout, llDesc, topNameAbout, website);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns i into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
