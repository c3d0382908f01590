/*
 * Holds typed references to the views of the dialog_select_region layout. The inflate overloads
 * turn the layout into a view tree and pass its root to bind. bind resolves nine children by id in
 * a fixed order and passes them, with the root, to the private constructor. The fields are final,
 * so a binding always refers to the tree it was made from.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

/** A class responsible for work with dialog_select_region.xml. */
public final class DialogSelectRegionBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to RelativeLayout in bind. A root of any other type throws a
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Five TextViews cover the region entries and four plain Views follow. The Iran toman entry has
   * only a TextView.
   */
  @NonNull
  public final TextView txtRegionAllCountryUsd;

  @NonNull
  public final TextView txtRegionEuropeEuro;

  @NonNull
  public final TextView txtRegionIranToman;

  @NonNull
  public final TextView txtRegionRussianRuble;

  @NonNull
  public final TextView txtRegionTurkeyLira;

  @NonNull
  public final View vRegionAllCountryUsd;

  @NonNull
  public final View vRegionEuropeEuro;

  @NonNull
  public final View vRegionRussianRuble;

  @NonNull
  public final View vRegionTurkeyLira;

  private DialogSelectRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtRegionAllCountryUsd, @NonNull TextView txtRegionEuropeEuro,
      @NonNull TextView txtRegionIranToman, @NonNull TextView txtRegionRussianRuble,
      @NonNull TextView txtRegionTurkeyLira, @NonNull View vRegionAllCountryUsd,
      @NonNull View vRegionEuropeEuro, @NonNull View vRegionRussianRuble,
      @NonNull View vRegionTurkeyLira) {
    this.rootView = rootView;
    this.txtRegionAllCountryUsd = txtRegionAllCountryUsd;
    this.txtRegionEuropeEuro = txtRegionEuropeEuro;
    this.txtRegionIranToman = txtRegionIranToman;
    this.txtRegionRussianRuble = txtRegionRussianRuble;
    this.txtRegionTurkeyLira = txtRegionTurkeyLira;
    this.vRegionAllCountryUsd = vRegionAllCountryUsd;
    this.vRegionEuropeEuro = vRegionEuropeEuro;
    this.vRegionRussianRuble = vRegionRussianRuble;
    this.vRegionTurkeyLira = vRegionTurkeyLira;
  }

  /**
   * Returns the same view that was passed to bind, so it is the ancestor of every other field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below instead. That means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's RelativeLayout root, because the children are searched
   * beneath it.
   */
  @NonNull
  public static DialogSelectRegionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.txt_region_all_country_usd;
      TextView txtRegionAllCountryUsd = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionAllCountryUsd == null) {
        break missingId;
      }

      id = R.id.txt_region_europe_euro;
      TextView txtRegionEuropeEuro = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionEuropeEuro == null) {
        break missingId;
      }

      id = R.id.txt_region_iran_toman;
      TextView txtRegionIranToman = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionIranToman == null) {
        break missingId;
      }

      id = R.id.txt_region_russian_ruble;
      TextView txtRegionRussianRuble = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionRussianRuble == null) {
        break missingId;
      }

      id = R.id.txt_region_turkey_lira;
      TextView txtRegionTurkeyLira = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionTurkeyLira == null) {
        break missingId;
      }

      id = R.id.v_region_all_country_usd;
      View vRegionAllCountryUsd = ViewBindings.findChildViewById(rootView, id);
      if (vRegionAllCountryUsd == null) {
        break missingId;
      }

      id = R.id.v_region_europe_euro;
      View vRegionEuropeEuro = ViewBindings.findChildViewById(rootView, id);
      if (vRegionEuropeEuro == null) {
        break missingId;
      }

      id = R.id.v_region_russian_ruble;
      View vRegionRussianRuble = ViewBindings.findChildViewById(rootView, id);
      if (vRegionRussianRuble == null) {
        break missingId;
      }

      id = R.id.v_region_turkey_lira;
      View vRegionTurkeyLira = ViewBindings.findChildViewById(rootView, id);
      if (vRegionTurkeyLira == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, which keeps the @NonNull fields true.
      return new DialogSelectRegionBinding((RelativeLayout) rootView, txtRegionAllCountryUsd,
          txtRegionEuropeEuro, txtRegionIranToman, txtRegionRussianRuble, txtRegionTurkeyLira,
          vRegionAllCountryUsd, vRegionEuropeEuro, vRegionRussianRuble, vRegionTurkeyLira);
    }
    // For example, if txt_region_russian_ruble is absent, the three earlier lookups succeed, id
    // then holds R.id.txt_region_russian_ruble, and getResourceName turns it into a name such as
    // pw.motori.moto:id/txt_region_russian_ruble for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
