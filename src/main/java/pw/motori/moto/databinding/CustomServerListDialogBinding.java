/*
 * Binds the custom_server_list_dialog layout, whose RelativeLayout root holds a RecyclerView plus
 * text, image, button and layout children. inflate creates the tree and always finishes in bind.
 * bind resolves the seven children one by one in field order and hands them, with the root, to the
 * private constructor. If any lookup comes back null, the remaining lookups are skipped and a
 * NullPointerException carrying that view's resource name is thrown, so a caller never receives a
 * binding with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

public final class CustomServerListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SubTv;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button btnBuySubscriptionServerList;

  @NonNull
  public final RelativeLayout layoutLabelPremium;

  /**
   * Only the view is bound; no adapter or layout manager is set here, so whoever uses the binding
   * must supply them before the list shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtLabelFreePremiumServer;

  @NonNull
  public final RelativeLayout txtNotLoggedInLayout;

  /**
   * Private, so bind is the only entry point and every argument has already passed its null check.
   */
  private CustomServerListDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView SubTv,
      @NonNull ImageView backIcon, @NonNull Button btnBuySubscriptionServerList,
      @NonNull RelativeLayout layoutLabelPremium, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtLabelFreePremiumServer, @NonNull RelativeLayout txtNotLoggedInLayout) {
    this.rootView = rootView;
    this.SubTv = SubTv;
    this.backIcon = backIcon;
    this.btnBuySubscriptionServerList = btnBuySubscriptionServerList;
    this.layoutLabelPremium = layoutLabelPremium;
    this.recyclerView = recyclerView;
    this.txtLabelFreePremiumServer = txtLabelFreePremiumServer;
    this.txtNotLoggedInLayout = txtNotLoggedInLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServerListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServerListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout parameters, and
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_server_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServerListDialogBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.Sub_tv;
      TextView SubTv = ViewBindings.findChildViewById(rootView, id);
      if (SubTv == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btn_buy_subscription_server_list;
      Button btnBuySubscriptionServerList = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySubscriptionServerList == null) {
        break missingId;
      }

      id = R.id.layout_label_premium;
      RelativeLayout layoutLabelPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelPremium == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of breaking out to the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_label_free_premium_server;
      TextView txtLabelFreePremiumServer = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelFreePremiumServer == null) {
        break missingId;
      }

      id = R.id.txt_not_logged_in_layout;
      RelativeLayout txtNotLoggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtNotLoggedInLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast fails with ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new CustomServerListDialogBinding((RelativeLayout) rootView, SubTv, backIcon,
          btnBuySubscriptionServerList, layoutLabelPremium, recyclerView, txtLabelFreePremiumServer,
          txtNotLoggedInLayout);
    }
    // The resource name of the last id tried goes into the message, in package:type/entry form; an
    // id with no name makes this lookup throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
