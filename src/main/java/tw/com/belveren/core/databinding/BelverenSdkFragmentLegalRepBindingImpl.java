/*
 * Ties the LegalRep layout's views to a LegalRepPageModel and LegalRepPagePresenter using the
 * androidx ViewDataBinding base class. The constructor maps the inflated views into an 11-slot
 * array, passes the named ones to the superclass, clears their tags, builds four click callbacks
 * with source ids 1 to 4, and then marks everything dirty. invalidateAll and setMPresenter set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock, and it attaches the click listeners only when bit 0x4 is set. Field
 * changes and clicks are handed to JniLib1708582744 methods.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentLegalRepBindingImpl extends BelverenSdkFragmentLegalRepBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.scroll_view goes to
     * slot 5, which the constructor casts to ScrollView. Slots 0 to 4 are not listed here and are
     * located by mapBindings through view tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.parent_type_radiogroup, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.add_item_layout, 9);
        sViewsWithIds.put(R.id.add_item_text, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 3 of the bindings array; executeBindings gives this view callback 3.
     */
    @Nullable
    private final android.view.View mboundView3;
    // click callbacks
    private final android.view.View.OnClickListener mCallback78;
    /**
     * Like mCallback78, which has source id 4, these wrap this binding with source ids 2, 3 and 1,
     * and each click comes back to _internalCallbackOnClick carrying that id.
     */
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback75;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * The value 11 is the bindings array size: slots 0 to 10, where 10 is the highest slot in
     * sViewsWithIds.
     */
    public BelverenSdkFragmentLegalRepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentLegalRepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means executeBindings registers no observable fields, so
        // onFieldChange has nothing of its own to receive.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            );
        // The tags that let mapBindings find slots 0 to 4 are cleared once the views are held.
        // setRootTag then records this binding on the root view.
        this.buttonDetermine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.parentTypeRadioButton1.setTag(null);
        this.parentTypeRadioButton2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        mCallback76 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback77 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback75 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings attaches every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so any other pending bit, such as 0x2 from
                // setMPresenter, is replaced. The initial -1L already has every bit set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock the setters and executeBindings use, so a bit set
        // on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.mModel and BR.mPresenter, which tells the caller this
     * layout has no such variable. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.register.model.LegalRepPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.LegalRepPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. Unlike setMPresenter, it sets no dirty bit, sends no notification and
     * requests no rebind.
     */
    public void setMModel(@Nullable tw.com.belveren.core.register.model.LegalRepPageModel MModel) {
        this.mMModel = MModel;
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.LegalRepPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        // Sets bit 0x2, notifies observers of BR.mPresenter, then asks for a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passes the local field id, the observable and the property id to JniLib1708582744.cZ,
        // and returns that call's result unchanged as the reply to the base class.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2959);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them in one locked step means a setter that runs during
        // this pass marks its bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.register.presenter.LegalRepPagePresenter mPresenter = mMPresenter;

        // Bit 0x4 comes only from invalidateAll or the initial -1L, so the listeners are attached
        // on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonDetermine.setOnClickListener(mCallback78);
            this.mboundView3.setOnClickListener(mCallback77);
            this.parentTypeRadioButton1.setOnClickListener(mCallback75);
            this.parentTypeRadioButton2.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Passes the callback's source id (1 to 4, as set in the constructor) and the clicked view
        // to JniLib1708582744.cV.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2958);
    }
}
