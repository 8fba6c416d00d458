/*
 * Keeps the transfer-result views in step with InterTransResultViewModel through a 64-bit dirty
 * mask guarded by synchronized(this). Bits 0–10 each belong to one observed LiveData slot, bit 11
 * marks a new view model and bit 12 marks a full rebind. setViewModel and invalidateAll set bits
 * and request a rebind. executeBindings later takes a snapshot of the mask and clears it, rebuilds
 * the LiveData registrations and values only for the groups whose bits are set, and writes the
 * results to the views. The onChange helpers each set their slot's bit for BR._all. Clicks on the
 * add-friend and share buttons go through OnClickListener instances with source ids 1 and 2 into
 * _internalCallbackOnClick.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;

public class FragmentInterTransResultBindingImpl extends FragmentInterTransResultBinding implements OnClickListener.Listener {

    /**
     * Null because the layout is bound without included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array, 12 through 21. Views at slots 1–11 carry binding expressions, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layTransTargetInfo, 12);
        sViewsWithIds.put(R.id.txtTransTargetInfoTitle, 13);
        sViewsWithIds.put(R.id.layTargetInfo, 14);
        sViewsWithIds.put(R.id.vInfoLine, 15);
        sViewsWithIds.put(R.id.txtTransAmountTitle, 16);
        sViewsWithIds.put(R.id.layTransFee, 17);
        sViewsWithIds.put(R.id.layAccountBalance, 18);
        sViewsWithIds.put(R.id.layTransDate, 19);
        sViewsWithIds.put(R.id.layBottom, 20);
        sViewsWithIds.put(R.id.btnConfirm, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback229;
    /**
     * The click listener created with source id 1 and attached to btnAddFriend; mCallback229 uses
     * id 2 and is attached to btnShared.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback228;

    public FragmentInterTransResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 22-slot array, indices 0–21, from view
        // tags and sViewsWithIds. The private constructor then pulls each view out of that array
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentInterTransResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 reserves LiveData observer slots 0–10. The indices must line up with the parent's
        // parameter order: for example bindings[4] is btnAddFriend, bindings[21] is btnConfirm and
        // bindings[15] is vInfoLine.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[15]
            );
        // Clears the tags on the views that have binding expressions, and on the root just below,
        // once mapBindings has used those tags to locate the views.
        this.btnAddFriend.setTag(null);
        this.btnShared.setTag(null);
        this.imgTargetAccount.setTag(null);
        this.layTransMemo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountBalance.setTag(null);
        this.txtBankAccountId.setTag(null);
        this.txtTargetName.setTag(null);
        this.txtTransAmount.setTag(null);
        this.txtTransDate.setTag(null);
        this.txtTransFee.setTag(null);
        this.txtTransMemo.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback229 = new OnClickListener(this, 2);
        // The integer passed with each listener is the sourceId that _internalCallbackOnClick
        // receives. Id 1 is used for btnAddFriend and id 2 for btnShared.
        mCallback228 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first binding pass computes every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial all-ones mask with bit 12
                // alone. Every group mask in executeBindings includes 0x1000, so the next pass
                // still recomputes everything.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by the initial all-ones value, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id leaves state untouched and
        // returns false, and a value of the wrong type fails on the cast below with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.InterTransResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.InterTransResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 is part of every LiveData group mask (0x18xx), so replacing the view model
            // makes the next pass read and register all eleven LiveData slots from the new model.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the rebind; the views keep their old values until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles field-change notifications by passing this binding, the slot, the changed
        // object, the field id and a fixed integer to a native-backed static call, and returns its
        // boolean result.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2084);
    }
    private boolean onChangeViewModelTransTargetName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransTargetName, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData value change reports,
        // marks slot 0. Any other field id returns false and leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransAmount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTransAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransMemo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransMemo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransTargetPhotoUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransTargetPhotoUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAlreadyFriend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAlreadyFriend, int fieldId) {
        // Slot 5 and slot 10 both observe isAlreadyFriend. Slot 5 (0x20) drives only the drawable;
        // slot 10, handled by the helper below, drives the enabled state, text and text colour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTransToFriend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTransToFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransFee(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelTransFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransAccountBalance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTransAccountBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransTargetBankId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransTargetBankId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAlreadyFriend1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAlreadyFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 10 (0x400), the second isAlreadyFriend registration, so only the
                    // enabled/text/colour group is recomputed on the next pass.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the mask and zeroing it under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTransTargetPhotoUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransTargetName = null;
        java.lang.String viewModelTransMemoGetValue = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile. A null model leaves every LiveData local null, so each value below falls back
        // to null or its unboxed default.
        tw.com.belveren.core.intertransfer.viewmodel.InterTransResultViewModel viewModel = mViewModel;
        int viewModelIsAlreadyFriendViewGetColorBtnAddFriendContextRColorBelveren_sdk_gray_989898RColorBelveren_sdk_black_000000 = 0;
        boolean viewModelIsAlreadyFriendGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTransAmountGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTransToFriend = null;
        boolean textUtilsIsEmptyViewModelTransMemoGetValue = false;
        java.lang.Boolean viewModelIsAlreadyFriendGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransTargetBankId = null;
        java.lang.String viewModelTransTargetNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTransAccountBalance = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransTargetPhotoUrl = null;
        double androidxDatabindingViewDataBindingSafeUnboxViewModelTransFeeGetValue = 0.0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTransAccountBalanceGetValue = 0;
        android.graphics.drawable.Drawable viewModelIsAlreadyFriendViewAndroidDrawableDrawableViewGetColorBtnAddFriendContextRDrawableIcGrayCheckViewAndroidDrawableDrawableViewGetColorBtnAddFriendContextRDrawableIcTransAddFriend = null;
        java.lang.Boolean viewModelIsTransToFriendGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransToFriendGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAlreadyFriend = null;
        java.lang.Boolean viewModelIsAlreadyFriendGetValue2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAlreadyFriendGetValue2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransToFriendViewVISIBLEViewGONE = 0;
        java.lang.Double viewModelTransFeeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAlreadyFriend1 = null;
        java.lang.String viewModelIsAlreadyFriendBooleanTrueBtnAddFriendResourcesGetStringRStringTextIsFriendBtnBtnAddFriendResourcesGetStringRStringTextAddFriendBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTransAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransMemo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelTransFee = null;
        java.lang.String viewModelTransDateGetValue = null;
        java.lang.String viewModelTransTargetBankIdGetValue = null;
        java.lang.Integer viewModelTransAmountGetValue = null;
        java.lang.Integer viewModelTransAccountBalanceGetValue = null;
        int viewModelTransMemoViewVISIBLEViewGONE = 0;
        boolean viewModelIsAlreadyFriendBooleanFalse = false;

        // 0x1fff covers bits 0–12; when none of them is set no value is recomputed. The later view
        // writes use the same group masks, so with none of those bits set no view is written
        // either.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: 0x1801 is bit 12, bit 11 and bit 0, so the target-name group runs on a full
            // rebind, a new view model, or a change to the name LiveData only.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transTargetName
                        viewModelTransTargetName = viewModel.getTransTargetName();
                    }
                    // Re-registers slot 0 on every run of this group, so a new model's LiveData
                    // replaces the old observer. With a null model the slot gets null.
                    updateLiveDataRegistration(0, viewModelTransTargetName);


                    if (viewModelTransTargetName != null) {
                        // read ViewModel.transTargetName.getValue()
                        viewModelTransTargetNameGetValue = viewModelTransTargetName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transAmount
                        viewModelTransAmount = viewModel.getTransAmount();
                    }
                    updateLiveDataRegistration(1, viewModelTransAmount);


                    if (viewModelTransAmount != null) {
                        // read ViewModel.transAmount.getValue()
                        viewModelTransAmountGetValue = viewModelTransAmount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.transAmount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTransAmountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTransAmountGetValue);
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transDate
                        viewModelTransDate = viewModel.getTransDate();
                    }
                    updateLiveDataRegistration(2, viewModelTransDate);


                    if (viewModelTransDate != null) {
                        // read ViewModel.transDate.getValue()
                        viewModelTransDateGetValue = viewModelTransDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transMemo
                        viewModelTransMemo = viewModel.getTransMemo();
                    }
                    updateLiveDataRegistration(3, viewModelTransMemo);


                    if (viewModelTransMemo != null) {
                        // read ViewModel.transMemo.getValue()
                        viewModelTransMemoGetValue = viewModelTransMemo.getValue();
                    }


                    // read TextUtils.isEmpty(ViewModel.transMemo.getValue())
                    textUtilsIsEmptyViewModelTransMemoGetValue = TextUtils.isEmpty(viewModelTransMemoGetValue);
                // Records which side of the memo test was taken in the local copy: 0x40000 when
                // empty, 0x20000 otherwise. These bits are not written back to mDirtyFlags.
                if((dirtyFlags & 0x1808L) != 0) {
                    if(textUtilsIsEmptyViewModelTransMemoGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read TextUtils.isEmpty(ViewModel.transMemo.getValue()) ? View.GONE : View.VISIBLE
                viewModelTransMemoViewVISIBLEViewGONE = ((textUtilsIsEmptyViewModelTransMemoGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transTargetPhotoUrl
                        viewModelTransTargetPhotoUrl = viewModel.getTransTargetPhotoUrl();
                    }
                    updateLiveDataRegistration(4, viewModelTransTargetPhotoUrl);


                    if (viewModelTransTargetPhotoUrl != null) {
                        // read ViewModel.transTargetPhotoUrl.getValue()
                        viewModelTransTargetPhotoUrlGetValue = viewModelTransTargetPhotoUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isAlreadyFriend
                        viewModelIsAlreadyFriend1 = viewModel.isAlreadyFriend();
                    }
                    updateLiveDataRegistration(5, viewModelIsAlreadyFriend1);


                    if (viewModelIsAlreadyFriend1 != null) {
                        // read ViewModel.isAlreadyFriend.getValue()
                        viewModelIsAlreadyFriendGetValue1 = viewModelIsAlreadyFriend1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAlreadyFriend.getValue())
                    viewModelIsAlreadyFriendGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAlreadyFriendGetValue1);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelIsAlreadyFriendGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAlreadyFriend.getValue()) ? @drawable/ic_gray_check : @drawable/ic_trans_add_friend
                viewModelIsAlreadyFriendViewAndroidDrawableDrawableViewGetColorBtnAddFriendContextRDrawableIcGrayCheckViewAndroidDrawableDrawableViewGetColorBtnAddFriendContextRDrawableIcTransAddFriend = ((viewModelIsAlreadyFriendGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAddFriend.getContext(), R.drawable.ic_gray_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAddFriend.getContext(), R.drawable.ic_trans_add_friend)));
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isTransToFriend
                        viewModelIsTransToFriend = viewModel.isTransToFriend();
                    }
                    updateLiveDataRegistration(6, viewModelIsTransToFriend);


                    if (viewModelIsTransToFriend != null) {
                        // read ViewModel.isTransToFriend.getValue()
                        viewModelIsTransToFriendGetValue1 = viewModelIsTransToFriend.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isTransToFriend.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransToFriendGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTransToFriendGetValue1);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransToFriendGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isTransToFriend.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransToFriendViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransToFriendGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transFee
                        viewModelTransFee = viewModel.getTransFee();
                    }
                    updateLiveDataRegistration(7, viewModelTransFee);


                    if (viewModelTransFee != null) {
                        // read ViewModel.transFee.getValue()
                        viewModelTransFeeGetValue = viewModelTransFee.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.transFee.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTransFeeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTransFeeGetValue);
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transAccountBalance
                        viewModelTransAccountBalance = viewModel.getTransAccountBalance();
                    }
                    updateLiveDataRegistration(8, viewModelTransAccountBalance);


                    if (viewModelTransAccountBalance != null) {
                        // read ViewModel.transAccountBalance.getValue()
                        viewModelTransAccountBalanceGetValue = viewModelTransAccountBalance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.transAccountBalance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTransAccountBalanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTransAccountBalanceGetValue);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transTargetBankId
                        viewModelTransTargetBankId = viewModel.getTransTargetBankId();
                    }
                    updateLiveDataRegistration(9, viewModelTransTargetBankId);


                    if (viewModelTransTargetBankId != null) {
                        // read ViewModel.transTargetBankId.getValue()
                        viewModelTransTargetBankIdGetValue = viewModelTransTargetBankId.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isAlreadyFriend
                        viewModelIsAlreadyFriend = viewModel.isAlreadyFriend();
                    }
                    updateLiveDataRegistration(10, viewModelIsAlreadyFriend);


                    if (viewModelIsAlreadyFriend != null) {
                        // read ViewModel.isAlreadyFriend.getValue()
                        viewModelIsAlreadyFriendGetValue2 = viewModelIsAlreadyFriend.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAlreadyFriend.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAlreadyFriendGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAlreadyFriendGetValue2);
                // Six branch bits record the outcome of the one isAlreadyFriend test, three for
                // each side, matching the three values computed below from that same boolean.
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAlreadyFriendGetValue2) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAlreadyFriend.getValue()) ? @color/belveren_sdk_gray_989898 : @color/belveren_sdk_black_000000
                viewModelIsAlreadyFriendViewGetColorBtnAddFriendContextRColorBelveren_sdk_gray_989898RColorBelveren_sdk_black_000000 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAlreadyFriendGetValue2) ? (getColorFromResource(btnAddFriend, R.color.belveren_sdk_gray_989898)) : (getColorFromResource(btnAddFriend, R.color.belveren_sdk_black_000000)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAlreadyFriend.getValue()) ? @string/text_is_friend_btn : @string/text_add_friend_btn
                viewModelIsAlreadyFriendBooleanTrueBtnAddFriendResourcesGetStringRStringTextIsFriendBtnBtnAddFriendResourcesGetStringRStringTextAddFriendBtn = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAlreadyFriendGetValue2) ? (btnAddFriend.getResources().getString(R.string.text_is_friend_btn)) : (btnAddFriend.getResources().getString(R.string.text_add_friend_btn)));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAlreadyFriend.getValue())
                viewModelIsAlreadyFriendBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsAlreadyFriendGetValue2;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1900L) != 0) {

            // Balance, amount and fee all go through setCurrencyAmount; the balance and amount
            // pass ints and the fee passes a double.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setCurrencyAmount(this.tvAccountBalance, androidxDatabindingViewDataBindingSafeUnboxViewModelTransAccountBalanceGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setCurrencyAmount(this.txtTransAmount, androidxDatabindingViewDataBindingSafeUnboxViewModelTransAmountGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The visibility of btnAddFriend comes from isTransToFriend (slot 6), while its icon,
            // text, colour and enabled state come from the two isAlreadyFriend slots.
            this.btnAddFriend.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransToFriendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // This drawable is updated only on bit 5, so a change seen only through slot 10 leaves
            // the icon as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnAddFriend, viewModelIsAlreadyFriendViewAndroidDrawableDrawableViewGetColorBtnAddFriendContextRDrawableIcGrayCheckViewAndroidDrawableDrawableViewGetColorBtnAddFriendContextRDrawableIcTransAddFriend);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.btnAddFriend.setEnabled(viewModelIsAlreadyFriendBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddFriend, viewModelIsAlreadyFriendBooleanTrueBtnAddFriendResourcesGetStringRStringTextIsFriendBtnBtnAddFriendResourcesGetStringRStringTextAddFriendBtn);
            this.btnAddFriend.setTextColor(viewModelIsAlreadyFriendViewGetColorBtnAddFriendContextRColorBelveren_sdk_gray_989898RColorBelveren_sdk_black_000000);
        }
        // Listeners are attached only on a full rebind. setViewModel does not set bit 12, so
        // replacing the model keeps the listeners already attached.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnAddFriend.setOnClickListener(mCallback228);
            this.btnShared.setOnClickListener(mCallback229);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The default drawable is resolved on every run of this group and passed along with
            // the photo URL, which is null when the model or its value is null.
            tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter.setImageUrl(this.imgTargetAccount, viewModelTransTargetPhotoUrlGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgTargetAccount.getContext(), R.drawable.ic_friend_defualt));
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.layTransMemo.setVisibility(viewModelTransMemoViewVISIBLEViewGONE);
            // The memo text is written even when the row is hidden, so the hidden row never keeps
            // a stale memo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransMemo, viewModelTransMemoGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBankAccountId, viewModelTransTargetBankIdGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTargetName, viewModelTransTargetNameGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setCurrencyAmount(this.txtTransFee, androidxDatabindingViewDataBindingSafeUnboxViewModelTransFeeGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransDate, viewModelTransDateGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Hands the clicked view's source id (1 for btnAddFriend, 2 for btnShared) and the view
        // itself, with a fixed integer, to a native-backed static call.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2083);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-10 (0x1L-0x400L): LiveData fields of viewModel
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): full rebind
        flags 13-24 (0x2000L-0x1000000L): branches of conditional expressions
    flag mapping end*/
}
