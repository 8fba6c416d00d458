/*
 * Exposes the toolbar and FrameLayout of the belveren_sdk_activity_notification_info layout, along
 * with factory methods that inflate or bind it. The inflate(inflater, root, attach),
 * inflate(inflater) and bind(view) overloads delegate to JniLib1708582744.cL, each with a distinct
 * fixed integer, and cast what comes back. The deprecated overloads accepting a component go
 * straight to ViewDataBinding using R.layout.belveren_sdk_activity_notification_info. The
 * constructor is protected, so instances come from a subclass that supplies both views.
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
 * Binding for the belveren_sdk_activity_notification_info layout. It has the same shape as the
 * other toolbar-and-frame screens: one toolbar plus one FrameLayout container.
 */
public abstract class BelverenSdkActivityNotificationInfoBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ToolbarLayout toolbarLayout;

    /**
     * The superclass receives the component, root and local-field count first; the two views are
     * then stored once in final fields.
     */
    protected BelverenSdkActivityNotificationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static BelverenSdkActivityNotificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Casts the object JniLib1708582744.cL returns; a mismatched type surfaces as
        // ClassCastException here.
        return (BelverenSdkActivityNotificationInfoBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2406);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkActivityNotificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Goes through ViewDataBinding.inflateInternal with this layout's id; the cast assumes the
        // layout is registered with this binding class.
        return (BelverenSdkActivityNotificationInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_notification_info, root, attachToRoot, component);
    }

    @NonNull
    public static BelverenSdkActivityNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form with its own tag, distinct from the three-argument overload.
        return (BelverenSdkActivityNotificationInfoBinding) JniLib1708582744.cL(inflater, 2405);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkActivityNotificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the returned tree has no parent and gets no parent
        // layout parameters.
        return (BelverenSdkActivityNotificationInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_notification_info, null, false, component);
    }

    public static BelverenSdkActivityNotificationInfoBinding bind(@NonNull View view) {
        // Binds an existing view through JniLib1708582744.cL; the result carries no @NonNull
        // marker.
        return (BelverenSdkActivityNotificationInfoBinding) JniLib1708582744.cL(view, 2404);
    }

    @Deprecated
    public static BelverenSdkActivityNotificationInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with component, view and this layout's id, in
        // that order.
        return (BelverenSdkActivityNotificationInfoBinding) bind(component, view, R.layout.belveren_sdk_activity_notification_info);
    }

}
