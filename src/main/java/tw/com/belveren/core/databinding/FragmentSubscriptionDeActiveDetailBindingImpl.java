/*
 * Binds a SubscriptionActiveViewModel's thirteen MutableLiveData<String> values to the text and
 * visibility of the views in a subscription detail layout, and wires two click listeners. Setting
 * the view model, or a change reported on an observed LiveData, sets bits in mDirtyFlags under the
 * instance lock and schedules a rebind. executeBindings then takes and clears those bits, re-reads
 * only the LiveData whose bit, the view-model bit 0x2000 or the full-invalidate bit 0x4000 is set,
 * and re-registers each observer in local field slots 0–12. It then writes the values into the
 * views, hiding a row's value, title and divider together when its string is empty. LiveData
 * change handling and click handling are passed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.subscribemanage.viewmodel.SubscriptionActiveViewModel;
import tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter;

/**
 * Concrete binding for the layout. It implements OnClickListener.Listener so the two listeners it
 * creates (source ids 1 and 2) report clicks back through _internalCallbackOnClick.
 */
public class FragmentSubscriptionDeActiveDetailBindingImpl extends FragmentSubscriptionDeActiveDetailBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 27–34 of the
     * bindings array. These slot numbers must match the indices cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lay_title, 27);
        sViewsWithIds.put(R.id.lay_card_top, 28);
        sViewsWithIds.put(R.id.txt_amount_title, 29);
        sViewsWithIds.put(R.id.txt_status_title, 30);
        sViewsWithIds.put(R.id.txt_status, 31);
        sViewsWithIds.put(R.id.v_line_status, 32);
        sViewsWithIds.put(R.id.txt_record, 33);
        sViewsWithIds.put(R.id.lay_card_bottom, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback90;
    /**
     * Both listeners are created once in the constructor. mCallback90 serves imgClose with source
     * id 1, and mCallback91 serves txtCustomLeftBtn with source id 2. They are attached only on a
     * full invalidate.
     */
    private final android.view.View.OnClickListener mCallback91;

    /**
     * mapBindings walks the view tree under root and fills a 35-slot array (indices 0–34). Slots
     * 0–26 hold views that carry binding expressions, and slots 27–34 are placed from
     * sViewsWithIds.
     */
    public FragmentSubscriptionDeActiveDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 13 as the local field count, one observer slot for each LiveData that
     * updateLiveDataRegistration uses (ids 0–12). The casts must follow the superclass
     * constructor's parameter order, and each index must hold a view of the cast type, or a
     * ClassCastException is thrown.
     */
    private FragmentSubscriptionDeActiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[12]
            );
        // Clears the tag that each bound view carried so that mapBindings could locate it.
        this.imgClose.setTag(null);
        this.imgIcon.setTag(null);
        // Slot 0 is the layout's root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAmount.setTag(null);
        this.txtAuthId.setTag(null);
        this.txtAuthIdTitle.setTag(null);
        this.txtBonusDiscount.setTag(null);
        this.txtBonusDiscountTitle.setTag(null);
        this.txtCancelTime.setTag(null);
        this.txtCancelTimeTitle.setTag(null);
        this.txtCommodityName.setTag(null);
        this.txtCustomLeftBtn.setTag(null);
        this.txtPaymentCycle.setTag(null);
        this.txtPaymentCycleTitle.setTag(null);
        this.txtPaymentLimit.setTag(null);
        this.txtPaymentLimitTitle.setTag(null);
        this.txtPaymentType.setTag(null);
        this.txtPaymentTypeTitle.setTag(null);
        this.txtStoreName.setTag(null);
        this.txtTime.setTag(null);
        this.txtTimeTitle.setTag(null);
        this.txtTitle.setTag(null);
        this.vLineBonusDiscount.setTag(null);
        this.vLinePaymentCycle.setTag(null);
        this.vLinePaymentLimit.setTag(null);
        this.vLinePaymentType.setTag(null);
        this.vLineTime.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback90 = new OnClickListener(this, 1);
        // The listeners are built before invalidateAll so that the first executeBindings pass has
        // them ready to attach.
        mCallback91 = new OnClickListener(this, 2);
        // Schedules the first full bind. With no view model set yet, every LiveData read yields
        // null, so each row that is conditionally hidden starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Dropping other pending bits is harmless,
                // because every read and write mask in executeBindings includes 0x4000. One pass
                // therefore refreshes every view and reattaches both click listeners.
                mDirtyFlags = 0x4000L;
        }
        // Called outside the lock so that scheduling the rebind never happens while the flags are
        // held.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.subscribemanage.viewmodel.SubscriptionActiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2000, which every row's mask includes, so the next pass re-fetches all thirteen
     * LiveData from the new view model and moves each observer to it. The click listeners are not
     * reattached, because 0x4000 is not set. notifyPropertyChanged tells observers of this binding
     * that its viewModel property changed.
     */
    public void setViewModel(@Nullable tw.com.belveren.core.subscribemanage.viewmodel.SubscriptionActiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // handled by the native protection layer
        return JniLib1708582744.cZ(this ,localFieldId ,object ,fieldId ,2165);
    }
    /**
     * Only a BR._all notification counts as a change. It sets bit 0x1 so the next pass re-reads
     * orderAmount and rewrites txtAmount. Any other field id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeViewModelOrderAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. That bit drives the payment cycle text and the shared visibility
     * of its value, title and divider.
     */
    private boolean onChangeViewModelPaymentCycle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentCycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, for the bonus description row including its divider.
     */
    private boolean onChangeViewModelBonusDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBonusDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8, for the store name text only.
     */
    private boolean onChangeViewModelMerchantName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x10, for the cancel time value and its title.
     */
    private boolean onChangeViewModelCancelDT(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCancelDT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x20, for the payment type row including its divider.
     */
    private boolean onChangeViewModelBuyerPaymentType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBuyerPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x40, for the commodity name text.
     */
    private boolean onChangeViewModelSubscriptionCommodity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubscriptionCommodity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x80, for the payment limit row including its divider.
     */
    private boolean onChangeViewModelMonthExpendLimit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMonthExpendLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x100. That bit feeds txtTitle.
     */
    private boolean onChangeViewModelPaymentCycleTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentCycleTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x200, for the subscription time row including its divider.
     */
    private boolean onChangeViewModelSubscriptionDT(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubscriptionDT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x400, for the custom left button's text and visibility.
     */
    private boolean onChangeViewModelCustomLeftBtn(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomLeftBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x800, for the image URL loaded into imgIcon.
     */
    private boolean onChangeViewModelPlatformLogo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlatformLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x1000, for the authorization id value and its title.
     */
    private boolean onChangeViewModelSubscriptionId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubscriptionId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handled by the native protection layer
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2164);
    }

    /**
     * Takes the pending flags and zeroes them in one locked step. A change that arrives during the
     * pass therefore sets fresh bits and triggers another pass instead of being lost. The locals
     * start as null text and visibility 0 (View.VISIBLE), and they are written to views only under
     * the same mask that recomputed them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so that the whole pass works against a single instance, even if
        // setViewModel runs concurrently.
        SubscriptionActiveViewModel viewModel = mViewModel;
        int customLeftBtnVisibility = 0;
        String paymentCycleValue = null;
        String subscriptionCommodityValue = null;
        String platformLogoValue = null;
        String orderAmountValue = null;
        String subscriptionIdValue = null;
        int bonusDescVisibility = 0;
        String bonusDescValue = null;
        int cancelDTVisibility = 0;
        String cancelDTValue = null;
        String customLeftBtnValue = null;
        int subscriptionIdVisibility = 0;
        int paymentCycleVisibility = 0;
        int subscriptionDTVisibility = 0;
        int buyerPaymentTypeVisibility = 0;
        int monthExpendLimitVisibility = 0;
        String monthExpendLimitValue = null;
        String buyerPaymentTypeValue = null;
        String merchantNameValue = null;
        String subscriptionDTValue = null;
        String paymentCycleTitleValue = null;

        // 0x7fff covers bits 0–14, the LiveData bits, the view-model bit and the full-invalidate
        // bit. If none is set, nothing is recomputed.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // 0x6001 is bit 0 plus 0x2000 plus 0x4000. For example, after setViewModel the flags
            // are 0x2000, and 0x2000 & 0x6001 is non-zero, so orderAmount is re-read. A change on
            // orderAmount alone (0x1) skips every other row.
            if ((dirtyFlags & 0x6001L) != 0) {
                MutableLiveData<String> viewModelOrderAmount = null;
                if (viewModel != null) {
                    viewModelOrderAmount = viewModel.getOrderAmount();
                }
                // Runs even when the LiveData is null, so slot 0 drops its old observer when the
                // view model is replaced or cleared, and observes the new LiveData otherwise.
                updateLiveDataRegistration(0, viewModelOrderAmount);
                if (viewModelOrderAmount != null) {
                    orderAmountValue = viewModelOrderAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                MutableLiveData<String> viewModelPaymentCycle = null;
                if (viewModel != null) {
                    viewModelPaymentCycle = viewModel.getPaymentCycle();
                }
                updateLiveDataRegistration(1, viewModelPaymentCycle);
                if (viewModelPaymentCycle != null) {
                    paymentCycleValue = viewModelPaymentCycle.getValue();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing view model, a null
                // value or an empty string all hide the row. For example, "" gives GONE and
                // "monthly" gives VISIBLE.
                boolean paymentCycleEmpty = TextUtils.isEmpty(paymentCycleValue);
                dirtyFlags |= paymentCycleEmpty ? 0x10000L : 0x8000L;
                paymentCycleVisibility = paymentCycleEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                MutableLiveData<String> viewModelBonusDesc = null;
                if (viewModel != null) {
                    viewModelBonusDesc = viewModel.getBonusDesc();
                }
                updateLiveDataRegistration(2, viewModelBonusDesc);
                if (viewModelBonusDesc != null) {
                    bonusDescValue = viewModelBonusDesc.getValue();
                }
                // Same empty test for the bonus description. Its result is applied to the value,
                // the title and the divider.
                boolean bonusDescEmpty = TextUtils.isEmpty(bonusDescValue);
                dirtyFlags |= bonusDescEmpty ? 0x1000000L : 0x800000L;
                bonusDescVisibility = bonusDescEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                MutableLiveData<String> viewModelMerchantName = null;
                if (viewModel != null) {
                    viewModelMerchantName = viewModel.getMerchantName();
                }
                updateLiveDataRegistration(3, viewModelMerchantName);
                if (viewModelMerchantName != null) {
                    merchantNameValue = viewModelMerchantName.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                MutableLiveData<String> viewModelCancelDT = null;
                if (viewModel != null) {
                    viewModelCancelDT = viewModel.getCancelDT();
                }
                updateLiveDataRegistration(4, viewModelCancelDT);
                if (viewModelCancelDT != null) {
                    cancelDTValue = viewModelCancelDT.getValue();
                }
                // An empty cancel time hides both the value and its title.
                boolean cancelDTEmpty = TextUtils.isEmpty(cancelDTValue);
                dirtyFlags |= cancelDTEmpty ? 0x40000000L : 0x20000000L;
                cancelDTVisibility = cancelDTEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                MutableLiveData<String> viewModelBuyerPaymentType = null;
                if (viewModel != null) {
                    viewModelBuyerPaymentType = viewModel.getBuyerPaymentType();
                }
                updateLiveDataRegistration(5, viewModelBuyerPaymentType);
                if (viewModelBuyerPaymentType != null) {
                    buyerPaymentTypeValue = viewModelBuyerPaymentType.getValue();
                }
                // An empty payment type hides its value, title and divider.
                boolean buyerPaymentTypeEmpty = TextUtils.isEmpty(buyerPaymentTypeValue);
                dirtyFlags |= buyerPaymentTypeEmpty ? 0x4000000L : 0x2000000L;
                buyerPaymentTypeVisibility = buyerPaymentTypeEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                MutableLiveData<String> viewModelSubscriptionCommodity = null;
                if (viewModel != null) {
                    viewModelSubscriptionCommodity = viewModel.getSubscriptionCommodity();
                }
                updateLiveDataRegistration(6, viewModelSubscriptionCommodity);
                if (viewModelSubscriptionCommodity != null) {
                    subscriptionCommodityValue = viewModelSubscriptionCommodity.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                MutableLiveData<String> viewModelMonthExpendLimit = null;
                if (viewModel != null) {
                    viewModelMonthExpendLimit = viewModel.getMonthExpendLimit();
                }
                updateLiveDataRegistration(7, viewModelMonthExpendLimit);
                if (viewModelMonthExpendLimit != null) {
                    monthExpendLimitValue = viewModelMonthExpendLimit.getValue();
                }
                // An empty monthly limit hides the payment limit value, title and divider.
                boolean monthExpendLimitEmpty = TextUtils.isEmpty(monthExpendLimitValue);
                dirtyFlags |= monthExpendLimitEmpty ? 0x40000L : 0x20000L;
                monthExpendLimitVisibility = monthExpendLimitEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                MutableLiveData<String> viewModelPaymentCycleTitle = null;
                if (viewModel != null) {
                    viewModelPaymentCycleTitle = viewModel.getPaymentCycleTitle();
                }
                updateLiveDataRegistration(8, viewModelPaymentCycleTitle);
                if (viewModelPaymentCycleTitle != null) {
                    paymentCycleTitleValue = viewModelPaymentCycleTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                MutableLiveData<String> viewModelSubscriptionDT = null;
                if (viewModel != null) {
                    viewModelSubscriptionDT = viewModel.getSubscriptionDT();
                }
                updateLiveDataRegistration(9, viewModelSubscriptionDT);
                if (viewModelSubscriptionDT != null) {
                    subscriptionDTValue = viewModelSubscriptionDT.getValue();
                }
                // An empty subscription time hides txtTime, its title and its divider.
                boolean subscriptionDTEmpty = TextUtils.isEmpty(subscriptionDTValue);
                dirtyFlags |= subscriptionDTEmpty ? 0x10000000L : 0x8000000L;
                subscriptionDTVisibility = subscriptionDTEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                MutableLiveData<String> viewModelCustomLeftBtn = null;
                if (viewModel != null) {
                    viewModelCustomLeftBtn = viewModel.getCustomLeftBtn();
                }
                updateLiveDataRegistration(10, viewModelCustomLeftBtn);
                if (viewModelCustomLeftBtn != null) {
                    customLeftBtnValue = viewModelCustomLeftBtn.getValue();
                }
                // An empty label hides the custom left button itself. Its click listener stays
                // attached.
                boolean customLeftBtnEmpty = TextUtils.isEmpty(customLeftBtnValue);
                dirtyFlags |= customLeftBtnEmpty ? 0x400000L : 0x200000L;
                customLeftBtnVisibility = customLeftBtnEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                MutableLiveData<String> viewModelPlatformLogo = null;
                if (viewModel != null) {
                    viewModelPlatformLogo = viewModel.getPlatformLogo();
                }
                updateLiveDataRegistration(11, viewModelPlatformLogo);
                if (viewModelPlatformLogo != null) {
                    platformLogoValue = viewModelPlatformLogo.getValue();
                }
            }
            // 0x7000 is bit 12 (0x1000) plus 0x2000 plus 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {
                MutableLiveData<String> viewModelSubscriptionId = null;
                if (viewModel != null) {
                    viewModelSubscriptionId = viewModel.getSubscriptionId();
                }
                updateLiveDataRegistration(12, viewModelSubscriptionId);
                if (viewModelSubscriptionId != null) {
                    subscriptionIdValue = viewModelSubscriptionId.getValue();
                }
                // An empty subscription id hides txtAuthId and txtAuthIdTitle. This row has no
                // divider.
                boolean subscriptionIdEmpty = TextUtils.isEmpty(subscriptionIdValue);
                dirtyFlags |= subscriptionIdEmpty ? 0x100000L : 0x80000L;
                subscriptionIdVisibility = subscriptionIdEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // In the shown code, only invalidateAll sets 0x4000, so the listeners are attached on the
        // initial bind or after an explicit full invalidate, not on every view-model change.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.imgClose.setOnClickListener(mCallback90);
            this.txtCustomLeftBtn.setOnClickListener(mCallback91);
        }
        // Passes the platformLogo string and the ic_logo_disable drawable to
        // ImageViewBindingAdapter.setImageUrl. The drawable is resolved from the view's context on
        // every pass that reaches this block.
        if ((dirtyFlags & 0x6800L) != 0) {
            ImageViewBindingAdapter.setImageUrl(this.imgIcon, platformLogoValue,
                    AppCompatResources.getDrawable(this.imgIcon.getContext(), R.drawable.ic_logo_disable));
        }
        // Each write block uses exactly the mask of its read block. A mismatch would write a
        // default null text or VISIBLE state over values that were not recomputed.
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.txtAmount, orderAmountValue);
        }
        // The id value and its title share one visibility, so they appear and disappear together.
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.txtAuthId, subscriptionIdValue);
            this.txtAuthId.setVisibility(subscriptionIdVisibility);
            this.txtAuthIdTitle.setVisibility(subscriptionIdVisibility);
        }
        // The bonus value, title and divider use one visibility value, so the row collapses as a
        // unit.
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.txtBonusDiscount, bonusDescValue);
            this.txtBonusDiscount.setVisibility(bonusDescVisibility);
            this.txtBonusDiscountTitle.setVisibility(bonusDescVisibility);
            this.vLineBonusDiscount.setVisibility(bonusDescVisibility);
        }
        // The cancel time row has no divider view.
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.txtCancelTime, cancelDTValue);
            this.txtCancelTime.setVisibility(cancelDTVisibility);
            this.txtCancelTimeTitle.setVisibility(cancelDTVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.txtCommodityName, subscriptionCommodityValue);
        }
        // Sets the button label before its visibility. An empty label both blanks the text and
        // hides the button.
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.txtCustomLeftBtn, customLeftBtnValue);
            this.txtCustomLeftBtn.setVisibility(customLeftBtnVisibility);
        }
        // The payment cycle value, title and divider collapse together.
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.txtPaymentCycle, paymentCycleValue);
            this.txtPaymentCycle.setVisibility(paymentCycleVisibility);
            this.txtPaymentCycleTitle.setVisibility(paymentCycleVisibility);
            this.vLinePaymentCycle.setVisibility(paymentCycleVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.txtPaymentLimit, monthExpendLimitValue);
            this.txtPaymentLimit.setVisibility(monthExpendLimitVisibility);
            this.txtPaymentLimitTitle.setVisibility(monthExpendLimitVisibility);
            this.vLinePaymentLimit.setVisibility(monthExpendLimitVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.txtPaymentType, buyerPaymentTypeValue);
            this.txtPaymentType.setVisibility(buyerPaymentTypeVisibility);
            this.txtPaymentTypeTitle.setVisibility(buyerPaymentTypeVisibility);
            this.vLinePaymentType.setVisibility(buyerPaymentTypeVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.txtStoreName, merchantNameValue);
        }
        // The time row collapses together with its divider.
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.txtTime, subscriptionDTValue);
            this.txtTime.setVisibility(subscriptionDTVisibility);
            this.txtTimeTitle.setVisibility(subscriptionDTVisibility);
            this.vLineTime.setVisibility(subscriptionDTVisibility);
        }
        // txtTitle shows the view model's paymentCycleTitle value.
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, paymentCycleTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderAmount
        flag 1 (0x2L): viewModel.paymentCycle
        flag 2 (0x4L): viewModel.bonusDesc
        flag 3 (0x8L): viewModel.merchantName
        flag 4 (0x10L): viewModel.cancelDT
        flag 5 (0x20L): viewModel.buyerPaymentType
        flag 6 (0x40L): viewModel.subscriptionCommodity
        flag 7 (0x80L): viewModel.monthExpendLimit
        flag 8 (0x100L): viewModel.paymentCycleTitle
        flag 9 (0x200L): viewModel.subscriptionDT
        flag 10 (0x400L): viewModel.customLeftBtn
        flag 11 (0x800L): viewModel.platformLogo
        flag 12 (0x1000L): viewModel.subscriptionId
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): TextUtils.isEmpty(viewModel.paymentCycle) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): TextUtils.isEmpty(viewModel.paymentCycle) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): TextUtils.isEmpty(viewModel.monthExpendLimit) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): TextUtils.isEmpty(viewModel.monthExpendLimit) ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): TextUtils.isEmpty(viewModel.subscriptionId) ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): TextUtils.isEmpty(viewModel.subscriptionId) ? View.GONE : View.VISIBLE
        flag 21 (0x200000L): TextUtils.isEmpty(viewModel.customLeftBtn) ? View.GONE : View.VISIBLE
        flag 22 (0x400000L): TextUtils.isEmpty(viewModel.customLeftBtn) ? View.GONE : View.VISIBLE
        flag 23 (0x800000L): TextUtils.isEmpty(viewModel.bonusDesc) ? View.GONE : View.VISIBLE
        flag 24 (0x1000000L): TextUtils.isEmpty(viewModel.bonusDesc) ? View.GONE : View.VISIBLE
        flag 25 (0x2000000L): TextUtils.isEmpty(viewModel.buyerPaymentType) ? View.GONE : View.VISIBLE
        flag 26 (0x4000000L): TextUtils.isEmpty(viewModel.buyerPaymentType) ? View.GONE : View.VISIBLE
        flag 27 (0x8000000L): TextUtils.isEmpty(viewModel.subscriptionDT) ? View.GONE : View.VISIBLE
        flag 28 (0x10000000L): TextUtils.isEmpty(viewModel.subscriptionDT) ? View.GONE : View.VISIBLE
        flag 29 (0x20000000L): TextUtils.isEmpty(viewModel.cancelDT) ? View.GONE : View.VISIBLE
        flag 30 (0x40000000L): TextUtils.isEmpty(viewModel.cancelDT) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
