/*
 * Declares every view the activity_payment_setting layout exposes to code, four bindings of
 * included layouts, and the factories that inflate or attach the layout. No variable or setter is
 * declared, so the subclass only wires views, and the constructor stores what it is handed.
 * includeNoBindAcl and includeNoBindCreditCard share the ContextPaymentSettingNonbindBinding
 * class, while each edit include has its own binding type. The inflate and bind overloads resolve
 * against the activity_payment_setting layout id, the shorter ones using
 * DataBindingUtil.getDefaultComponent().
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentSettingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final tw.com.belveren.core.ui.ViewPager2Container adLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 adViewpage;
    /**
     * A ConstraintLayout Group applies a visibility change to all the views it references at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupAdsView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDudu;
    /**
     * Bindings of included layouts reach the views inside each include through their own fields.
     */
    @NonNull
    public final tw.com.belveren.core.databinding.ContextPaymentSettingEditAclBinding includeLyEditAcl;
    @NonNull
    public final tw.com.belveren.core.databinding.ContextPaymentSettingEditCreditCardBinding includeLyEditCreditCard;
    /**
     * Same binding class as includeNoBindCreditCard; each field holds a separate instance for its
     * own include.
     */
    @NonNull
    public final tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBinding includeNoBindAcl;
    @NonNull
    public final tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBinding includeNoBindCreditCard;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lyAcl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyContent;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lyCreditCard;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ryvBindAccount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ryvBindCreditCard;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabAds;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabPaymentMethodLayout;
    @NonNull
    public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView tvDuduSpeechBalloon;

    /**
     * Same-typed views are told apart only by position, so the argument order must match the
     * fields. These are the two RecyclerViews, two TabLayouts, two LinearLayoutCompat and two
     * ContextPaymentSettingNonbindBinding values; swapping a pair would pass the casts silently.
     */
    protected ActivityPaymentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tw.com.belveren.core.ui.ViewPager2Container adLayout
        , androidx.viewpager2.widget.ViewPager2 adViewpage
        , androidx.constraintlayout.widget.Group groupAdsView
        , androidx.appcompat.widget.AppCompatImageView imgDudu
        , tw.com.belveren.core.databinding.ContextPaymentSettingEditAclBinding includeLyEditAcl
        , tw.com.belveren.core.databinding.ContextPaymentSettingEditCreditCardBinding includeLyEditCreditCard
        , tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBinding includeNoBindAcl
        , tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBinding includeNoBindCreditCard
        , androidx.appcompat.widget.LinearLayoutCompat lyAcl
        , androidx.constraintlayout.widget.ConstraintLayout lyContent
        , androidx.appcompat.widget.LinearLayoutCompat lyCreditCard
        , androidx.recyclerview.widget.RecyclerView ryvBindAccount
        , androidx.recyclerview.widget.RecyclerView ryvBindCreditCard
        , com.google.android.material.tabs.TabLayout tabAds
        , com.google.android.material.tabs.TabLayout tabPaymentMethodLayout
        , tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout
        , android.widget.TextView tvDuduSpeechBalloon
    ) {
        // _localFieldCount sizes the base class's observer slots for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.adViewpage = adViewpage;
        this.groupAdsView = groupAdsView;
        this.imgDudu = imgDudu;
        this.includeLyEditAcl = includeLyEditAcl;
        this.includeLyEditCreditCard = includeLyEditCreditCard;
        this.includeNoBindAcl = includeNoBindAcl;
        this.includeNoBindCreditCard = includeNoBindCreditCard;
        this.lyAcl = lyAcl;
        this.lyContent = lyContent;
        this.lyCreditCard = lyCreditCard;
        this.ryvBindAccount = ryvBindAccount;
        this.ryvBindCreditCard = ryvBindCreditCard;
        this.tabAds = tabAds;
        this.tabPaymentMethodLayout = tabPaymentMethodLayout;
        this.toolbarLayout = toolbarLayout;
        this.tvDuduSpeechBalloon = tvDuduSpeechBalloon;
    }

    @Deprecated
    @NonNull
    public static ActivityPaymentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new hierarchy is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPaymentSettingBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.activity_payment_setting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityPaymentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the hierarchy detached and its root layout parameters unresolved.
        return ViewDataBinding.<ActivityPaymentSettingBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.activity_payment_setting, null, false, component);
    }
    @NonNull
    public static ActivityPaymentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component that DataBindingUtil holds process-wide, set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentSettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPaymentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an already inflated view against the activity_payment_setting
        // layout id and casts the result.
        return (ActivityPaymentSettingBinding)bind(component, view, tw.com.belveren.core.R.layout.activity_payment_setting);
    }

}
