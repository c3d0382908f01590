/*
 * Binds the item_recycler_footer layout. Its LinearLayout root also serves as itemBg, and its one
 * child, layoutEdit, is looked up by id. inflate builds the tree, and bind fills the three final
 * fields.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

/** A class responsible for work with item_recycler_footer.xml. */
public final class ItemRecyclerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final LinearLayout layoutEdit;

  private ItemRecyclerFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemBg,
      @NonNull LinearLayout layoutEdit) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.layoutEdit = layoutEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFooterBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws a ClassCastException here, before any lookup.
    LinearLayout itemBg = (LinearLayout) rootView;

    // With a single lookup there is no shared id variable. A missing layout_edit is reported
    // directly by the block below.
    LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, R.id.layout_edit);
    if (layoutEdit == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout_edit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRecyclerFooterBinding((LinearLayout) rootView, itemBg, layoutEdit);
  }
}
