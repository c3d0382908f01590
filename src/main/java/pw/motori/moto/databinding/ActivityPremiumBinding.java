/*
 * Holds typed references to every view with an id in the activity_premium layout, so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads or wraps an existing view tree with bind. Both inflate overloads end in bind,
 * which looks up each required child by its resource id in a fixed order and passes them all to
 * the private constructor. The resulting object keeps no other state, since every field is final
 * and set once. If any of the thirty-seven ids is missing, no object is made and bind throws,
 * naming that id's resource.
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

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts it to RelativeLayout, so a layout whose root has
   * another type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnInvoiceListPremium;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPaymentFactor;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView closePremiumBtn;

  @NonNull
  public final ImageView goProfilePremiumBtn;

  /**
   * hFirstH, vFirstV and vItemsForm are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View hFirstH;

  @NonNull
  public final LinearLayout linFactorsPremium;

  @NonNull
  public final LinearLayout linFour;

  @NonNull
  public final LinearLayout linOne;

  @NonNull
  public final LinearLayout linThree;

  @NonNull
  public final LinearLayout linTwo;

  /**
   * The four fields ending in Btn are RelativeLayouts, not Button widgets, so any click handling
   * on them goes through View listeners.
   */
  @NonNull
  public final RelativeLayout oneYearBtn;

  @NonNull
  public final RelativeLayout premiumItemsLayout;

  @NonNull
  public final RelativeLayout sixMonthBtn;

  @NonNull
  public final RelativeLayout threeYearBtn;

  @NonNull
  public final RelativeLayout topPreLayout;

  @NonNull
  public final RelativeLayout twoYearBtn;

  /**
   * From here to txtTopTwoYearly the TextViews come in groups of four, one per period suffix
   * (SixMonth, OneYear, TwoYear, ThreeYear), grouped as Desc, Money, Sell and Top, with
   * txtFactorCountPremium placed between the Desc and Money groups.
   */
  @NonNull
  public final TextView txtDescOneYear;

  @NonNull
  public final TextView txtDescSixMonth;

  @NonNull
  public final TextView txtDescThreeYear;

  @NonNull
  public final TextView txtDescTwoYear;

  @NonNull
  public final TextView txtFactorCountPremium;

  @NonNull
  public final TextView txtMoneyOneYear;

  @NonNull
  public final TextView txtMoneySixMonth;

  @NonNull
  public final TextView txtMoneyThreeYear;

  @NonNull
  public final TextView txtMoneyTwoYear;

  @NonNull
  public final TextView txtSellOneYear;

  @NonNull
  public final TextView txtSellSixMonth;

  @NonNull
  public final TextView txtSellThreeYear;

  @NonNull
  public final TextView txtSellTwoYear;

  @NonNull
  public final TextView txtTopOneYearly;

  @NonNull
  public final TextView txtTopSixMonthly;

  @NonNull
  public final TextView txtTopThreeYearly;

  @NonNull
  public final TextView txtTopTwoYearly;

  @NonNull
  public final View vFirstV;

  @NonNull
  public final View vItemsForm;

  /**
   * Private so that every instance passes through bind's lookups. It only stores its arguments,
   * each of which bind has already checked for null.
   */
  private ActivityPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnInvoiceListPremium, @NonNull Button btnLogin,
      @NonNull Button btnPaymentFactor, @NonNull Button btnRegister,
      @NonNull ImageView closePremiumBtn, @NonNull ImageView goProfilePremiumBtn,
      @NonNull View hFirstH, @NonNull LinearLayout linFactorsPremium, @NonNull LinearLayout linFour,
      @NonNull LinearLayout linOne, @NonNull LinearLayout linThree, @NonNull LinearLayout linTwo,
      @NonNull RelativeLayout oneYearBtn, @NonNull RelativeLayout premiumItemsLayout,
      @NonNull RelativeLayout sixMonthBtn, @NonNull RelativeLayout threeYearBtn,
      @NonNull RelativeLayout topPreLayout, @NonNull RelativeLayout twoYearBtn,
      @NonNull TextView txtDescOneYear, @NonNull TextView txtDescSixMonth,
      @NonNull TextView txtDescThreeYear, @NonNull TextView txtDescTwoYear,
      @NonNull TextView txtFactorCountPremium, @NonNull TextView txtMoneyOneYear,
      @NonNull TextView txtMoneySixMonth, @NonNull TextView txtMoneyThreeYear,
      @NonNull TextView txtMoneyTwoYear, @NonNull TextView txtSellOneYear,
      @NonNull TextView txtSellSixMonth, @NonNull TextView txtSellThreeYear,
      @NonNull TextView txtSellTwoYear, @NonNull TextView txtTopOneYearly,
      @NonNull TextView txtTopSixMonthly, @NonNull TextView txtTopThreeYearly,
      @NonNull TextView txtTopTwoYearly, @NonNull View vFirstV, @NonNull View vItemsForm) {
    this.rootView = rootView;
    this.btnInvoiceListPremium = btnInvoiceListPremium;
    this.btnLogin = btnLogin;
    this.btnPaymentFactor = btnPaymentFactor;
    this.btnRegister = btnRegister;
    this.closePremiumBtn = closePremiumBtn;
    this.goProfilePremiumBtn = goProfilePremiumBtn;
    this.hFirstH = hFirstH;
    this.linFactorsPremium = linFactorsPremium;
    this.linFour = linFour;
    this.linOne = linOne;
    this.linThree = linThree;
    this.linTwo = linTwo;
    this.oneYearBtn = oneYearBtn;
    this.premiumItemsLayout = premiumItemsLayout;
    this.sixMonthBtn = sixMonthBtn;
    this.threeYearBtn = threeYearBtn;
    this.topPreLayout = topPreLayout;
    this.twoYearBtn = twoYearBtn;
    this.txtDescOneYear = txtDescOneYear;
    this.txtDescSixMonth = txtDescSixMonth;
    this.txtDescThreeYear = txtDescThreeYear;
    this.txtDescTwoYear = txtDescTwoYear;
    this.txtFactorCountPremium = txtFactorCountPremium;
    this.txtMoneyOneYear = txtMoneyOneYear;
    this.txtMoneySixMonth = txtMoneySixMonth;
    this.txtMoneyThreeYear = txtMoneyThreeYear;
    this.txtMoneyTwoYear = txtMoneyTwoYear;
    this.txtSellOneYear = txtSellOneYear;
    this.txtSellSixMonth = txtSellSixMonth;
    this.txtSellThreeYear = txtSellThreeYear;
    this.txtSellTwoYear = txtSellTwoYear;
    this.txtTopOneYearly = txtTopOneYearly;
    this.txtTopSixMonthly = txtTopSixMonthly;
    this.txtTopThreeYearly = txtTopThreeYearly;
    this.txtTopTwoYearly = txtTopTwoYearly;
    this.vFirstV = vFirstV;
    this.vItemsForm = vItemsForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters suited to it, and always with attach
    // set to false. With attach true, inflater.inflate would return parent instead of the layout's
    // own root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Because id is
    // reassigned before each lookup, after a break it holds the id of the view that was not found.
    missingId: {
      // Lookups run in field order, and the first missing id stops the search. For example, if
      // lin_one is absent, the search stops there even though lin_four was found. The message then
      // names lin_one, even if v_items_form is also absent.
      id = R.id.btn_invoice_list_premium;
      // findChildViewById searches beneath rootView and returns its result typed by the
      // assignment. A view with the right id but a different class fails with a ClassCastException
      // rather than reaching the null check.
      ImageView btnInvoiceListPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceListPremium == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_payment_factor;
      Button btnPaymentFactor = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentFactor == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.close_premium_btn;
      ImageView closePremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (closePremiumBtn == null) {
        break missingId;
      }

      id = R.id.go_profile_premium_btn;
      ImageView goProfilePremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (goProfilePremiumBtn == null) {
        break missingId;
      }

      id = R.id.h_first_h;
      View hFirstH = ViewBindings.findChildViewById(rootView, id);
      if (hFirstH == null) {
        break missingId;
      }

      id = R.id.lin_factors_premium;
      LinearLayout linFactorsPremium = ViewBindings.findChildViewById(rootView, id);
      if (linFactorsPremium == null) {
        break missingId;
      }

      id = R.id.lin_four;
      LinearLayout linFour = ViewBindings.findChildViewById(rootView, id);
      if (linFour == null) {
        break missingId;
      }

      id = R.id.lin_one;
      LinearLayout linOne = ViewBindings.findChildViewById(rootView, id);
      if (linOne == null) {
        break missingId;
      }

      id = R.id.lin_three;
      LinearLayout linThree = ViewBindings.findChildViewById(rootView, id);
      if (linThree == null) {
        break missingId;
      }

      id = R.id.lin_two;
      LinearLayout linTwo = ViewBindings.findChildViewById(rootView, id);
      if (linTwo == null) {
        break missingId;
      }

      id = R.id.one_year_btn;
      RelativeLayout oneYearBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneYearBtn == null) {
        break missingId;
      }

      id = R.id.premium_items_layout;
      RelativeLayout premiumItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemsLayout == null) {
        break missingId;
      }

      id = R.id.six_month_btn;
      RelativeLayout sixMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthBtn == null) {
        break missingId;
      }

      id = R.id.three_year_btn;
      RelativeLayout threeYearBtn = ViewBindings.findChildViewById(rootView, id);
      if (threeYearBtn == null) {
        break missingId;
      }

      id = R.id.top_pre_layout;
      RelativeLayout topPreLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPreLayout == null) {
        break missingId;
      }

      id = R.id.two_year_btn;
      RelativeLayout twoYearBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoYearBtn == null) {
        break missingId;
      }

      id = R.id.txt_desc_one_year;
      TextView txtDescOneYear = ViewBindings.findChildViewById(rootView, id);
      if (txtDescOneYear == null) {
        break missingId;
      }

      id = R.id.txt_desc_six_month;
      TextView txtDescSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtDescSixMonth == null) {
        break missingId;
      }

      id = R.id.txt_desc_three_year;
      TextView txtDescThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (txtDescThreeYear == null) {
        break missingId;
      }

      id = R.id.txt_desc_two_year;
      TextView txtDescTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (txtDescTwoYear == null) {
        break missingId;
      }

      id = R.id.txt_factor_count_premium;
      TextView txtFactorCountPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorCountPremium == null) {
        break missingId;
      }

      id = R.id.txt_money_one_year;
      TextView txtMoneyOneYear = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyOneYear == null) {
        break missingId;
      }

      id = R.id.txt_money_six_month;
      TextView txtMoneySixMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneySixMonth == null) {
        break missingId;
      }

      id = R.id.txt_money_three_year;
      TextView txtMoneyThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyThreeYear == null) {
        break missingId;
      }

      id = R.id.txt_money_two_year;
      TextView txtMoneyTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyTwoYear == null) {
        break missingId;
      }

      id = R.id.txt_sell_one_year;
      TextView txtSellOneYear = ViewBindings.findChildViewById(rootView, id);
      if (txtSellOneYear == null) {
        break missingId;
      }

      id = R.id.txt_sell_six_month;
      TextView txtSellSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSellSixMonth == null) {
        break missingId;
      }

      id = R.id.txt_sell_three_year;
      TextView txtSellThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (txtSellThreeYear == null) {
        break missingId;
      }

      id = R.id.txt_sell_two_year;
      TextView txtSellTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (txtSellTwoYear == null) {
        break missingId;
      }

      id = R.id.txt_top_one_yearly;
      TextView txtTopOneYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtTopOneYearly == null) {
        break missingId;
      }

      id = R.id.txt_top_six_monthly;
      TextView txtTopSixMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtTopSixMonthly == null) {
        break missingId;
      }

      id = R.id.txt_top_three_yearly;
      TextView txtTopThreeYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtTopThreeYearly == null) {
        break missingId;
      }

      id = R.id.txt_top_two_yearly;
      TextView txtTopTwoYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTwoYearly == null) {
        break missingId;
      }

      id = R.id.v_first_v;
      View vFirstV = ViewBindings.findChildViewById(rootView, id);
      if (vFirstV == null) {
        break missingId;
      }

      id = R.id.v_items_form;
      View vItemsForm = ViewBindings.findChildViewById(rootView, id);
      if (vItemsForm == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast of rootView is the last check here.
      return new ActivityPremiumBinding((RelativeLayout) rootView, btnInvoiceListPremium, btnLogin,
          btnPaymentFactor, btnRegister, closePremiumBtn, goProfilePremiumBtn, hFirstH,
          linFactorsPremium, linFour, linOne, linThree, linTwo, oneYearBtn, premiumItemsLayout,
          sixMonthBtn, threeYearBtn, topPreLayout, twoYearBtn, txtDescOneYear, txtDescSixMonth,
          txtDescThreeYear, txtDescTwoYear, txtFactorCountPremium, txtMoneyOneYear,
          txtMoneySixMonth, txtMoneyThreeYear, txtMoneyTwoYear, txtSellOneYear, txtSellSixMonth,
          txtSellThreeYear, txtSellTwoYear, txtTopOneYearly, txtTopSixMonthly, txtTopThreeYearly,
          txtTopTwoYearly, vFirstV, vItemsForm);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout that does not
    // match the fields fails at the moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
