/*
 * Declares the typed view fields and the view-model slot for the fragment_inter_trans_qr_code
 * layout, plus static entry points that inflate or bind that layout. A concrete subclass passes
 * the views it has already found into the protected constructor and implements setViewModel. The
 * static methods delegate to ViewDataBinding and DataBindingUtil, which return the subclass
 * instance registered for the layout resource.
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

public abstract class FragmentInterTransQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCopyAccount;

  @NonNull
  public final android.widget.TextView btnShare;

  @NonNull
  public final android.widget.Button btnTrans;

  @NonNull
  public final android.widget.ImageView imgClearAmount;

  @NonNull
  public final android.widget.ImageView imgQrCode;

  @NonNull
  public final android.widget.LinearLayout layDownLoad;

  @NonNull
  public final android.widget.LinearLayout laySettingAmount;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvCustomAmount;

  @Bindable
  protected tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel mViewModel;

  protected FragmentInterTransQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCopyAccount,
      android.widget.TextView btnShare,
      android.widget.Button btnTrans,
      android.widget.ImageView imgClearAmount,
      android.widget.ImageView imgQrCode,
      android.widget.LinearLayout layDownLoad,
      android.widget.LinearLayout laySettingAmount,
      android.widget.TextView tvAccount,
      android.widget.TextView tvCustomAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyAccount = btnCopyAccount;
    this.btnShare = btnShare;
    this.btnTrans = btnTrans;
    this.imgClearAmount = imgClearAmount;
    this.imgQrCode = imgQrCode;
    this.layDownLoad = layDownLoad;
    this.laySettingAmount = laySettingAmount;
    this.tvAccount = tvAccount;
    this.tvCustomAmount = tvCustomAmount;
  }

  /**
   * Abstract because setting the dirty flag and scheduling the rebind are the subclass's job.
   */
  public abstract void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel viewModel);

  @Nullable
  public tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInterTransQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterTransQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true and root is given, the inflated
    // tree is added to root.
    return ViewDataBinding.<FragmentInterTransQrCodeBinding>inflateInternal(inflater, R.layout.fragment_inter_trans_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInterTransQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterTransQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentInterTransQrCodeBinding>inflateInternal(inflater, R.layout.fragment_inter_trans_qr_code, null, false, component);
  }

  public static FragmentInterTransQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterTransQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated, identifying it by
    // R.layout.fragment_inter_trans_qr_code rather than inflating anything new.
    return (FragmentInterTransQrCodeBinding)bind(component, view, R.layout.fragment_inter_trans_qr_code);
  }
}
