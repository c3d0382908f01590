/*
 * Binds the bypass-list layout to typed fields for its containers, switches, list, progress bar
 * and label. inflate creates the tree from R.layout.activity_bypass_list and hands it to bind,
 * which resolves eight children by ID in order and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package pw.motori.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.motori.moto.R;

public final class ActivityBypassListBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout containerBypassApps;
    @NonNull
    public final LinearLayout containerPerAppProxy;
    @NonNull
    public final LinearLayout headerView;
    /**
     * Bound like any other child; the binding only holds the reference and does not change its
     * visibility.
     */
    @NonNull
    public final ProgressBar pbWaiting;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Both switches are typed SwitchCompat; a view of another class under these IDs fails the cast
     * in bind.
     */
    @NonNull
    public final SwitchCompat switchBypassApps;
    @NonNull
    public final SwitchCompat switchPerAppProxy;
    /**
     * Typed AppCompatTextView; a view of another class under this ID fails the cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvBypassApps;

    /**
     * Only bind calls this private constructor, once all eight children are non-null.
     */
    private ActivityBypassListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerBypassApps, @NonNull LinearLayout containerPerAppProxy, @NonNull LinearLayout headerView, @NonNull ProgressBar pbWaiting, @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchBypassApps, @NonNull SwitchCompat switchPerAppProxy, @NonNull AppCompatTextView tvBypassApps) {
        this.rootView = rootView;
        this.containerBypassApps = containerBypassApps;
        this.containerPerAppProxy = containerPerAppProxy;
        this.headerView = headerView;
        this.pbWaiting = pbWaiting;
        this.recyclerView = recyclerView;
        this.switchBypassApps = switchBypassApps;
        this.switchPerAppProxy = switchPerAppProxy;
        this.tvBypassApps = tvBypassApps;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false, since attaching calls
     * parent.addView.
     */
    @NonNull
    public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; with attachToRoot true the
        // inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_bypass_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBypassListBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so the throw below reports the ID that failed, for
        // example R.id.pb_waiting when only the progress bar is missing.
        int i = R.id.container_bypass_apps;
        LinearLayout containerBypassApps = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_bypass_apps);
        if (containerBypassApps != null) {
            i = R.id.container_per_app_proxy;
            LinearLayout containerPerAppProxy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_per_app_proxy);
            if (containerPerAppProxy != null) {
                i = R.id.header_view;
                LinearLayout headerView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_view);
                if (headerView != null) {
                    i = R.id.pb_waiting;
                    ProgressBar pbWaiting = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_waiting);
                    if (pbWaiting != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                        if (recyclerView != null) {
                            i = R.id.switch_bypass_apps;
                            SwitchCompat switchBypassApps = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_bypass_apps);
                            if (switchBypassApps != null) {
                                i = R.id.switch_per_app_proxy;
                                SwitchCompat switchPerAppProxy = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_per_app_proxy);
                                if (switchPerAppProxy != null) {
                                    i = R.id.tv_bypass_apps;
                                    AppCompatTextView tvBypassApps = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_bypass_apps);
                                    if (tvBypassApps != null) {
                                        // Every nested check passed; the cast of rootView is the
                                        // last point that can fail.
                                        return new ActivityBypassListBinding((LinearLayout) rootView, containerBypassApps, containerPerAppProxy, headerView, pbWaiting, recyclerView, switchBypassApps, switchPerAppProxy, tvBypassApps);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; later IDs are not checked, so only one missing view is
        // reported per call.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
