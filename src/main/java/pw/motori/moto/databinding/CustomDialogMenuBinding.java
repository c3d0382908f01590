/*
 * Binds the custom_dialog_menu layout, turning four buttons, two text views and the LinearLayout
 * root into public final fields. Both inflate overloads end in bind. bind checks the children in
 * field order and either returns a filled binding or throws a NullPointerException naming the
 * first id that is absent. The root is held twice, privately behind getRoot and publicly as
 * bgCustomDialogMenu, so changes through either reference affect the same view.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

public final class CustomDialogMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aboutUs;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout bgCustomDialogMenu;

  @NonNull
  public final Button btnRateMotori;

  @NonNull
  public final Button icShare;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final TextView txtInstagramMenu;

  @NonNull
  public final TextView txtTelegramMenu;

  private CustomDialogMenuBinding(@NonNull LinearLayout rootView, @NonNull Button aboutUs,
      @NonNull LinearLayout bgCustomDialogMenu, @NonNull Button btnRateMotori,
      @NonNull Button icShare, @NonNull Button privacyPolicy, @NonNull TextView txtInstagramMenu,
      @NonNull TextView txtTelegramMenu) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.bgCustomDialogMenu = bgCustomDialogMenu;
    this.btnRateMotori = btnRateMotori;
    this.icShare = icShare;
    this.privacyPolicy = privacyPolicy;
    this.txtInstagramMenu = txtInstagramMenu;
    this.txtTelegramMenu = txtTelegramMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aboutUs;
      Button aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      // The cast comes after aboutUs is found, so a missing aboutUs is reported before a wrong
      // root type would raise ClassCastException.
      LinearLayout bgCustomDialogMenu = (LinearLayout) rootView;

      id = R.id.btnRateMotori;
      Button btnRateMotori = ViewBindings.findChildViewById(rootView, id);
      if (btnRateMotori == null) {
        break missingId;
      }

      id = R.id.ic_share;
      Button icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_instagram_menu;
      TextView txtInstagramMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtInstagramMenu == null) {
        break missingId;
      }

      id = R.id.txt_telegram_menu;
      TextView txtTelegramMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtTelegramMenu == null) {
        break missingId;
      }

      return new CustomDialogMenuBinding((LinearLayout) rootView, aboutUs, bgCustomDialogMenu,
          btnRateMotori, icShare, privacyPolicy, txtInstagramMenu, txtTelegramMenu);
    }
    // Runs only after a break, with id set to the lookup that failed; for example, if aboutUs and
    // ic_share are both absent, the message names aboutUs because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
