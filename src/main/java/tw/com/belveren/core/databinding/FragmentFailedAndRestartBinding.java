/*
 * Declares the views and factory methods for the failed-and-restart layout: a restart button (a
 * plain TextView), a failure image, a bottom layout and the failure title and message texts, plus
 * a bindable FailedAndRestartViewModel. A subclass supplies the views through the protected
 * constructor and implements setViewModel. The static inflate and bind overloads return instances
 * typed as this class. The deprecated overloads take an explicit component and go through
 * ViewDataBinding with R.layout.fragment_failed_and_restart.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.intertransfer.viewmodel.FailedAndRestartViewModel;

public abstract class FragmentFailedAndRestartBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnRestart;

    @NonNull
    public final AppCompatImageView imgFail;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final AppCompatTextView txtFailMsg;

    @NonNull
    public final AppCompatTextView txtFailTitle;

    /**
     * Protected so that the implementing setViewModel can assign it. getViewModel returns it as
     * is, so it is null until a model is set.
     */
    @Bindable
    protected FailedAndRestartViewModel mViewModel;

    /**
     * super stores the root and the observable field count first. Each view field is final and
     * assigned exactly once here, from arguments the subclass takes out of its bindings array.
     */
    protected FragmentFailedAndRestartBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRestart, AppCompatImageView imgFail, LinearLayout layBottom, AppCompatTextView txtFailMsg, AppCompatTextView txtFailTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRestart = btnRestart;
        this.imgFail = imgFail;
        this.layBottom = layBottom;
        this.txtFailMsg = txtFailMsg;
        this.txtFailTitle = txtFailTitle;
    }

    public abstract void setViewModel(@Nullable FailedAndRestartViewModel viewModel);

    public FailedAndRestartViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFailedAndRestartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentFailedAndRestartBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2064);
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentFailedAndRestartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot controls whether the inflated view is added to it.
        return ViewDataBinding.<FragmentFailedAndRestartBinding>inflateInternal(inflater, R.layout.fragment_failed_and_restart, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFailedAndRestartBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentFailedAndRestartBinding) JniLib1708582744.cL(inflater, 2063);
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentFailedAndRestartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root itself.
        return ViewDataBinding.<FragmentFailedAndRestartBinding>inflateInternal(inflater, R.layout.fragment_failed_and_restart, null, false, component);
    }

    public static FragmentFailedAndRestartBinding bind(@NonNull View view) {
        return (FragmentFailedAndRestartBinding) JniLib1708582744.cL(view, 2062);
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentFailedAndRestartBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind takes the component first and the layout id last; its result is cast
        // to this binding type.
        return (FragmentFailedAndRestartBinding)bind(component, view, R.layout.fragment_failed_and_restart);
    }
}
