/*
 * Gives typed access to every view of the subscription confirmation layout and to its bound view
 * model, and provides static factories that inflate or bind that layout. The factories return this
 * abstract type. The concrete Impl class in the same package extends it, supplies the mapped views
 * to the constructor and performs the actual binding. Callers pass the view model through
 * setViewModel, and getViewModel then returns that same reference until it is set again. The
 * deprecated overloads work through ViewDataBinding with an explicit binding component. The other
 * overloads return whatever JniLib1708582744.cL yields, cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel;

/**
 * Abstract binding for R.layout.belveren_sdk_activity_mix_cart_subscript_confirm. The view fields
 * are final and set once in the constructor. The subclass reads the view model from mViewModel on
 * every rebind and every click.
 */
@SuppressWarnings("unchecked")
public abstract class BelverenSdkActivityMixCartSubscriptConfirmBinding extends ViewDataBinding {

    @NonNull

    public final TextView bonusDirectionContent;

    @NonNull

    public final TextView bonusDirectionText;

    @NonNull

    public final TextView bonusDirectionTitle;

    @NonNull

    public final TextView bonusPoint;

    @NonNull

    public final TextView bonusPointUnit;

    @NonNull

    public final LinearLayout bonusSection;

    @NonNull

    public final LinearLayout bonusSectionLayout;

    /**
     * The Impl binds this switch both ways to viewModel.getBonusSwitch(): the LiveData value sets
     * its checked state, and user toggles are written back into that LiveData. A click on it also
     * calls onClickBonusSwitch.
     */
    @NonNull

    public final SwitchMaterial bonusSwtich;

    /**
     * In the Impl, a click on this view calls viewModel.onGotoPaymentConfirm() when a view model
     * is set.
     */
    @NonNull

    public final TextView btnOk;

    @NonNull

    public final CheckBox chkDefault;

    /**
     * In the Impl, a click on this view calls viewModel.onClickSubscriptionDetails() when a view
     * model is set.
     */
    @NonNull

    public final TextView expandSubscriptionDetail;

    @NonNull

    public final ImageView img;

    @NonNull

    public final ImageView imgCode;

    /**
     * The Impl reloads this image from viewModel.getLogoURL() through ViewBindingAdapter.loadImage
     * whenever that LiveData or the view model changes.
     */
    @NonNull

    public final ShapeableImageView ivStore;

    @NonNull

    public final TextView normalProductAmount;

    @NonNull

    public final LinearLayout normalProductSection;

    @NonNull

    public final TextView normalProductSectionTitle;

    @NonNull

    public final TextView normalProductTitle;

    @NonNull

    public final RecyclerView rv;

    @NonNull

    public final NestedScrollView scrollView;

    @NonNull

    public final TextView subscribeCount;

    @NonNull

    public final TextView subscribeSectionTitle;

    @NonNull

    public final ToolbarLayout toolbarLayout;

    @NonNull

    public final TextView txtPaymentCode;

    /**
     * In the Impl, a click on this view calls viewModel.onClickChangePayment() when a view model
     * is set.
     */
    @NonNull

    public final TextView txtPaymentCode2;

    @NonNull

    public final TextView txtPaymentCodeName;

    /**
     * In the Impl, a click on this view calls viewModel.onClickTermsContent() when a view model is
     * set.
     */
    @NonNull

    public final AppCompatTextView underlineText;

