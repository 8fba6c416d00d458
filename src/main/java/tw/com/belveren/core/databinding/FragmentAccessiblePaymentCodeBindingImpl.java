/*
 * Binds a payment-code screen to a PaymentQRCodeViewModel. Seventeen LiveData fields of the view
 * model, plus a shimmer layout resource id, drive the text, colours, enabled state and visibility
 * of the screen's views. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes those bits, re-reads just the affected values, re-registers
 * their observers and writes the views. Two inverse listeners carry the bonus switch state and the
 * invoice field text back into the view model. Seven click callbacks, dispatched by id in
 * _internalCallbackOnClick, forward taps to view-model methods, and every path that reads the view
 * model does nothing with it when it is null.
 */
package tw.com.belveren.core.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel;
import tw.com.belveren.core.ui.autofit.AutoFitTextView;
import tw.com.belveren.core.ui.component.ProgressBonus;
import tw.com.belveren.core.ui.databinding.ViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so that each of the seven OnClickListener instances created
 * in the constructor reports back here with its own source id.
 */
public class FragmentAccessiblePaymentCodeBindingImpl extends FragmentAccessiblePaymentCodeBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 29–43 of the bindings array. These views are found by id and are only
     * handed to the base binding as references; no expression in executeBindings writes to any of
     * them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.btnBack, 30);
        sViewsWithIds.put(R.id.btnDirections, 31);
        sViewsWithIds.put(R.id.layContent, 32);
        sViewsWithIds.put(R.id.main_layout, 33);
        sViewsWithIds.put(R.id.bonusSwitchAlert, 34);
        sViewsWithIds.put(R.id.vBonusLine, 35);
        sViewsWithIds.put(R.id.imgBonusIcon, 36);
        sViewsWithIds.put(R.id.appCompatImageView3, 37);
        sViewsWithIds.put(R.id.textView5, 38);
        sViewsWithIds.put(R.id.switch_payment_warning, 39);
        sViewsWithIds.put(R.id.txtLogo, 40);
        sViewsWithIds.put(R.id.btnBackHome, 41);
        sViewsWithIds.put(R.id.invoiceUI, 42);
        sViewsWithIds.put(R.id.txtInputTitle, 43);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView13 and mboundView14 have no field in the base binding, so they are held here. Slot
     * 13 shows the countdown and slot 14 is the layout made visible while payment is disabled.
     */
    private final android.widget.TextView mboundView13;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    // listeners
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback85;
    // Inverse Binding Event Handlers
    private InverseBindingListener bonusSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.bonusSwitch.getValue()
            //         is mViewModel.bonusSwitch.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = bonusSwitch.isChecked();
            // localize variables for thread safety
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel
            tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;
            // mViewModel.bonusSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelBonusSwitch = null;
            // mViewModel.bonusSwitch != null
            boolean mViewModelBonusSwitchJavaLangObjectNull = false;

            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {

                mViewModelBonusSwitch = mViewModel.getBonusSwitch();

                mViewModelBonusSwitchJavaLangObjectNull = (mViewModelBonusSwitch) != (null);
                if (mViewModelBonusSwitchJavaLangObjectNull) {

                    // This write makes the LiveData emit, which sets bit 13 (0x2000) through
                    // onChangeMViewModelBonusSwitch. The next executeBindings then calls
                    // setChecked with the value the switch already has, and that adapter skips
                    // equal values, which ends the round trip.
                    mViewModelBonusSwitch.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way text binding for edPPInvoice: each text change in the field is read as a String and
     * stored in addInvoiceInputText, behind the same two null checks as the switch listener.
     */
    private InverseBindingListener edPPInvoiceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.addInvoiceInputText.getValue()
            //         is mViewModel.addInvoiceInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPPInvoice);
            // localize variables for thread safety
            // mViewModel.addInvoiceInputText != null
            boolean mViewModelAddInvoiceInputTextJavaLangObjectNull = false;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel
            tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;
            // mViewModel.addInvoiceInputText
            androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelAddInvoiceInputText = null;

            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {

                mViewModelAddInvoiceInputText = mViewModel.getAddInvoiceInputText();

                mViewModelAddInvoiceInputTextJavaLangObjectNull = (mViewModelAddInvoiceInputText) != (null);
                if (mViewModelAddInvoiceInputTextJavaLangObjectNull) {

                    // This write marks bit 9 (0x200). The following rebind's setText on
                    // edPPInvoice finds identical contents and leaves the field, and its cursor,
                    // untouched.
                    mViewModelAddInvoiceInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Update Flags
    // bits 0-16: view model LiveData fields, 17: paymentLayoutShimmerResId, 18: mViewModel, 19: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry that builds the binding from an inflated root: mapBindings walks the view tree
     * and fills a 44-slot array, slots 29–43 through sViewsWithIds and the rest from the views'
     * binding tags.
     */
    public FragmentAccessiblePaymentCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private FragmentAccessiblePaymentCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed to the base class is the number of observable local fields, matching slots
        // 0–16 used by updateLiveDataRegistration and onFieldChange. Each cast must match the view
        // type in the layout or construction fails with a ClassCastException.
        super(bindingComponent, root, 17, (AppCompatImageView) bindings[37], (AppCompatImageView) bindings[16], (SwitchMaterial) bindings[8],
                (ConstraintLayout) bindings[34], (AppCompatImageView) bindings[30], (MaterialButton) bindings[41],
                (AppCompatTextView) bindings[31], (TextView) bindings[28], (ImageView) bindings[21], (AppCompatEditText) bindings[26],
                (MaterialButton) bindings[19], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[36],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[23], (FrameLayout) bindings[20], (TextView) bindings[24],
                (LinearLayout) bindings[42], (LinearLayout) bindings[25], (NestedScrollView) bindings[32], (LinearLayout) bindings[22],
                (LinearLayout) bindings[33], (ProgressBonus) bindings[11], (AppCompatImageView) bindings[18], (ShimmerFrameLayout) bindings[15],
                (ShimmerFrameLayout) bindings[1], (TextView) bindings[39], (TextView) bindings[38], (ConstraintLayout) bindings[29],
                (TextView) bindings[17], (TextView) bindings[12], (AutoFitTextView) bindings[9], (AutoFitTextView) bindings[10],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[43], (TextView) bindings[40],
                (AppCompatTextView) bindings[5], (AutoFitTextView) bindings[4], (AppCompatTextView) bindings[3], (View) bindings[35]);
        // Tags are cleared because mapBindings has already located these views through them;
        // setRootTag afterwards stores this binding on the root so it can be looked up from that
        // view.
        this.barcode.setTag(null);
        this.bonusSwitch.setTag(null);
        this.btnSaveInvoice.setTag(null);
        this.closeInvoiceUI.setTag(null);
        this.edPPInvoice.setTag(null);
        this.getCarrierInfo.setTag(null);
        this.imgArrow.setTag(null);
        this.imgCode.setTag(null);
        this.invoiceBarcode.setTag(null);
        this.invoiceMask.setTag(null);
        this.invoiceTxt.setTag(null);
        this.layAddPPInvoice.setTag(null);
        this.layOneInvoice.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.progressBonus.setTag(null);
        this.qrcode.setTag(null);
        this.qrcodeShimmerLayout.setTag(null);
        this.selectPaymentmethod.setTag(null);
        this.txtBarcode.setTag(null);
        this.txtBig.setTag(null);
        this.txtBonus.setTag(null);
        this.txtBonusAmount.setTag(null);
        this.txtBonusTitle.setTag(null);
        this.txtErrorMsg.setTag(null);
        this.txtMaintainTag.setTag(null);
        this.txtPaymentCode.setTag(null);
        this.txtPaymentCodeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new OnClickListener(this, 1);
        mCallback89 = new OnClickListener(this, 7);
        mCallback87 = new OnClickListener(this, 5);
        mCallback86 = new OnClickListener(this, 4);
        mCallback88 = new OnClickListener(this, 6);
        mCallback84 = new OnClickListener(this, 2);
        mCallback85 = new OnClickListener(this, 3);
        // A full invalidation at the end makes the first executeBindings compute every view and
        // attach all listeners. It also replaces the all-ones starting value of mDirtyFlags with
        // 0x80000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending individual bits. Nothing is lost,
                // because bit 19 is part of every mask tested in executeBindings, so all views are
                // recomputed; it is also the only bit that attaches the click and inverse
                // listeners.
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by BR id. An unknown id leaves the binding untouched and returns false, so
        // the caller can tell that the variable does not belong to this layout. A value of the
        // wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.paymentLayoutShimmerResId == variableId) {
            setPaymentLayoutShimmerResId((java.lang.Integer) variable);
        }
        else if (BR.mViewModel == variableId) {
            setMViewModel((tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the shimmer layout resource id and sets bit 17, which in executeBindings falls only
     * inside 0xe8000. Example: with only 0x20000 pending, 0x20000 & 0xe8000 is non-zero, so
     * isLoading is re-read and setShimmerShow runs on selectPaymentmethod. 0x20000 & 0xc8000 is 0,
     * so the payment-code views keep their visibility.
     */
    @Override
    public void setPaymentLayoutShimmerResId(java.lang.Integer PaymentLayoutShimmerResId) {
        this.mPaymentLayoutShimmerResId = PaymentLayoutShimmerResId;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.paymentLayoutShimmerResId);
        super.requestRebind();
    }

    /**
     * Swapping the view model sets bit 18, which is in every section mask of executeBindings. The
     * next pass therefore re-reads all 17 LiveData from the new model and moves each observer
     * registration to it. With null, every LiveData becomes null, and values fall back to false, 0
     * or null.
     */
    @Override
    public void setMViewModel(tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. localFieldId is the slot passed to
        // updateLiveDataRegistration, so slot N sets dirty bit 1<<N; for example slot 5
        // (countDownSecondLeft) sets 0x20. A true return makes the base class request a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelIsBonusBindFami((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMViewModelAddInvoiceBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMViewModelTxtBonusAmount((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeMViewModelIsSingleInvoiceBarcodeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMViewModelIsAddPPInvoiceVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMViewModelCountDownSecondLeft((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 6 :
                return onChangeMViewModelTxtBonus((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 7 :
                return onChangeMViewModelAddInvoiceErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMViewModelIsBonusSwitchEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMViewModelAddInvoiceInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMViewModelEInvoiceCarrier((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMViewModelIsLoadingBonus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeMViewModelIsBarcodeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeMViewModelBonusSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeMViewModelIsPaymentDisabled((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeMViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeMViewModelBarcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every LiveData handler follows this pattern: a LiveData change arrives with fieldId BR._all
     * and sets this slot's bit. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeMViewModelIsBonusBindFami(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsBonusBindFami, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelAddInvoiceBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelAddInvoiceBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelTxtBonusAmount(androidx.lifecycle.MutableLiveData<android.text.Spanned> MViewModelTxtBonusAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIsSingleInvoiceBarcodeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsSingleInvoiceBarcodeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIsAddPPInvoiceVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsAddPPInvoiceVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelCountDownSecondLeft(androidx.lifecycle.MutableLiveData<java.lang.Long> MViewModelCountDownSecondLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelTxtBonus(androidx.lifecycle.MutableLiveData<android.text.Spanned> MViewModelTxtBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelAddInvoiceErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelAddInvoiceErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIsBonusSwitchEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsBonusSwitchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelAddInvoiceInputText(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelAddInvoiceInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelEInvoiceCarrier(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelEInvoiceCarrier, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIsLoadingBonus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsLoadingBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIsBarcodeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsBarcodeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelBonusSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelBonusSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only Integer-typed slot. The bit only records the change; what the value means (disabled
     * when it equals 1) is decided in executeBindings.
     */
    private boolean onChangeMViewModelIsPaymentDisabled(androidx.lifecycle.MutableLiveData<java.lang.Integer> MViewModelIsPaymentDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelBarcode(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelBarcode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that lands while views are being written
        // sets fresh bits in mDirtyFlags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one view model even
        // if setMViewModel runs meanwhile.
        Integer paymentLayoutShimmerResId = mPaymentLayoutShimmerResId;
        PaymentQRCodeViewModel mViewModel = mMViewModel;
        // A local keeps its default unless its section below runs. Each view write later is gated
        // by the same mask as the section that computes its value, so a default is never written
        // in place of a computed value.
        boolean isBonusBindFami = false;
        int txtBonusTitleColor = 0;
        int txtBonusColor = 0;
        boolean addInvoiceBtnEnable = false;
        Spanned txtBonusAmountValue = null;
        int layOneInvoiceVisibility = 0;
        int layAddPPInvoiceVisibility = 0;
        Long countDownSecondLeftValue = null;
        Spanned txtBonusValue = null;
        String addInvoiceErrorMsgValue = null;
        boolean isBonusSwitchEnabled = false;
        String addInvoiceInputTextValue = null;
        String eInvoiceCarrierValue = null;
        int progressBonusVisibility = 0;
        int bonusTextVisibility = 0;
        int barcodeVisibility = 0;
        boolean showQRCodeShimmer = false;
        boolean bonusSwitchChecked = false;
        int maintainLayoutVisibility = 0;
        int maintainTagVisibility = 0;
        int qrcodeShimmerVisibility = 0;
        boolean isLoading = false;
        int paymentCodeVisibility = 0;
        boolean notLoading = false;
        String barcodeValue = null;

        // 0xfffff covers bits 0–19, so any input enters this block. Each section then tests its
        // own bit together with 0xc0000, the view-model swap and full-invalidation bits.
        if ((dirtyFlags & 0xfffffL) != 0) {
            if ((dirtyFlags & 0xc0001L) != 0) {
                MutableLiveData<Boolean> mViewModelIsBonusBindFami = null;
                if (mViewModel != null) {
                    // read mViewModel.isBonusBindFami
                    mViewModelIsBonusBindFami = mViewModel.isBonusBindFami();
                }
                // Registration runs even when the view model is null, which drops the observer on
                // the previous slot-0 LiveData. The same holds for every slot below.
                updateLiveDataRegistration(0, mViewModelIsBonusBindFami);

                // safeUnbox turns a null value into false, so an unset LiveData gives the gray
                // styling and a disabled title.
                isBonusBindFami = ViewDataBinding.safeUnbox(mViewModelIsBonusBindFami != null ? mViewModelIsBonusBindFami.getValue() : null);
                if (isBonusBindFami) {
                    dirtyFlags |= 0x8000000000L | 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000L | 0x10000000000L;
                }
                // The title and the bonus text both use black when isBonusBindFami is true and
                // gray otherwise; getColorFromResource resolves the colour with the given view's
                // resources.
                txtBonusTitleColor = getColorFromResource(txtBonusTitle,
                        isBonusBindFami ? R.color.belveren_sdk_black_000000 : R.color.belveren_sdk_gray_989898);
                txtBonusColor = getColorFromResource(this.txtBonus,
                        isBonusBindFami ? R.color.belveren_sdk_black_000000 : R.color.belveren_sdk_gray_989898);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                MutableLiveData<Boolean> mViewModelAddInvoiceBtnEnable = null;
                if (mViewModel != null) {
                    // read mViewModel.addInvoiceBtnEnable
                    mViewModelAddInvoiceBtnEnable = mViewModel.getAddInvoiceBtnEnable();
                }
                updateLiveDataRegistration(1, mViewModelAddInvoiceBtnEnable);

                // Null unboxes to false, so btnSaveInvoice stays disabled until the view model
                // posts true.
                addInvoiceBtnEnable = ViewDataBinding.safeUnbox(mViewModelAddInvoiceBtnEnable != null ? mViewModelAddInvoiceBtnEnable.getValue() : null);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                MutableLiveData<Spanned> mViewModelTxtBonusAmount = null;
                if (mViewModel != null) {
                    // read mViewModel.txtBonusAmount
                    mViewModelTxtBonusAmount = mViewModel.getTxtBonusAmount();
                }
                updateLiveDataRegistration(2, mViewModelTxtBonusAmount);

                // The Spanned value is passed through unchanged, so its spans reach the text view.
                // A null LiveData leaves the text null.
                if (mViewModelTxtBonusAmount != null) {
                    txtBonusAmountValue = mViewModelTxtBonusAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                MutableLiveData<Boolean> mViewModelIsSingleInvoiceBarcodeVisible = null;
                if (mViewModel != null) {
                    // read mViewModel.isSingleInvoiceBarcodeVisible
                    mViewModelIsSingleInvoiceBarcodeVisible = mViewModel.isSingleInvoiceBarcodeVisible();
                }
                updateLiveDataRegistration(3, mViewModelIsSingleInvoiceBarcodeVisible);

                // Null maps to false and therefore to GONE, so layOneInvoice takes no space until
                // the view model reports true.
                boolean isSingleInvoiceBarcodeVisible = ViewDataBinding.safeUnbox(mViewModelIsSingleInvoiceBarcodeVisible != null ? mViewModelIsSingleInvoiceBarcodeVisible.getValue() : null);
                dirtyFlags |= isSingleInvoiceBarcodeVisible ? 0x2000000000L : 0x1000000000L;
                // isSingleInvoiceBarcodeVisible ? View.VISIBLE : View.GONE
                layOneInvoiceVisibility = isSingleInvoiceBarcodeVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                MutableLiveData<Boolean> mViewModelIsAddPPInvoiceVisible = null;
                if (mViewModel != null) {
                    // read mViewModel.isAddPPInvoiceVisible
                    mViewModelIsAddPPInvoiceVisible = mViewModel.isAddPPInvoiceVisible();
                }
                updateLiveDataRegistration(4, mViewModelIsAddPPInvoiceVisible);

                boolean isAddPPInvoiceVisible = ViewDataBinding.safeUnbox(mViewModelIsAddPPInvoiceVisible != null ? mViewModelIsAddPPInvoiceVisible.getValue() : null);
                dirtyFlags |= isAddPPInvoiceVisible ? 0x8000000L : 0x4000000L;
                // isAddPPInvoiceVisible ? View.VISIBLE : View.GONE
                layAddPPInvoiceVisibility = isAddPPInvoiceVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                MutableLiveData<Long> mViewModelCountDownSecondLeft = null;
                if (mViewModel != null) {
                    // read mViewModel.countDownSecondLeft
                    mViewModelCountDownSecondLeft = mViewModel.getCountDownSecondLeft();
                }
                updateLiveDataRegistration(5, mViewModelCountDownSecondLeft);

                // The countdown stays a boxed Long, so null reaches setMinuteSecondText as null
                // instead of becoming 0.
                if (mViewModelCountDownSecondLeft != null) {
                    countDownSecondLeftValue = mViewModelCountDownSecondLeft.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                MutableLiveData<Spanned> mViewModelTxtBonus = null;
                if (mViewModel != null) {
                    // read mViewModel.txtBonus
                    mViewModelTxtBonus = mViewModel.getTxtBonus();
                }
                updateLiveDataRegistration(6, mViewModelTxtBonus);

                if (mViewModelTxtBonus != null) {
                    txtBonusValue = mViewModelTxtBonus.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                MutableLiveData<String> mViewModelAddInvoiceErrorMsg = null;
                if (mViewModel != null) {
                    // read mViewModel.addInvoiceErrorMsg
                    mViewModelAddInvoiceErrorMsg = mViewModel.getAddInvoiceErrorMsg();
                }
                updateLiveDataRegistration(7, mViewModelAddInvoiceErrorMsg);

                if (mViewModelAddInvoiceErrorMsg != null) {
                    addInvoiceErrorMsgValue = mViewModelAddInvoiceErrorMsg.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                MutableLiveData<Boolean> mViewModelIsBonusSwitchEnabled = null;
                if (mViewModel != null) {
                    // read mViewModel.isBonusSwitchEnabled
                    mViewModelIsBonusSwitchEnabled = mViewModel.isBonusSwitchEnabled();
                }
                updateLiveDataRegistration(8, mViewModelIsBonusSwitchEnabled);

                // Null unboxes to false, which leaves bonusSwitch disabled.
                isBonusSwitchEnabled = ViewDataBinding.safeUnbox(mViewModelIsBonusSwitchEnabled != null ? mViewModelIsBonusSwitchEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                MutableLiveData<String> mViewModelAddInvoiceInputText = null;
                if (mViewModel != null) {
                    // read mViewModel.addInvoiceInputText
                    mViewModelAddInvoiceInputText = mViewModel.getAddInvoiceInputText();
                }
                updateLiveDataRegistration(9, mViewModelAddInvoiceInputText);

                // This is the same LiveData the edPPInvoice inverse listener writes; registering
                // it in slot 9 closes the two-way loop for the field.
                if (mViewModelAddInvoiceInputText != null) {
                    addInvoiceInputTextValue = mViewModelAddInvoiceInputText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                MutableLiveData<String> mViewModelEInvoiceCarrier = null;
                if (mViewModel != null) {
                    // read mViewModel.eInvoiceCarrier
                    mViewModelEInvoiceCarrier = mViewModel.getEInvoiceCarrier();
                }
                updateLiveDataRegistration(10, mViewModelEInvoiceCarrier);

                if (mViewModelEInvoiceCarrier != null) {
                    eInvoiceCarrierValue = mViewModelEInvoiceCarrier.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                MutableLiveData<Boolean> mViewModelIsLoadingBonus = null;
                if (mViewModel != null) {
                    // read mViewModel.isLoadingBonus
                    mViewModelIsLoadingBonus = mViewModel.isLoadingBonus();
                }
                updateLiveDataRegistration(11, mViewModelIsLoadingBonus);

                // Loading shows the progress indicator and hides the two bonus texts, and
                // INVISIBLE rather than GONE keeps their space so the surrounding layout does not
                // move. Example: true gives progressBonus VISIBLE and txtBonus/txtBonusAmount
                // INVISIBLE; false or null gives the reverse.
                boolean isLoadingBonus = ViewDataBinding.safeUnbox(mViewModelIsLoadingBonus != null ? mViewModelIsLoadingBonus.getValue() : null);
                if (isLoadingBonus) {
                    dirtyFlags |= 0x20000000L | 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L | 0x100000000L;
                }
                // isLoadingBonus ? View.VISIBLE : View.INVISIBLE
                progressBonusVisibility = isLoadingBonus ? View.VISIBLE : View.INVISIBLE;
                // isLoadingBonus ? View.INVISIBLE : View.VISIBLE
                bonusTextVisibility = isLoadingBonus ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                MutableLiveData<Boolean> mViewModelIsBarcodeVisible = null;
                if (mViewModel != null) {
                    // read mViewModel.isBarcodeVisible
                    mViewModelIsBarcodeVisible = mViewModel.isBarcodeVisible();
                }
                updateLiveDataRegistration(12, mViewModelIsBarcodeVisible);

                // One flag drives the visibility of the countdown, txtBarcode and txtBig (VISIBLE
                // or INVISIBLE) and, inverted, the shimmer on qrcodeShimmerLayout. The shimmer
                // therefore runs exactly while those texts are hidden.
                boolean isBarcodeVisible = ViewDataBinding.safeUnbox(mViewModelIsBarcodeVisible != null ? mViewModelIsBarcodeVisible.getValue() : null);
                dirtyFlags |= isBarcodeVisible ? 0x80000000L : 0x40000000L;
                // isBarcodeVisible ? View.VISIBLE : View.INVISIBLE
                barcodeVisibility = isBarcodeVisible ? View.VISIBLE : View.INVISIBLE;
                showQRCodeShimmer = !isBarcodeVisible;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                MutableLiveData<Boolean> mViewModelBonusSwitch = null;
                if (mViewModel != null) {
                    // read mViewModel.bonusSwitch
                    mViewModelBonusSwitch = mViewModel.getBonusSwitch();
                }
                updateLiveDataRegistration(13, mViewModelBonusSwitch);

                // Null unboxes to false, so the switch shows unchecked until bonusSwitch holds
                // true.
                bonusSwitchChecked = ViewDataBinding.safeUnbox(mViewModelBonusSwitch != null ? mViewModelBonusSwitch.getValue() : null);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                MutableLiveData<Integer> mViewModelIsPaymentDisabled = null;
                if (mViewModel != null) {
                    // read mViewModel.isPaymentDisabled
                    mViewModelIsPaymentDisabled = mViewModel.isPaymentDisabled();
                }
                updateLiveDataRegistration(14, mViewModelIsPaymentDisabled);

                // The Integer counts as disabled only when it equals 1. Null unboxes to 0, and any
                // other value, such as 2, also leaves payment enabled. When disabled, mboundView14
                // and txtMaintainTag show and qrcodeShimmerLayout is GONE.
                int isPaymentDisabledValue = ViewDataBinding.safeUnbox(mViewModelIsPaymentDisabled != null ? mViewModelIsPaymentDisabled.getValue() : null);
                boolean isPaymentDisabled = isPaymentDisabledValue == 1;
                if (isPaymentDisabled) {
                    dirtyFlags |= 0x200000L | 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x100000L | 0x400000000L;
                }
                if ((dirtyFlags & 0xc4000L) != 0) {
                    dirtyFlags |= !isPaymentDisabled ? 0x2000000L : 0x1000000L;
                }
                // isPaymentDisabled ? View.VISIBLE : View.GONE
                maintainLayoutVisibility = isPaymentDisabled ? View.VISIBLE : View.GONE;
                // isPaymentDisabled ? View.VISIBLE : View.INVISIBLE
                maintainTagVisibility = isPaymentDisabled ? View.VISIBLE : View.INVISIBLE;
                // isPaymentDisabled ? View.GONE : View.VISIBLE
                qrcodeShimmerVisibility = isPaymentDisabled ? View.GONE : View.VISIBLE;
            }
            // 0xe8000 adds bit 17 to the usual mask because the setShimmerShow call at the end
            // needs both isLoading and the shimmer resource id. The inner 0xc8000 test limits the
            // payment-code visibility work to real isLoading or view-model changes.
            if ((dirtyFlags & 0xe8000L) != 0) {
                MutableLiveData<Boolean> mViewModelIsLoading = null;
                if (mViewModel != null) {
                    // read mViewModel.isLoading
                    mViewModelIsLoading = mViewModel.isLoading();
                }
                updateLiveDataRegistration(15, mViewModelIsLoading);

                // Null unboxes to false, so the payment code views show and no loading shimmer
                // runs.
                isLoading = ViewDataBinding.safeUnbox(mViewModelIsLoading != null ? mViewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0xc8000L) != 0) {
                    dirtyFlags |= isLoading ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0xc8000L) != 0) {
                    // isLoading ? View.INVISIBLE : View.VISIBLE
                    paymentCodeVisibility = isLoading ? View.INVISIBLE : View.VISIBLE;
                    notLoading = !isLoading;
                }
            }
            // 0xd0000 is bit 16 plus the swap and invalidate bits; the single barcode string read
            // here feeds three views below.
            if ((dirtyFlags & 0xd0000L) != 0) {
                MutableLiveData<String> mViewModelBarcode = null;
                if (mViewModel != null) {
                    // read mViewModel.barcode
                    mViewModelBarcode = mViewModel.getBarcode();
                }
                updateLiveDataRegistration(16, mViewModelBarcode);

                if (mViewModelBarcode != null) {
                    barcodeValue = mViewModelBarcode.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0000L) != 0) {
            // The same string goes to setBarcode on barcode and setQRCode on qrcode, and is shown
            // as plain text in txtBarcode, so all three always reflect one value.
            ViewBindingAdapter.setBarcode(this.barcode, barcodeValue);
            ViewBindingAdapter.setQRCode(this.qrcode, barcodeValue);
            TextViewBindingAdapter.setText(this.txtBarcode, barcodeValue);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Listeners are attached only when bit 19 is set. Since invalidateAll runs in the
            // constructor, they are in place after the first pass and are not re-set on ordinary
            // updates.
            this.barcode.setOnClickListener(mCallback84);
            // bonusSwitch gets both a click callback (source id 1) and, through setListeners, the
            // inverse checked listener. A tap toggles the switch first, so bonusSwitch LiveData is
            // written before the click reaches onClickBonusSwitch.
            this.bonusSwitch.setOnClickListener(mCallback83);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.bonusSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, bonusSwitchandroidCheckedAttrChanged);
            this.btnSaveInvoice.setOnClickListener(mCallback89);
            this.closeInvoiceUI.setOnClickListener(mCallback88);
            // Only the inverse listener is installed on edPPInvoice; the three per-phase text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPPInvoice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPPInvoiceandroidTextAttrChanged);
            this.getCarrierInfo.setOnClickListener(mCallback86);
            this.invoiceMask.setOnClickListener(mCallback87);
            this.qrcode.setOnClickListener(mCallback85);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // setChecked changes the switch only when the state differs, so an unchanged value
            // fires no checked-change callback.
            CompoundButtonBindingAdapter.setChecked(this.bonusSwitch, bonusSwitchChecked);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.bonusSwitch.setEnabled(isBonusSwitchEnabled);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.btnSaveInvoice.setEnabled(addInvoiceBtnEnable);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            TextViewBindingAdapter.setText(this.edPPInvoice, addInvoiceInputTextValue);
        }
        // isLoading hides the code image, the arrow and both payment-code texts with INVISIBLE,
        // and disables the two bonus texts, whose visibility is set separately from isLoadingBonus
        // at a later step.
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.imgArrow.setVisibility(paymentCodeVisibility);
            this.imgCode.setVisibility(paymentCodeVisibility);
            this.txtBonus.setEnabled(notLoading);
            this.txtBonusAmount.setEnabled(notLoading);
            this.txtPaymentCode.setVisibility(paymentCodeVisibility);
            this.txtPaymentCodeName.setVisibility(paymentCodeVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // The carrier string feeds a barcode image through setCarrier and the plain text in
            // invoiceTxt.
            ViewBindingAdapter.setCarrier(this.invoiceBarcode, eInvoiceCarrierValue);
            TextViewBindingAdapter.setText(this.invoiceTxt, eInvoiceCarrierValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.layAddPPInvoice.setVisibility(layAddPPInvoiceVisibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.layOneInvoice.setVisibility(layOneInvoiceVisibility);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // The countdown text lives in mboundView13; its visibility is set in the next step
            // from isBarcodeVisible, not from the countdown value.
            ViewBindingAdapter.setMinuteSecondText(this.mboundView13, countDownSecondLeftValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.mboundView13.setVisibility(barcodeVisibility);
            // A null Drawable is passed here, where the selectPaymentmethod call passes a layout
            // resource id instead.
            ViewBindingAdapter.setShimmerShow(this.qrcodeShimmerLayout, showQRCodeShimmer, (Drawable) null);
            this.txtBarcode.setVisibility(barcodeVisibility);
            this.txtBig.setVisibility(barcodeVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            this.mboundView14.setVisibility(maintainLayoutVisibility);
            // qrcodeShimmerLayout is driven by two inputs: its shimmer follows isBarcodeVisible in
            // the step above, while this step makes it GONE when payment is disabled. Example:
            // barcode hidden and payment disabled leaves the shimmer on inside a view that is
            // GONE.
            this.qrcodeShimmerLayout.setVisibility(qrcodeShimmerVisibility);
            this.txtMaintainTag.setVisibility(maintainTagVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.progressBonus.setVisibility(progressBonusVisibility);
            this.txtBonus.setVisibility(bonusTextVisibility);
            this.txtBonusAmount.setVisibility(bonusTextVisibility);
        }
        if ((dirtyFlags & 0xe8000L) != 0) {
            // selectPaymentmethod shows its shimmer while isLoading is true, using
            // paymentLayoutShimmerResId for the placeholder.
            ViewBindingAdapter.setShimmerShow(this.selectPaymentmethod, isLoading, paymentLayoutShimmerResId);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // txtBonus takes its text from txtBonus LiveData, its colour from isBonusBindFami, its
            // enabled state from isLoading and its visibility from isLoadingBonus. A change to one
            // input rewrites only that property.
            TextViewBindingAdapter.setText(this.txtBonus, txtBonusValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.txtBonus.setTextColor(txtBonusColor);
            // txtBonusTitle is enabled and coloured by the same isBonusBindFami flag.
            this.txtBonusTitle.setEnabled(isBonusBindFami);
            this.txtBonusTitle.setTextColor(txtBonusTitleColor);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.txtBonusAmount, txtBonusAmountValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // Only the error text is bound; a null message clears it, and the view's visibility is
            // not set by this binding.
            TextViewBindingAdapter.setText(this.txtErrorMsg, addInvoiceErrorMsgValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 bonusSwitch,
        // 2 barcode, 3 qrcode, 4 getCarrierInfo, 5 invoiceMask, 6 closeInvoiceUI, 7
        // btnSaveInvoice. Each branch reads mMViewModel once into a local and does nothing when it
        // is null, so taps before setMViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    mViewModel.onClickBonusSwitch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    mViewModel.onClickBarcode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    mViewModel.onClickQRCode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    // getCarrierInfo is the only source that opens the invoice UI; ids 5 and 6
                    // both close it.
                    mViewModel.setInvoiceUiVisible(true);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    // A tap on invoiceMask closes the invoice UI, the same action as
                    // closeInvoiceUI (id 6).
                    mViewModel.setInvoiceUiVisible(false);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    mViewModel.setInvoiceUiVisible(false);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    // No text is passed from the view: the field's text has already reached
                    // addInvoiceInputText through the inverse listener attached in
                    // executeBindings.
                    mViewModel.addInvoiceBtnClick();
                }
                break;
            }
        }
    }
}
