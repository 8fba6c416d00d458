/*
 * Binds the online payment screen. It exposes each id-bearing view of
 * belveren_sdk_activity_online_payment as a final field and holds two bindable variables, a model
 * and a presenter. The protected constructor stores every view once; the abstract setters leave it
 * to a subclass to record the model and presenter, which the getters then return. As in the
 * simpler bindings, the non-deprecated inflate and bind overloads go through JniLib1708582744.cL
 * with fixed tags, while the deprecated component overloads call ViewDataBinding with this
 * layout's id.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.payment.model.OnlinePaymentModel;
import tw.com.belveren.payment.presenter.OnlinePaymentPresenter;

/**
 * Binding for the belveren_sdk_activity_online_payment layout. Unlike the toolbar-only screens, it
 * also carries two bindable variables: a model and a presenter.
 */
public abstract class BelverenSdkActivityOnlinePaymentBinding extends ViewDataBinding {

    @NonNull
    public final TextView DiscountAmt;

    /**
     * Declared as LinearLayout, so the view with this id in the layout must be a LinearLayout or
     * the subclass's cast fails.
     */
    @NonNull
    public final LinearLayout EscrowUI;

    @NonNull
    public final TextView SwitchMsg;

    /**
     * A Material switch; its checked state is not wired up anywhere in this class.
     */
    @NonNull
    public final SwitchMaterial bonusSwitch;

    @NonNull
    public final TextView btnOk;

    /**
     * The editable field of the screen; this binding only exposes it and reads nothing from it.
     */
    @NonNull
    public final EditText edtAmount;

    @NonNull
    public final FrameLayout edtFoucs;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgCode;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final LinearLayout lyBonusSwitch;

    @NonNull
    public final FrameLayout selectPaymentmethod;

    /**
     * Typed as plain View, so any view type is accepted for this id.
     */
    @NonNull
    public final View switchLineUI;

    /**
     * A ConstraintLayout, so the layout must use that type for this id.
     */
    @NonNull
    public final ConstraintLayout switchUI;

    @NonNull
    public final ToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvBonusAmount;

    @NonNull
    public final TextView tvBonusIcon;

    @NonNull
    public final TextView tvBonusPoints;

    @NonNull
    public final TextView tvSoonPointsDetail;

    @NonNull
    public final TextView txtPaymentCode;

    @NonNull
    public final TextView txtPaymentCodeName;

    @Bindable
    protected OnlinePaymentModel mMModel;

    /**
     * Bindable presenter; null until a subclass setter stores one.
     */
    @Bindable
    protected OnlinePaymentPresenter mMPresenter;

    /**
     * Receives each view in parameter order after the superclass is set up; passing two views of
     * the same type in swapped positions compiles but wires the fields wrongly.
     */
    protected BelverenSdkActivityOnlinePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView DiscountAmt, LinearLayout EscrowUI, TextView SwitchMsg, SwitchMaterial bonusSwitch, TextView btnOk, EditText edtAmount, FrameLayout edtFoucs, ImageView img, ImageView imgCode, LinearLayout llDiscount, LinearLayout lyBonusSwitch, FrameLayout selectPaymentmethod, View switchLineUI, ConstraintLayout switchUI, ToolbarLayout toolbarLayout, TextView tvBonusAmount, TextView tvBonusIcon, TextView tvBonusPoints, TextView tvSoonPointsDetail, TextView txtPaymentCode, TextView txtPaymentCodeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DiscountAmt = DiscountAmt;
        this.EscrowUI = EscrowUI;
        this.SwitchMsg = SwitchMsg;
        this.bonusSwitch = bonusSwitch;
        this.btnOk = btnOk;
        this.edtAmount = edtAmount;
        this.edtFoucs = edtFoucs;
        this.img = img;
        this.imgCode = imgCode;
        this.llDiscount = llDiscount;
        this.lyBonusSwitch = lyBonusSwitch;
        this.selectPaymentmethod = selectPaymentmethod;
        this.switchLineUI = switchLineUI;
        this.switchUI = switchUI;
        this.toolbarLayout = toolbarLayout;
        this.tvBonusAmount = tvBonusAmount;
        this.tvBonusIcon = tvBonusIcon;
        this.tvBonusPoints = tvBonusPoints;
        this.tvSoonPointsDetail = tvSoonPointsDetail;
        this.txtPaymentCode = txtPaymentCode;
        this.txtPaymentCodeName = txtPaymentCodeName;
    }

    /**
     * Abstract: the subclass must assign mMModel here, since getMModel only reads that field.
     */
    public abstract void setMModel(@Nullable OnlinePaymentModel model);

    @Nullable
    public OnlinePaymentModel getMModel() {
        // Returns null until setMModel has stored a model or after null is set.
        return mMModel;
    }

    /**
     * Abstract: the subclass must store the presenter in mMPresenter for getMPresenter to see it.
     */
    public abstract void setMPresenter(@Nullable OnlinePaymentPresenter presenter);

    @Nullable
    public OnlinePaymentPresenter getMPresenter() {
        // May be null if no presenter has been set.
        return mMPresenter;
    }

    @NonNull
    public static BelverenSdkActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Casts whatever JniLib1708582744.cL returns for these arguments and tag; a mismatched
        // type throws ClassCastException.
        return (BelverenSdkActivityOnlinePaymentBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2416);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through ViewDataBinding with this layout's id and the component, attaching to
        // root when attachToRoot is true.
        return (BelverenSdkActivityOnlinePaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_online_payment, root, attachToRoot, component);
    }

    @NonNull
    public static BelverenSdkActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form with its own fixed tag.
        return (BelverenSdkActivityOnlinePaymentBinding) JniLib1708582744.cL(inflater, 2415);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag return a detached tree without parent layout parameters.
        return (BelverenSdkActivityOnlinePaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_online_payment, null, false, component);
    }

    public static BelverenSdkActivityOnlinePaymentBinding bind(@NonNull View view) {
        // Attaches to an already inflated view; this overload has no @NonNull marker on its
        // result.
        return (BelverenSdkActivityOnlinePaymentBinding) JniLib1708582744.cL(view, 2414);
    }

    @Deprecated
    public static BelverenSdkActivityOnlinePaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with component, view and this layout's id, then
        // casts.
        return (BelverenSdkActivityOnlinePaymentBinding) bind(component, view, R.layout.belveren_sdk_activity_online_payment);
    }

}