    @Bindable
    protected OnlineMixCartSubscriptConfirmViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The Impl passes 2,
     * one for the bonus switch LiveData and one for the logo URL LiveData. The view arguments must
     * arrive in this exact order, because each one is stored in the field of the same name.
     */
    protected BelverenSdkActivityMixCartSubscriptConfirmBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView bonusDirectionContent, TextView bonusDirectionText,
        TextView bonusDirectionTitle, TextView bonusPoint, TextView bonusPointUnit,
        LinearLayout bonusSection, LinearLayout bonusSectionLayout, SwitchMaterial bonusSwtich,
        TextView btnOk, CheckBox chkDefault, TextView expandSubscriptionDetail, ImageView img,
        ImageView imgCode, ShapeableImageView ivStore, TextView normalProductAmount,
        LinearLayout normalProductSection, TextView normalProductSectionTitle,
        TextView normalProductTitle, RecyclerView rv, NestedScrollView scrollView,
        TextView subscribeCount, TextView subscribeSectionTitle, ToolbarLayout toolbarLayout,
        TextView txtPaymentCode, TextView txtPaymentCode2, TextView txtPaymentCodeName,
        AppCompatTextView underlineText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusDirectionContent = bonusDirectionContent;
        this.bonusDirectionText = bonusDirectionText;
        this.bonusDirectionTitle = bonusDirectionTitle;
        this.bonusPoint = bonusPoint;
        this.bonusPointUnit = bonusPointUnit;
        this.bonusSection = bonusSection;
        this.bonusSectionLayout = bonusSectionLayout;
        this.bonusSwtich = bonusSwtich;
        this.btnOk = btnOk;
        this.chkDefault = chkDefault;
        this.expandSubscriptionDetail = expandSubscriptionDetail;
        this.img = img;
        this.imgCode = imgCode;
        this.ivStore = ivStore;
        this.normalProductAmount = normalProductAmount;
        this.normalProductSection = normalProductSection;
        this.normalProductSectionTitle = normalProductSectionTitle;
        this.normalProductTitle = normalProductTitle;
        this.rv = rv;
        this.scrollView = scrollView;
        this.subscribeCount = subscribeCount;
        this.subscribeSectionTitle = subscribeSectionTitle;
        this.toolbarLayout = toolbarLayout;
        this.txtPaymentCode = txtPaymentCode;
        this.txtPaymentCode2 = txtPaymentCode2;
        this.txtPaymentCodeName = txtPaymentCodeName;
        this.underlineText = underlineText;
    }

    /**
     * In the Impl, this stores the model, marks the view-model bit dirty and schedules a rebind.
     * Null is accepted, and the next bind then shows an unchecked switch and passes a null URL to
     * the logo loader.
     */
    public abstract void setViewModel(@Nullable OnlineMixCartSubscriptConfirmViewModel viewModel);

    /**
     * Returns the last value given to setViewModel, or null if none has been set.
     */
    @Nullable
    public OnlineMixCartSubscriptConfirmViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The binding comes from JniLib1708582744.cL called with the inflater and a fixed int, then
     * cast to this type.
     */
    @NonNull
    public static BelverenSdkActivityMixCartSubscriptConfirmBinding inflate(
        LayoutInflater inflater) {
        return (BelverenSdkActivityMixCartSubscriptConfirmBinding) JniLib1708582744.cL(inflater,2389);
    }

    /**
     * Same route as the one-argument overload, but it also passes root and attachToRoot to
     * JniLib1708582744.cL.
     */
    @NonNull
    public static BelverenSdkActivityMixCartSubscriptConfirmBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BelverenSdkActivityMixCartSubscriptConfirmBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2390);
    }

    /**
     * Inflates the layout through ViewDataBinding.inflateInternal with the given component. When
     * attachToRoot is true, the inflated view is added to root.
     */
    @NonNull

    @Deprecated
    public static BelverenSdkActivityMixCartSubscriptConfirmBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (BelverenSdkActivityMixCartSubscriptConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_subscript_confirm, root, attachToRoot, component);
    }

    /**
     * Passes a null root and attachToRoot false, so the inflated view is returned without a
     * parent.
     */
    @NonNull

    @Deprecated
    public static BelverenSdkActivityMixCartSubscriptConfirmBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BelverenSdkActivityMixCartSubscriptConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_subscript_confirm, null, false, component);
    }

    /**
     * The view must be the root of an inflated instance of this layout. The result comes from
     * JniLib1708582744.cL and is cast to this type.
     */
    public static BelverenSdkActivityMixCartSubscriptConfirmBinding bind(
        @NonNull View view) {
        return (BelverenSdkActivityMixCartSubscriptConfirmBinding) JniLib1708582744.cL(view,2388);
    }

    /**
     * Binds through ViewDataBinding.bind with the given component and this layout's id.
     */
    @Deprecated
    public static BelverenSdkActivityMixCartSubscriptConfirmBinding bind(
        @NonNull View view, @Nullable Object component) {
        return (BelverenSdkActivityMixCartSubscriptConfirmBinding) bind(component, view, R.layout.belveren_sdk_activity_mix_cart_subscript_confirm);
    }
}
