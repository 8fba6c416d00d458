/*
 * Defines the typed handle for the underage-wait layout, exposing its bottom container and
 * buttonDetermine view as final fields and holding a page model and presenter. Callers get an
 * instance from one of the static inflate or bind factories and then hand over the presenter and
 * model through the abstract setters. In the implementation only the presenter setter leads to a
 * rebind.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.register.model.UnderageWaitPageModel;
import tw.com.belveren.core.register.presenter.UnderageWaitPagePresenter;

/**
 * Binding for the belveren_sdk_fragment_underage_wait layout. The model and presenter are set after
 * inflation, so both stay null until a setter or setVariable runs.
 */
public abstract class BelverenSdkFragmentUnderageWaitBinding extends ViewDataBinding {
    /**
     * Both view references are fixed at construction from views that the subclass maps out of the
     * inflated layout.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView buttonDetermine;
    @Bindable
    protected UnderageWaitPageModel mMModel;
    @Bindable
    protected UnderageWaitPagePresenter mMPresenter;

    /**
     * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
     */
    protected BelverenSdkFragmentUnderageWaitBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, TextView buttonDetermine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.buttonDetermine = buttonDetermine;
    }

    /**
     * Inflates this layout through ViewDataBinding.inflateInternal using an explicit binding
     * component, then casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentUnderageWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BelverenSdkFragmentUnderageWaitBinding)inflateInternal(inflater, R.layout.belveren_sdk_fragment_underage_wait, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentUnderageWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BelverenSdkFragmentUnderageWaitBinding)inflateInternal(inflater, R.layout.belveren_sdk_fragment_underage_wait, (ViewGroup)null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    @Deprecated
    public static BelverenSdkFragmentUnderageWaitBinding bind(@NonNull View view, @Nullable Object component) {
        return (BelverenSdkFragmentUnderageWaitBinding)bind(component, view, R.layout.belveren_sdk_fragment_underage_wait);
    }

    // The following factories are dispatched through the native library.
    @NonNull
    public static BelverenSdkFragmentUnderageWaitBinding bind(@NonNull View view) {
        // The view or inflater and a fixed int are passed on, and the returned object is cast. A
        // result of any other type throws ClassCastException here.
        return (BelverenSdkFragmentUnderageWaitBinding)JniLib1708582744.cL(view, 3094);
    }

    @NonNull
    public static BelverenSdkFragmentUnderageWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return (BelverenSdkFragmentUnderageWaitBinding)JniLib1708582744.cL(inflater, 3095);
    }

    @NonNull
    public static BelverenSdkFragmentUnderageWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BelverenSdkFragmentUnderageWaitBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 3096);
    }

    /**
     * In the subclass, setMModel only stores the field, while setMPresenter also sets a dirty bit,
     * notifies and requests a rebind.
     */
    public abstract void setMModel(@Nullable UnderageWaitPageModel model);

    public abstract void setMPresenter(@Nullable UnderageWaitPagePresenter presenter);

    /**
     * Returns the field as last written, with no rebind.
     */
    public UnderageWaitPageModel getMModel() {
        return this.mMModel;
    }

    public UnderageWaitPagePresenter getMPresenter() {
        return this.mMPresenter;
    }
}
