/*
 * Wraps the inflated registration layout and holds a final, typed reference to its root and to
 * each of its fourteen required children. The children include the sign-up input fields, buttons
 * and layout containers. Both inflate overloads inflate the layout and pass the result to bind.
 * bind resolves the children by id in declaration order and either returns a complete instance or
 * throws for the first id that is absent.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts it to RelativeLayout instead of
   * looking it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegionSignUp;

  @NonNull
  public final Button btnSignInInsi;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ImageView crossIconRegister;

  @NonNull
  public final EditText edtEmailSignUp;

  @NonNull
  public final EditText edtFirstNameSignUp;

  @NonNull
  public final EditText edtLastNameSignUp;

  @NonNull
  public final EditText edtPasswordSignUp;

  @NonNull
  public final ImageView icHidePassword;

  @NonNull
  public final ImageView icShowPassword;

  @NonNull
  public final LinearLayout linBottomInsi;

  @NonNull
  public final LinearLayout linFirstLastInsi;

  @NonNull
  public final RelativeLayout loaderThree;

  @NonNull
  public final RelativeLayout topNameRegister;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null before calling.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegionSignUp, @NonNull Button btnSignInInsi, @NonNull Button btnSignUp,
      @NonNull ImageView crossIconRegister, @NonNull EditText edtEmailSignUp,
      @NonNull EditText edtFirstNameSignUp, @NonNull EditText edtLastNameSignUp,
      @NonNull EditText edtPasswordSignUp, @NonNull ImageView icHidePassword,
      @NonNull ImageView icShowPassword, @NonNull LinearLayout linBottomInsi,
      @NonNull LinearLayout linFirstLastInsi, @NonNull RelativeLayout loaderThree,
      @NonNull RelativeLayout topNameRegister) {
    this.rootView = rootView;
    this.btnRegionSignUp = btnRegionSignUp;
    this.btnSignInInsi = btnSignInInsi;
    this.btnSignUp = btnSignUp;
    this.crossIconRegister = crossIconRegister;
    this.edtEmailSignUp = edtEmailSignUp;
    this.edtFirstNameSignUp = edtFirstNameSignUp;
    this.edtLastNameSignUp = edtLastNameSignUp;
    this.edtPasswordSignUp = edtPasswordSignUp;
    this.icHidePassword = icHidePassword;
    this.icShowPassword = icShowPassword;
    this.linBottomInsi = linBottomInsi;
    this.linFirstLastInsi = linFirstLastInsi;
    this.loaderThree = loaderThree;
    this.topNameRegister = topNameRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's parent-dependent layout
   * attributes are not applied.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the inflated root rather than the parent; the
    // parent is used only to derive the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A null parent combined with attachToParent true fails here, because addView is called
    // directly on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills id before each lookup, so a break leaves id naming the first child that was not found;
   * the children after it are never searched.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Normal completion is only through the return at its end; any break lands on the exception
    // path after the block.
    missingId: {
      id = R.id.btn_region_sign_up;
      Button btnRegionSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionSignUp == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_insi;
      Button btnSignInInsi = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInInsi == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cross_icon_register;
      ImageView crossIconRegister = ViewBindings.findChildViewById(rootView, id);
      if (crossIconRegister == null) {
        break missingId;
      }

      id = R.id.edt_email_sign_up;
      // The lookup returns null when no descendant has this id; a view that is not an EditText
      // fails with ClassCastException on assignment instead.
      EditText edtEmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailSignUp == null) {
        break missingId;
      }

      id = R.id.edt_first_name_sign_up;
      EditText edtFirstNameSignUp = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstNameSignUp == null) {
        break missingId;
      }

      id = R.id.edt_last_name_sign_up;
      EditText edtLastNameSignUp = ViewBindings.findChildViewById(rootView, id);
      if (edtLastNameSignUp == null) {
        break missingId;
      }

      id = R.id.edt_password_sign_up;
      EditText edtPasswordSignUp = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordSignUp == null) {
        break missingId;
      }

      id = R.id.ic_hide_password;
      ImageView icHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (icHidePassword == null) {
        break missingId;
      }

      id = R.id.ic_show_password;
      ImageView icShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (icShowPassword == null) {
        break missingId;
      }

      id = R.id.lin_bottom_insi;
      LinearLayout linBottomInsi = ViewBindings.findChildViewById(rootView, id);
      if (linBottomInsi == null) {
        break missingId;
      }

      id = R.id.lin_first_last_insi;
      LinearLayout linFirstLastInsi = ViewBindings.findChildViewById(rootView, id);
      if (linFirstLastInsi == null) {
        break missingId;
      }

      id = R.id.loader_three;
      RelativeLayout loaderThree = ViewBindings.findChildViewById(rootView, id);
      if (loaderThree == null) {
        break missingId;
      }

      id = R.id.top_name_register;
      RelativeLayout topNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (topNameRegister == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded; the root must be a RelativeLayout or this
      // cast throws.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnRegionSignUp, btnSignInInsi,
          btnSignUp, crossIconRegister, edtEmailSignUp, edtFirstNameSignUp, edtLastNameSignUp,
          edtPasswordSignUp, icHidePassword, icShowPassword, linBottomInsi, linFirstLastInsi,
          loaderThree, topNameRegister);
    }
    // Converts the failing numeric id into its readable resource name, of the form
    // package:id/edt_email_sign_up, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException; only the first missing id appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
