/*
 * Holds typed references to the views of one item_recycler_factors row. inflate builds the row,
 * and bind looks up six child views by id. bind also takes the root itself as a seventh reference
 * and then calls the private constructor. All fields are final, so each binding belongs to one
 * row's view tree.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

/** A class responsible for work with item_recycler_factors.xml. */
public final class ItemRecyclerFactorsBinding implements ViewBinding {
  /**
   * The row's top-level view, cast to RelativeLayout in bind, so a root of another type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstSectionRFactors;

  @NonNull
  public final ImageView icPlansRFactors;

  /**
   * Not a separate view: bind assigns the root here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout itemBgFactors;

  @NonNull
  public final TextView txtPlansCurrencyRFactors;

  @NonNull
  public final TextView txtPricePlansRFactors;

  @NonNull
  public final TextView txtStatusPlansRFactors;

  @NonNull
  public final TextView txtTitlePlansRFactors;

  private ItemRecyclerFactorsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstSectionRFactors, @NonNull ImageView icPlansRFactors,
      @NonNull RelativeLayout itemBgFactors, @NonNull TextView txtPlansCurrencyRFactors,
      @NonNull TextView txtPricePlansRFactors, @NonNull TextView txtStatusPlansRFactors,
      @NonNull TextView txtTitlePlansRFactors) {
    this.rootView = rootView;
    this.firstSectionRFactors = firstSectionRFactors;
    this.icPlansRFactors = icPlansRFactors;
    this.itemBgFactors = itemBgFactors;
    this.txtPlansCurrencyRFactors = txtPlansCurrencyRFactors;
    this.txtPricePlansRFactors = txtPricePlansRFactors;
    this.txtStatusPlansRFactors = txtStatusPlansRFactors;
    this.txtTitlePlansRFactors = txtTitlePlansRFactors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFactorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFactorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the root is added below only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_factors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFactorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id changes before each lookup, so the exception at the end reports the first missing view.
      id = R.id.first_section_r_factors;
      RelativeLayout firstSectionRFactors = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionRFactors == null) {
        break missingId;
      }

      id = R.id.ic_plans_r_factors;
      ImageView icPlansRFactors = ViewBindings.findChildViewById(rootView, id);
      if (icPlansRFactors == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, and this step leaves id unchanged. A
      // failure in a later lookup therefore still reports that later id.
      RelativeLayout itemBgFactors = (RelativeLayout) rootView;

      id = R.id.txt_plans_currency_r_factors;
      TextView txtPlansCurrencyRFactors = ViewBindings.findChildViewById(rootView, id);
      if (txtPlansCurrencyRFactors == null) {
        break missingId;
      }

      id = R.id.txt_price_plans_r_factors;
      TextView txtPricePlansRFactors = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePlansRFactors == null) {
        break missingId;
      }

      id = R.id.txt_status_plans_r_factors;
      TextView txtStatusPlansRFactors = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPlansRFactors == null) {
        break missingId;
      }

      id = R.id.txt_title_plans_r_factors;
      TextView txtTitlePlansRFactors = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePlansRFactors == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once through itemBgFactors.
      return new ItemRecyclerFactorsBinding((RelativeLayout) rootView, firstSectionRFactors,
          icPlansRFactors, itemBgFactors, txtPlansCurrencyRFactors, txtPricePlansRFactors,
          txtStatusPlansRFactors, txtTitlePlansRFactors);
    }
    // For example, if txt_status_plans_r_factors is absent, the four earlier lookups succeed, id
    // holds R.id.txt_status_plans_r_factors, and the message ends with a name such as
    // pw.motori.moto:id/txt_status_plans_r_factors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
