/*
 * Binds the activity_server layout to typed fields. inflate builds the view tree and always ends
 * in bind, which looks up each required child by id and passes them to the private constructor.
 * The result exposes every child as a public final field next to the LinearLayout root. Lookups
 * run in a fixed order and stop at the first absent id, which bind reports in a
 * NullPointerException instead of returning a partly filled binding.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pw.motori.moto.R;

/**
 * Holds one reference per bound view; every field is final and set once in the constructor, so a
 * binding stays tied to the tree it was built from.
 */
public final class ActivityServerBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the passed view to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowForrward;

  /**
   * Refers to the same object as rootView: bind assigns the cast root here instead of looking up a
   * child, so this field has no null check of its own.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final LinearLayout fabB;

  @NonNull
  public final RelativeLayout fabProgressCircle;

  @NonNull
  public final ImageView flagName;

  @NonNull
  public final LottieAnimationView icEmojiState;

  @NonNull
  public final RelativeLayout icHomeBtn;

  @NonNull
  public final RelativeLayout icProfileBtn;

  @NonNull
  public final RelativeLayout icServerListBtn;

  @NonNull
  public final RelativeLayout icSettingsBtn;

  @NonNull
  public final ImageView lightDownState;

  @NonNull
  public final ImageView lightTopState;

  @NonNull
  public final LinearLayout linBottomIcons;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView textHost;

  @NonNull
  public final TextView textSubHost;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTestState;

  @NonNull
  public final TextView tvTimerState;

  @NonNull
  public final TextView tvTopAppName;

  @NonNull
  public final View vRayDivider;

  @NonNull
  public final RelativeLayout vRayList;

  @NonNull
  public final LinearLayout vRayStatus;

  @NonNull
  public final ImageView vipBtn;

  /**
   * Private, so bind is the only way to get a binding and every argument has already passed its
   * null check there; the constructor itself checks nothing.
   */
  private ActivityServerBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowForrward,
      @NonNull LinearLayout drawerLayout, @NonNull ImageView fab, @NonNull LinearLayout fabB,
      @NonNull RelativeLayout fabProgressCircle, @NonNull ImageView flagName,
      @NonNull LottieAnimationView icEmojiState, @NonNull RelativeLayout icHomeBtn,
      @NonNull RelativeLayout icProfileBtn, @NonNull RelativeLayout icServerListBtn,
      @NonNull RelativeLayout icSettingsBtn, @NonNull ImageView lightDownState,
      @NonNull ImageView lightTopState, @NonNull LinearLayout linBottomIcons,
      @NonNull ImageView menuIcon, @NonNull TextView textHost, @NonNull TextView textSubHost,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTestState,
      @NonNull TextView tvTimerState, @NonNull TextView tvTopAppName, @NonNull View vRayDivider,
      @NonNull RelativeLayout vRayList, @NonNull LinearLayout vRayStatus,
      @NonNull ImageView vipBtn) {
    this.rootView = rootView;
    this.arrowForrward = arrowForrward;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.fabB = fabB;
    this.fabProgressCircle = fabProgressCircle;
    this.flagName = flagName;
    this.icEmojiState = icEmojiState;
    this.icHomeBtn = icHomeBtn;
    this.icProfileBtn = icProfileBtn;
    this.icServerListBtn = icServerListBtn;
    this.icSettingsBtn = icSettingsBtn;
    this.lightDownState = lightDownState;
    this.lightTopState = lightTopState;
    this.linBottomIcons = linBottomIcons;
    this.menuIcon = menuIcon;
    this.textHost = textHost;
    this.textSubHost = textSubHost;
    this.toolbar = toolbar;
    this.tvTestState = tvTestState;
    this.tvTimerState = tvTimerState;
    this.tvTopAppName = tvTopAppName;
    this.vRayDivider = vRayDivider;
    this.vRayList = vRayList;
    this.vRayStatus = vRayStatus;
    this.vipBtn = vipBtn;
  }

  /**
   * Returns the exact view bind received, stored as-is by the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no layout parameters for the root, so the caller sets
   * them when adding the view somewhere.
   */
  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent, when given, only supplies layout parameters
    // for the root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // A null lookup breaks out of this labeled block; the block ends in a return, so any code
    // after it runs only when some view was missing.
    missingId: {
      id = R.id.arrow_forrward;
      // findChildViewById returns null when no view under the root carries the id; the result type
      // is taken from the local variable, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      ImageView arrowForrward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForrward == null) {
        break missingId;
      }

      // The cast comes after arrow_forrward is checked, so a missing arrow_forrward is reported
      // before a wrong root type could raise ClassCastException.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabB;
      LinearLayout fabB = ViewBindings.findChildViewById(rootView, id);
      if (fabB == null) {
        break missingId;
      }

      id = R.id.fabProgressCircle;
      RelativeLayout fabProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (fabProgressCircle == null) {
        break missingId;
      }

      id = R.id.flag_name;
      ImageView flagName = ViewBindings.findChildViewById(rootView, id);
      if (flagName == null) {
        break missingId;
      }

      id = R.id.ic_emoji_state;
      LottieAnimationView icEmojiState = ViewBindings.findChildViewById(rootView, id);
      if (icEmojiState == null) {
        break missingId;
      }

      id = R.id.ic_home_btn;
      RelativeLayout icHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (icHomeBtn == null) {
        break missingId;
      }

      id = R.id.ic_profile_btn;
      RelativeLayout icProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (icProfileBtn == null) {
        break missingId;
      }

      id = R.id.ic_server_list_btn;
      RelativeLayout icServerListBtn = ViewBindings.findChildViewById(rootView, id);
      if (icServerListBtn == null) {
        break missingId;
      }

      id = R.id.ic_settings_btn;
      RelativeLayout icSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (icSettingsBtn == null) {
        break missingId;
      }

      id = R.id.light_down_state;
      ImageView lightDownState = ViewBindings.findChildViewById(rootView, id);
      if (lightDownState == null) {
        break missingId;
      }

      id = R.id.light_top_state;
      ImageView lightTopState = ViewBindings.findChildViewById(rootView, id);
      if (lightTopState == null) {
        break missingId;
      }

      id = R.id.lin_bottom_icons;
      LinearLayout linBottomIcons = ViewBindings.findChildViewById(rootView, id);
      if (linBottomIcons == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.text_host;
      TextView textHost = ViewBindings.findChildViewById(rootView, id);
      if (textHost == null) {
        break missingId;
      }

      id = R.id.text_sub_host;
      TextView textSubHost = ViewBindings.findChildViewById(rootView, id);
      if (textSubHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_test_state;
      TextView tvTestState = ViewBindings.findChildViewById(rootView, id);
      if (tvTestState == null) {
        break missingId;
      }

      id = R.id.tv_timer_state;
      TextView tvTimerState = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerState == null) {
        break missingId;
      }

      id = R.id.tv_top_app_name;
      TextView tvTopAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppName == null) {
        break missingId;
      }

      id = R.id.v_ray_divider;
      View vRayDivider = ViewBindings.findChildViewById(rootView, id);
      if (vRayDivider == null) {
        break missingId;
      }

      id = R.id.v_ray_list;
      RelativeLayout vRayList = ViewBindings.findChildViewById(rootView, id);
      if (vRayList == null) {
        break missingId;
      }

      id = R.id.v_ray_status;
      LinearLayout vRayStatus = ViewBindings.findChildViewById(rootView, id);
      if (vRayStatus == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      ImageView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast repeats the one used for drawerLayout,
      // so both fields hold the same view.
      return new ActivityServerBinding((LinearLayout) rootView, arrowForrward, drawerLayout, fab,
          fabB, fabProgressCircle, flagName, icEmojiState, icHomeBtn, icProfileBtn, icServerListBtn,
          icSettingsBtn, lightDownState, lightTopState, linBottomIcons, menuIcon, textHost,
          textSubHost, toolbar, tvTestState, tvTimerState, tvTopAppName, vRayDivider, vRayList,
          vRayStatus, vipBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
