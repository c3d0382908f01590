/*
 * Gives typed access to the three views with ids in the activity_privacy_policy layout: a WebView,
 * a ProgressBar and an AppCompat Toolbar. Both inflate overloads end in bind. bind looks up each
 * view by id in the order shown, throws naming the first one that is missing, and otherwise wraps
 * the RelativeLayout root.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView privacyPolicy;

  @NonNull
  public final ProgressBar progressBarPolicy;

  @NonNull
  public final Toolbar toolbarpolicy;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView privacyPolicy, @NonNull ProgressBar progressBarPolicy,
      @NonNull Toolbar toolbarpolicy) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.progressBarPolicy = progressBarPolicy;
    this.toolbarpolicy = toolbarpolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attaching is done below, so that the inflated root,
    // and not parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.privacy_policy;
      WebView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progressBar_policy;
      ProgressBar progressBarPolicy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPolicy == null) {
        break missingId;
      }

      id = R.id.toolbarpolicy;
      // This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar with this id
      // fails the cast instead of binding.
      Toolbar toolbarpolicy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarpolicy == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups have succeeded.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, privacyPolicy,
          progressBarPolicy, toolbarpolicy);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
