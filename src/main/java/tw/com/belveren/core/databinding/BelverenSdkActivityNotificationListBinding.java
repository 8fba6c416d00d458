/*
 * Wraps the belveren_sdk_activity_notification_list layout, exposing its toolbar and frame
 * container as final fields. The inflate and bind overloads without a component call
 * JniLib1708582744.cL with a fixed integer of their own and cast the result. The deprecated
 * component overloads use ViewDataBinding with R.layout.belveren_sdk_activity_notification_list.
 * Only a subclass can construct an instance, through the protected constructor.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

/**
 * Binding for the belveren_sdk_activity_notification_list layout, with a toolbar and a FrameLayout
 * host.
 */
public abstract class BelverenSdkActivityNotificationListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ToolbarLayout toolbarLayout;

    /**
     * The superclass is set up before the fields are assigned; the views passed in must already
     * come from the inflated tree.
     */
    protected BelverenSdkActivityNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static BelverenSdkActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast fails with ClassCastException if JniLib1708582744.cL returns some other type.
        return (BelverenSdkActivityNotificationListBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2411);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout with the supplied component, attaching the result to root when
        // attachToRoot is true.
        return (BelverenSdkActivityNotificationListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_notification_list, root, attachToRoot, component);
    }

    @NonNull
    public static BelverenSdkActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument inflate with its own fixed tag.
        return (BelverenSdkActivityNotificationListBinding) JniLib1708582744.cL(inflater, 2410);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach flag: the tree is returned detached and no parent layout
        // parameters are applied.
        return (BelverenSdkActivityNotificationListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_notification_list, null, false, component);
    }

    public static BelverenSdkActivityNotificationListBinding bind(@NonNull View view) {
        // Attaches to an existing view via JniLib1708582744.cL and casts; no @NonNull marker on
        // the result.
        return (BelverenSdkActivityNotificationListBinding) JniLib1708582744.cL(view, 2409);
    }

    @Deprecated
    public static BelverenSdkActivityNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind, passing component, view and this layout's id.
        return (BelverenSdkActivityNotificationListBinding) bind(component, view, R.layout.belveren_sdk_activity_notification_list);
    }

}
