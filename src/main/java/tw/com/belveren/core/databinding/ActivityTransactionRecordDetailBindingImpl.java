/*
 * Binds the transaction record detail layout to a TransactionRecordDetailViewModel. Each of the
 * view model's nine MutableLiveData properties is observed under a local field id from 0 to 8.
 * When one of them changes, onFieldChange sets the matching bit in mDirtyFlags. setViewModel sets
 * bit 0x200 and invalidateAll sets bit 0x400, and both of those bits are part of every property
 * mask. executeBindings takes the flags and clears them under the lock, then re-reads and
 * re-registers only the properties whose masks match. After that it writes text, visibility, an
 * image URL and a background color into the views. Clicks on btnTrans reach
 * _internalCallbackOnClick through mCallback18.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class ActivityTransactionRecordDetailBindingImpl extends ActivityTransactionRecordDetailBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 8 to 17 are views found only by id,
     * while slots 0 to 7 are located by mapBindings without this table and get their tags cleared
     * in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 8);
        sViewsWithIds.put(R.id.cvRecordInfo, 9);
        sViewsWithIds.put(R.id.txtAnnouncement, 10);
        sViewsWithIds.put(R.id.layTargetInfo, 11);
        sViewsWithIds.put(R.id.btnRefund, 12);
        sViewsWithIds.put(R.id.vInfoLine, 13);
        sViewsWithIds.put(R.id.cvBarCode, 14);
        sViewsWithIds.put(R.id.imgBarCode, 15);
        sViewsWithIds.put(R.id.txtBarCode, 16);
        sViewsWithIds.put(R.id.rvRecordInfo, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and fills an 18-element array covering slots 0 to 17.
     */
    public ActivityTransactionRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observed LiveData fields, ids 0 to 8, matching the
     * cases in onFieldChange. The cast order must follow the superclass constructor's parameters
     * exactly, e.g. slot 12 is btnRefund and slot 5 is btnTrans.
     */
    private ActivityTransactionRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[13]
            );
        // The views in slots 0 to 7 have their tags reset to null once mapBindings has placed
        // them.
        this.btnTrans.setTag(null);
        this.imgTargetAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBankAccountId.setTag(null);
        this.txtTargetName.setTag(null);
        this.txtTransAmount.setTag(null);
        this.txtTransAmountTitle.setTag(null);
        this.txtTransactionStatusTitle.setTag(null);
        // setRootTag records this binding on the root view so later lookups for that view return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback18 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // invalidateAll must come after mCallback18 is assigned, because the 0x400 bit it sets is
        // what makes executeBindings attach that listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 instead of OR-ing. No pending bit is lost, because every mask
     * in executeBindings (0x601 through 0x700) includes 0x400, so a full refresh covers all of
     * them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still set; executeBindings clears the flags at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and the cast throws ClassCastException for an object of
     * another type; any other id returns false so the caller can tell the variable is not part of
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 appears in all nine property masks, so a new model, or null, makes the next pass
     * re-read and re-register every LiveData. notifyPropertyChanged tells observers of the binding
     * itself, and requestRebind schedules that pass.
     */
    public void setViewModel(@Nullable tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that executeBindings passed to updateLiveDataRegistration; returning
     * true tells the base class a rebind is needed. Example: a new value in targetName arrives as
     * id 4, and its handler sets bit 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransAmountTitleRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTransAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFunctionBtnVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTargetPhoto((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTargetName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTransactionStatusTitleRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTargetAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFunctionBtnRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTransactionStatusTitleBackgroundColorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which signals a whole-value change, marks the property dirty; any other
     * fieldId is ignored and returns false. The eight handlers below follow the same pattern with
     * their own bit.
     */
    private boolean onChangeViewModelTransAmountTitleRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTransAmountTitleRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFunctionBtnVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFunctionBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetPhoto(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionStatusTitleRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTransactionStatusTitleRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFunctionBtnRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFunctionBtnRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the highest per-property bit; 0x200 and 0x400 are reserved for the view model
     * and a full refresh.
     */
    private boolean onChangeViewModelTransactionStatusTitleBackgroundColorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTransactionStatusTitleBackgroundColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a LiveData change that arrives while
     * views are being written sets new bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals stay null or 0 for any property that is skipped or whose view model or
        // LiveData is null; safeUnbox turns a null Integer into 0.
        java.lang.Integer viewModelTransAmountTitleResGetValue = null;
        int viewModelTransAmountTitleResGetValueR1 = 0;
        java.lang.String viewModelTransAmountTitleResGetValueRootGetContextGetStringViewModelTransAmountTitleResGetValue = null;
        java.lang.String viewModelTransAmountValue = null;
        java.lang.Integer viewModelFunctionBtnVisibleGetValue = null;
        int viewModelFunctionBtnVisibleGetValueInt = 0;
        java.lang.String viewModelTargetPhotoValue = null;
        tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTargetNameValue = null;
        java.lang.Integer viewModelTransactionStatusTitleResGetValue = null;
        java.lang.String viewModelTargetAccountValue = null;
        java.lang.Integer viewModelFunctionBtnResGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetPhoto = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFunctionBtnRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetAccount = null;
        int viewModelTransactionStatusTitleResGetValueR1 = 0;
        java.lang.String viewModelTransactionStatusTitleResGetValueRootGetContextGetStringViewModelTransactionStatusTitleResGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTransAmountTitleRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetName = null;
        java.lang.String viewModelTransactionStatusTitleResGetValueRootGetContextGetStringViewModelTransactionStatusTitleResGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTransactionStatusTitleBackgroundColorRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTransactionStatusTitleRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFunctionBtnVisible = null;
        java.lang.Integer viewModelTransactionStatusTitleBackgroundColorResGetValue = null;
        int viewModelTransactionStatusTitleBackgroundColorResGetValueR2 = 0;

        // 0x7ff covers all eleven flag bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is bit 0 plus the view model bit plus the refresh bit. If only
            // transAmountTitleRes changed, flags are 0x1, 0x1 & 0x601 is nonzero, and this block
            // runs while the others are skipped.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel != null ? viewModel.transAmountTitleRes : null
                    viewModelTransAmountTitleRes = (viewModel != null) ? viewModel.getTransAmountTitleRes() : null;

                    // Re-registers id 0 against whichever LiveData is current, so after a view
                    // model swap the new instance's changes reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelTransAmountTitleRes);
                    // read viewModel.transAmountTitleRes.getValue()
                    viewModelTransAmountTitleResGetValue = (viewModelTransAmountTitleRes != null) ? viewModelTransAmountTitleRes.getValue() : null;
                    // read safeUnbox(viewModel.transAmountTitleRes.getValue())
                    viewModelTransAmountTitleResGetValueR1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTransAmountTitleResGetValue);
                    // read getRoot().getContext().getString(safeUnbox(viewModel.transAmountTitleRes.getValue()))
                    viewModelTransAmountTitleResGetValueRootGetContextGetStringViewModelTransAmountTitleResGetValue = getRoot().getContext().getString(viewModelTransAmountTitleResGetValueR1);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel != null ? viewModel.transAmount : null
                    viewModelTransAmount = (viewModel != null) ? viewModel.getTransAmount() : null;

                    updateLiveDataRegistration(1, viewModelTransAmount);


                    // read viewModel.transAmount.getValue()
                    viewModelTransAmountValue = (viewModelTransAmount != null) ? viewModelTransAmount.getValue() : null;
            }
            // The unboxed value goes directly to setVisibility, so the property must hold
            // View.VISIBLE, INVISIBLE or GONE; a null value becomes 0, which equals View.VISIBLE.
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel != null ? viewModel.functionBtnVisible : null
                    viewModelFunctionBtnVisible = (viewModel != null) ? viewModel.getFunctionBtnVisible() : null;

                    updateLiveDataRegistration(2, viewModelFunctionBtnVisible);


                    // read viewModel.functionBtnVisible.getValue()
                    viewModelFunctionBtnVisibleGetValue = (viewModelFunctionBtnVisible != null) ? viewModelFunctionBtnVisible.getValue() : null;
                    // read safeUnbox(viewModel.functionBtnVisible.getValue())
                    viewModelFunctionBtnVisibleGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFunctionBtnVisibleGetValue);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel != null ? viewModel.targetPhoto : null
                    viewModelTargetPhoto = (viewModel != null) ? viewModel.getTargetPhoto() : null;

                    updateLiveDataRegistration(3, viewModelTargetPhoto);


                    // read viewModel.targetPhoto.getValue()
                    viewModelTargetPhotoValue = (viewModelTargetPhoto != null) ? viewModelTargetPhoto.getValue() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel != null ? viewModel.targetName : null
                    viewModelTargetName = (viewModel != null) ? viewModel.getTargetName() : null;

                    updateLiveDataRegistration(4, viewModelTargetName);


                    // read viewModel.targetName.getValue()
                    viewModelTargetNameValue = (viewModelTargetName != null) ? viewModelTargetName.getValue() : null;
            }
            // The status title text is resolved here, before the functionBtnRes block reuses
            // viewModelTransactionStatusTitleResGetValueR1, so that reuse cannot change the status
            // string already computed.
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel != null ? viewModel.transactionStatusTitleRes : null
                    viewModelTransactionStatusTitleRes = (viewModel != null) ? viewModel.getTransactionStatusTitleRes() : null;

                    updateLiveDataRegistration(5, viewModelTransactionStatusTitleRes);


                    // read viewModel.transactionStatusTitleRes.getValue()
                    viewModelTransactionStatusTitleResGetValue = (viewModelTransactionStatusTitleRes != null) ? viewModelTransactionStatusTitleRes.getValue() : null;
                    // read safeUnbox(viewModel.transactionStatusTitleRes.getValue())
                    viewModelTransactionStatusTitleResGetValueR1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTransactionStatusTitleResGetValue);
                    // read getRoot().getContext().getString(safeUnbox(viewModel.transactionStatusTitleRes.getValue()))
                    viewModelTransactionStatusTitleResGetValueRootGetContextGetStringViewModelTransactionStatusTitleResGetValue = getRoot().getContext().getString(viewModelTransactionStatusTitleResGetValueR1);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel != null ? viewModel.targetAccount : null
                    viewModelTargetAccount = (viewModel != null) ? viewModel.getTargetAccount() : null;

                    updateLiveDataRegistration(6, viewModelTargetAccount);


                    // read viewModel.targetAccount.getValue()
                    viewModelTargetAccountValue = (viewModelTargetAccount != null) ? viewModelTargetAccount.getValue() : null;
            }
            // This block stores functionBtnRes in the shared
            // viewModelTransactionStatusTitleResGetValueR1 local and resolves it into the string
            // that becomes btnTrans's text.
            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel != null ? viewModel.functionBtnRes : null
                    viewModelFunctionBtnRes = (viewModel != null) ? viewModel.getFunctionBtnRes() : null;

                    updateLiveDataRegistration(7, viewModelFunctionBtnRes);


                    // read viewModel.functionBtnRes.getValue()
                    viewModelFunctionBtnResGetValue = (viewModelFunctionBtnRes != null) ? viewModelFunctionBtnRes.getValue() : null;
                    // read safeUnbox(viewModel.functionBtnRes.getValue())
                    viewModelTransactionStatusTitleResGetValueR1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFunctionBtnResGetValue);
                    // read getRoot().getContext().getString(safeUnbox(viewModel.functionBtnRes.getValue()))
                    viewModelTransactionStatusTitleResGetValueRootGetContextGetStringViewModelTransactionStatusTitleResGetValue1 = getRoot().getContext().getString(viewModelTransactionStatusTitleResGetValueR1);
            }
            // The color resource id is unboxed here; a null value becomes 0 and is passed to
            // setBackgroundColorRes unchanged.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel != null ? viewModel.transactionStatusTitleBackgroundColorRes : null
                    viewModelTransactionStatusTitleBackgroundColorRes = (viewModel != null) ? viewModel.getTransactionStatusTitleBackgroundColorRes() : null;

                    updateLiveDataRegistration(8, viewModelTransactionStatusTitleBackgroundColorRes);


                    // read viewModel.transactionStatusTitleBackgroundColorRes.getValue()
                    viewModelTransactionStatusTitleBackgroundColorResGetValue = (viewModelTransactionStatusTitleBackgroundColorRes != null) ? viewModelTransactionStatusTitleBackgroundColorRes.getValue() : null;
                    // read safeUnbox(viewModel.transactionStatusTitleBackgroundColorRes.getValue())
                    viewModelTransactionStatusTitleBackgroundColorResGetValueR2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTransactionStatusTitleBackgroundColorResGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // Shares mask 0x680 with the block that resolved this string, so the text is written
            // only when that string was computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTrans, viewModelTransactionStatusTitleResGetValueRootGetContextGetStringViewModelTransactionStatusTitleResGetValue1);
        }
        // The listener is attached only on a full refresh (0x400); setViewModel leaves it
        // untouched because mCallback18 never changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnTrans.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Uses the same 0x604 mask as the block that computed the value, so 0 is never written
            // from a skipped read.
            this.btnTrans.setVisibility(viewModelFunctionBtnVisibleGetValueInt);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Passes the target photo URL and the ic_profile_picture_small_default drawable to the
            // app's setImageUrl adapter.
            tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter.setImageUrl(this.imgTargetAccount, viewModelTargetPhotoValue, AppCompatResources.getDrawable(imgTargetAccount.getContext(), R.drawable.ic_profile_picture_small_default));
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // A null account value is passed through to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBankAccountId, viewModelTargetAccountValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTargetName, viewModelTargetNameValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransAmount, viewModelTransAmountValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransAmountTitle, viewModelTransAmountTitleResGetValueRootGetContextGetStringViewModelTransAmountTitleResGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransactionStatusTitle, viewModelTransactionStatusTitleResGetValueRootGetContextGetStringViewModelTransactionStatusTitleResGetValue);
        }
        // Sets the status title's background from a color resource id held by the view model.
        if ((dirtyFlags & 0x700L) != 0) {

            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setBackgroundColorRes(this.txtTransactionStatusTitle, viewModelTransactionStatusTitleBackgroundColorResGetValueR2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reached from mCallback18 with source id 1, as set in the constructor. Forwards this
        // binding, the source id, the clicked view and a fixed integer to JniLib1708582744.cV.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 1948);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transAmountTitleRes
        flag 1 (0x2L): viewModel.transAmount
        flag 2 (0x4L): viewModel.functionBtnVisible
        flag 3 (0x8L): viewModel.targetPhoto
        flag 4 (0x10L): viewModel.targetName
        flag 5 (0x20L): viewModel.transactionStatusTitleRes
        flag 6 (0x40L): viewModel.targetAccount
        flag 7 (0x80L): viewModel.functionBtnRes
        flag 8 (0x100L): viewModel.transactionStatusTitleBackgroundColorRes
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
