/*
 * Typed view holder for the account link completion layout, exposing its frame container and
 * toolbar as final fields, with no bindable variables. Instances come from static factories.
 * Overloads taking a component inflate or bind belveren_sdk_activity_account_link_complete_result
 * through ViewDataBinding, and the rest return the result of JniLib1708582744.cL cast to this
 * type.
 */
package tw.com.belveren.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class BelverenSdkActivityAccountLinkCompleteResultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

    /**
     * Subclasses pass in views they have already found. _localFieldCount goes straight to
     * ViewDataBinding as the number of observable slots.
     */
    protected BelverenSdkActivityAccountLinkCompleteResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbarLayout = toolbarLayout;
    }
    @NonNull
    public static BelverenSdkActivityAccountLinkCompleteResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If the call returns an object of another type, the cast throws ClassCastException.
        return (BelverenSdkActivityAccountLinkCompleteResultBinding)JniLib1708582744.cL(inflater,root,attachToRoot,2291);
    }
    @NonNull
    public static BelverenSdkActivityAccountLinkCompleteResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return (BelverenSdkActivityAccountLinkCompleteResultBinding)JniLib1708582744.cL(inflater,2290);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkActivityAccountLinkCompleteResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // root, even when not attached, supplies layout params for the inflated top view.
        // attachToRoot decides whether the tree is also added to root.
        return (BelverenSdkActivityAccountLinkCompleteResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_account_link_complete_result, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkActivityAccountLinkCompleteResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the top view receives no layout params from a container.
        return (BelverenSdkActivityAccountLinkCompleteResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_account_link_complete_result, null, false, component);
    }
    public static BelverenSdkActivityAccountLinkCompleteResultBinding bind(@NonNull android.view.View view) {
        return (BelverenSdkActivityAccountLinkCompleteResultBinding)JniLib1708582744.cL(view,2289);
    }
    @Deprecated
    public static BelverenSdkActivityAccountLinkCompleteResultBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // bindingComponent may be null. The layout id selects which binding class is built for the
        // given view.
        return (BelverenSdkActivityAccountLinkCompleteResultBinding)bind(bindingComponent, view, tw.com.belveren.core.R.layout.belveren_sdk_activity_account_link_complete_result);
    }
}
