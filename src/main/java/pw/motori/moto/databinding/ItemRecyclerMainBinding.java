/*
 * Holds typed references to the views of one item_recycler_main row. inflate builds the row, and
 * bind resolves five child views by id. bind also takes the LinearLayout root as itemBg before
 * calling the private constructor. Fields are final, so each binding is tied to one row.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

/** A class responsible for work with item_recycler_main.xml. */
public final class ItemRecyclerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast on assignment, so the view with id btn_radio must be an
   * AppCompatRadioButton or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton btnRadio;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout infoContainer;

  /**
   * Not looked up: bind stores the root here, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final ImageView signalIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vipIcon;

  private ItemRecyclerMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton btnRadio, @NonNull ImageView flag,
      @NonNull RelativeLayout infoContainer, @NonNull LinearLayout itemBg,
      @NonNull ImageView signalIcon, @NonNull TextView tvName, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.flag = flag;
    this.infoContainer = infoContainer;
    this.itemBg = itemBg;
    this.signalIcon = signalIcon;
    this.tvName = tvName;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done below. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was absent.
      id = R.id.btn_radio;
      AppCompatRadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // Taking the root leaves id untouched, so a failure in a later lookup still reports that
      // later id.
      LinearLayout itemBg = (LinearLayout) rootView;

      id = R.id.signal_icon;
      ImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field can be null.
      return new ItemRecyclerMainBinding((LinearLayout) rootView, btnRadio, flag, infoContainer,
          itemBg, signalIcon, tvName, vipIcon);
    }
    // For example, if vip_icon is absent, the four earlier lookups succeed, id holds
    // R.id.vip_icon, and the message ends with a name such as pw.motori.moto:id/vip_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
