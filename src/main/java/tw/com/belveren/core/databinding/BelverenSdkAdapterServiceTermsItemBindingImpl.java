/*
 * Implements the service terms row binding: the term title goes into the text view, and one click
 * listener is attached to the root layout. setModel and setPresenter each set one bit in
 * mDirtyFlags and request a rebind. executeBindings reads the title only when the model bit or the
 * full-refresh bit is set. No observable fields are registered, so the row refreshes only through
 * its setters or invalidateAll.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.api.res.model.item.Term;
import tw.com.belveren.core.main.presenter.ServiceTermsListItemPresenter;

public class BelverenSdkAdapterServiceTermsItemBindingImpl extends BelverenSdkAdapterServiceTermsItemBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because no view here needs an ID lookup; mapBindings finds both views
        // through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public BelverenSdkAdapterServiceTermsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 the root ConstraintLayout and 1 the term text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BelverenSdkAdapterServiceTermsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the Term title is read as a plain String and nothing is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTermItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and matches both masks below (0x4 & 0x5 = 0x4), so
                // the first pass sets both the title and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.model == variableId) {
            setModel((Term) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ServiceTermsListItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies in the 0x5 mask, so a new Term makes the next pass re-read and reset the title.
     */
    public void setModel(@Nullable Term Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies outside both masks (0x2 & 0x5 = 0, 0x2 & 0x4 = 0), so a presenter-only change
     * updates no view.
     */
    public void setPresenter(@Nullable ServiceTermsListItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    // Field changes are dispatched in native code.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2663);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running meanwhile leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTermsTypeTitle = null;
        tw.com.belveren.core.api.res.model.item.Term model = mModel;
        tw.com.belveren.core.main.presenter.ServiceTermsListItemPresenter presenter = mPresenter;

        // 0x5 is the model bit 0x1 plus the full-refresh bit 0x4; with a null model the title
        // stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.termsTypeTitle
                    modelTermsTypeTitle = model.getTermsTypeTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback103 is final, so attaching it once per full refresh is enough.
            this.mboundView0.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null title, from a null model or from the getter, empties the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTermItem, modelTermsTypeTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Takes clicks from mCallback103, with sourceId 1, and forwards them together with this
        // binding to JniLib1708582744.cV.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2662);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
