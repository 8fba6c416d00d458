/*
 * Declares the abstract binding for the notification item layout, holding the msgtype_image view
 * plus the model and presenter that its subclass binds. The deprecated static factories pass this
 * layout's resource id and an optional component to ViewDataBinding's inflateInternal or bind,
 * then cast the result. The three overloads without a component instead cast the value that
 * JniLib1708582744.cL returns when called with a fixed integer.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.notification.model.NotificationUltimateAdapterModel;
import tw.com.belveren.core.notification.presenter.NotificationUltimateAdapterPresenter;

/**
 * Base binding for layout belveren_sdk_adapter_notification. msgtypeImage is the only view exposed
 * by id. The model and presenter setters are left to the subclass, which sets dirty bits.
 */
public abstract class BelverenSdkAdapterNotificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView msgtypeImage;

    /**
     * Protected so the subclass setters can assign it; getMModel returns it as last set, or null
     * before any set.
     */
    @Bindable
    protected NotificationUltimateAdapterModel mMModel;

    @Bindable
    protected NotificationUltimateAdapterPresenter mMPresenter;

    protected BelverenSdkAdapterNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView msgtypeImage) {
        // _localFieldCount is the number of observable fields the subclass tracks; the
        // notification subclass passes 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.msgtypeImage = msgtypeImage;
    }

    public abstract void setMModel(@Nullable NotificationUltimateAdapterModel mModel);

    @Nullable
    public NotificationUltimateAdapterModel getMModel() {
        return mMModel;
    }

    public abstract void setMPresenter(@Nullable NotificationUltimateAdapterPresenter mPresenter);

    @Nullable
    public NotificationUltimateAdapterPresenter getMPresenter() {
        return mMPresenter;
    }

    @NonNull
    @Deprecated
    public static BelverenSdkAdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, and the returned binding is
        // already tied to that view.
        return ViewDataBinding.<BelverenSdkAdapterNotificationBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_notification, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkAdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Inflates with no parent, so the view stays detached.
        return ViewDataBinding.<BelverenSdkAdapterNotificationBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_notification, null, false, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkAdapterNotificationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps an already inflated view of this layout rather than inflating a new one.
        return (BelverenSdkAdapterNotificationBinding) bind(component, view, R.layout.belveren_sdk_adapter_notification);
    }

    @NonNull
    public static BelverenSdkAdapterNotificationBinding bind(@NonNull View view) {
        return (BelverenSdkAdapterNotificationBinding) JniLib1708582744.cL(view, 2626);
    }

    @NonNull
    public static BelverenSdkAdapterNotificationBinding inflate(
        @NonNull LayoutInflater inflater) {
        return (BelverenSdkAdapterNotificationBinding) JniLib1708582744.cL(inflater, 2627);
    }

    @NonNull
    public static BelverenSdkAdapterNotificationBinding inflate(
        @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed with Boolean.valueOf before the call.
        return (BelverenSdkAdapterNotificationBinding) JniLib1708582744.cL(inflater, parent, Boolean.valueOf(attachToParent), 2628);
    }
}
