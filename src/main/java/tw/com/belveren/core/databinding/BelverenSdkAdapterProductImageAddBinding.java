/*
 * Declares the base binding type that callers obtain for the product image add item, with getters
 * for the model and presenter that the subclass stores. The deprecated factories pass the layout
 * resource id and an optional component to ViewDataBinding's inflateInternal or bind, then cast
 * the result. The three factories without a component cast the value that JniLib1708582744.cL
 * returns when called with a fixed integer.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.collection.model.AdapterProductImageAddModel;
import tw.com.belveren.collection.presenter.AdapterProductImageAddPresenter;
import tw.com.belveren.core.R;

/**
 * Base binding for layout belveren_sdk_adapter_product_image_add. No view has an id, so only the
 * model and presenter variables are exposed.
 */
public abstract class BelverenSdkAdapterProductImageAddBinding extends ViewDataBinding {
    /**
     * Written by the subclass setters; the getter returns null until one is set.
     */
    @Bindable
    protected AdapterProductImageAddModel mMModel;

    @Bindable
    protected AdapterProductImageAddPresenter mMPresenter;

    protected BelverenSdkAdapterProductImageAddBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount) {
        // The subclass passes 0, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMModel(@Nullable AdapterProductImageAddModel mModel);

    @Nullable
    public AdapterProductImageAddModel getMModel() {
        return mMModel;
    }

    public abstract void setMPresenter(@Nullable AdapterProductImageAddPresenter mPresenter);

    @Nullable
    public AdapterProductImageAddPresenter getMPresenter() {
        return mMPresenter;
    }

    @NonNull
    @Deprecated
    public static BelverenSdkAdapterProductImageAddBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, in which case the view is inflated unattached; with attachToRoot true
        // it is added to root.
        return ViewDataBinding.<BelverenSdkAdapterProductImageAddBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_product_image_add, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkAdapterProductImageAddBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // Same as above with no parent, so the view stays detached.
        return ViewDataBinding.<BelverenSdkAdapterProductImageAddBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_product_image_add, null, false, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkAdapterProductImageAddBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (BelverenSdkAdapterProductImageAddBinding) bind(component, view, R.layout.belveren_sdk_adapter_product_image_add);
    }

    @NonNull
    public static BelverenSdkAdapterProductImageAddBinding bind(@NonNull View view) {
        return (BelverenSdkAdapterProductImageAddBinding) JniLib1708582744.cL(view, 2631);
    }

    @NonNull
    public static BelverenSdkAdapterProductImageAddBinding inflate(
        @NonNull LayoutInflater inflater) {
        return (BelverenSdkAdapterProductImageAddBinding) JniLib1708582744.cL(inflater, 2632);
    }

    @NonNull
    public static BelverenSdkAdapterProductImageAddBinding inflate(
        @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed with Boolean.valueOf before the call.
        return (BelverenSdkAdapterProductImageAddBinding) JniLib1708582744.cL(inflater, parent, Boolean.valueOf(attachToParent), 2633);
    }
}
