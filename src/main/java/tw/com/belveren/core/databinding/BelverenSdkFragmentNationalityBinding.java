/*
 * Abstract binding for the nationality layout that exposes its arrow, clear and search images, the
 * search EditText and the nationality RecyclerView, and holds the bindable model and presenter.
 * Subclasses supply the setters, and the getters only return the fields. The static factories
 * create instances: bind and the non-deprecated inflate overloads cast the result of
 * JniLib1708582744.cL to this type, while the deprecated ones call ViewDataBinding's
 * inflateInternal or bind with R.layout.belveren_sdk_fragment_nationality.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.util.nationality.model.NationalityPageModel;
import tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter;

public abstract class BelverenSdkFragmentNationalityBinding extends ViewDataBinding {
    /**
     * These views are public and final, so fragment code can reach them directly without any
     * lookup by id.
     */
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView clearSearchImage;
    @NonNull
    public final RecyclerView nationalityRecyclerview;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView searchImage;
    @Bindable
    protected NationalityPageModel mMModel;
    @Bindable
    protected NationalityPagePresenter mMPresenter;

    /**
     * The number of observable fields the subclass watches is passed through to ViewDataBinding,
     * and the five views are stored as given.
     */
    protected BelverenSdkFragmentNationalityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView arrowImage, ImageView clearSearchImage,
        RecyclerView nationalityRecyclerview, EditText searchEdit, ImageView searchImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.clearSearchImage = clearSearchImage;
        this.nationalityRecyclerview = nationalityRecyclerview;
        this.searchEdit = searchEdit;
        this.searchImage = searchImage;
    }

    /**
     * Abstract so that the subclass decides which dirty bits a new model sets and whether it
     * rebinds.
     */
    public abstract void setMModel(@Nullable NationalityPageModel MModel);

    @Nullable
    public NationalityPageModel getMModel() {
        return mMModel;
    }

    public abstract void setMPresenter(@Nullable NationalityPagePresenter MPresenter);

    /**
     * Returns null until setMPresenter stores a presenter.
     */
    @Nullable
    public NationalityPagePresenter getMPresenter() {
        return mMPresenter;
    }

    @NonNull
    public static BelverenSdkFragmentNationalityBinding bind(@NonNull View itemView) {
        // Whatever JniLib1708582744.cL returns for the view is cast to this type, so a result of
        // another type throws ClassCastException.
        return (BelverenSdkFragmentNationalityBinding) JniLib1708582744.cL(itemView, 2970);
    }

    @NonNull
    public static BelverenSdkFragmentNationalityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same cast of the JniLib1708582744.cL result, this time given only the inflater.
        return (BelverenSdkFragmentNationalityBinding) JniLib1708582744.cL(inflater, 2971);
    }

    @NonNull
    public static BelverenSdkFragmentNationalityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach flag along with the inflater to JniLib1708582744.cL and
        // casts the result.
        return (BelverenSdkFragmentNationalityBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2972);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentNationalityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed to belveren_sdk_fragment_nationality. Only the parent, the
        // attach flag and the component vary.
        return ViewDataBinding.<BelverenSdkFragmentNationalityBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_nationality, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentNationalityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the returned root to a
        // container.
        return ViewDataBinding.<BelverenSdkFragmentNationalityBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_nationality, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentNationalityBinding bind(@NonNull View itemView,
        @Nullable Object component) {
        // itemView must be the root of belveren_sdk_fragment_nationality for the cast to this
        // binding type to hold.
        return (BelverenSdkFragmentNationalityBinding)bind(component, itemView, R.layout.belveren_sdk_fragment_nationality);
    }
}
