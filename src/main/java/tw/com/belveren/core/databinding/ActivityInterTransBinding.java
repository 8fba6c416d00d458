/*
 * Declares the view field and factory methods for the activity_inter_trans layout, exposing its
 * toolbarLayout, while the concrete subclass supplies the binding logic. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with that layout id, and every bind overload into
 * ViewDataBinding.bind; the shorter forms fill in DataBindingUtil.getDefaultComponent().
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInterTransBinding extends ViewDataBinding {

    // views
    @NonNull
    public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate for the
     * subclass.
     */
    protected ActivityInterTransBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
    }

    @Deprecated
    @NonNull
    public static ActivityInterTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInterTransBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.activity_inter_trans, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityInterTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached, so the root's XML
        // layout parameters are not applied until it is added somewhere.
        return ViewDataBinding.<ActivityInterTransBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.activity_inter_trans, null, false, component);
    }
    @NonNull
    public static ActivityInterTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInterTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInterTransBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInterTransBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view against the activity_inter_trans layout id and casts the
        // result to this type.
        return (ActivityInterTransBinding)bind(component, view, tw.com.belveren.core.R.layout.activity_inter_trans);
    }

}
