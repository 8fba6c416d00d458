/*
 * Keeps the views of a payment QR code screen in step with a PaymentQRCodeViewModel and a shimmer
 * layout resource id, and sends clicks and edits back to that view model. Setters and LiveData
 * change handlers only set bits in a shared dirty-flag word and ask for a rebind. executeBindings
 * later takes and clears that word under the object's lock, re-reads just the sources whose bits
 * are set, and pushes their values into views. Clicks on seven views reach the view model through
 * one callback method keyed by id. Two inverse listeners write the switch state and the typed
 * invoice text back into the view model's LiveData.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Binding for a layout with 47 mapped view slots and 20 observed LiveData fields. It implements
 * the click Listener interface so that each OnClickListener created in the constructor forwards to
 * _internalCallbackOnClick with its own id.
 */
public class BelverenSdkActivityPaymentQrcodeBindingImpl extends BelverenSdkActivityPaymentQrcodeBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so this stays null and mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slots in the
     * bindings array. Views with expressions fill slots 0 to 29 through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 30 to 46 continue right after the last tagged slot, 29, so slots 0 through 46 need
        // 47 entries, the size passed to mapBindings.
        sViewsWithIds.put(R.id.layContent, 30);
        sViewsWithIds.put(R.id.main_layout, 31);
        sViewsWithIds.put(R.id.toolbarLayout, 32);
        sViewsWithIds.put(R.id.txtPaymentCodeName, 33);
        sViewsWithIds.put(R.id.txtPaymentCode, 34);
        sViewsWithIds.put(R.id.bonusSwitchAlert, 35);
        sViewsWithIds.put(R.id.txtBonusIcon, 36);
        sViewsWithIds.put(R.id.appCompatImageView3, 37);
        sViewsWithIds.put(R.id.textView5, 38);
        sViewsWithIds.put(R.id.switch_payment_warning, 39);
        sViewsWithIds.put(R.id.txtLogo, 40);
        sViewsWithIds.put(R.id.switchMyFamipay, 41);
        sViewsWithIds.put(R.id.bottomBackground, 42);
        sViewsWithIds.put(R.id.btn_home, 43);
        sViewsWithIds.put(R.id.divider, 44);
        sViewsWithIds.put(R.id.invoiceUI, 45);
        sViewsWithIds.put(R.id.txtInputTitle, 46);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views with bindings but no id are kept only in these fields, under their slot number.
     * mboundView12 shows the countdown and is shown or hidden together with the barcode.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * mboundView13 and mboundView4 are visible only while isPaymentDisabled holds 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * mboundView3 and mboundView5 turn INVISIBLE, not GONE, while isLoading is true, so they keep
     * their space in the layout.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * One bit per source. Bits 0x1 to 0x80000 match LiveData local field ids 0 to 19, 0x100000 is
     * the shimmer resource id, 0x200000 the view model and 0x400000 a full rebind. Starting at -1L
     * marks everything dirty until the constructor's invalidateAll narrows it to 0x400000. After
     * construction it is read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Each listener carries a fixed id from 1 to 7 that _internalCallbackOnClick switches on. The
     * number in a field's name is not its id: mCallback56 has id 1 and mCallback62 has id 7.
     */
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Finds the layout's views under root and puts them into a 47-slot array, using the tags for
     * bound views and sViewsWithIds for the rest, then hands the array to the private constructor.
     */
    public BelverenSdkActivityPaymentQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the typed views to the base binding, which exposes them as fields. It then clears
     * their binding tags, creates the click callbacks and schedules the first full bind.
     */
    private BelverenSdkActivityPaymentQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of LiveData fields this binding can observe. These are the local field
        // ids 0 to 19 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 20
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (tw.com.belveren.core.ui.CustomClickSwitch) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[44]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (tw.com.belveren.core.ui.component.ProgressBonus) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (tw.com.belveren.core.ui.component.TipView) bindings[20]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            );
        // mapBindings found each view that has a binding expression through its tag, and clearing
        // the tag leaves no marker on the view. Views located through sViewsWithIds are found by
        // id and are not touched here.
        this.barcode.setTag(null);
        this.bonusSwitch.setTag(null);
        this.btnSaveInvoice.setTag(null);
        this.closeInvoiceUI.setTag(null);
        this.edPPInvoice.setTag(null);
        this.footer.setTag(null);
        this.getCarrierInfo.setTag(null);
        this.imgCode.setTag(null);
        this.invoiceBarcode.setTag(null);
        this.invoiceMask.setTag(null);
        this.invoiceTxt.setTag(null);
        this.layAddPPInvoice.setTag(null);
        this.layOneInvoice.setTag(null);
        // The root and the id-less bound views are not base-class fields, so they are cast from
        // their slots and kept in this class's own mboundView fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBonus.setTag(null);
        this.qrcode.setTag(null);
        this.qrcodeShimmerLayout.setTag(null);
        this.selectPaymentmethod.setTag(null);
        this.tipview.setTag(null);
        this.tvBonus.setTag(null);
        this.tvSoonPoints.setTag(null);
        this.txtBarcode.setTag(null);
        this.txtBig.setTag(null);
        this.txtBonusAmount.setTag(null);
        this.txtErrorMsg.setTag(null);
        // Stores this binding on the root view, so the view tree can be mapped back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback56 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // These ids are what _internalCallbackOnClick dispatches on: 1 bonus switch, 2 barcode, 3
        // QR code, 4 carrier info, 5 invoice mask, 6 close invoice UI, 7 save invoice. The
        // listeners are attached in the 0x400000 block of executeBindings.
        mCallback59 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        mCallback62 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 7);
        mCallback57 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback60 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 5);
        mCallback58 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback61 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 6);
        // Runs last, so the first binding pass finds every listener field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400000 alone is enough because every section mask in
                // executeBindings includes it, so all sources are re-read and the one-time
                // listener block runs.
                mDirtyFlags = 0x400000L;
        }
        // Asks the base binding to run executeBindings later, so several changes in a row collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x400000 from invalidateAll. Only
            // executeBindings clears the word back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the two layout variables by their BR id. Any other id leaves state untouched and
        // returns false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (BR.paymentLayoutShimmerResId == variableId) {
            // The cast throws ClassCastException if the caller passes a value of another type for
            // this id.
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

    @Override
    public void setPaymentLayoutShimmerResId(@Nullable java.lang.Integer PaymentLayoutShimmerResId) {
        // The value is stored before the lock is taken, so a pass that picks up 0x100000 under the
        // same lock also sees the new id. Only the isLoading section, whose mask 0x720000 includes
        // this bit, reacts to it.
        this.mPaymentLayoutShimmerResId = PaymentLayoutShimmerResId;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that the variable changed. The rebind request that
        // follows is what updates the views.
        notifyPropertyChanged(BR.paymentLayoutShimmerResId);
        super.requestRebind();
    }
    @Override
    public void setMViewModel(@Nullable tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel) {
        // Swapping the view model sets 0x200000, which every section mask includes. On the next
        // pass every LiveData is fetched from the new model and its observer registration is moved
        // over.
        this.mMViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base binding when an observed LiveData changes. localFieldId is the index
        // given to updateLiveDataRegistration for that LiveData, so case n must stay paired with
        // registration n and with dirty bit 1L << n; for example, case 19 pairs with 0x80000.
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
                return onChangeMViewModelTxtSoonPoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeMViewModelIsPaymentDisabled((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeMViewModelIsToHomeTipShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeMViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeMViewModelIsBonusSwitchVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeMViewModelBarcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind follows.
        return false;
    }
    /**
     * Each handler below marks its own bit only for a whole-object change, BR._all, and returns
     * true so the base binding requests a rebind. Any other field id is ignored and returns false.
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
    /**
     * Bit 0x2 controls only the enabled state of btnSaveInvoice.
     */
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
    /**
     * Bit 0x8 controls only the VISIBLE or GONE state of layOneInvoice.
     */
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
    /**
     * Bit 0x20 feeds the countdown into mboundView12 through setMinuteSecondText.
     */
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
    /**
     * Bit 0x400 feeds one carrier string to both invoiceBarcode and invoiceTxt.
     */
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
    /**
     * Bit 0x2000 is the checked state of bonusSwitch, which the switch's inverse listener also
     * writes, so a user toggle comes back through this handler.
     */
    private boolean onChangeMViewModelBonusSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelBonusSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelTxtSoonPoint(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelTxtSoonPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isPaymentDisabled is an Integer LiveData under bit 0x8000. Its pass compares the value with
     * 1 instead of treating it as a boolean.
     */
    private boolean onChangeMViewModelIsPaymentDisabled(androidx.lifecycle.MutableLiveData<java.lang.Integer> MViewModelIsPaymentDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIsToHomeTipShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsToHomeTipShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isLoading, under bit 0x20000, drives four views' visibility. Together with the shimmer
     * resource id, it also drives the selectPaymentmethod shimmer.
     */
    private boolean onChangeMViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 switches bonusSwitch between VISIBLE and GONE.
     */
    private boolean onChangeMViewModelIsBonusSwitchVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelIsBonusSwitchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * barcode, bit 0x80000, is the highest LiveData bit. One string from it feeds three views.
     */
    private boolean onChangeMViewModelBarcode(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelBarcode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost. The local copy also gains
        // branch bits from 0x800000 upward, which are never written back to the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter called mid-pass cannot mix two
        // view models in one update.
        java.lang.Integer paymentLayoutShimmerResId = mPaymentLayoutShimmerResId;
        tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;
        // These defaults (false, 0 and null) stay in place when a section is skipped or the view
        // model is null. A skipped section's defaults are never applied, because each apply block
        // below uses the same mask as its read section.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsBonusBindFami = null;
        boolean mViewModelIsBonusBindFamiGetValue = false;
        int mViewModelIsBonusBindFamiViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelAddInvoiceBtnEnable = null;
        boolean mViewModelAddInvoiceBtnEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> mViewModelTxtBonusAmount = null;
        android.text.Spanned mViewModelTxtBonusAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsSingleInvoiceBarcodeVisible = null;
        boolean mViewModelIsSingleInvoiceBarcodeVisibleGetValue = false;
        int mViewModelIsSingleInvoiceBarcodeVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsAddPPInvoiceVisible = null;
        boolean mViewModelIsAddPPInvoiceVisibleGetValue = false;
        int mViewModelIsAddPPInvoiceVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Long> mViewModelCountDownSecondLeft = null;
        java.lang.Long mViewModelCountDownSecondLeftGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> mViewModelTxtBonus = null;
        android.text.Spanned mViewModelTxtBonusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelAddInvoiceErrorMsg = null;
        java.lang.String mViewModelAddInvoiceErrorMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsBonusSwitchEnabled = null;
        boolean mViewModelIsBonusSwitchEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelAddInvoiceInputText = null;
        java.lang.String mViewModelAddInvoiceInputTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelEInvoiceCarrier = null;
        java.lang.String mViewModelEInvoiceCarrierGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsLoadingBonus = null;
        boolean mViewModelIsLoadingBonusGetValue = false;
        int mViewModelIsLoadingBonusViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsBarcodeVisible = null;
        boolean mViewModelIsBarcodeVisibleGetValue = false;
        int mViewModelIsBarcodeVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean mViewModelIsBarcodeVisibleShimmerLayoutShimmerShow = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelBonusSwitch = null;
        boolean mViewModelBonusSwitchGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelTxtSoonPoint = null;
        java.lang.String mViewModelTxtSoonPointGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mViewModelIsPaymentDisabled = null;
        // A null Integer unboxes to 0 here, which counts as not equal to 1.
        int mViewModelIsPaymentDisabledGetValue = 0;
        boolean mViewModelIsPaymentDisabledInt1 = false;
        boolean mViewModelIsPaymentDisabledNotInt1 = false;
        int mViewModelIsPaymentDisabledInt1ViewVISIBLEViewGONE = 0;
        int mViewModelIsPaymentDisabledNotInt1ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsToHomeTipShow = null;
        boolean mViewModelIsToHomeTipShowGetValue = false;
        int mViewModelIsToHomeTipShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsLoading = null;
        boolean mViewModelIsLoadingGetValue = false;
        int mViewModelIsLoadingFooterViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelIsBonusSwitchVisible = null;
        boolean mViewModelIsBonusSwitchVisibleGetValue = false;
        int mViewModelIsBonusSwitchVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelBarcode = null;
        java.lang.String mViewModelBarcodeGetValue = null;

        // Skips every read when none of the source bits 0x1 through 0x400000 is set.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Each section mask combines 0x600000 (view model or full rebind) with one LiveData
            // bit. Here 0x600001 re-reads isBonusBindFami when its value changed, when the view
            // model changed, or when everything was invalidated.
            if ((dirtyFlags & 0x600001L) != 0) {

                    // With no view model the LiveData stays null. That removes any earlier
                    // observer and leaves the value at its default of false.
                    if (mViewModel != null) {
                        // read viewModel.isBonusBindFami
                        mViewModelIsBonusBindFami = mViewModel.isBonusBindFami();
                    }
                    // Observes the current LiveData under local field id 0, replacing the observer
                    // from an earlier pass if the instance differs. Later value changes then reach
                    // onChangeMViewModelIsBonusBindFami.
                    updateLiveDataRegistration(0, mViewModelIsBonusBindFami);


                    // read viewModel.isBonusBindFami.getValue()
                    mViewModelIsBonusBindFamiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsBonusBindFami != null ? mViewModelIsBonusBindFami.getValue() : null);
                // Records the chosen branch in the local copy only, 0x10000000000 for true and
                // 0x8000000000 for false. The visibility below is computed from the same boolean.
                if((dirtyFlags & 0x600001L) != 0) {
                    if(mViewModelIsBonusBindFamiGetValue) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read viewModel.isBonusBindFami.getValue() ? VISIBLE : GONE
                    mViewModelIsBonusBindFamiViewVISIBLEViewGONE = ((mViewModelIsBonusBindFamiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The enabled state needs no visibility mapping, so this section sets no branch bit.
            if ((dirtyFlags & 0x600002L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.addInvoiceBtnEnable
                        mViewModelAddInvoiceBtnEnable = mViewModel.getAddInvoiceBtnEnable();
                    }
                    updateLiveDataRegistration(1, mViewModelAddInvoiceBtnEnable);


                    // read viewModel.addInvoiceBtnEnable.getValue()
                    mViewModelAddInvoiceBtnEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelAddInvoiceBtnEnable != null ? mViewModelAddInvoiceBtnEnable.getValue() : null);
            }

            // Spanned values are used as they are. A null LiveData or value passes null to setText
            // unchanged.
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.txtBonusAmount
                        mViewModelTxtBonusAmount = mViewModel.getTxtBonusAmount();
                    }
                    updateLiveDataRegistration(2, mViewModelTxtBonusAmount);


                    if (mViewModelTxtBonusAmount != null) {
                        // read viewModel.txtBonusAmount.getValue()
                        mViewModelTxtBonusAmountGetValue = mViewModelTxtBonusAmount.getValue();
                    }
            }

            // true shows layOneInvoice; false hides it with GONE, so it frees its space.
            if ((dirtyFlags & 0x600008L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isSingleInvoiceBarcodeVisible
                        mViewModelIsSingleInvoiceBarcodeVisible = mViewModel.isSingleInvoiceBarcodeVisible();
                    }
                    updateLiveDataRegistration(3, mViewModelIsSingleInvoiceBarcodeVisible);


                    // read viewModel.isSingleInvoiceBarcodeVisible.getValue()
                    mViewModelIsSingleInvoiceBarcodeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsSingleInvoiceBarcodeVisible != null ? mViewModelIsSingleInvoiceBarcodeVisible.getValue() : null);
                if((dirtyFlags & 0x600008L) != 0) {
                    if(mViewModelIsSingleInvoiceBarcodeVisibleGetValue) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read viewModel.isSingleInvoiceBarcodeVisible.getValue() ? VISIBLE : GONE
                    mViewModelIsSingleInvoiceBarcodeVisibleViewVISIBLEViewGONE = ((mViewModelIsSingleInvoiceBarcodeVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Same VISIBLE or GONE mapping as the section above, applied to layAddPPInvoice.
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isAddPPInvoiceVisible
                        mViewModelIsAddPPInvoiceVisible = mViewModel.isAddPPInvoiceVisible();
                    }
                    updateLiveDataRegistration(4, mViewModelIsAddPPInvoiceVisible);


                    // read viewModel.isAddPPInvoiceVisible.getValue()
                    mViewModelIsAddPPInvoiceVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsAddPPInvoiceVisible != null ? mViewModelIsAddPPInvoiceVisible.getValue() : null);
                if((dirtyFlags & 0x600010L) != 0) {
                    if(mViewModelIsAddPPInvoiceVisibleGetValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read viewModel.isAddPPInvoiceVisible.getValue() ? VISIBLE : GONE
                    mViewModelIsAddPPInvoiceVisibleViewVISIBLEViewGONE = ((mViewModelIsAddPPInvoiceVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The Long stays boxed, so a null value reaches setMinuteSecondText as it is.
            if ((dirtyFlags & 0x600020L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.countDownSecondLeft
                        mViewModelCountDownSecondLeft = mViewModel.getCountDownSecondLeft();
                    }
                    updateLiveDataRegistration(5, mViewModelCountDownSecondLeft);


                    if (mViewModelCountDownSecondLeft != null) {
                        // read viewModel.countDownSecondLeft.getValue()
                        mViewModelCountDownSecondLeftGetValue = mViewModelCountDownSecondLeft.getValue();
                    }
            }

            if ((dirtyFlags & 0x600040L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.txtBonus
                        mViewModelTxtBonus = mViewModel.getTxtBonus();
                    }
                    updateLiveDataRegistration(6, mViewModelTxtBonus);


                    if (mViewModelTxtBonus != null) {
                        // read viewModel.txtBonus.getValue()
                        mViewModelTxtBonusGetValue = mViewModelTxtBonus.getValue();
                    }
            }

            if ((dirtyFlags & 0x600080L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.addInvoiceErrorMsg
                        mViewModelAddInvoiceErrorMsg = mViewModel.getAddInvoiceErrorMsg();
                    }
                    updateLiveDataRegistration(7, mViewModelAddInvoiceErrorMsg);


                    if (mViewModelAddInvoiceErrorMsg != null) {
                        // read viewModel.addInvoiceErrorMsg.getValue()
                        mViewModelAddInvoiceErrorMsgGetValue = mViewModelAddInvoiceErrorMsg.getValue();
                    }
            }

            // Only the enabled flag of bonusSwitch depends on this. Its checked state has its own
            // section under 0x2000.
            if ((dirtyFlags & 0x600100L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isBonusSwitchEnabled
                        mViewModelIsBonusSwitchEnabled = mViewModel.isBonusSwitchEnabled();
                    }
                    updateLiveDataRegistration(8, mViewModelIsBonusSwitchEnabled);


                    // read viewModel.isBonusSwitchEnabled.getValue()
                    mViewModelIsBonusSwitchEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsBonusSwitchEnabled != null ? mViewModelIsBonusSwitchEnabled.getValue() : null);
            }

            // Forward half of the two-way text binding with edPPInvoice. The reverse half is
            // edPPInvoiceandroidTextAttrChanged.
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.addInvoiceInputText
                        mViewModelAddInvoiceInputText = mViewModel.getAddInvoiceInputText();
                    }
                    updateLiveDataRegistration(9, mViewModelAddInvoiceInputText);


                    if (mViewModelAddInvoiceInputText != null) {
                        // read viewModel.addInvoiceInputText.getValue()
                        mViewModelAddInvoiceInputTextGetValue = mViewModelAddInvoiceInputText.getValue();
                    }
            }

            // The carrier string is not unboxed or mapped; null passes through to both the barcode
            // adapter and setText.
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.EInvoiceCarrier
                        mViewModelEInvoiceCarrier = mViewModel.getEInvoiceCarrier();
                    }
                    updateLiveDataRegistration(10, mViewModelEInvoiceCarrier);


                    if (mViewModelEInvoiceCarrier != null) {
                        // read viewModel.EInvoiceCarrier.getValue()
                        mViewModelEInvoiceCarrierGetValue = mViewModelEInvoiceCarrier.getValue();
                    }
            }

            // isLoadingBonus maps to VISIBLE or INVISIBLE, so progressBonus keeps its space while
            // hidden.
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isLoadingBonus
                        mViewModelIsLoadingBonus = mViewModel.isLoadingBonus();
                    }
                    updateLiveDataRegistration(11, mViewModelIsLoadingBonus);


                    // read viewModel.isLoadingBonus.getValue()
                    mViewModelIsLoadingBonusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsLoadingBonus != null ? mViewModelIsLoadingBonus.getValue() : null);
                if((dirtyFlags & 0x600800L) != 0) {
                    if(mViewModelIsLoadingBonusGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewModel.isLoadingBonus.getValue() ? VISIBLE : INVISIBLE
                    mViewModelIsLoadingBonusViewVISIBLEViewINVISIBLE = ((mViewModelIsLoadingBonusGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // One value drives two opposite states. The barcode views are VISIBLE when true and
            // INVISIBLE when false, while the QR code shimmer is shown only when false.
            if ((dirtyFlags & 0x601000L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isBarcodeVisible
                        mViewModelIsBarcodeVisible = mViewModel.isBarcodeVisible();
                    }
                    updateLiveDataRegistration(12, mViewModelIsBarcodeVisible);


                    // read viewModel.isBarcodeVisible.getValue()
                    mViewModelIsBarcodeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsBarcodeVisible != null ? mViewModelIsBarcodeVisible.getValue() : null);
                if((dirtyFlags & 0x601000L) != 0) {
                    if(mViewModelIsBarcodeVisibleGetValue) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read viewModel.isBarcodeVisible.getValue() ? VISIBLE : INVISIBLE
                    mViewModelIsBarcodeVisibleViewVISIBLEViewINVISIBLE = ((mViewModelIsBarcodeVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read !viewModel.isBarcodeVisible.getValue()
                    mViewModelIsBarcodeVisibleShimmerLayoutShimmerShow = !mViewModelIsBarcodeVisibleGetValue;
            }

            // Forward half of the two-way checked binding. bonusSwitchandroidCheckedAttrChanged
            // writes in the other direction.
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.bonusSwitch
                        mViewModelBonusSwitch = mViewModel.getBonusSwitch();
                    }
                    updateLiveDataRegistration(13, mViewModelBonusSwitch);


                    // read viewModel.bonusSwitch.getValue()
                    mViewModelBonusSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelBonusSwitch != null ? mViewModelBonusSwitch.getValue() : null);
            }

            if ((dirtyFlags & 0x604000L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.txtSoonPoint
                        mViewModelTxtSoonPoint = mViewModel.getTxtSoonPoint();
                    }
                    updateLiveDataRegistration(14, mViewModelTxtSoonPoint);


                    if (mViewModelTxtSoonPoint != null) {
                        // read viewModel.txtSoonPoint.getValue()
                        mViewModelTxtSoonPointGetValue = mViewModelTxtSoonPoint.getValue();
                    }
            }

            // The Integer is compared with 1 after safeUnbox. A value of 1 shows mboundView13 and
            // mboundView4 and hides qrcodeShimmerLayout, while 0, 2 or null (unboxed to 0) does
            // the reverse.
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isPaymentDisabled
                        mViewModelIsPaymentDisabled = mViewModel.isPaymentDisabled();
                    }
                    updateLiveDataRegistration(15, mViewModelIsPaymentDisabled);


                    // read viewModel.isPaymentDisabled.getValue()
                    mViewModelIsPaymentDisabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsPaymentDisabled != null ? mViewModelIsPaymentDisabled.getValue() : null);


                    // read viewModel.isPaymentDisabled.getValue() == 1
                    mViewModelIsPaymentDisabledInt1 = (mViewModelIsPaymentDisabledGetValue == 1);
                    // read viewModel.isPaymentDisabled.getValue() != 1
                    mViewModelIsPaymentDisabledNotInt1 = (mViewModelIsPaymentDisabledGetValue != 1);
                // Two branch bit pairs are set because two derived flags are computed, one for
                // each comparison.
                if((dirtyFlags & 0x608000L) != 0) {
                    if(mViewModelIsPaymentDisabledInt1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x608000L) != 0) {
                    if(mViewModelIsPaymentDisabledNotInt1) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.isPaymentDisabled.getValue() == 1 ? VISIBLE : GONE
                    mViewModelIsPaymentDisabledInt1ViewVISIBLEViewGONE = ((mViewModelIsPaymentDisabledInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isPaymentDisabled.getValue() != 1 ? VISIBLE : GONE
                    mViewModelIsPaymentDisabledNotInt1ViewVISIBLEViewGONE = ((mViewModelIsPaymentDisabledNotInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x610000L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isToHomeTipShow
                        mViewModelIsToHomeTipShow = mViewModel.isToHomeTipShow();
                    }
                    updateLiveDataRegistration(16, mViewModelIsToHomeTipShow);


                    // read viewModel.isToHomeTipShow.getValue()
                    mViewModelIsToHomeTipShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsToHomeTipShow != null ? mViewModelIsToHomeTipShow.getValue() : null);
                if((dirtyFlags & 0x610000L) != 0) {
                    if(mViewModelIsToHomeTipShowGetValue) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    // read viewModel.isToHomeTipShow.getValue() ? VISIBLE : GONE
                    mViewModelIsToHomeTipShowViewVISIBLEViewGONE = ((mViewModelIsToHomeTipShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The outer mask 0x720000 adds the shimmer resource id bit 0x100000, because the
            // selectPaymentmethod shimmer needs the isLoading value even when only the resource id
            // changed.
            if ((dirtyFlags & 0x720000L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isLoading
                        mViewModelIsLoading = mViewModel.isLoading();
                    }
                    updateLiveDataRegistration(17, mViewModelIsLoading);


                    // read viewModel.isLoading.getValue()
                    mViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsLoading != null ? mViewModelIsLoading.getValue() : null);
                // The inner mask 0x620000 leaves out 0x100000. A change to the resource id alone
                // re-reads isLoading but does not recompute the footer visibility, whose apply
                // block uses the same narrower mask.
                if((dirtyFlags & 0x620000L) != 0) {
                    if(mViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // Loading hides the footer group rather than removing it: true gives INVISIBLE and
                // false gives VISIBLE.
                if ((dirtyFlags & 0x620000L) != 0) {

                        // read viewModel.isLoading.getValue() ? INVISIBLE : VISIBLE
                        mViewModelIsLoadingFooterViewINVISIBLEViewVISIBLE = ((mViewModelIsLoadingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }

            // bonusSwitch is taken out of the layout with GONE when the value is false.
            if ((dirtyFlags & 0x640000L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isBonusSwitchVisible
                        mViewModelIsBonusSwitchVisible = mViewModel.isBonusSwitchVisible();
                    }
                    updateLiveDataRegistration(18, mViewModelIsBonusSwitchVisible);


                    // read viewModel.isBonusSwitchVisible.getValue()
                    mViewModelIsBonusSwitchVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelIsBonusSwitchVisible != null ? mViewModelIsBonusSwitchVisible.getValue() : null);
                if((dirtyFlags & 0x640000L) != 0) {
                    if(mViewModelIsBonusSwitchVisibleGetValue) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                    // read viewModel.isBonusSwitchVisible.getValue() ? VISIBLE : GONE
                    mViewModelIsBonusSwitchVisibleViewVISIBLEViewGONE = ((mViewModelIsBonusSwitchVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The barcode string is read once here and passed to three views below.
            if ((dirtyFlags & 0x680000L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.barcode
                        mViewModelBarcode = mViewModel.getBarcode();
                    }
                    updateLiveDataRegistration(19, mViewModelBarcode);


                    if (mViewModelBarcode != null) {
                        // read viewModel.barcode.getValue()
                        mViewModelBarcodeGetValue = mViewModelBarcode.getValue();
                    }
            }
        }

        // Apply phase. Each block uses the same mask as the read section that produced its values,
        // so a view is only touched when a source it depends on was dirty.
        if ((dirtyFlags & 0x680000L) != 0) {

            // The same string draws the barcode, the QR code and the plain text, so the three stay
            // in step.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setBarcode(this.barcode, mViewModelBarcodeGetValue);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setQRCode(this.qrcode, mViewModelBarcodeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBarcode, mViewModelBarcodeGetValue);
        }
        // Only a full invalidate sets 0x400000. Listeners and the fixed tip view settings are
        // applied on the first pass and after later invalidateAll calls, but not on ordinary value
        // changes.
        if ((dirtyFlags & 0x400000L) != 0) {

            this.barcode.setOnClickListener(mCallback57);
            this.bonusSwitch.setOnClickListener(mCallback56);
            // Attaching the inverse listener next to a null plain listener routes every checked
            // change into bonusSwitchandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.bonusSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, bonusSwitchandroidCheckedAttrChanged);
            this.btnSaveInvoice.setOnClickListener(mCallback62);
            this.closeInvoiceUI.setOnClickListener(mCallback61);
            // With the three optional callbacks null, the text watcher's only job is to call
            // edPPInvoiceandroidTextAttrChanged after edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPPInvoice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPPInvoiceandroidTextAttrChanged);
            this.getCarrierInfo.setOnClickListener(mCallback59);
            this.invoiceMask.setOnClickListener(mCallback60);
            this.qrcode.setOnClickListener(mCallback58);
            // The tip view's arrow settings are constants, so they need no source bit.
            tw.com.belveren.core.ui.component.TipViewKt.setIsArrowCenter(this.tipview, true);
            tw.com.belveren.core.ui.component.TipViewKt.setIsUp(this.tipview, false);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            // The library's setChecked skips the call when the switch already has that state. This
            // stops a loop with the inverse listener that stored the value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bonusSwitch, mViewModelBonusSwitchGetValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            // The enabled state and the checked state come from different LiveData and are applied
            // independently.
            this.bonusSwitch.setEnabled(mViewModelIsBonusSwitchEnabledGetValue);
        }
        if ((dirtyFlags & 0x640000L) != 0) {

            this.bonusSwitch.setVisibility(mViewModelIsBonusSwitchVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            this.btnSaveInvoice.setEnabled(mViewModelAddInvoiceBtnEnableGetValue);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            // After the inverse listener stores an edit, the next pass sets the same text back.
            // The library's setText returns early when the contents match, so the round trip does
            // not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPPInvoice, mViewModelAddInvoiceInputTextGetValue);
        }
        // Four views share the loading-derived value and are hidden together while loading.
        if ((dirtyFlags & 0x620000L) != 0) {

            this.footer.setVisibility(mViewModelIsLoadingFooterViewINVISIBLEViewVISIBLE);
            this.imgCode.setVisibility(mViewModelIsLoadingFooterViewINVISIBLEViewVISIBLE);
            this.mboundView3.setVisibility(mViewModelIsLoadingFooterViewINVISIBLEViewVISIBLE);
            this.mboundView5.setVisibility(mViewModelIsLoadingFooterViewINVISIBLEViewVISIBLE);
        }
        // The carrier string both draws invoiceBarcode and is shown as text in invoiceTxt.
        if ((dirtyFlags & 0x600400L) != 0) {

            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setCarrier(this.invoiceBarcode, mViewModelEInvoiceCarrierGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTxt, mViewModelEInvoiceCarrierGetValue);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            this.layAddPPInvoice.setVisibility(mViewModelIsAddPPInvoiceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600008L) != 0) {

            this.layOneInvoice.setVisibility(mViewModelIsSingleInvoiceBarcodeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600020L) != 0) {

            // mboundView12 gets its countdown text here and its visibility from isBarcodeVisible
            // in the next block.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setMinuteSecondText(this.mboundView12, mViewModelCountDownSecondLeftGetValue);
        }
        if ((dirtyFlags & 0x601000L) != 0) {

            this.mboundView12.setVisibility(mViewModelIsBarcodeVisibleViewVISIBLEViewINVISIBLE);
            // The shimmer flag is the negation of isBarcodeVisible, and null is passed for the
            // drawable argument.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setShimmerShow(this.qrcodeShimmerLayout, mViewModelIsBarcodeVisibleShimmerLayoutShimmerShow, (android.graphics.drawable.Drawable)null);
            this.txtBarcode.setVisibility(mViewModelIsBarcodeVisibleViewVISIBLEViewINVISIBLE);
            this.txtBig.setVisibility(mViewModelIsBarcodeVisibleViewVISIBLEViewINVISIBLE);
        }
        // qrcodeShimmerLayout takes its visibility from isPaymentDisabled here and its shimmer
        // state from isBarcodeVisible above. With payment disabled it is GONE whatever the shimmer
        // state.
        if ((dirtyFlags & 0x608000L) != 0) {

            this.mboundView13.setVisibility(mViewModelIsPaymentDisabledInt1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(mViewModelIsPaymentDisabledInt1ViewVISIBLEViewGONE);
            this.qrcodeShimmerLayout.setVisibility(mViewModelIsPaymentDisabledNotInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            // INVISIBLE rather than GONE keeps the bonus progress area's size fixed while it
            // loads.
            this.progressBonus.setVisibility(mViewModelIsLoadingBonusViewVISIBLEViewINVISIBLE);
        }
        // Runs when isLoading, the shimmer resource id, the view model or a full rebind changed.
        // paymentLayoutShimmerResId is null if it was never set.
        if ((dirtyFlags & 0x720000L) != 0) {

            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setShimmerShow(this.selectPaymentmethod, mViewModelIsLoadingGetValue, paymentLayoutShimmerResId);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            this.tipview.setVisibility(mViewModelIsToHomeTipShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, mViewModelTxtBonusGetValue);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoonPoints, mViewModelTxtSoonPointGetValue);
        }
        // tvSoonPoints gets its text from txtSoonPoint and its visibility from isBonusBindFami, in
        // separate blocks with separate masks.
        if ((dirtyFlags & 0x600001L) != 0) {

            this.tvSoonPoints.setVisibility(mViewModelIsBonusBindFamiViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBonusAmount, mViewModelTxtBonusAmountGetValue);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorMsg, mViewModelAddInvoiceErrorMsgGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;
        // viewModel != null
        boolean mViewModelNull = false;

        // Every click reads mMViewModel once into a local and does nothing when it is null. Ids 5
        // and 6, from invoiceMask and closeInvoiceUI, both hide the invoice UI, while id 4 from
        // getCarrierInfo shows it. The order of the cases does not matter; only the id does.
        switch(sourceId) {
            case 1: {
                mViewModelNull = (mViewModel) != (null);
                if (mViewModelNull) {

                    // A tap on bonusSwitch reaches this handler, and changes to its checked state
                    // are handled separately by bonusSwitchandroidCheckedAttrChanged.
                    mViewModel.onClickBonusSwitch();
                }
                break;
            }
            case 4: {
                mViewModelNull = (mViewModel) != (null);
                if (mViewModelNull) {

                    mViewModel.setInvoiceUiVisible(true);
                }
                break;
            }
            case 7: {
                mViewModelNull = (mViewModel) != (null);
                if (mViewModelNull) {

                    // Reached only through btnSaveInvoice, whose enabled state follows
                    // addInvoiceBtnEnable.
                    mViewModel.addInvoiceBtnClick();
                }
                break;
            }
            case 2: {
                mViewModelNull = (mViewModel) != (null);
                if (mViewModelNull) {

                    // Reached through the barcode image; id 3 below is the QR code image.
                    mViewModel.onClickBarcode();
                }
                break;
            }
            case 5: {
                mViewModelNull = (mViewModel) != (null);
                if (mViewModelNull) {

                    mViewModel.setInvoiceUiVisible(false);
                }
                break;
            }
            case 3: {
                mViewModelNull = (mViewModel) != (null);
                if (mViewModelNull) {

                    mViewModel.onClickQRCode();
                }
                break;
            }
            case 6: {
                mViewModelNull = (mViewModel) != (null);
                if (mViewModelNull) {

                    mViewModel.setInvoiceUiVisible(false);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener bonusSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the checked binding. It reads the switch's current state and stores it
        // in the view model's bonusSwitch LiveData, doing nothing if the view model or that
        // LiveData is null. Because the binding observes that LiveData, the store marks bit 0x2000
        // and leads to a rebind that applies the same value back.
        @Override
        public void onChange() {
            // Inverse of viewModel.bonusSwitch.getValue()
            //         is viewModel.bonusSwitch.setValue((java.lang.Boolean) callbackArg_0)
            boolean bonusSwitchIsChecked = bonusSwitch.isChecked();
            // viewModel
            tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;
            // viewModel.bonusSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelBonusSwitch = null;

            // viewModel != null
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {

                // Fetched on each change rather than cached, so the write goes to the LiveData of
                // the current view model.
                mViewModelBonusSwitch = mViewModel.getBonusSwitch();

                boolean mViewModelBonusSwitchJavaLangObjectNull = (mViewModelBonusSwitch) != (null);
                if (mViewModelBonusSwitchJavaLangObjectNull) {

                    // Writing the value notifies the LiveData's observers, including this binding
                    // under local field 13.
                    mViewModelBonusSwitch.setValue(((boolean) (bonusSwitchIsChecked)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edPPInvoiceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the invoice text binding. On each edit it copies edPPInvoice's text, as
        // a String, into addInvoiceInputText, and skips the copy when the view model or the
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.addInvoiceInputText.getValue()
            //         is viewModel.addInvoiceInputText.setValue((java.lang.String) callbackArg_0)
            // viewModel
            tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel = mMViewModel;
            // viewModel.addInvoiceInputText
            androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelAddInvoiceInputText = null;
            // edPPInvoice.getText()
            java.lang.String edPPInvoiceGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPPInvoice);

            // viewModel != null
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {

                // viewModel.addInvoiceInputText
                mViewModelAddInvoiceInputText = mViewModel.getAddInvoiceInputText();

                boolean mViewModelAddInvoiceInputTextJavaLangObjectNull = (mViewModelAddInvoiceInputText) != (null);
                if (mViewModelAddInvoiceInputTextJavaLangObjectNull) {

                    // The LiveData is observed under local field 9, so this write marks bit 0x200
                    // for the next pass.
                    mViewModelAddInvoiceInputText.setValue(((java.lang.String) edPPInvoiceGetText));
                }
            }
        }
    };
}
