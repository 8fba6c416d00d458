/*
 * Gives the transaction record detail screen one object that holds its views and its view model.
 * It keeps final references to seventeen views from that layout and a nullable
 * TransactionRecordDetailViewModel slot. Static factories either inflate the layout or attach to a
 * view that was already inflated from it. Subclasses implement setViewModel and copy the view
 * model's values into these views. The four deprecated overloads take an explicit binding
 * component. The others pass DataBindingUtil's default component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class ActivityTransactionRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnRefund;

  @NonNull
  public final AppCompatTextView btnTrans;

  @NonNull
  public final CardView cvBarCode;

  @NonNull
  public final CardView cvRecordInfo;

  @NonNull
  public final AppCompatImageView imgBarCode;

  @NonNull
  public final CircleImageView imgTargetAccount;

  @NonNull
  public final LinearLayout layTargetInfo;

  @NonNull
  public final RecyclerView rvRecordInfo;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView txtAnnouncement;

  @NonNull
  public final AppCompatTextView txtBankAccountId;

  @NonNull
  public final AppCompatTextView txtBarCode;

  @NonNull
  public final AppCompatTextView txtTargetName;

  @NonNull
  public final AppCompatTextView txtTransAmount;

  @NonNull
  public final AppCompatTextView txtTransAmountTitle;

  @NonNull
  public final AppCompatTextView txtTransactionStatusTitle;

  @NonNull
  public final View vInfoLine;

  /**
   * The current view model, or null. It changes only through the subclass's setViewModel and is
   * read by getViewModel and by the subclass's binding pass.
   */
  @Bindable
  protected TransactionRecordDetailViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy and stores them
   * unchanged. _localFieldCount tells ViewDataBinding how many observable fields it must track,
   * and _root is the layout's top view.
   */
  protected ActivityTransactionRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnRefund, AppCompatTextView btnTrans,
      CardView cvBarCode, CardView cvRecordInfo, AppCompatImageView imgBarCode,
      CircleImageView imgTargetAccount, LinearLayout layTargetInfo, RecyclerView rvRecordInfo,
      ToolbarLayout toolbarLayout, AppCompatTextView txtAnnouncement,
      AppCompatTextView txtBankAccountId, AppCompatTextView txtBarCode,
      AppCompatTextView txtTargetName, AppCompatTextView txtTransAmount,
      AppCompatTextView txtTransAmountTitle, AppCompatTextView txtTransactionStatusTitle,
      View vInfoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefund = btnRefund;
    this.btnTrans = btnTrans;
    this.cvBarCode = cvBarCode;
    this.cvRecordInfo = cvRecordInfo;
    this.imgBarCode = imgBarCode;
    this.imgTargetAccount = imgTargetAccount;
    this.layTargetInfo = layTargetInfo;
    this.rvRecordInfo = rvRecordInfo;
    this.toolbarLayout = toolbarLayout;
    this.txtAnnouncement = txtAnnouncement;
    this.txtBankAccountId = txtBankAccountId;
    this.txtBarCode = txtBarCode;
    this.txtTargetName = txtTargetName;
    this.txtTransAmount = txtTransAmount;
    this.txtTransAmountTitle = txtTransAmountTitle;
    this.txtTransactionStatusTitle = txtTransactionStatusTitle;
    this.vInfoLine = vInfoLine;
  }

  /**
   * An implementation must store the model in mViewModel and schedule a rebind; passing null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable TransactionRecordDetailViewModel viewModel);

  @Nullable
  public TransactionRecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_transaction_record_detail into root (attaching it
    // only when attachToRoot is true) and returns the binding created for that layout.
    return ViewDataBinding.<ActivityTransactionRecordDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityTransactionRecordDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_record_detail, null, false, component);
  }

  @NonNull
  public static ActivityTransactionRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that view was inflated from activity_transaction_record_detail; a view
    // from another layout yields a different binding type.
    return (ActivityTransactionRecordDetailBinding)bind(component, view, R.layout.activity_transaction_record_detail);
  }

  public static ActivityTransactionRecordDetailBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
