/*
 * Declares the binding type for the big QR code screen: it holds six view references and the
 * presenter and model variables, whose setters a subclass must supply. The factories that take a
 * binding component use the standard ViewDataBinding inflateInternal and bind calls with the
 * belveren_sdk_activity_payment_big_qrcode layout. The three factories without one pass their
 * arguments and an integer to JniLib1708582744.cL and cast what comes back.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.payment.model.PaymentQRcodeModel;
import tw.com.belveren.core.payment.presenter.PaymentQRcodePresenter;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class BelverenSdkActivityPaymentBigQrcodeBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass setters can assign it; it stays null until setMPresenter
     * runs.
     */
    @Bindable
    protected PaymentQRcodePresenter mMPresenter;

    /**
     * Null until setMModel runs; getMModel returns whatever was last assigned.
     */
    @Bindable
    protected PaymentQRcodeModel mMModel;

    public final ImageView barcode;
    public final LinearLayout barcodeLayout;
    public final TextView btnClose;
    public final LinearLayout qrcodeLayout;
    public final ToolbarLayout toolbarLayout;
    public final TextView txtBarcode;

    /**
     * _localFieldCount goes to ViewDataBinding to size the observable slots. Each view is assigned
     * exactly once into a final field.
     */
    protected BelverenSdkActivityPaymentBigQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView barcode
        , LinearLayout barcodeLayout
        , TextView btnClose
        , LinearLayout qrcodeLayout
        , ToolbarLayout toolbarLayout
        , TextView txtBarcode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcode = barcode;
        this.barcodeLayout = barcodeLayout;
        this.btnClose = btnClose;
        this.qrcodeLayout = qrcodeLayout;
        this.toolbarLayout = toolbarLayout;
        this.txtBarcode = txtBarcode;
    }

    public PaymentQRcodePresenter getMPresenter() {
        return mMPresenter;
    }

    public PaymentQRcodeModel getMModel() {
        return mMModel;
    }

    /**
     * Left to the subclass, which must store the value and schedule a rebind.
     */
    public abstract void setMPresenter(@Nullable PaymentQRcodePresenter mPresenter);

    public abstract void setMModel(@Nullable PaymentQRcodeModel mModel);

    @NonNull
    @Deprecated
    public static BelverenSdkActivityPaymentBigQrcodeBinding inflate(LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot,
                                                                    @Nullable Object _bindingComponent) {
        // Inflates belveren_sdk_activity_payment_big_qrcode. A null root with attachToRoot true has
        // no parent to attach to.
        return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_big_qrcode, root, attachToRoot,
            _bindingComponent);
    }

    /**
     * Passes no parent and false, so the returned view is detached and the caller must add it to a
     * hierarchy.
     */
    @NonNull
    @Deprecated
    public static BelverenSdkActivityPaymentBigQrcodeBinding inflate(LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_big_qrcode, null, false,
            _bindingComponent);
    }

    @Deprecated
    public static BelverenSdkActivityPaymentBigQrcodeBinding bind(View view, Object _bindingComponent) {
        // Casts whatever binding the library returns for this view and layout id.
        return (BelverenSdkActivityPaymentBigQrcodeBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.belveren_sdk_activity_payment_big_qrcode);
    }

    /**
     * Hands the view and an integer to JniLib1708582744.cL and casts the result.
     */
    public static BelverenSdkActivityPaymentBigQrcodeBinding bind(View view) {
        return (BelverenSdkActivityPaymentBigQrcodeBinding) JniLib1708582744.cL(view, 2422);
    }

    public static BelverenSdkActivityPaymentBigQrcodeBinding inflate(LayoutInflater inflater) {
        // Hands the inflater and an integer to JniLib1708582744.cL and casts the result.
        return (BelverenSdkActivityPaymentBigQrcodeBinding) JniLib1708582744.cL(inflater, 2423);
    }

    public static BelverenSdkActivityPaymentBigQrcodeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Hands the inflater, parent, attach flag and an integer to JniLib1708582744.cL and casts
        // the result.
        return (BelverenSdkActivityPaymentBigQrcodeBinding) JniLib1708582744.cL(inflater, viewGroup, attachToRoot, 2424);
    }
}
