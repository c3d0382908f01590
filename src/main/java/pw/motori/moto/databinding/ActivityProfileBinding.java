/*
 * Wraps the inflated profile layout and holds a final, typed reference to its root and to each of
 * its twenty-one required child views. The two inflate overloads build the view tree and then hand
 * it to bind. Callers that already have the tree can call bind directly. bind looks each child up
 * by resource id in a fixed order and builds an instance only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The references never change after
 * construction, so they stay tied to the one tree that was bound.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is not looked up by id like the children, but
   * bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuySubscriptionProfile;

  @NonNull
  public final Button btnChangePasswordProfile;

  @NonNull
  public final Button btnLogoutProfile;

  @NonNull
  public final ImageView crossIconProfile;

  @NonNull
  public final RelativeLayout firstSectionProfile;

  @NonNull
  public final ImageView homeIconProfile;

  @NonNull
  public final ImageView icChangeCurrencyProfile;

  @NonNull
  public final ImageView icCurrencyProfile;

  @NonNull
  public final ImageView icEmailProfile;

  @NonNull
  public final ImageView icInvoiceListProfile;

  @NonNull
  public final ImageView icProfileImage;

  @NonNull
  public final ImageView icUserTypeProfile;

  @NonNull
  public final RelativeLayout loaderOne;

  @NonNull
  public final RelativeLayout secondSectionProfile;

  @NonNull
  public final RelativeLayout topNameProfile;

  @NonNull
  public final TextView txtCheckInvoiceListProfile;

  @NonNull
  public final TextView txtCurrencyProfile;

  @NonNull
  public final TextView txtEmailProfile;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtHavePremiumTime;

  @NonNull
  public final TextView txtUserTypeProfile;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores them without checking again.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBuySubscriptionProfile, @NonNull Button btnChangePasswordProfile,
      @NonNull Button btnLogoutProfile, @NonNull ImageView crossIconProfile,
      @NonNull RelativeLayout firstSectionProfile, @NonNull ImageView homeIconProfile,
      @NonNull ImageView icChangeCurrencyProfile, @NonNull ImageView icCurrencyProfile,
      @NonNull ImageView icEmailProfile, @NonNull ImageView icInvoiceListProfile,
      @NonNull ImageView icProfileImage, @NonNull ImageView icUserTypeProfile,
      @NonNull RelativeLayout loaderOne, @NonNull RelativeLayout secondSectionProfile,
      @NonNull RelativeLayout topNameProfile, @NonNull TextView txtCheckInvoiceListProfile,
      @NonNull TextView txtCurrencyProfile, @NonNull TextView txtEmailProfile,
      @NonNull TextView txtFullName, @NonNull TextView txtHavePremiumTime,
      @NonNull TextView txtUserTypeProfile) {
    this.rootView = rootView;
    this.btnBuySubscriptionProfile = btnBuySubscriptionProfile;
    this.btnChangePasswordProfile = btnChangePasswordProfile;
    this.btnLogoutProfile = btnLogoutProfile;
    this.crossIconProfile = crossIconProfile;
    this.firstSectionProfile = firstSectionProfile;
    this.homeIconProfile = homeIconProfile;
    this.icChangeCurrencyProfile = icChangeCurrencyProfile;
    this.icCurrencyProfile = icCurrencyProfile;
    this.icEmailProfile = icEmailProfile;
    this.icInvoiceListProfile = icInvoiceListProfile;
    this.icProfileImage = icProfileImage;
    this.icUserTypeProfile = icUserTypeProfile;
    this.loaderOne = loaderOne;
    this.secondSectionProfile = secondSectionProfile;
    this.topNameProfile = topNameProfile;
    this.txtCheckInvoiceListProfile = txtCheckInvoiceListProfile;
    this.txtCurrencyProfile = txtCurrencyProfile;
    this.txtEmailProfile = txtEmailProfile;
    this.txtFullName = txtFullName;
    this.txtHavePremiumTime = txtHavePremiumTime;
    this.txtUserTypeProfile = txtUserTypeProfile;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * parent-dependent layout attributes are not applied and the root is left detached.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching is forced off so the call returns the inflated root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id and then stops the sequence on a null result. After a
   * break, id therefore still holds the view that was missing, and the lookups after it are never
   * tried.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the error path below; the block cannot fall through
    // normally because it ends in a return.
    missingId: {
      id = R.id.btn_buy_subscription_profile;
      // findChildViewById searches beneath rootView and yields null when no view there has the id;
      // a view of the wrong class fails with ClassCastException on this assignment instead.
      Button btnBuySubscriptionProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySubscriptionProfile == null) {
        break missingId;
      }

      id = R.id.btn_change_password_profile;
      Button btnChangePasswordProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePasswordProfile == null) {
        break missingId;
      }

      id = R.id.btn_logout_profile;
      Button btnLogoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutProfile == null) {
        break missingId;
      }

      id = R.id.cross_icon_profile;
      ImageView crossIconProfile = ViewBindings.findChildViewById(rootView, id);
      if (crossIconProfile == null) {
        break missingId;
      }

      id = R.id.first_section_profile;
      RelativeLayout firstSectionProfile = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionProfile == null) {
        break missingId;
      }

      id = R.id.home_icon_profile;
      ImageView homeIconProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeIconProfile == null) {
        break missingId;
      }

      id = R.id.ic_change_currency_profile;
      ImageView icChangeCurrencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (icChangeCurrencyProfile == null) {
        break missingId;
      }

      id = R.id.ic_currency_profile;
      ImageView icCurrencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (icCurrencyProfile == null) {
        break missingId;
      }

      id = R.id.ic_email_profile;
      ImageView icEmailProfile = ViewBindings.findChildViewById(rootView, id);
      if (icEmailProfile == null) {
        break missingId;
      }

      id = R.id.ic_invoice_list_profile;
      ImageView icInvoiceListProfile = ViewBindings.findChildViewById(rootView, id);
      if (icInvoiceListProfile == null) {
        break missingId;
      }

      id = R.id.ic_profile_image;
      ImageView icProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (icProfileImage == null) {
        break missingId;
      }

      id = R.id.ic_user_type_profile;
      ImageView icUserTypeProfile = ViewBindings.findChildViewById(rootView, id);
      if (icUserTypeProfile == null) {
        break missingId;
      }

      id = R.id.loader_one;
      RelativeLayout loaderOne = ViewBindings.findChildViewById(rootView, id);
      if (loaderOne == null) {
        break missingId;
      }

      id = R.id.second_section_profile;
      RelativeLayout secondSectionProfile = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionProfile == null) {
        break missingId;
      }

      id = R.id.top_name_profile;
      RelativeLayout topNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (topNameProfile == null) {
        break missingId;
      }

      id = R.id.txt_check_invoice_list_profile;
      TextView txtCheckInvoiceListProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInvoiceListProfile == null) {
        break missingId;
      }

      id = R.id.txt_currency_profile;
      TextView txtCurrencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyProfile == null) {
        break missingId;
      }

      id = R.id.txt_email_profile;
      TextView txtEmailProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailProfile == null) {
        break missingId;
      }

      id = R.id.txt_full_name;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txt_have_premium_time;
      TextView txtHavePremiumTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHavePremiumTime == null) {
        break missingId;
      }

      id = R.id.txt_user_type_profile;
      TextView txtUserTypeProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTypeProfile == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the cast throws ClassCastException
      // if the layout's root element is not a RelativeLayout.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnBuySubscriptionProfile,
          btnChangePasswordProfile, btnLogoutProfile, crossIconProfile, firstSectionProfile,
          homeIconProfile, icChangeCurrencyProfile, icCurrencyProfile, icEmailProfile,
          icInvoiceListProfile, icProfileImage, icUserTypeProfile, loaderOne, secondSectionProfile,
          topNameProfile, txtCheckInvoiceListProfile, txtCurrencyProfile, txtEmailProfile,
          txtFullName, txtHavePremiumTime, txtUserTypeProfile);
    }
    // Turns the numeric id into its resource name, for example something of the form
    // package:id/txt_email_profile when that lookup failed, so the message names the view instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so once it is added the next call may stop at a
    // later missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
