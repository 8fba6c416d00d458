/*
 * Holds direct references to three views of the notification-list layout: bearHappyImage,
 * noMsgLayout and ultimateRecyclerView. It offers static ways to create the binding, either by
 * inflating that layout or by binding an existing view tree. The concrete subclass supplies the
 * views through the protected constructor.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import tw.com.belveren.core.R;

public abstract class BelverenSdkFragmentNotificationListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bearHappyImage;
    @NonNull
    public final LinearLayout noMsgLayout;
    @NonNull
    public final UltimateRecyclerView ultimateRecyclerView;

    /**
     * _localFieldCount is the number of observable slots the subclass needs; the list binding
     * passes 0.
     */
    protected BelverenSdkFragmentNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bearHappyImage, LinearLayout noMsgLayout, UltimateRecyclerView ultimateRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bearHappyImage = bearHappyImage;
        this.noMsgLayout = noMsgLayout;
        this.ultimateRecyclerView = ultimateRecyclerView;
    }

    @NonNull
    public static BelverenSdkFragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to JniLib1708582744.cL with the constant 2989, and the result is cast to this
        // type.
        return (BelverenSdkFragmentNotificationListBinding) JniLib1708582744.cL(inflater, 2989);
    }

    @NonNull
    public static BelverenSdkFragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to JniLib1708582744.cL with the constant 2990, passing root and attachToRoot
        // along.
        return (BelverenSdkFragmentNotificationListBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2990);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.belveren_sdk_fragment_notification_list through the given component;
        // with attachToRoot false, root only supplies layout parameters.
        return (BelverenSdkFragmentNotificationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_notification_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above with no parent, so the returned root view is detached.
        return (BelverenSdkFragmentNotificationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_notification_list, null, false, component);
    }

    public static BelverenSdkFragmentNotificationListBinding bind(@NonNull View view) {
        // Delegates to JniLib1708582744.cL with the constant 2988.
        return (BelverenSdkFragmentNotificationListBinding) JniLib1708582744.cL(view, 2988);
    }

    @Deprecated
    public static BelverenSdkFragmentNotificationListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from belveren_sdk_fragment_notification_list, because the result is
        // cast to this type.
        return (BelverenSdkFragmentNotificationListBinding)bind(component, view, R.layout.belveren_sdk_fragment_notification_list);
    }
}
