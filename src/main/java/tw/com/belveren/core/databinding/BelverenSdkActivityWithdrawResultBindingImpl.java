/*
 * Binds the withdraw result layout to a WithDrawModel: nine string ObservableFields on the model
 * feed nine TextViews, and the first view also writes edits back into the model's status field.
 * State lives in the mDirtyFlags bit set, where bits 0–8 mark single fields, bit 9 a new model and
 * bit 10 a full invalidate. setMModel, invalidateAll and the field-change handlers set bits and
 * request a rebind. executeBindings later takes and clears the bits, reads only the fields whose
 * masks match, re-registers their listeners and pushes their values into the views. The
 * constructor runs invalidateAll so the first pass binds everything.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityWithdrawResultBindingImpl extends BelverenSdkActivityWithdrawResultBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its fixed slot, 10 to 18, in the array that mapBindings fills. Slots 0
    // to 9 hold the root and the nine bound TextViews, found by their binding tags instead. These
    // numbers must match the indices the private constructor reads.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbarLayout, 10);
    sViewsWithIds.put(R.id.img_result, 11);
    sViewsWithIds.put(R.id.failUI, 12);
    sViewsWithIds.put(R.id.fl_transferDate, 13);
    sViewsWithIds.put(R.id.line_transferDate, 14);
    sViewsWithIds.put(R.id.flHandlingCharge, 15);
    sViewsWithIds.put(R.id.lineHandlingCharge, 16);
    sViewsWithIds.put(R.id.maintainDotView, 17);
    sViewsWithIds.put(R.id.btn_ok, 18);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * From executeBindings, views 1 to 9 show, in order: status, amount, belveRenAccount,
   * transferInAccount, createDate, transferDate, handlingCharge, totalAmount and belveRenCash.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change of mboundView1, through the watcher that executeBindings attaches
    // on a full invalidate, and copies the text back into mModel.status.
    @Override
    public void onChange() {
      // Inverse of mModel.status
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
      // localize variables for thread safety
      // mModel.status
      androidx.databinding.ObservableField<java.lang.String> mModelStatus = null;
      // mModel != null
      boolean mModelJavaLangObjectNull = false;
      // mModel.status != null
      boolean mModelStatusJavaLangObjectNull = false;
      // mModel
      tw.com.belveren.core.paymentsetting.model.WithDrawModel mModel = mMModel;



      // If the model or its status field is null there is nowhere to store the text. The edit is
      // then dropped, and the view keeps text the model does not hold.
      mModelJavaLangObjectNull = (mModel) != (null);
      if (mModelJavaLangObjectNull) {


        mModelStatus = mModel.getStatus();

        mModelStatusJavaLangObjectNull = (mModelStatus) != (null);
        if (mModelStatusJavaLangObjectNull) {




          // Setting the field notifies this binding, which sets flag 0x4 and rebinds. The rebind
          // writes the same text back, and the adapter's setText leaves the view alone when the
          // text is equal, so the round trip ends there.
          mModelStatus.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * mapBindings walks the root and fills a 19-slot array: 10 tagged views plus the 9 IDs in
   * sViewsWithIds. The private constructor then unpacks it.
   */
  public BelverenSdkActivityWithdrawResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private BelverenSdkActivityWithdrawResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 is the local field count, one listener slot per observable model field. It matches ids
    // 0–8 passed to updateRegistration and handled in onFieldChange.
    super(bindingComponent, root, 9
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[17]
        , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Once mapBindings has found a view by its binding tag the tag is no longer needed, so it is
    // cleared for each bound view. The root then gets this binding as its tag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Sets flag 0x400, so the first executeBindings runs every block, including the one-time text
    // watcher setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x400 is in every mask in executeBindings, so it alone forces
      // each read and each view write, which covers any field bits that were pending.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from a field, the model or a full invalidate, means executeBindings
      // still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // mModel is the only variable here. Any other id returns false and changes nothing, and a
    // value of another type fails the cast with ClassCastException.
    if (BR.mModel == variableId) {
      setMModel((tw.com.belveren.core.paymentsetting.model.WithDrawModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMModel(@Nullable tw.com.belveren.core.paymentsetting.model.WithDrawModel MModel) {
    // The field is written before the flag and outside the lock. executeBindings copies it to a
    // local after taking the flags, so one pass works on one model.
    this.mMModel = MModel;
    synchronized(this) {
      // Bit 9 (0x200) is in all nine read masks, so a new model, or null, re-reads and
      // re-registers every field.
      mDirtyFlags |= 0x200L;
    }
    // Tells any property-change listeners on this binding that mModel changed; the rebind after it
    // is only scheduled, not run here.
    notifyPropertyChanged(BR.mModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is transferDate through 8,
    // handlingCharge. Each handler sets flag 1 << localFieldId. Returning true lets the base class
    // request a rebind, and an unknown id returns false with no change.
    switch (localFieldId) {
      case 0 :
        return onChangeMModelTransferDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeMModelCreateDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeMModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeMModelBelveRenAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeMModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeMModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeMModelBelveRenCash((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeMModelTransferInAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeMModelHandlingCharge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMModelTransferDate(androidx.databinding.ObservableField<java.lang.String> MModelTransferDate, int fieldId) {
    // ObservableField.set notifies with BR._all, so this is the case a value change takes; any
    // other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMModelCreateDate(androidx.databinding.ObservableField<java.lang.String> MModelCreateDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMModelStatus(androidx.databinding.ObservableField<java.lang.String> MModelStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMModelBelveRenAccount(androidx.databinding.ObservableField<java.lang.String> MModelBelveRenAccount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMModelAmount(androidx.databinding.ObservableField<java.lang.String> MModelAmount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMModelBelveRenCash(androidx.databinding.ObservableField<java.lang.String> MModelBelveRenCash, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMModelTransferInAccount(androidx.databinding.ObservableField<java.lang.String> MModelTransferInAccount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMModelHandlingCharge(androidx.databinding.ObservableField<java.lang.String> MModelHandlingCharge, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // mModel.transferDate
    androidx.databinding.ObservableField<java.lang.String> mModelTransferDate = null;
    // mModel.handlingCharge
    androidx.databinding.ObservableField<java.lang.String> mModelHandlingCharge = null;
    // mModel.transferDate != null
    boolean mModelTransferDateJavaLangObjectNull = false;
    // mModel.createDate
    androidx.databinding.ObservableField<java.lang.String> mModelCreateDate = null;
    // mModel.handlingCharge != null
    boolean mModelHandlingChargeJavaLangObjectNull = false;
    // mModel != null
    boolean mModelJavaLangObjectNull = false;
    // mModel.createDate != null
    boolean mModelCreateDateJavaLangObjectNull = false;
    // mModel.createDate.get()
    java.lang.String mModelCreateDateGet = null;
    // mModel.handlingCharge.get()
    java.lang.String mModelHandlingChargeGet = null;
    // mModel.status
    androidx.databinding.ObservableField<java.lang.String> mModelStatus = null;
    // mModel.belveRenAccount
    androidx.databinding.ObservableField<java.lang.String> mModelBelveRenAccount = null;
    // mModel.transferInAccount.get()
    java.lang.String mModelTransferInAccountGet = null;
    // mModel.totalAmount
    androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
    // mModel.transferDate.get()
    java.lang.String mModelTransferDateGet = null;
    // mModel.amount
    androidx.databinding.ObservableField<java.lang.String> mModelAmount = null;
    // mModel.status != null
    boolean mModelStatusJavaLangObjectNull = false;
    // mModel.totalAmount != null
    boolean mModelTotalAmountJavaLangObjectNull = false;
    // mModel.belveRenCash
    androidx.databinding.ObservableField<java.lang.String> mModelBelveRenCash = null;
    // mModel.status.get()
    java.lang.String mModelStatusGet = null;
    // mModel.belveRenAccount != null
    boolean mModelBelveRenAccountJavaLangObjectNull = false;
    // mModel.belveRenCash.get()
    java.lang.String mModelBelveRenCashGet = null;
    // mModel.totalAmount.get()
    java.lang.String mModelTotalAmountGet = null;
    // mModel.amount.get()
    java.lang.String mModelAmountGet = null;
    // mModel.belveRenCash != null
    boolean mModelBelveRenCashJavaLangObjectNull = false;
    // mModel.belveRenAccount.get()
    java.lang.String mModelBelveRenAccountGet = null;
    // mModel.amount != null
    boolean mModelAmountJavaLangObjectNull = false;
    // mModel.transferInAccount
    androidx.databinding.ObservableField<java.lang.String> mModelTransferInAccount = null;
    // mModel.transferInAccount != null
    boolean mModelTransferInAccountJavaLangObjectNull = false;
    // mModel
    tw.com.belveren.core.paymentsetting.model.WithDrawModel mModel = mMModel;

    // Each read block tests its own field bit plus 0x200 and 0x400. For example, 0x601 = 0x400 |
    // 0x200 | 0x1, so it runs on a full invalidate, a new model or a transferDate change, while a
    // status-only change (0x4) skips it.
    if ((dirtyFlags & 0x601L) != 0) {



        if (mModel != null) {
          // read mModel.transferDate
          mModelTransferDate = mModel.getTransferDate();
        }
        // Registers even when the field is null, so a listener left on a previous model's field is
        // dropped and slot 0 follows only the current one.
        updateRegistration(0, mModelTransferDate);


        // read mModel.transferDate != null
        mModelTransferDateJavaLangObjectNull = (mModelTransferDate) != (null);
        // With a null model or field the value stays null, and the later setText leaves the view
        // empty.
        if (mModelTransferDateJavaLangObjectNull) {


          // read mModel.transferDate.get()
          mModelTransferDateGet = mModelTransferDate.get();
        }
    }
    if ((dirtyFlags & 0x602L) != 0) {



        if (mModel != null) {
          // read mModel.createDate
          mModelCreateDate = mModel.getCreateDate();
        }
        updateRegistration(1, mModelCreateDate);


        // read mModel.createDate != null
        mModelCreateDateJavaLangObjectNull = (mModelCreateDate) != (null);
        if (mModelCreateDateJavaLangObjectNull) {


          // read mModel.createDate.get()
          mModelCreateDateGet = mModelCreateDate.get();
        }
    }
    if ((dirtyFlags & 0x604L) != 0) {



        if (mModel != null) {
          // read mModel.status
          mModelStatus = mModel.getStatus();
        }
        // Slot 2 ties status changes to onChangeMModelStatus through case 2 of onFieldChange.
        updateRegistration(2, mModelStatus);


        // read mModel.status != null
        mModelStatusJavaLangObjectNull = (mModelStatus) != (null);
        if (mModelStatusJavaLangObjectNull) {


          // read mModel.status.get()
          mModelStatusGet = mModelStatus.get();
        }
    }
    if ((dirtyFlags & 0x608L) != 0) {



        if (mModel != null) {
          // read mModel.belveRenAccount
          mModelBelveRenAccount = mModel.getBelveRenAccount();
        }
        updateRegistration(3, mModelBelveRenAccount);


        // read mModel.belveRenAccount != null
        mModelBelveRenAccountJavaLangObjectNull = (mModelBelveRenAccount) != (null);
        if (mModelBelveRenAccountJavaLangObjectNull) {


          // read mModel.belveRenAccount.get()
          mModelBelveRenAccountGet = mModelBelveRenAccount.get();
        }
    }
    if ((dirtyFlags & 0x610L) != 0) {



        if (mModel != null) {
          // read mModel.amount
          mModelAmount = mModel.getAmount();
        }
        updateRegistration(4, mModelAmount);


        // read mModel.amount != null
        mModelAmountJavaLangObjectNull = (mModelAmount) != (null);
        if (mModelAmountJavaLangObjectNull) {


          // read mModel.amount.get()
          mModelAmountGet = mModelAmount.get();
        }
    }
    if ((dirtyFlags & 0x620L) != 0) {



        if (mModel != null) {
          // read mModel.totalAmount
          mModelTotalAmount = mModel.getTotalAmount();
        }
        updateRegistration(5, mModelTotalAmount);


        // read mModel.totalAmount != null
        mModelTotalAmountJavaLangObjectNull = (mModelTotalAmount) != (null);
        if (mModelTotalAmountJavaLangObjectNull) {


          // read mModel.totalAmount.get()
          mModelTotalAmountGet = mModelTotalAmount.get();
        }
    }
    if ((dirtyFlags & 0x640L) != 0) {



        if (mModel != null) {
          // read mModel.belveRenCash
          mModelBelveRenCash = mModel.getBelveRenCash();
        }
        updateRegistration(6, mModelBelveRenCash);


        // read mModel.belveRenCash != null
        mModelBelveRenCashJavaLangObjectNull = (mModelBelveRenCash) != (null);
        if (mModelBelveRenCashJavaLangObjectNull) {


          // read mModel.belveRenCash.get()
          mModelBelveRenCashGet = mModelBelveRenCash.get();
        }
    }
    if ((dirtyFlags & 0x680L) != 0) {



        if (mModel != null) {
          // read mModel.transferInAccount
          mModelTransferInAccount = mModel.getTransferInAccount();
        }
        updateRegistration(7, mModelTransferInAccount);


        // read mModel.transferInAccount != null
        mModelTransferInAccountJavaLangObjectNull = (mModelTransferInAccount) != (null);
        if (mModelTransferInAccountJavaLangObjectNull) {


          // read mModel.transferInAccount.get()
          mModelTransferInAccountGet = mModelTransferInAccount.get();
        }
    }
    if ((dirtyFlags & 0x700L) != 0) {



        if (mModel != null) {
          // read mModel.handlingCharge
          mModelHandlingCharge = mModel.getHandlingCharge();
        }
        // Slot 8 is the highest index allowed by the local field count of 9 given to the
        // superclass constructor.
        updateRegistration(8, mModelHandlingCharge);


        // read mModel.handlingCharge != null
        mModelHandlingChargeJavaLangObjectNull = (mModelHandlingCharge) != (null);
        if (mModelHandlingChargeJavaLangObjectNull) {


          // read mModel.handlingCharge.get()
          mModelHandlingChargeGet = mModelHandlingCharge.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x604L) != 0) {

      // The writes use the same masks as the reads, so each value written here was read above in
      // the same pass. For instance, flag 0x4 alone updates only mboundView1 with the fresh
      // status.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelStatusGet);
    }
    // The inverse-binding watcher is attached only when 0x400 is set, that is after construction
    // or invalidateAll, not on each model or field change.
    if ((dirtyFlags & 0x400L) != 0) {

      // With null before, on and after callbacks, only mboundView1androidTextAttrChanged is left
      // to react to text changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x610L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelAmountGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelBelveRenAccountGet);
    }
    if ((dirtyFlags & 0x680L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelTransferInAccountGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mModelCreateDateGet);
    }
    if ((dirtyFlags & 0x601L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mModelTransferDateGet);
    }
    // handlingCharge reaches mboundView7 under mask 0x700, which is 0x400 | 0x200 | 0x100.
    if ((dirtyFlags & 0x700L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mModelHandlingChargeGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mModelTotalAmountGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {

      // This is the last view write; a pass whose bits match no mask leaves every view untouched.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mModelBelveRenCashGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mModel.transferDate
      flag 1 (0x2L): mModel.createDate
      flag 2 (0x4L): mModel.status
      flag 3 (0x8L): mModel.belveRenAccount
      flag 4 (0x10L): mModel.amount
      flag 5 (0x20L): mModel.totalAmount
      flag 6 (0x40L): mModel.belveRenCash
      flag 7 (0x80L): mModel.transferInAccount
      flag 8 (0x100L): mModel.handlingCharge
      flag 9 (0x200L): mModel
      flag 10 (0x400L): null
    flag mapping end*/
}
