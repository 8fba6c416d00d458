/*
 * Binds the inter-transfer condition layout to a SettingInterTransConditionViewModel, keeping a
 * bit mask of dirty flags that records what must be redrawn. Setting the view model, or a change
 * reported for its verifiedPayTool LiveData, sets a flag and requests a rebind. executeBindings
 * then takes and clears the mask under a lock and pushes only the affected values to the views.
 * The first pass, started by invalidateAll in the constructor, also attaches three click listeners
 * and sets HTML text from string resources. Click routing and field-change handling are passed to
 * JniLib1708582744 calls.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;

public class FragmentSettingInterTransConditionBindingH640dpImpl extends FragmentSettingInterTransConditionBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 6 to 10 of the bindings array, so mapBindings also finds views that
     * carry an ID but no binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.com.belveren.core.R.id.txtTitle, 6);
        sViewsWithIds.put(tw.com.belveren.core.R.id.layBottom, 7);
        sViewsWithIds.put(tw.com.belveren.core.R.id.imgFirstCheck, 8);
        sViewsWithIds.put(tw.com.belveren.core.R.id.imgSecondCheck, 9);
        sViewsWithIds.put(tw.com.belveren.core.R.id.txtSecondCheck, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These two rows and txtVerifyInstructions get their click listeners only when flag 2 is set.
     */
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback117;
    /**
     * Each listener wraps this binding with a source id from 1 to 3, and _internalCallbackOnClick
     * receives that id: id 1 is txtVerifyInstructions, id 2 is mboundView4 and id 3 is
     * mboundView5.
     */
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback116;

    public FragmentSettingInterTransConditionBindingH640dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 must exceed the highest slot used, which is 10 for txtSecondCheck.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingInterTransConditionBindingH640dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single LiveData
        // registered at slot 0 in executeBindings; the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that let mapBindings locate the bound views.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txtFirstCheck.setTag(null);
        this.txtMsg.setTag(null);
        this.txtVerifyInstructions.setTag(null);
        // Ties the root view to this binding, so later lookups on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback117 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback118 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback116 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, without which no listeners or text would be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so anything pending is replaced by flag 2 alone.
                // Because 0x4 lies inside both the 0x4 and 0x7 masks, the next executeBindings
                // redoes every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, for example 0x1 left by a LiveData change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller can tell the variable
        // was not consumed.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.SettingInterTransConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.SettingInterTransConditionViewModel ViewModel) {
        // A null view model is accepted; executeBindings then registers null at slot 0 and sets
        // txtFirstCheck text to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, a mask of 0x2 gives 0x2 & 0x7 = 2, so the LiveData is read again, but
            // 0x2 & 0x4 = 0, so listeners and HTML text are left alone.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's viewModel property see the new value before the rebind
        // runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // handled in the native library
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2144);
    }
    /**
     * Only a BR._all notification marks flag 0 and returns true; any other fieldId leaves the mask
     * unchanged and returns false.
     */
    private boolean onChangeViewModelVerifiedPayTool(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifiedPayTool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the mask inside the lock means a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifiedPayToolGetValue = null;
        tw.com.belveren.core.intertransfer.viewmodel.SettingInterTransConditionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifiedPayTool = null;
        int txtMsgAndroidStringText_setting_inter_trans_condition_msg = 0;
        int txtVerifyInstructionsAndroidStringTextVerifyInstructions = 0;

        // 0x7 covers flags 0, 1 and 2, so a new view model, a LiveData change or a full
        // invalidation each trigger this read.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // read viewModel.verifiedPayTool
                        viewModelVerifiedPayTool = viewModel.getVerifiedPayTool();
                    }

                    // Runs even when the LiveData is null, so slot 0 always reflects the current
                    // view model's LiveData or nothing.
                    updateLiveDataRegistration(0, viewModelVerifiedPayTool);

                    if (viewModelVerifiedPayTool != null) {

                        // read viewModel.verifiedPayTool.getValue()
                        viewModelVerifiedPayToolGetValue = viewModelVerifiedPayTool.getValue();
                    }
        }
        // Resource ids are read only on a full invalidation, since they never change between
        // passes.
        if ((dirtyFlags & 0x4L) != 0) {

                // read @string/text_setting_inter_trans_condition_msg
                txtMsgAndroidStringText_setting_inter_trans_condition_msg = tw.com.belveren.core.R.string.text_setting_inter_trans_condition_msg;
                // read @string/text_verify_instructions
                txtVerifyInstructionsAndroidStringTextVerifyInstructions = tw.com.belveren.core.R.string.text_verify_instructions;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback117);
            this.mboundView5.setOnClickListener(mCallback118);
            // Passes resource ids, not strings, so setHTMLText resolves the text itself.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setHTMLText(this.txtMsg, txtMsgAndroidStringText_setting_inter_trans_condition_msg);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setHTMLText(this.txtVerifyInstructions, txtVerifyInstructionsAndroidStringTextVerifyInstructions);
            this.txtVerifyInstructions.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model or its LiveData is missing, or when the LiveData
            // holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFirstCheck, viewModelVerifiedPayToolGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handled in the native library
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2143);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verifiedPayTool
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
