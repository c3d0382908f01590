/*
 * Wraps the dialog_custom_credit layout, which exposes no child views, so the binding keeps only
 * its RelativeLayout root. The inflate overloads build the tree, and bind casts its root.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pw.motori.moto.R;

/** A class responsible for work with dialog_custom_credit.xml. */
public final class DialogCustomCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogCustomCreditBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCreditBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check is the one place a null root is reported, with
    // rootView named in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCustomCreditBinding((RelativeLayout) rootView);
  }
}
