/*
 * Binds the transfer confirmation layout to a ConfirmTransViewModel by tracking pending work as
 * bits in mDirtyFlags. setViewModel, invalidateAll and the per-LiveData change handlers only set
 * bits and request a rebind. executeBindings then takes and clears those bits, re-reads just the
 * LiveData whose bits are set, re-registers observers on them, and writes the results into the
 * views. The isLoading value switches the scroll content and bottom bar against the loading text
 * view, and an empty memo hides the memo row.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentConfirmTransBindingImpl extends FragmentConfirmTransBinding {

    /**
     * Null because the layout has no included bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by binding tag each get a fixed slot from 14 to 26 in
        // the bindings array; the constructor hands those slots to the base class, for example
        // btnConfirm from slot 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layTransTargetInfo, 14);
        sViewsWithIds.put(R.id.txtTransTargetInfoTitle, 15);
        sViewsWithIds.put(R.id.layTargetInfo, 16);
        sViewsWithIds.put(R.id.vInfoLine, 17);
        sViewsWithIds.put(R.id.txtTransAmountTitle, 18);
        sViewsWithIds.put(R.id.layTransOutputBankAccount, 19);
        sViewsWithIds.put(R.id.layTransFee, 20);
        sViewsWithIds.put(R.id.layTransDate, 21);
        sViewsWithIds.put(R.id.txtTipsTitle, 22);
        sViewsWithIds.put(R.id.layTips1, 23);
        sViewsWithIds.put(R.id.layTips2, 24);
        sViewsWithIds.put(R.id.layTips3, 25);
        sViewsWithIds.put(R.id.btnConfirm, 26);
    }
    /**
     * The root, the scroll container and the loading text view have binding expressions but no
     * field in the base class, so they are held here from slots 0, 1 and 13.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;

    public FragmentConfirmTransBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indexes 0 to 26: 0 to 13 are filled from tagged bound views and 14 to 26
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmTransBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, one per LiveData the view model exposes, matching the
        // registration ids 0 to 9 used in executeBindings; each cast must match the view type at
        // that index or construction throws ClassCastException.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[17]
            );
        // The tags that let mapBindings place each bound view are cleared once the view is stored
        // in its field.
        this.imgTargetAccount.setTag(null);
        this.layBottom.setTag(null);
        this.layTransMemo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.txtBankAccountId.setTag(null);
        this.txtOutputBankAccountId.setTag(null);
        this.txtOutputName.setTag(null);
        this.txtTargetName.setTag(null);
        this.txtTransAmount.setTag(null);
        this.txtTransDate.setTag(null);
        this.txtTransFee.setTag(null);
        this.txtTransMemo.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll must follow so the first
        // pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The assignment overwrites any pending bits instead of OR-ing them in, which loses
        // nothing because 0x800 is part of every block mask in executeBindings, so a single pass
        // refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The layout has no included bindings, so pending work is judged from the flag bits alone.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false so the caller knows the layout has no such
        // variable; a viewModel value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.ConfirmTransViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.ConfirmTransViewModel ViewModel) {
        // Bit 0x400 is part of every block mask, so replacing the model re-reads and re-registers
        // all ten LiveData; a null model leaves every view at its default value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from the ten LiveData registered in executeBindings arrive here with local ids 0
        // to 9.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2041);
    }
    /**
     * Each handler marks bit 1 << id for its registration id, so transTargetName with id 0 sets
     * 0x1 and transOutputBankAccountId with id 9 sets 0x200; only BR._all counts, and any other
     * fieldId returns false with nothing marked.
     */
    private boolean onChangeViewModelTransTargetName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransTargetName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives all three visibility updates, not a text value.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransAmount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTransAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransDate(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTransDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransMemo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransMemo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransOutputName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransOutputName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransTargetPhotoUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransTargetPhotoUrl, int fieldId) {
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
    private boolean onChangeViewModelTransBankId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransBankId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransOutputBankAccountId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransOutputBankAccountId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model or a
        // LiveData is null.
        java.lang.String transTargetNameValue = null;
        boolean isLoadingValue = false;
        boolean isNotLoadingValue = false;
        int transAmountValue = 0;
        long transDateValue = 0;
        java.lang.String transMemoValue = null;
        int transMemoVisibility = 0;
        java.lang.String transOutputNameValue = null;
        java.lang.String transTargetPhotoUrlValue = null;
        double transFeeValue = 0.0;
        java.lang.String transBankIdValue = null;
        java.lang.String transOutputBankAccountIdValue = null;
        tw.com.belveren.core.intertransfer.viewmodel.ConfirmTransViewModel viewModel = mViewModel;

        // 0xfff covers bits 0 to 11; when none is set nothing is read, and the view phase below
        // uses the same masks, so no view is touched either.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is the field's own bit OR 0x400 OR 0x800; for example, when only transFee
            // changes the flags are 0x80, so 0x80 & 0xc01 is 0 and this block is skipped, while
            // 0x80 & 0xc80 is nonzero and only the fee block runs.
            if ((dirtyFlags & 0xc01L) != 0) {
                MutableLiveData<java.lang.String> viewModelTransTargetName =
                        viewModel != null ? viewModel.getTransTargetName() : null;
                // Registering under id 0 moves the observer to the current LiveData, or drops it
                // when that is null, so later changes reach onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelTransTargetName);

                if (viewModelTransTargetName != null) {
                    transTargetNameValue = viewModelTransTargetName.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelIsLoading =
                        viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(1, viewModelIsLoading);

                // safeUnbox turns a null value into false, so a missing loading state counts as
                // not loading.
                isLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                isNotLoadingValue = !isLoadingValue;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelTransAmount =
                        viewModel != null ? viewModel.getTransAmount() : null;
                updateLiveDataRegistration(2, viewModelTransAmount);

                // A null amount becomes 0 before it is formatted.
                transAmountValue = ViewDataBinding.safeUnbox(viewModelTransAmount != null ? viewModelTransAmount.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                MutableLiveData<java.lang.Long> viewModelTransDate =
                        viewModel != null ? viewModel.getTransDate() : null;
                updateLiveDataRegistration(3, viewModelTransDate);

                transDateValue = ViewDataBinding.safeUnbox(viewModelTransDate != null ? viewModelTransDate.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                MutableLiveData<java.lang.String> viewModelTransMemo =
                        viewModel != null ? viewModel.getTransMemo() : null;
                updateLiveDataRegistration(4, viewModelTransMemo);

                if (viewModelTransMemo != null) {
                    transMemoValue = viewModelTransMemo.getValue();
                }

                // TextUtils.isEmpty treats null and "" alike: a memo of "" or no memo LiveData
                // gives View.GONE, and a memo of "rent" gives View.VISIBLE.
                boolean transMemoEmpty = TextUtils.isEmpty(transMemoValue);
                if (transMemoEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // the memo row is hidden when there is no memo
                transMemoVisibility = transMemoEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                MutableLiveData<java.lang.String> viewModelTransOutputName =
                        viewModel != null ? viewModel.getTransOutputName() : null;
                updateLiveDataRegistration(5, viewModelTransOutputName);

                if (viewModelTransOutputName != null) {
                    transOutputNameValue = viewModelTransOutputName.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                MutableLiveData<java.lang.String> viewModelTransTargetPhotoUrl =
                        viewModel != null ? viewModel.getTransTargetPhotoUrl() : null;
                updateLiveDataRegistration(6, viewModelTransTargetPhotoUrl);

                if (viewModelTransTargetPhotoUrl != null) {
                    transTargetPhotoUrlValue = viewModelTransTargetPhotoUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                MutableLiveData<java.lang.Double> viewModelTransFee =
                        viewModel != null ? viewModel.getTransFee() : null;
                updateLiveDataRegistration(7, viewModelTransFee);

                transFeeValue = ViewDataBinding.safeUnbox(viewModelTransFee != null ? viewModelTransFee.getValue() : null);
            }
            // Bits 8 and 9 share a hex digit with 0x400 and 0x800, so the masks merge into 0x100 |
            // 0xc00 = 0xd00 and 0x200 | 0xc00 = 0xe00.
            if ((dirtyFlags & 0xd00L) != 0) {
                MutableLiveData<java.lang.String> viewModelTransBankId =
                        viewModel != null ? viewModel.getTransBankId() : null;
                updateLiveDataRegistration(8, viewModelTransBankId);

                if (viewModelTransBankId != null) {
                    transBankIdValue = viewModelTransBankId.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                MutableLiveData<java.lang.String> viewModelTransOutputBankAccountId =
                        viewModel != null ? viewModel.getTransOutputBankAccountId() : null;
                updateLiveDataRegistration(9, viewModelTransOutputBankAccountId);

                if (viewModelTransOutputBankAccountId != null) {
                    transOutputBankAccountIdValue = viewModelTransOutputBankAccountId.getValue();
                }
            }
        }
        // The view writes reuse the same masks, so a view changes only when its value was
        // recomputed above; otherwise the untouched default locals would overwrite it.
        if ((dirtyFlags & 0xc40L) != 0) {
            // The URL may be null and is passed together with the ic_friend_defualt drawable,
            // loaded from the image view's own context.
            tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter.setImageUrl(this.imgTargetAccount, transTargetPhotoUrlValue, AppCompatResources.getDrawable(imgTargetAccount.getContext(), R.drawable.ic_friend_defualt));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The bottom bar and the scroll content always receive the opposite boolean to the
            // loading text view.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setInvisibleBoolean(this.layBottom, isNotLoadingValue);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setInvisibleBoolean(this.mboundView1, isNotLoadingValue);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setInvisibleBoolean(this.mboundView13, isLoadingValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The memo text is still set while the row is GONE, so the row shows the current value
            // when a memo appears.
            this.layTransMemo.setVisibility(transMemoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransMemo, transMemoValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBankAccountId, transBankIdValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOutputBankAccountId, transOutputBankAccountIdValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOutputName, transOutputNameValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTargetName, transTargetNameValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The int amount and the double fee both pass through setCurrencyAmount, and a null
            // fee arrives as 0.0.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setCurrencyAmount(this.txtTransAmount, transAmountValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // A null date reaches the formatter as 0.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setTimestampSecondsDateString(this.txtTransDate, transDateValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setCurrencyAmount(this.txtTransFee, transFeeValue);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with 0x800
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transTargetName
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.transAmount
        flag 3 (0x8L): viewModel.transDate
        flag 4 (0x10L): viewModel.transMemo
        flag 5 (0x20L): viewModel.transOutputName
        flag 6 (0x40L): viewModel.transTargetPhotoUrl
        flag 7 (0x80L): viewModel.transFee
        flag 8 (0x100L): viewModel.transBankId
        flag 9 (0x200L): viewModel.transOutputBankAccountId
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): android.text.TextUtils.isEmpty(viewModel.transMemo.getValue()) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): android.text.TextUtils.isEmpty(viewModel.transMemo.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
