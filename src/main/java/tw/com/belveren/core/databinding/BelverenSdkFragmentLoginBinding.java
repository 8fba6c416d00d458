/*
 * Abstract binding for the login layout that holds its bottom LinearLayout and buttonDetermine
 * TextView, along with the bindable model and presenter fields. Subclasses must supply the
 * setters, and the getters simply return the fields. The static bind and inflate methods create
 * instances: the non-deprecated ones return the result of JniLib1708582744.cL cast to this type,
 * and the deprecated ones call ViewDataBinding.inflateInternal or bind with
 * R.layout.belveren_sdk_fragment_login.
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
import tw.com.belveren.core.register.model.LoginPageModel;
import tw.com.belveren.core.register.presenter.LoginPagePresenter;

public abstract class BelverenSdkFragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView buttonDetermine;
    @Bindable
    protected LoginPageModel mMModel;
    @Bindable
    protected LoginPagePresenter mMPresenter;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the login subclass
     * passes 2.
     */
    protected BelverenSdkFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomLayout, TextView buttonDetermine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.buttonDetermine = buttonDetermine;
    }

    /**
     * The setter is abstract so the subclass can set its dirty bit and request a rebind. The
     * getter returns null until a value is set.
     */
    public abstract void setMModel(@Nullable LoginPageModel MModel);

    @Nullable
    public LoginPageModel getMModel() {
        return mMModel;
    }

    public abstract void setMPresenter(@Nullable LoginPagePresenter MPresenter);

    @Nullable
    public LoginPagePresenter getMPresenter() {
        return mMPresenter;
    }

    @NonNull
    public static BelverenSdkFragmentLoginBinding bind(@NonNull View itemView) {
        // Casts whatever JniLib1708582744.cL returns for this view to this binding type.
        return (BelverenSdkFragmentLoginBinding) JniLib1708582744.cL(itemView, 2960);
    }

    @NonNull
    public static BelverenSdkFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same pattern as bind: the result of JniLib1708582744.cL for the inflater is cast to this
        // type.
        return (BelverenSdkFragmentLoginBinding) JniLib1708582744.cL(inflater, 2961);
    }

    @NonNull
    public static BelverenSdkFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return (BelverenSdkFragmentLoginBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2962);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is fixed, and only the parent, the attach flag and the optional component
        // come from the caller.
        return ViewDataBinding.<BelverenSdkFragmentLoginBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<BelverenSdkFragmentLoginBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_login, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentLoginBinding bind(@NonNull View itemView,
        @Nullable Object component) {
        // itemView must be the root of belveren_sdk_fragment_login for the cast to this binding
        // type to hold.
        return (BelverenSdkFragmentLoginBinding)bind(component, itemView, R.layout.belveren_sdk_fragment_login);
    }
}
