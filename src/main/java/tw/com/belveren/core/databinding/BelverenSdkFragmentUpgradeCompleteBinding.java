/*
 * Defines the typed handle for the upgrade-complete layout, exposing its beeayShoppingImage and
 * headerText views as final fields and holding a page model and presenter. Callers get an instance
 * from one of the static inflate or bind factories and then hand over the presenter and model
 * through the abstract setters. In the implementation only the presenter setter leads to a rebind.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.upgrade.model.UpgradeCompletePageModel;
import tw.com.belveren.core.upgrade.presenter.UpgradeCompletePagePresenter;

/**
 * Binding for the belveren_sdk_fragment_upgrade_complete layout. The model and presenter are set
 * after inflation, so both stay null until a setter or setVariable runs.
 */
public abstract class BelverenSdkFragmentUpgradeCompleteBinding extends ViewDataBinding {
    /**
     * Both view references are fixed at construction from slots 3 and 4 of the array that the
     * subclass maps.
     */
    @NonNull
    public final ImageView beeayShoppingImage;
    @NonNull
    public final TextView headerText;
    @Bindable
    protected UpgradeCompletePageModel mMModel;
    @Bindable
    protected UpgradeCompletePagePresenter mMPresenter;

    /**
     * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
     */
    protected BelverenSdkFragmentUpgradeCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView beeayShoppingImage, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beeayShoppingImage = beeayShoppingImage;
        this.headerText = headerText;
    }

    /**
     * Inflates this layout through ViewDataBinding.inflateInternal using an explicit binding
     * component, then casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentUpgradeCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BelverenSdkFragmentUpgradeCompleteBinding)inflateInternal(inflater, R.layout.belveren_sdk_fragment_upgrade_complete, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentUpgradeCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BelverenSdkFragmentUpgradeCompleteBinding)inflateInternal(inflater, R.layout.belveren_sdk_fragment_upgrade_complete, (ViewGroup)null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    @Deprecated
    public static BelverenSdkFragmentUpgradeCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        return (BelverenSdkFragmentUpgradeCompleteBinding)bind(component, view, R.layout.belveren_sdk_fragment_upgrade_complete);
    }

    // The following factories are dispatched through the native library.
    @NonNull
    public static BelverenSdkFragmentUpgradeCompleteBinding bind(@NonNull View view) {
        // The view or inflater and a fixed int are passed on, and the returned object is cast. A
        // result of any other type throws ClassCastException here.
        return (BelverenSdkFragmentUpgradeCompleteBinding)JniLib1708582744.cL(view, 3099);
    }

    @NonNull
    public static BelverenSdkFragmentUpgradeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return (BelverenSdkFragmentUpgradeCompleteBinding)JniLib1708582744.cL(inflater, 3100);
    }

    @NonNull
    public static BelverenSdkFragmentUpgradeCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BelverenSdkFragmentUpgradeCompleteBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 3101);
    }

    /**
     * In the subclass, setMModel only stores the field, while setMPresenter also sets a dirty bit,
     * notifies and requests a rebind.
     */
    public abstract void setMModel(@Nullable UpgradeCompletePageModel model);

    public abstract void setMPresenter(@Nullable UpgradeCompletePagePresenter presenter);

    /**
     * Returns the field as last written, with no rebind.
     */
    public UpgradeCompletePageModel getMModel() {
        return this.mMModel;
    }

    public UpgradeCompletePagePresenter getMPresenter() {
        return this.mMPresenter;
    }
}
