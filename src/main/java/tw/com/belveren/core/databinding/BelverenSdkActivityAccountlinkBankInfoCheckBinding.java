/*
 * Declares the abstract binding for the bank-info check layout. It has thirteen public view
 * fields, each set once by the constructor from what the subclass maps, plus a check model and a
 * check presenter held in protected bindable fields. The setters are abstract, so a subclass
 * decides how a new value is recorded and rebound, while the getters just return the fields.
 * Static factories build or bind instances: the deprecated ones go through inflateInternal or bind
 * with the layout id, and the others cast what JniLib1708582744.cL returns.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoCheckModel;
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkBankInfoCheckPresenter;

/**
 * Holds the views of belveren_sdk_activity_accountlink_bank_info_check plus its model and
 * presenter. Every field is a TextView, LinearLayout or ToolbarLayout, so this screen has no input
 * fields.
 */
public abstract class BelverenSdkActivityAccountlinkBankInfoCheckBinding extends ViewDataBinding {

    @NonNull
    public final TextView ACLBankAccount;

    @NonNull
    public final TextView Idno;

    @NonNull
    public final TextView LinkType;

    @NonNull
    public final TextView birthDay;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView belveRenAccount;

    @NonNull
    public final TextView titleIdno;

    @NonNull
    public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

    @NonNull
    public final TextView txtLimitinfo;

    @NonNull
    public final TextView txtNote3;

    /**
     * txtNoteUI, txtNoteUI1 and txtNoteUI3 are LinearLayouts, so they group child views rather
     * than show text themselves.
     */
    @NonNull
    public final android.widget.LinearLayout txtNoteUI;

    @NonNull
    public final android.widget.LinearLayout txtNoteUI1;

    @NonNull
    public final android.widget.LinearLayout txtNoteUI3;

    /**
     * Protected so a subclass setter can assign it; getMModel returns it as it is, possibly null.
     */
    @Bindable
    protected AccountLinkBankInfoCheckModel mMModel;

    @Bindable
    protected AccountLinkBankInfoCheckPresenter mMPresenter;

    protected BelverenSdkActivityAccountlinkBankInfoCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ACLBankAccount,
        TextView Idno,
        TextView LinkType,
        TextView birthDay,
        TextView btnOk,
        TextView belveRenAccount,
        TextView titleIdno,
        tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout,
        TextView txtLimitinfo,
        TextView txtNote3,
        android.widget.LinearLayout txtNoteUI,
        android.widget.LinearLayout txtNoteUI1,
        android.widget.LinearLayout txtNoteUI3) {
        // Every view field is final, so a binding keeps the same views for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.ACLBankAccount = ACLBankAccount;
        this.Idno = Idno;
        this.LinkType = LinkType;
        this.birthDay = birthDay;
        this.btnOk = btnOk;
        this.belveRenAccount = belveRenAccount;
        this.titleIdno = titleIdno;
        this.toolbarLayout = toolbarLayout;
        this.txtLimitinfo = txtLimitinfo;
        this.txtNote3 = txtNote3;
        this.txtNoteUI = txtNoteUI;
        this.txtNoteUI1 = txtNoteUI1;
        this.txtNoteUI3 = txtNoteUI3;
    }

    /**
     * Implementations receive null as well as a model, as the annotation allows.
     */
    public abstract void setMModel(@Nullable AccountLinkBankInfoCheckModel MModel);
    @Nullable
    public AccountLinkBankInfoCheckModel getMModel() {
        return mMModel;
    }

    /**
     * The same contract as setMModel, for the presenter.
     */
    public abstract void setMPresenter(@Nullable AccountLinkBankInfoCheckPresenter MPresenter);
    @Nullable
    public AccountLinkBankInfoCheckPresenter getMPresenter() {
        return mMPresenter;
    }

    @NonNull
    public static BelverenSdkActivityAccountlinkBankInfoCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the cast result of JniLib1708582744.cL called with the inflater, the parent, the
        // attach flag and 2301; an object of another type throws ClassCastException.
        return (BelverenSdkActivityAccountlinkBankInfoCheckBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2301);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkActivityAccountlinkBankInfoCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BelverenSdkActivityAccountlinkBankInfoCheckBinding)inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_bank_info_check, root, attachToRoot, component);
    }
    @NonNull
    public static BelverenSdkActivityAccountlinkBankInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the cast result of JniLib1708582744.cL called with the inflater alone and 2300.
        return (BelverenSdkActivityAccountlinkBankInfoCheckBinding) JniLib1708582744.cL(inflater, 2300);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkActivityAccountlinkBankInfoCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back unattached and without layout
        // params from a parent.
        return (BelverenSdkActivityAccountlinkBankInfoCheckBinding)inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_bank_info_check, null, false, component);
    }
    @NonNull
    public static BelverenSdkActivityAccountlinkBankInfoCheckBinding bind(@NonNull View view) {
// Returns the cast result of JniLib1708582744.cL called with the view and 2299.
return (BelverenSdkActivityAccountlinkBankInfoCheckBinding) JniLib1708582744.cL(view, 2299);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkActivityAccountlinkBankInfoCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated belveren_sdk_activity_accountlink_bank_info_check
        // layout.
        return (BelverenSdkActivityAccountlinkBankInfoCheckBinding)bind(component, view, tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_bank_info_check);
    }
}
