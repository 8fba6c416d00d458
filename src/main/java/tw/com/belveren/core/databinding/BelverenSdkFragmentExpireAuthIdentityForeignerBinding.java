/*
 * Declares the binding type for the foreigner identity-renewal layout. It holds five view
 * references and the bindable model and presenter fields, with getters and with abstract setters
 * that a subclass implements. Static inflate and bind helpers produce an instance, either through
 * ViewDataBinding's inflateInternal and bind with this layout's resource id, or through a native
 * library call.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.register.model.ExpireAuthIdentityForeignerPageModel;
import tw.com.belveren.core.register.presenter.ExpireAuthIdentityForeignerPagePresenter;

/**
 * A subclass must implement setMModel and setMPresenter; the getters only return whatever was last
 * stored.
 */
public abstract class BelverenSdkFragmentExpireAuthIdentityForeignerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView buttonDetermine;
    @NonNull
    public final ImageView residencyFrontImg;
    @NonNull
    public final EditText uniformIssueDateEdit;
    @NonNull
    public final EditText uniformidEdit;
    /**
     * Protected so that the implementing subclass can store into these fields; both are null until
     * set.
     */
    @Bindable
    protected ExpireAuthIdentityForeignerPageModel mMModel;
    @Bindable
    protected ExpireAuthIdentityForeignerPagePresenter mMPresenter;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and is passed on to
     * ViewDataBinding. The view references are fixed at construction.
     */
    protected BelverenSdkFragmentExpireAuthIdentityForeignerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, TextView buttonDetermine, ImageView residencyFrontImg, EditText uniformIssueDateEdit, EditText uniformidEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.buttonDetermine = buttonDetermine;
        this.residencyFrontImg = residencyFrontImg;
        this.uniformIssueDateEdit = uniformIssueDateEdit;
        this.uniformidEdit = uniformidEdit;
    }
    public abstract void setMModel(@Nullable ExpireAuthIdentityForeignerPageModel MModel);
    @Nullable
    public ExpireAuthIdentityForeignerPageModel getMModel() {
        // Null until setMModel has stored a model.
        return mMModel;
    }
    public abstract void setMPresenter(@Nullable ExpireAuthIdentityForeignerPagePresenter MPresenter);
    @Nullable
    public ExpireAuthIdentityForeignerPagePresenter getMPresenter() {
        return mMPresenter;
    }
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentExpireAuthIdentityForeignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout's resource and returns its binding; the component is passed through
        // unchanged.
        return ViewDataBinding.<BelverenSdkFragmentExpireAuthIdentityForeignerBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_fragment_expire_auth_identity_foreigner, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentExpireAuthIdentityForeignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BelverenSdkFragmentExpireAuthIdentityForeignerBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_fragment_expire_auth_identity_foreigner, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentExpireAuthIdentityForeignerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view is the root of this layout.
        return (BelverenSdkFragmentExpireAuthIdentityForeignerBinding)bind(component, view, tw.com.belveren.core.R.layout.belveren_sdk_fragment_expire_auth_identity_foreigner);
    }
    static public BelverenSdkFragmentExpireAuthIdentityForeignerBinding bind(@NonNull View view) {
        // Delegates to the native method cL with the view and a fixed integer, then casts the
        // returned object to this binding type.
        return (BelverenSdkFragmentExpireAuthIdentityForeignerBinding) JniLib1708582744.cL(view, 2892);
    }
    static public BelverenSdkFragmentExpireAuthIdentityForeignerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same native call with the inflater alone.
        return (BelverenSdkFragmentExpireAuthIdentityForeignerBinding) JniLib1708582744.cL(inflater, 2893);
    }
    static public BelverenSdkFragmentExpireAuthIdentityForeignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The attach flag is boxed with Boolean.valueOf so it can be passed to cL along with the
        // inflater, the parent and a fixed integer.
        return (BelverenSdkFragmentExpireAuthIdentityForeignerBinding) JniLib1708582744.cL(inflater, viewGroup, Boolean.valueOf(attachToParent), 2894);
    }
}
