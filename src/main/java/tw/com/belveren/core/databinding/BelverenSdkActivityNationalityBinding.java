/*
 * Gives typed access to the toolbar and frame container of the belveren_sdk_activity_nationality
 * layout, plus static entry points that create or attach the binding. The non-deprecated inflate
 * and bind overloads pass their arguments and a fixed integer to JniLib1708582744.cL and cast the
 * result. The deprecated overloads that take a component call ViewDataBinding directly with this
 * layout's resource id.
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
 * Binding for the belveren_sdk_activity_nationality layout. It exposes the two views that carry
 * ids; a concrete subclass locates them and passes them in.
 */
public abstract class BelverenSdkActivityNationalityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ToolbarLayout toolbarLayout;

    /**
     * Both fields are final, so the subclass must pass views already found in the inflated tree;
     * they are never reassigned.
     */
    protected BelverenSdkActivityNationalityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static BelverenSdkActivityNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Sends the inflater, parent and attach flag with a fixed tag to JniLib1708582744.cL; the
        // cast throws ClassCastException if the object returned is not this binding type.
        return (BelverenSdkActivityNationalityBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2401);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkActivityNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout through ViewDataBinding with the given component; with attachToRoot
        // true the new tree is added to root.
        return (BelverenSdkActivityNationalityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_nationality, root, attachToRoot, component);
    }

    @NonNull
    public static BelverenSdkActivityNationalityBinding inflate(@NonNull LayoutInflater inflater) {
        return (BelverenSdkActivityNationalityBinding) JniLib1708582744.cL(inflater, 2400);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkActivityNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false leaves the tree detached, so no parent layout parameters
        // are applied to its root.
        return (BelverenSdkActivityNationalityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_nationality, null, false, component);
    }

    public static BelverenSdkActivityNationalityBinding bind(@NonNull View view) {
        // Uses its own fixed tag, separate from the two inflate overloads.
        return (BelverenSdkActivityNationalityBinding) JniLib1708582744.cL(view, 2399);
    }

    @Deprecated
    public static BelverenSdkActivityNationalityBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the component first, then the view and this
        // layout's id.
        return (BelverenSdkActivityNationalityBinding) bind(component, view, R.layout.belveren_sdk_activity_nationality);
    }

}
