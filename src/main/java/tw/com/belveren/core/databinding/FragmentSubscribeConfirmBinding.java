/*
 * Declares the abstract binding for the subscribe confirmation layout, holding final references to
 * its views and the bindable SubscribeConfirmViewModel. Those views include four nested
 * ItemSubscribeInfoBinding instances and a PaymentSelectView. Subclasses fill the fields through
 * the protected constructor and implement setViewModel. Static factories create or attach
 * instances: two inflate overloads and one bind go through JniLib1708582744.cL, while the
 * deprecated overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_subscribe_confirm directly.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tw.com.belveren.core.R;
import tw.com.belveren.core.payment.customview.PaymentSelectView;
import tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel;

/**
 * Callers reach views through these public final fields and reach the model through getViewModel.
 */
public abstract class FragmentSubscribeConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ItemSubscribeInfoBinding authItem;

    @NonNull
    public final SwitchMaterial bonusSwitch;

    @NonNull
    public final AppCompatButton btnOrangeUp;

    @NonNull
    public final CheckBox checkboxFamiShareTerms;

    @NonNull
    public final ItemSubscribeInfoBinding cycle;

    @NonNull
    public final View dividerBonusUsage;

    @NonNull
    public final ShapeableImageView ivStore;

    @NonNull
    public final ConstraintLayout layoutBonusInfo;

    @NonNull
    public final ItemSubscribeInfoBinding paymentLimit;

    @NonNull
    public final ItemSubscribeInfoBinding paymentPerCycle;

    @NonNull
    public final PaymentSelectView paymentSelectView;

    @NonNull
    public final ConstraintLayout storeTitle;

    @NonNull
    public final TextView textviewFirst;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleUseBonus;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDescPointUsage;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final AppCompatTextView tvTitleUseBonusSwitch;

    /**
     * Written by the subclass setViewModel and read by getViewModel; it stays null until a model
     * is set.
     */
    @Bindable
    protected SubscribeConfirmViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this parameter order, because each argument is
     * stored in the field of the same position.
     */
    protected FragmentSubscribeConfirmBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            ItemSubscribeInfoBinding authItem,
            SwitchMaterial bonusSwitch,
            AppCompatButton btnOrangeUp,
            CheckBox checkboxFamiShareTerms,
            ItemSubscribeInfoBinding cycle,
            View dividerBonusUsage,
            ShapeableImageView ivStore,
            ConstraintLayout layoutBonusInfo,
            ItemSubscribeInfoBinding paymentLimit,
            ItemSubscribeInfoBinding paymentPerCycle,
            PaymentSelectView paymentSelectView,
            ConstraintLayout storeTitle,
            TextView textviewFirst,
            TextView title,
            TextView titleUseBonus,
            TextView tvDesc,
            TextView tvDescPointUsage,
            TextView tvSecond,
            AppCompatTextView tvTitleUseBonusSwitch) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.authItem = authItem;
        this.bonusSwitch = bonusSwitch;
        this.btnOrangeUp = btnOrangeUp;
        this.checkboxFamiShareTerms = checkboxFamiShareTerms;
        this.cycle = cycle;
        this.dividerBonusUsage = dividerBonusUsage;
        this.ivStore = ivStore;
        this.layoutBonusInfo = layoutBonusInfo;
        this.paymentLimit = paymentLimit;
        this.paymentPerCycle = paymentPerCycle;
        this.paymentSelectView = paymentSelectView;
        this.storeTitle = storeTitle;
        this.textviewFirst = textviewFirst;
        this.title = title;
        this.titleUseBonus = titleUseBonus;
        this.tvDesc = tvDesc;
        this.tvDescPointUsage = tvDescPointUsage;
        this.tvSecond = tvSecond;
        this.tvTitleUseBonusSwitch = tvTitleUseBonusSwitch;
    }

    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SubscribeConfirmViewModel viewModel);

    @Nullable
    public SubscribeConfirmViewModel getViewModel() {
        return mViewModel;
    }

    // handled in the native library
    @NonNull
    public static FragmentSubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The native call's result is cast, so an object of another type would raise
        // ClassCastException here.
        return (FragmentSubscribeConfirmBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2149);
    }

    // handled in the native library
    @NonNull
    public static FragmentSubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes only the inflater, so any parent and attach choice is decided inside the native
        // call.
        return (FragmentSubscribeConfirmBinding) JniLib1708582744.cL(inflater, 2148);
    }

    @NonNull
    @Deprecated
    public static FragmentSubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_subscribe_confirm with the given binding component.
        return ViewDataBinding.<FragmentSubscribeConfirmBinding>inflateInternal(inflater, R.layout.fragment_subscribe_confirm, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is never attached.
        return ViewDataBinding.<FragmentSubscribeConfirmBinding>inflateInternal(inflater, R.layout.fragment_subscribe_confirm, null, false, component);
    }

    // handled in the native library
    public static FragmentSubscribeConfirmBinding bind(@NonNull View view) {
        // Attaches to an already inflated view; the result is cast like the inflate results.
        return (FragmentSubscribeConfirmBinding) JniLib1708582744.cL(view, 2147);
    }

    @Deprecated
    public static FragmentSubscribeConfirmBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Uses the ViewDataBinding bind lookup with the layout id and casts the result.
        return (FragmentSubscribeConfirmBinding)bind(component, view, R.layout.fragment_subscribe_confirm);
    }
}
