/*
 * Exposes the views of the belveren_sdk_fragment_transaction_detail_refund layout as final fields
 * and holds the nullable TransactionDetailRefundModel that the layout binds to. An instance comes
 * from inflate, which creates a fresh view tree, or from bind, which wraps an existing one. Either
 * way ViewDataBinding builds a concrete subclass and passes every view to the protected
 * constructor in a fixed order. The caller then supplies the model through setModel, and the
 * subclass keeps the views in step with it. Compared with the cancel detail binding, this one adds
 * a remark image and line, a fee remark text and several extra containers.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;

/**
 * Abstract: only the view references and the model slot live here, while setModel and the actual
 * rebinding belong to a subclass.
 */
public abstract class BelverenSdkFragmentTransactionDetailRefundBinding extends ViewDataBinding {
  /**
   * All view fields are final and non-null, taken from the inflated tree once in the constructor;
   * code that toggles them, such as hiding the remark views, can use them directly without
   * lookups.
   */
  @NonNull
  public final android.widget.ImageView imgRemark;

  /**
   * Typed as the appcompat LinearLayoutCompat rather than a framework LinearLayout, so callers get
   * that class's API.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat isBonusRecycledLayout;

  @NonNull
  public final android.widget.LinearLayout layAboutBonusList;

  @NonNull
  public final android.widget.LinearLayout layAboutPhoneNum;

  /**
   * A plain View rather than a widget subclass, so only generic View operations such as visibility
   * or background apply to it.
   */
  @NonNull
  public final android.view.View lineRemark;

  @NonNull
  public final android.widget.LinearLayout llListItem;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvDiscountBonusTitle;

  @NonNull
  public final android.widget.TextView tvMerchantNameTitle;

  @NonNull
  public final android.widget.TextView tvPayAmountTitle;

  @NonNull
  public final android.widget.TextView tvPayAmountValue;

  @NonNull
  public final android.widget.TextView tvPayFeeRemark;

  @NonNull
  public final android.widget.TextView tvPaymentTypeTitle;

  @NonNull
  public final android.widget.TextView tvTradeAmountTitle;

  @NonNull
  public final android.widget.TextView tvTradeNoTitle;

  @NonNull
  public final android.widget.TextView tvTransactionDateTitle;

  @NonNull
  public final android.widget.TextView tvTransactionStatusTitle;

  @NonNull
  public final android.widget.TextView tvTransactionStatusValue;

  @NonNull
  public final android.widget.TextView tvTransactionTypeTitle;

  @Bindable
  protected tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundModel mModel;

  /**
   * Nineteen views are assigned positionally; reordering the parameters without reordering the
   * assignments would put views into the wrong fields, and the casts elsewhere would not catch a
   * swap between two TextViews.
   */
  protected BelverenSdkFragmentTransactionDetailRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgRemark,
      androidx.appcompat.widget.LinearLayoutCompat isBonusRecycledLayout,
      android.widget.LinearLayout layAboutBonusList,
      android.widget.LinearLayout layAboutPhoneNum,
      android.view.View lineRemark,
      android.widget.LinearLayout llListItem,
      androidx.recyclerview.widget.RecyclerView rvList,
      android.widget.TextView tvDiscountBonusTitle,
      android.widget.TextView tvMerchantNameTitle,
      android.widget.TextView tvPayAmountTitle,
      android.widget.TextView tvPayAmountValue,
      android.widget.TextView tvPayFeeRemark,
      android.widget.TextView tvPaymentTypeTitle,
      android.widget.TextView tvTradeAmountTitle,
      android.widget.TextView tvTradeNoTitle,
      android.widget.TextView tvTransactionDateTitle,
      android.widget.TextView tvTransactionStatusTitle,
      android.widget.TextView tvTransactionStatusValue,
      android.widget.TextView tvTransactionTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRemark = imgRemark;
    this.isBonusRecycledLayout = isBonusRecycledLayout;
    this.layAboutBonusList = layAboutBonusList;
    this.layAboutPhoneNum = layAboutPhoneNum;
    this.lineRemark = lineRemark;
    this.llListItem = llListItem;
    this.rvList = rvList;
    this.tvDiscountBonusTitle = tvDiscountBonusTitle;
    this.tvMerchantNameTitle = tvMerchantNameTitle;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayAmountValue = tvPayAmountValue;
    this.tvPayFeeRemark = tvPayFeeRemark;
    this.tvPaymentTypeTitle = tvPaymentTypeTitle;
    this.tvTradeAmountTitle = tvTradeAmountTitle;
    this.tvTradeNoTitle = tvTradeNoTitle;
    this.tvTransactionDateTitle = tvTransactionDateTitle;
    this.tvTransactionStatusTitle = tvTransactionStatusTitle;
    this.tvTransactionStatusValue = tvTransactionStatusValue;
    this.tvTransactionTypeTitle = tvTransactionTypeTitle;
  }

  /**
   * Abstract setter whose body belongs to a concrete subclass; null is permitted.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundModel model);

  /**
   * May return null, either before any model is set or after a null one is set.
   */
  @Nullable
  public tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundModel getModel() {
    return mModel;
  }

  /**
   * Convenience overload that fills in DataBindingUtil's default component; root is used for
   * layout parameters and is attached to only when attachToRoot is true.
   */
  @NonNull
  public static BelverenSdkFragmentTransactionDetailRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that does the inflation: inflateInternal inflates the refund layout id and
   * returns the binding created for that id.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkFragmentTransactionDetailRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentTransactionDetailRefundBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_refund, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static BelverenSdkFragmentTransactionDetailRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentTransactionDetailRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentTransactionDetailRefundBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_refund, null, false, component);
  }

  /**
   * Wraps a view already inflated from the refund layout; passing a view from another layout makes
   * the lookup or the cast fail.
   */
  public static BelverenSdkFragmentTransactionDetailRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentTransactionDetailRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkFragmentTransactionDetailRefundBinding)bind(component, view, R.layout.belveren_sdk_fragment_transaction_detail_refund);
  }
}
