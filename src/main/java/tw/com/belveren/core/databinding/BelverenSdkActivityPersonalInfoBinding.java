/*
 * Holds the personal info screen's view references and two bindable variables, a
 * PersonalInfoPresenter and a PersonalInfoModel. The static inflate and bind methods create or
 * attach to the belveren_sdk_activity_personal_info layout and return a concrete subclass. That
 * subclass passes every view into this class's constructor, and the public final fields then point
 * at those views for the binding's lifetime. The getters return the protected fields mPresenter
 * and mModel, which the abstract setters are left to fill.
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

public abstract class BelverenSdkActivityPersonalInfoBinding extends ViewDataBinding {
  /**
   * Editable inputs for email and nickname. Each has matching title and hint TextViews further
   * down, linked here only by name.
   */
  @NonNull
  public final android.widget.EditText etEmail;

  @NonNull
  public final android.widget.EditText etNickname;

  /**
   * Typed as the library's CircleImageView rather than a plain ImageView, so callers can use that
   * class's own methods on it.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ivProfileImage;

  /**
   * Four LinearLayout rows named for about account, member level notes, password settings and
   * payment agreements.
   */
  @NonNull
  public final android.widget.LinearLayout llAboutAccount;

  @NonNull
  public final android.widget.LinearLayout llMemberLevelNotes;

  @NonNull
  public final android.widget.LinearLayout llPasswordSettings;

  @NonNull
  public final android.widget.LinearLayout llPaymentAgreements;

  /**
   * Typed as RelativeLayout. The declared type has to match the layout element, because the view
   * is handed in already typed.
   */
  @NonNull
  public final android.widget.RelativeLayout rlItemAgreeUnderageKid;

  @NonNull
  public final android.widget.RelativeLayout rlProfileImage;

  /**
   * Material switches for fingerprint and pattern lock; their checked state goes through the usual
   * CompoundButton API.
   */
  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial sSetFingerprint;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial sSetPatternLock;

  /**
   * The project's own toolbar view, kept as its specific type so its methods can be called without
   * a cast.
   */
  @NonNull
  public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

  /**
   * The TextView fields follow a value/title naming pattern, for example tvCellphone with
   * tvCellphoneTitle and tvPpMid with tvPpMidTitle. The names pair them, but the layout decides
   * where they sit.
   */
  @NonNull
  public final android.widget.TextView tvCellphone;

  @NonNull
  public final android.widget.TextView tvCellphoneTitle;

  @NonNull
  public final android.widget.TextView tvChangeCellphone;

  @NonNull
  public final android.widget.TextView tvEmailHint;

  @NonNull
  public final android.widget.TextView tvEmailTitle;

  @NonNull
  public final android.widget.TextView tvItemAboutAccount;

  @NonNull
  public final android.widget.TextView tvItemAgreeUnderageKid;

  @NonNull
  public final android.widget.TextView tvItemBadgeAgreeUnderageKid;

  @NonNull
  public final android.widget.TextView tvItemDetailAgreeUnderageKid;

  @NonNull
  public final android.widget.TextView tvItemResetSecurityPassword;

  @NonNull
  public final android.widget.TextView tvMemberLevel;

  @NonNull
  public final android.widget.TextView tvMemberLevelTitle;

  @NonNull
  public final android.widget.TextView tvMemberName;

  @NonNull
  public final android.widget.TextView tvNicknameHint;

  @NonNull
  public final android.widget.TextView tvNicknameTitle;

  @NonNull
  public final android.widget.TextView tvPpMid;

  @NonNull
  public final android.widget.TextView tvPpMidTitle;

  @NonNull
  public final android.widget.TextView tvReceiveFunction;

  @NonNull
  public final android.widget.TextView tvReceiveFunctionTitle;

  @NonNull
  public final android.widget.TextView tvReceiveSettings;

  @NonNull
  public final android.widget.TextView tvResetPatternLock;

  @NonNull
  public final android.widget.TextView tvSubtitleAboutAccount;

  @NonNull
  public final android.widget.TextView tvSubtitlePasswordSettings;

  @NonNull
  public final android.widget.TextView tvSubtitlePaymentAgreements;

  /**
   * Plain View dividers in the password settings area, typed as View since they carry no text or
   * input.
   */
  @NonNull
  public final android.view.View vPasswordSettingsDivider1;

  @NonNull
  public final android.view.View vPasswordSettingsDivider2;

  @NonNull
  public final android.view.View vPasswordSettingsDivider3;

  @Bindable
  protected tw.com.belveren.core.member.presenter.PersonalInfoPresenter mPresenter;

  /**
   * Null until setModel stores a model; readers through getModel must allow for that.
   */
  @Bindable
  protected tw.com.belveren.core.member.model.PersonalInfoModel mModel;

  /**
   * _localFieldCount sizes the listener slots ViewDataBinding keeps for observable fields. The
   * other arguments are the layout's views, one per field, in declaration order.
   */
  protected BelverenSdkActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etEmail,
      android.widget.EditText etNickname,
      de.hdodenhof.circleimageview.CircleImageView ivProfileImage,
      android.widget.LinearLayout llAboutAccount,
      android.widget.LinearLayout llMemberLevelNotes,
      android.widget.LinearLayout llPasswordSettings,
      android.widget.LinearLayout llPaymentAgreements,
      android.widget.RelativeLayout rlItemAgreeUnderageKid,
      android.widget.RelativeLayout rlProfileImage,
      com.google.android.material.switchmaterial.SwitchMaterial sSetFingerprint,
      com.google.android.material.switchmaterial.SwitchMaterial sSetPatternLock,
      tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout,
      android.widget.TextView tvCellphone,
      android.widget.TextView tvCellphoneTitle,
      android.widget.TextView tvChangeCellphone,
      android.widget.TextView tvEmailHint,
      android.widget.TextView tvEmailTitle,
      android.widget.TextView tvItemAboutAccount,
      android.widget.TextView tvItemAgreeUnderageKid,
      android.widget.TextView tvItemBadgeAgreeUnderageKid,
      android.widget.TextView tvItemDetailAgreeUnderageKid,
      android.widget.TextView tvItemResetSecurityPassword,
      android.widget.TextView tvMemberLevel,
      android.widget.TextView tvMemberLevelTitle,
      android.widget.TextView tvMemberName,
      android.widget.TextView tvNicknameHint,
      android.widget.TextView tvNicknameTitle,
      android.widget.TextView tvPpMid,
      android.widget.TextView tvPpMidTitle,
      android.widget.TextView tvReceiveFunction,
      android.widget.TextView tvReceiveFunctionTitle,
      android.widget.TextView tvReceiveSettings,
      android.widget.TextView tvResetPatternLock,
      android.widget.TextView tvSubtitleAboutAccount,
      android.widget.TextView tvSubtitlePasswordSettings,
      android.widget.TextView tvSubtitlePaymentAgreements,
      android.view.View vPasswordSettingsDivider1,
      android.view.View vPasswordSettingsDivider2,
      android.view.View vPasswordSettingsDivider3) {
    // The superclass is set up first, then each view is stored once. The fields are final, so
    // inflating again yields a new binding rather than new views here.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etNickname = etNickname;
    this.ivProfileImage = ivProfileImage;
    this.llAboutAccount = llAboutAccount;
    this.llMemberLevelNotes = llMemberLevelNotes;
    this.llPasswordSettings = llPasswordSettings;
    this.llPaymentAgreements = llPaymentAgreements;
    this.rlItemAgreeUnderageKid = rlItemAgreeUnderageKid;
    this.rlProfileImage = rlProfileImage;
    this.sSetFingerprint = sSetFingerprint;
    this.sSetPatternLock = sSetPatternLock;
    this.toolbarLayout = toolbarLayout;
    this.tvCellphone = tvCellphone;
    this.tvCellphoneTitle = tvCellphoneTitle;
    this.tvChangeCellphone = tvChangeCellphone;
    this.tvEmailHint = tvEmailHint;
    this.tvEmailTitle = tvEmailTitle;
    this.tvItemAboutAccount = tvItemAboutAccount;
    this.tvItemAgreeUnderageKid = tvItemAgreeUnderageKid;
    this.tvItemBadgeAgreeUnderageKid = tvItemBadgeAgreeUnderageKid;
    this.tvItemDetailAgreeUnderageKid = tvItemDetailAgreeUnderageKid;
    this.tvItemResetSecurityPassword = tvItemResetSecurityPassword;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberLevelTitle = tvMemberLevelTitle;
    this.tvMemberName = tvMemberName;
    this.tvNicknameHint = tvNicknameHint;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvPpMid = tvPpMid;
    this.tvPpMidTitle = tvPpMidTitle;
    this.tvReceiveFunction = tvReceiveFunction;
    this.tvReceiveFunctionTitle = tvReceiveFunctionTitle;
    this.tvReceiveSettings = tvReceiveSettings;
    this.tvResetPatternLock = tvResetPatternLock;
    this.tvSubtitleAboutAccount = tvSubtitleAboutAccount;
    this.tvSubtitlePasswordSettings = tvSubtitlePasswordSettings;
    this.tvSubtitlePaymentAgreements = tvSubtitlePaymentAgreements;
    this.vPasswordSettingsDivider1 = vPasswordSettingsDivider1;
    this.vPasswordSettingsDivider2 = vPasswordSettingsDivider2;
    this.vPasswordSettingsDivider3 = vPasswordSettingsDivider3;
  }

  /**
   * Abstract: storing the presenter and scheduling any rebind are up to the concrete binding. The
   * annotation allows null.
   */
  public abstract void setPresenter(@Nullable tw.com.belveren.core.member.presenter.PersonalInfoPresenter presenter);

  /**
   * Returns the field as is, so it is null until a presenter has been stored.
   */
  @Nullable
  public tw.com.belveren.core.member.presenter.PersonalInfoPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract like setPresenter; the concrete binding decides how the model is stored and when
   * views refresh.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.member.model.PersonalInfoModel model);

  /**
   * Plain read of mModel with no copying or refresh.
   */
  @Nullable
  public tw.com.belveren.core.member.model.PersonalInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static BelverenSdkActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. The returned binding is still built over
    // the layout's own views, not over root.
    return ViewDataBinding.<BelverenSdkActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root element's layout attributes are not applied. Use this when the caller
    // attaches the view later.
    return ViewDataBinding.<BelverenSdkActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_personal_info, null, false, component);
  }

  public static BelverenSdkActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose tree came from this layout. The returned binding reuses the
    // existing views and creates none.
    return (BelverenSdkActivityPersonalInfoBinding)bind(component, view, R.layout.belveren_sdk_activity_personal_info);
  }
}
