/*
 * Keeps the three texts of the failed-and-restart screen in step with the title, message and
 * restart-button LiveData of a FailedAndRestartViewModel. setViewModel and invalidateAll set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers the LiveData slots it needs, and rewrites only the TextViews whose bits are
 * set. Bits 0 to 2 stand for the three LiveData objects, bit 3 for the view model itself and bit 4
 * for a full refresh, so each text depends on its own bit plus bits 3 and 4.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentFailedAndRestartBindingImpl extends FragmentFailedAndRestartBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. The values are their slots in
        // the bindings array, after slots 0 to 3, which hold the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgFail, 4);
        sViewsWithIds.put(R.id.layBottom, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFailedAndRestartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the three tagged TextViews and the two id-mapped views.
        // mapBindings fills the array that the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFailedAndRestartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, matching the LiveData registrations at indexes
        // 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each located view has its tag cleared, so the tag is only used while the views are being
        // mapped.
        this.btnRestart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFailMsg.setTag(null);
        this.txtFailTitle.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so the all-ones starting value is
        // replaced here by the full-refresh bit alone and a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 4 alone already makes every text
                // refresh in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.FailedAndRestartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.FailedAndRestartViewModel ViewModel) {
        // The field is written before bit 3 is set, so a pass triggered by that bit reads the new
        // model. A null model is accepted and leads to null texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeViewModelFailMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFailMsg, int fieldId) {
        // Only a whole-value change (BR._all) marks failMsg dirty. Any other field id is ignored
        // and reported as unhandled by returning false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextBtnRestart(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextBtnRestart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as for failMsg, but for bit 1, the restart-button text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFailTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFailTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule again, for bit 2, the title text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextBtnRestartGetValue = null;
        tw.com.belveren.core.intertransfer.viewmodel.FailedAndRestartViewModel viewModel = mViewModel;
        java.lang.String viewModelFailMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFailMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextBtnRestart = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFailTitle = null;
        java.lang.String viewModelFailTitleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: the message LiveData changed, the view model was replaced,
            // or a full refresh was requested.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.failMsg
                        viewModelFailMsg = viewModel.getFailMsg();
                    }
                    // Points observable slot 0 at the current message LiveData, so its later
                    // changes set bit 0. With no view model, null is registered and the slot
                    // observes nothing.
                    updateLiveDataRegistration(0, viewModelFailMsg);


                    if (viewModelFailMsg != null) {
                        // read viewModel.failMsg.getValue()
                        viewModelFailMsgGetValue = viewModelFailMsg.getValue();
                    }
            }
            // 0x1a is bits 1, 3 and 4, the restart-button counterpart of the mask above.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textBtnRestart
                        viewModelTextBtnRestart = viewModel.getTextBtnRestart();
                    }
                    updateLiveDataRegistration(1, viewModelTextBtnRestart);


                    if (viewModelTextBtnRestart != null) {
                        // read viewModel.textBtnRestart.getValue()
                        viewModelTextBtnRestartGetValue = viewModelTextBtnRestart.getValue();
                    }
            }
            // 0x1c is bits 2, 3 and 4. For example, if only the title LiveData changed, dirtyFlags
            // is 0x4, which matches this mask but neither 0x19 nor 0x1a, so only txtFailTitle is
            // rewritten.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.failTitle
                        viewModelFailTitle = viewModel.getFailTitle();
                    }
                    updateLiveDataRegistration(2, viewModelFailTitle);


                    if (viewModelFailTitle != null) {
                        // read viewModel.failTitle.getValue()
                        viewModelFailTitleGetValue = viewModelFailTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each text is applied only when its own mask matches, so views whose inputs did not
            // change are left alone. A missing LiveData or value is passed through as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRestart, viewModelTextBtnRestartGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFailMsg, viewModelFailMsgGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFailTitle, viewModelFailTitleGetValue);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passes the slot index, the changed object and the field id, together with a fixed
        // number, to JniLib1708582744.cZ and returns its answer as this method's result.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2065);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.failMsg
        flag 1 (0x2L): viewModel.textBtnRestart
        flag 2 (0x4L): viewModel.failTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
