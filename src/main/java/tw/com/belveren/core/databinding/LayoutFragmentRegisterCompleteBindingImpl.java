/*
 * Concrete binding for the register-complete layout that wires four click listeners and tracks the
 * presenter variable. Construction maps fifteen views into an array, builds four generated
 * OnClickListener objects with source ids 1 to 4 that call back into this class, and schedules a
 * full rebind. The first executeBindings, run under flag 0x4, attaches each listener to one of the
 * text views reg2Text, tvIdCard, tvNoIdCard and tvResidentCertificate. A presenter change sets
 * flag 0x2 and requests a rebind. A click reaches _internalCallbackOnClick with its source id and
 * is forwarded to JniLib1708582744.cV.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class LayoutFragmentRegisterCompleteBindingImpl extends LayoutFragmentRegisterCompleteBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Plain id lookups fill slots 5 to 14. Slots 0 to 4 hold the scroll-view root and the four
        // clickable text views, which are the views whose tags the constructor later clears.
        sViewsWithIds.put(R.id.constraintlayout, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.appCompatImageView, 11);
        sViewsWithIds.put(R.id.container_id_card_btns, 12);
        sViewsWithIds.put(R.id.textView8, 13);
        sViewsWithIds.put(R.id.appCompatImageView2, 14);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback238;
    @Nullable
    private final android.view.View.OnClickListener mCallback239;
    @Nullable
    private final android.view.View.OnClickListener mCallback236;
    @Nullable
    private final android.view.View.OnClickListener mCallback237;

    public LayoutFragmentRegisterCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, one for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentRegisterCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position: bindings[4] becomes reg2Text, bindings[1] tvIdCard,
        // bindings[3] tvNoIdCard, bindings[2] tvResidentCertificate and bindings[0] the scrollView
        // root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These five views are the ones at slots 0 to 4; their tags are cleared once mapping is
        // done.
        this.reg2Text.setTag(null);
        this.scrollView.setTag(null);
        this.tvIdCard.setTag(null);
        this.tvNoIdCard.setTag(null);
        this.tvResidentCertificate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback238 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        // Source ids match the views that executeBindings assigns: mCallback236 (1) goes on
        // tvIdCard, mCallback237 (2) on tvResidentCertificate, mCallback238 (3) on tvNoIdCard and
        // mCallback239 (4) on reg2Text.
        mCallback239 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        mCallback236 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback237 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        // invalidateAll runs last so the rebind it schedules finds all four listener fields
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind flag and the only one that makes executeBindings attach
                // the listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.mModel or BR.mPresenter; any other id is rejected and nothing
        // changes. A matching id given a value of the wrong type fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.register.model.RegisterCompletePageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.RegisterCompletePagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.register.model.RegisterCompletePageModel mModel) {
        // Setting the model only stores it: no flag is set, no notification is sent and no rebind
        // is requested.
        this.mMModel = mModel;
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.RegisterCompletePagePresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            // Presenter flag 0x2 is set under the same lock that executeBindings uses, then
            // observers of BR.mPresenter are notified and a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2272);
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh flags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.register.presenter.RegisterCompletePagePresenter mPresenter = mMPresenter;
        // Only the full-rebind flag attaches listeners, so a presenter-only change (dirtyFlags
        // 0x2) leaves them as they are; for example, 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {
            this.reg2Text.setOnClickListener(mCallback239);
            this.tvIdCard.setOnClickListener(mCallback236);
            this.tvNoIdCard.setOnClickListener(mCallback238);
            this.tvResidentCertificate.setOnClickListener(mCallback237);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives the source id from 1 to 4 and the clicked view from whichever listener fired,
        // and passes both with a fixed integer to JniLib1708582744.cV.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2271);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
