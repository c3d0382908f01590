/*
 * Holds typed references to the views of the dialog_change_currency layout, so callers do not need
 * to look them up again. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds nine child views by id and hands them, with the root, to the private constructor.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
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

/** A class responsible for work with dialog_change_currency.xml. */
public final class DialogChangeCurrencyBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts it to RelativeLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Five TextViews, one per region entry, come before four plain Views. The Iran toman entry has a
   * TextView but no matching View.
   */
  @NonNull
  public final TextView txtChRegionAllCountryUsd;

  @NonNull
  public final TextView txtChRegionEuropeEuro;

  @NonNull
  public final TextView txtChRegionIranToman;

  @NonNull
  public final TextView txtChRegionRussianRuble;

  @NonNull
  public final TextView txtChRegionTurkeyLira;

  @NonNull
  public final View vChRegionAllCountryUsd;

  @NonNull
  public final View vChRegionEuropeEuro;

  @NonNull
  public final View vChRegionRussianRuble;

  @NonNull
  public final View vChRegionTurkeyLira;

  private DialogChangeCurrencyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtChRegionAllCountryUsd, @NonNull TextView txtChRegionEuropeEuro,
      @NonNull TextView txtChRegionIranToman, @NonNull TextView txtChRegionRussianRuble,
      @NonNull TextView txtChRegionTurkeyLira, @NonNull View vChRegionAllCountryUsd,
      @NonNull View vChRegionEuropeEuro, @NonNull View vChRegionRussianRuble,
      @NonNull View vChRegionTurkeyLira) {
    this.rootView = rootView;
    this.txtChRegionAllCountryUsd = txtChRegionAllCountryUsd;
    this.txtChRegionEuropeEuro = txtChRegionEuropeEuro;
    this.txtChRegionIranToman = txtChRegionIranToman;
    this.txtChRegionRussianRuble = txtChRegionRussianRuble;
    this.txtChRegionTurkeyLira = txtChRegionTurkeyLira;
    this.vChRegionAllCountryUsd = vChRegionAllCountryUsd;
    this.vChRegionEuropeEuro = vChRegionEuropeEuro;
    this.vChRegionRussianRuble = vChRegionRussianRuble;
    this.vChRegionTurkeyLira = vChRegionTurkeyLira;
  }

  /**
   * Returns the exact view that bind received, which is the parent of every other field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params. With attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_change_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout. The children are searched for under
   * it.
   */
  @NonNull
  public static DialogChangeCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id holds the one being tried, so the exception below
      // names the first absent view.
      id = R.id.txt_ch_region_all_country_usd;
      TextView txtChRegionAllCountryUsd = ViewBindings.findChildViewById(rootView, id);
      if (txtChRegionAllCountryUsd == null) {
        break missingId;
      }

      id = R.id.txt_ch_region_europe_euro;
      TextView txtChRegionEuropeEuro = ViewBindings.findChildViewById(rootView, id);
      if (txtChRegionEuropeEuro == null) {
        break missingId;
      }

      id = R.id.txt_ch_region_iran_toman;
      TextView txtChRegionIranToman = ViewBindings.findChildViewById(rootView, id);
      if (txtChRegionIranToman == null) {
        break missingId;
      }

      id = R.id.txt_ch_region_russian_ruble;
      TextView txtChRegionRussianRuble = ViewBindings.findChildViewById(rootView, id);
      if (txtChRegionRussianRuble == null) {
        break missingId;
      }

      id = R.id.txt_ch_region_turkey_lira;
      TextView txtChRegionTurkeyLira = ViewBindings.findChildViewById(rootView, id);
      if (txtChRegionTurkeyLira == null) {
        break missingId;
      }

      id = R.id.v_ch_region_all_country_usd;
      View vChRegionAllCountryUsd = ViewBindings.findChildViewById(rootView, id);
      if (vChRegionAllCountryUsd == null) {
        break missingId;
      }

      id = R.id.v_ch_region_europe_euro;
      View vChRegionEuropeEuro = ViewBindings.findChildViewById(rootView, id);
      if (vChRegionEuropeEuro == null) {
        break missingId;
      }

      id = R.id.v_ch_region_russian_ruble;
      View vChRegionRussianRuble = ViewBindings.findChildViewById(rootView, id);
      if (vChRegionRussianRuble == null) {
        break missingId;
      }

      id = R.id.v_ch_region_turkey_lira;
      View vChRegionTurkeyLira = ViewBindings.findChildViewById(rootView, id);
      if (vChRegionTurkeyLira == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what lets each field carry
      // @NonNull.
      return new DialogChangeCurrencyBinding((RelativeLayout) rootView, txtChRegionAllCountryUsd,
          txtChRegionEuropeEuro, txtChRegionIranToman, txtChRegionRussianRuble, txtChRegionTurkeyLira,
          vChRegionAllCountryUsd, vChRegionEuropeEuro, vChRegionRussianRuble, vChRegionTurkeyLira);
    }
    // For example, if the europe euro TextView is absent, the first lookup succeeds, id becomes
    // R.id.txt_ch_region_europe_euro, the null result breaks out, and the message ends with a name
    // such as pw.motori.moto:id/txt_ch_region_europe_euro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
