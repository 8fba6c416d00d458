/*
 * Binds the personal-info screen's 40 views to a PersonalInfoModel and a PersonalInfoPresenter,
 * keeping text, switch state and visibility in step with the model in both directions. Each of the
 * model's fifteen observed fields owns one bit in mDirtyFlags: a change notice sets its bit
 * through onFieldChange, a rebind is requested, and executeBindings then reads only the dirty
 * fields, re-registers them and pushes their values into the views. User edits and toggles flow
 * back through the inverse listeners, which write the view's value into the matching model field.
 * Eleven clickable views carry numbered callbacks that _internalCallbackOnClick forwards to
 * presenter methods, read at click time. Setters and invalidateAll only mark bits and request a
 * rebind, so views change when the next executeBindings pass runs.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.member.model.PersonalInfoModel;
import tw.com.belveren.core.member.presenter.PersonalInfoPresenter;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter;
import tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField;

/**
 * Implements OnClickListener.Listener so each numbered click listener created in the constructor
 * can call back into this binding with its own id.
 */
public class BelverenSdkActivityPersonalInfoBindingImpl extends BelverenSdkActivityPersonalInfoBinding implements OnClickListener.Listener {

    /**
     * No included layouts take part, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 22 through 39 of the bindings array; slots 0 through 21 hold the
     * views the layout binds, which the constructor later untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example, R.id.toolbarLayout lands in slot 22, which the private constructor casts to
        // ToolbarLayout.
        sViewsWithIds.put(R.id.toolbarLayout, 22);
        sViewsWithIds.put(R.id.rl_profile_image, 23);
        sViewsWithIds.put(R.id.tv_nickname_title, 24);
        sViewsWithIds.put(R.id.tv_member_level_title, 25);
        sViewsWithIds.put(R.id.tv_receive_function_title, 26);
        sViewsWithIds.put(R.id.tv_pp_mid_title, 27);
        sViewsWithIds.put(R.id.tv_cellphone_title, 28);
        sViewsWithIds.put(R.id.tv_email_title, 29);
        sViewsWithIds.put(R.id.tv_subtitle_password_settings, 30);
        sViewsWithIds.put(R.id.ll_password_settings, 31);
        sViewsWithIds.put(R.id.v_password_settings_divider_1, 32);
        sViewsWithIds.put(R.id.v_password_settings_divider_2, 33);
        sViewsWithIds.put(R.id.tv_subtitle_payment_agreements, 34);
        sViewsWithIds.put(R.id.ll_payment_agreements, 35);
        sViewsWithIds.put(R.id.rl_item_agree_underage_kid, 36);
        sViewsWithIds.put(R.id.tv_item_detail_agree_underage_kid, 37);
        sViewsWithIds.put(R.id.tv_subtitle_about_account, 38);
        sViewsWithIds.put(R.id.ll_about_account, 39);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback148;
    /**
     * The ids these listeners carry are set in the constructor and do not follow the numbers in
     * the field names; mCallback148 carries id 6, for example.
     */
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback151;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback143;
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            String text = TextViewBindingAdapter.getTextString(etEmail);
            // mModel is read when the edit happens, so the text goes to whichever model is
            // current; with no model, or a model without an email field, the typed text stays only
            // in the view.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ObservableField<String> modelEmail = model.getEmail();
                if (modelEmail != null) {
                    // Setting the field notifies this binding, which marks bit 0x80 and rebinds;
                    // the text adapter then finds the view already holding this text and leaves it
                    // alone, so the edit does not loop.
                    modelEmail.set(text);
                }
            }
        }
    };
    private InverseBindingListener etNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.nickname.get()
            String text = TextViewBindingAdapter.getTextString(etNickname);
            // Same write-back as the email listener, for the nickname field; a null model or null
            // field drops the edit.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ObservableField<String> modelNickname = model.getNickname();
                if (modelNickname != null) {
                    // Marks bit 0x800 through the model's change notice, so the next pass re-reads
                    // the nickname.
                    modelNickname.set(text);
                }
            }
        }
    };
    private InverseBindingListener sSetFingerprintandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fingerprintSwitch.get()
            boolean checked = sSetFingerprint.isChecked();
            // The primitive checked state is boxed into the Boolean field; this runs when the
            // switch's checked state changes, whether from a tap or from setChecked in
            // executeBindings.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ObservableField<Boolean> modelFingerprintSwitch = model.getFingerprintSwitch();
                if (modelFingerprintSwitch != null) {
                    // The next pass sees bit 0x40 and calls setChecked with the same value, which
                    // leaves an already matching switch unchanged.
                    modelFingerprintSwitch.set(checked);
                }
            }
        }
    };
    private InverseBindingListener sSetPatternLockandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.patternLockSwitch.get()
            boolean checked = sSetPatternLock.isChecked();
            // Write-back for the pattern-lock switch; no model means the toggle is not recorded
            // anywhere.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ObservableField<Boolean> modelPatternLockSwitch = model.getPatternLockSwitch();
                if (modelPatternLockSwitch != null) {
                    // Because the pass derives visibility from this field, turning the switch on
                    // here later shows tvResetPatternLock and the third divider, and turning it
                    // off hides both.
                    modelPatternLockSwitch.set(checked);
                }
            }
        }
    };
    private InverseBindingListener tvCellphoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cellphone.get()
            String text = TextViewBindingAdapter.getTextString(tvCellphone);
            // tvCellphone is a plain TextView, so this fires when the binding itself sets text;
            // the field then receives the value it just supplied.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ConfidentialDataObservableField modelCellphone = model.getCellphone();
                if (modelCellphone != null) {
                    // The cellphone field is a ConfidentialDataObservableField, and the value goes
                    // through its own set, which notifies slot 2.
                    modelCellphone.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvItemBadgeAgreeUnderageKidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.agreeUnderageKidBadge.get()
            String text = TextViewBindingAdapter.getTextString(tvItemBadgeAgreeUnderageKid);
            // Writes the badge text back; if the badge becomes empty, the next pass hides
            // tvItemBadgeAgreeUnderageKid.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ObservableField<String> modelAgreeUnderageKidBadge = model.getAgreeUnderageKidBadge();
                if (modelAgreeUnderageKidBadge != null) {
                    modelAgreeUnderageKidBadge.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvMemberLevelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.memberLevelString.get()
            String text = TextViewBindingAdapter.getTextString(tvMemberLevel);
            // Keeps the member-level field equal to the text shown in tvMemberLevel; with no model
            // the call does nothing.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ObservableField<String> modelMemberLevelString = model.getMemberLevelString();
                if (modelMemberLevelString != null) {
                    modelMemberLevelString.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvMemberNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.personName.get()
            String text = TextViewBindingAdapter.getTextString(tvMemberName);
            // Person name is also a ConfidentialDataObservableField; its set notifies slot 5, bit
            // 0x20.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ConfidentialDataObservableField modelPersonName = model.getPersonName();
                if (modelPersonName != null) {
                    modelPersonName.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvPpMidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ppMid.get()
            String text = TextViewBindingAdapter.getTextString(tvPpMid);
            // Same pattern for tvPpMid: the shown text goes back into the field, guarded against a
            // null model or field.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ObservableField<String> modelPpMid = model.getPpMid();
                if (modelPpMid != null) {
                    modelPpMid.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvReceiveFunctionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.receiveFunctionStatus.get()
            String text = TextViewBindingAdapter.getTextString(tvReceiveFunction);
            // Write-back for the receive-function status shown in tvReceiveFunction; bit 0x4000 is
            // the one marked afterwards.
            PersonalInfoModel model = mModel;
            if (model != null) {
                ObservableField<String> modelReceiveFunctionStatus = model.getReceiveFunctionStatus();
                if (modelReceiveFunctionStatus != null) {
                    modelReceiveFunctionStatus.set(text);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x4000 are the fifteen model fields in localFieldId order, 0x8000 the presenter,
     * 0x10000 the model and 0x20000 a full rebind. It starts with every bit set, but the
     * constructor's invalidateAll replaces that, and every access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills a 40-slot array, using the layout tags for
     * slots 0 to 21 and sViewsWithIds for the rest.
     */
    public BelverenSdkActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of observable slots, matching the localFieldId cases 0
     * to 14 in onFieldChange and the updateRegistration calls in executeBindings.
     */
    private BelverenSdkActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (EditText) bindings[12]
            , (EditText) bindings[3]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[35]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[23]
            , (SwitchMaterial) bindings[15]
            , (SwitchMaterial) bindings[16]
            , (ToolbarLayout) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[28]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[29]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[37]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[25]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[24]
            , (TextView) bindings[9]
            , (TextView) bindings[27]
            , (TextView) bindings[7]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[38]
            , (TextView) bindings[30]
            , (TextView) bindings[34]
            , (View) bindings[32]
            , (View) bindings[33]
            , (View) bindings[17]
            );
        // Each bound view carried a binding tag from the layout so mapBindings could find it;
        // clearing it leaves the view's tag free once the view is located.
        this.etEmail.setTag(null);
        this.etNickname.setTag(null);
        this.ivProfileImage.setTag(null);
        this.llMemberLevelNotes.setTag(null);
        // Slot 0 is the root RelativeLayout, held only as mboundView0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sSetFingerprint.setTag(null);
        this.sSetPatternLock.setTag(null);
        this.tvCellphone.setTag(null);
        this.tvChangeCellphone.setTag(null);
        this.tvEmailHint.setTag(null);
        this.tvItemAboutAccount.setTag(null);
        this.tvItemAgreeUnderageKid.setTag(null);
        this.tvItemBadgeAgreeUnderageKid.setTag(null);
        this.tvItemResetSecurityPassword.setTag(null);
        this.tvMemberLevel.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvNicknameHint.setTag(null);
        this.tvPpMid.setTag(null);
        this.tvReceiveFunction.setTag(null);
        this.tvReceiveSettings.setTag(null);
        this.tvResetPatternLock.setTag(null);
        this.vPasswordSettingsDivider3.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 6);
        // The ids 1 to 11 given here are the sourceId cases in _internalCallbackOnClick, for
        // example id 6 maps to resetSecurityPassword.
        mCallback152 = new OnClickListener(this, 10);
        mCallback149 = new OnClickListener(this, 7);
        mCallback153 = new OnClickListener(this, 11);
        mCallback146 = new OnClickListener(this, 4);
        mCallback150 = new OnClickListener(this, 8);
        mCallback147 = new OnClickListener(this, 5);
        mCallback151 = new OnClickListener(this, 9);
        mCallback144 = new OnClickListener(this, 2);
        mCallback145 = new OnClickListener(this, 3);
        mCallback143 = new OnClickListener(this, 1);
        // Called last so the listener fields already exist when the first pass attaches them under
        // bit 0x20000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x20000 is inside every block mask
                // in executeBindings, so every field is re-read and every view set again.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made together
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the presenter bit 0x8000 that no block in
            // executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter and model ids are accepted; any other id returns false and leaves
        // this binding unchanged.
        if (BR.presenter == variableId) {
            setPresenter((PersonalInfoPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((PersonalInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PersonalInfoPresenter Presenter) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8000 is outside 0x37fff and every other mask, so a pass after only a presenter
            // change updates no view; click handlers read mPresenter when they fire and pick up
            // the new one anyway.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable PersonalInfoModel Model) {
        // A null model is allowed: the next pass then unregisters every field, clears the texts,
        // unchecks both switches and hides the rows whose visibility depends on the model.
        this.mModel = Model;
        synchronized(this) {
            // 0x10000 is part of every model-field mask (0x30000 plus the field's bit), so a new
            // model causes every field to be re-read and re-registered.
            mDirtyFlags |= 0x10000L;
        }
        // Lets observers of this binding hear that its model variable changed, separately from the
        // view rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so the casts
        // match the field registered in that slot; returning true asks for a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmailHint((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsShowReceiveFunction((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCellphone((ConfidentialDataObservableField) object, fieldId);
            case 3 :
                return onChangeModelPpMid((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMemberLevelString((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelPersonName((ConfidentialDataObservableField) object, fieldId);
            case 6 :
                return onChangeModelFingerprintSwitch((ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelEmail((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelNicknameHint((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelPatternLockSwitch((ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelProfilePicture((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelNickname((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelAgreeUnderageKidBadge((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeModelIsShowLlevelNotes((ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeModelReceiveFunctionStatus((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmailHint(ObservableField<java.lang.String> ModelEmailHint, int fieldId) {
        // Only BR._all counts; a plain set on an ObservableField reports that id, so ordinary
        // updates mark bit 0x1, while any other field id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x2, which drives only the visibility of tvReceiveSettings.
     */
    private boolean onChangeModelIsShowReceiveFunction(ObservableField<java.lang.Boolean> ModelIsShowReceiveFunction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 follows the same BR._all rule, even though the cellphone field has its own type.
     */
    private boolean onChangeModelCellphone(ConfidentialDataObservableField ModelCellphone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPpMid(ObservableField<java.lang.String> ModelPpMid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMemberLevelString(ObservableField<java.lang.String> ModelMemberLevelString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPersonName(ConfidentialDataObservableField ModelPersonName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-runs only the fingerprint block, which re-reads the field and calls setChecked.
     */
    private boolean onChangeModelFingerprintSwitch(ObservableField<java.lang.Boolean> ModelFingerprintSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(ObservableField<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNicknameHint(ObservableField<java.lang.String> ModelNicknameHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives three views at once: the pattern-lock switch, tvResetPatternLock and the
     * third divider.
     */
    private boolean onChangeModelPatternLockSwitch(ObservableField<java.lang.Boolean> ModelPatternLockSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-runs the image load for ivProfileImage.
     */
    private boolean onChangeModelProfilePicture(ObservableField<java.lang.String> ModelProfilePicture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickname(ObservableField<java.lang.String> ModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgreeUnderageKidBadge(ObservableField<java.lang.String> ModelAgreeUnderageKidBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 controls only llMemberLevelNotes visibility.
     */
    private boolean onChangeModelIsShowLlevelNotes(ObservableField<java.lang.Boolean> ModelIsShowLlevelNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is the highest field bit, which is why the receive-status block uses mask
     * 0x34000.
     */
    private boolean onChangeModelReceiveFunctionStatus(ObservableField<java.lang.String> ModelReceiveFunctionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a notice arriving while this pass
        // runs sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalInfoPresenter presenter = mPresenter;
        PersonalInfoModel model = mModel;
        java.lang.String modelEmailHintGet = null;
        // These defaults never reach a view: each value is applied under the same mask that
        // computes it, so a view is only touched when its value was freshly read.
        int modelEmailHintVisibility = 0;
        int modelIsShowReceiveFunctionVisibility = 0;
        java.lang.String modelCellphoneGet = null;
        java.lang.String modelPpMidGet = null;
        java.lang.String modelMemberLevelStringGet = null;
        java.lang.String modelPersonNameGet = null;
        boolean modelFingerprintSwitchGetBoolean = false;
        java.lang.String modelEmailGet = null;
        java.lang.String modelNicknameHintGet = null;
        int modelNicknameHintVisibility = 0;
        boolean modelPatternLockSwitchGetBoolean = false;
        int modelPatternLockSwitchVisibility = 0;
        java.lang.String modelProfilePictureGet = null;
        java.lang.String modelNicknameGet = null;
        java.lang.String modelAgreeUnderageKidBadgeGet = null;
        int modelAgreeUnderageKidBadgeVisibility = 0;
        int modelIsShowLlevelNotesVisibility = 0;
        java.lang.String modelReceiveFunctionStatusGet = null;

        // 0x37fff covers the fifteen field bits, the model bit 0x10000 and the full-rebind bit
        // 0x20000, but not the presenter bit 0x8000, so a presenter change alone skips every model
        // read.
        if ((dirtyFlags & 0x37fffL) != 0) {


            // Runs when the email hint changed (0x1), the model was replaced (0x10000) or
            // everything was invalidated (0x20000); with only 0x800 dirty, for example, this block
            // is skipped.
            if ((dirtyFlags & 0x30001L) != 0) {
                    ObservableField<java.lang.String> modelEmailHint = null;

                    if (model != null) {
                        // read model.emailHint
                        modelEmailHint = model.getEmailHint();
                    }
                    // Points slot 0 at the current field and drops any earlier registration;
                    // passing null when there is no model just unregisters the slot.
                    updateRegistration(0, modelEmailHint);


                    if (modelEmailHint != null) {
                        // read model.emailHint.get()
                        modelEmailHintGet = modelEmailHint.get();
                    }


                    // TextUtils.isEmpty is true for both null and "", so a missing hint and an
                    // empty hint both hide tvEmailHint.
                    boolean modelEmailHintEmpty = TextUtils.isEmpty(modelEmailHintGet);
                // Records the branch taken in the local copy only: 0x80000 for an empty hint,
                // 0x40000 otherwise; these bits never reach mDirtyFlags.
                if((dirtyFlags & 0x30001L) != 0) {
                    if(modelEmailHintEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // hidden while the hint is empty
                    modelEmailHintVisibility = ((modelEmailHintEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                    ObservableField<java.lang.Boolean> modelIsShowReceiveFunction = null;

                    if (model != null) {
                        // read model.isShowReceiveFunction
                        modelIsShowReceiveFunction = model.isShowReceiveFunction();
                    }
                    updateRegistration(1, modelIsShowReceiveFunction);


                    // safeUnbox turns a null Boolean into false, so with no model or no field the
                    // receive-settings row is GONE.
                    boolean modelIsShowReceiveFunctionGetBoolean = ViewDataBinding.safeUnbox(modelIsShowReceiveFunction != null ? modelIsShowReceiveFunction.get() : null);
                if((dirtyFlags & 0x30002L) != 0) {
                    if(modelIsShowReceiveFunctionGetBoolean) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // For example, true gives View.VISIBLE and false or null gives View.GONE for
                    // tvReceiveSettings.
                    modelIsShowReceiveFunctionVisibility = ((modelIsShowReceiveFunctionGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                    ConfidentialDataObservableField modelCellphone = null;

                    if (model != null) {
                        // read model.cellphone
                        modelCellphone = model.getCellphone();
                    }
                    // Re-registering on every run of this block keeps slot 2 tied to the cellphone
                    // field of the current model after setModel.
                    updateRegistration(2, modelCellphone);


                    if (modelCellphone != null) {
                        // read model.cellphone.get()
                        modelCellphoneGet = modelCellphone.get();
                    }
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                    ObservableField<java.lang.String> modelPpMid = null;

                    if (model != null) {
                        // read model.ppMid
                        modelPpMid = model.getPpMid();
                    }
                    // Slot 3 follows the ppMid field; a null field leaves modelPpMidGet null,
                    // which clears tvPpMid.
                    updateRegistration(3, modelPpMid);


                    if (modelPpMid != null) {
                        // read model.ppMid.get()
                        modelPpMidGet = modelPpMid.get();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                    ObservableField<java.lang.String> modelMemberLevelString = null;

                    if (model != null) {
                        // read model.memberLevelString
                        modelMemberLevelString = model.getMemberLevelString();
                    }
                    updateRegistration(4, modelMemberLevelString);


                    if (modelMemberLevelString != null) {
                        // read model.memberLevelString.get()
                        modelMemberLevelStringGet = modelMemberLevelString.get();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                    ConfidentialDataObservableField modelPersonName = null;

                    if (model != null) {
                        // read model.personName
                        modelPersonName = model.getPersonName();
                    }
                    updateRegistration(5, modelPersonName);


                    if (modelPersonName != null) {
                        // read model.personName.get()
                        modelPersonNameGet = modelPersonName.get();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    ObservableField<java.lang.Boolean> modelFingerprintSwitch = null;

                    if (model != null) {
                        // read model.fingerprintSwitch
                        modelFingerprintSwitch = model.getFingerprintSwitch();
                    }
                    updateRegistration(6, modelFingerprintSwitch);


                    // A null model or field gives false, which shows the fingerprint switch as
                    // unchecked.
                    modelFingerprintSwitchGetBoolean = ViewDataBinding.safeUnbox(modelFingerprintSwitch != null ? modelFingerprintSwitch.get() : null);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                    ObservableField<java.lang.String> modelEmail = null;

                    if (model != null) {
                        // read model.email
                        modelEmail = model.getEmail();
                    }
                    updateRegistration(7, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.get()
                        modelEmailGet = modelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                    ObservableField<java.lang.String> modelNicknameHint = null;

                    if (model != null) {
                        // read model.nicknameHint
                        modelNicknameHint = model.getNicknameHint();
                    }
                    updateRegistration(8, modelNicknameHint);


                    if (modelNicknameHint != null) {
                        // read model.nicknameHint.get()
                        modelNicknameHintGet = modelNicknameHint.get();
                    }


                    // Same empty test as the email hint: null or "" hides tvNicknameHint and any
                    // other text shows it.
                    boolean modelNicknameHintEmpty = TextUtils.isEmpty(modelNicknameHintGet);
                if((dirtyFlags & 0x30100L) != 0) {
                    if(modelNicknameHintEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // hidden while the hint is empty
                    modelNicknameHintVisibility = ((modelNicknameHintEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                    ObservableField<java.lang.Boolean> modelPatternLockSwitch = null;

                    if (model != null) {
                        // read model.patternLockSwitch
                        modelPatternLockSwitch = model.getPatternLockSwitch();
                    }
                    updateRegistration(9, modelPatternLockSwitch);


                    // The one boolean sets the switch state and the visibility of the reset row
                    // and divider together, so they cannot disagree after a pass.
                    modelPatternLockSwitchGetBoolean = ViewDataBinding.safeUnbox(modelPatternLockSwitch != null ? modelPatternLockSwitch.get() : null);
                if((dirtyFlags & 0x30200L) != 0) {
                    if(modelPatternLockSwitchGetBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // For example, true makes tvResetPatternLock and vPasswordSettingsDivider3
                    // VISIBLE; false or null makes both GONE.
                    modelPatternLockSwitchVisibility = ((modelPatternLockSwitchGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                    ObservableField<java.lang.String> modelProfilePicture = null;

                    if (model != null) {
                        // read model.profilePicture
                        modelProfilePicture = model.getProfilePicture();
                    }
                    // Slot 10 tracks the profile picture URL field; the image is only reloaded
                    // when this slot or the model changes.
                    updateRegistration(10, modelProfilePicture);


                    if (modelProfilePicture != null) {
                        // read model.profilePicture.get()
                        modelProfilePictureGet = modelProfilePicture.get();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                    ObservableField<java.lang.String> modelNickname = null;

                    if (model != null) {
                        // read model.nickname
                        modelNickname = model.getNickname();
                    }
                    updateRegistration(11, modelNickname);


                    if (modelNickname != null) {
                        // read model.nickname.get()
                        modelNicknameGet = modelNickname.get();
                    }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                    ObservableField<java.lang.String> modelAgreeUnderageKidBadge = null;

                    if (model != null) {
                        // read model.agreeUnderageKidBadge
                        modelAgreeUnderageKidBadge = model.getAgreeUnderageKidBadge();
                    }
                    updateRegistration(12, modelAgreeUnderageKidBadge);


                    if (modelAgreeUnderageKidBadge != null) {
                        // read model.agreeUnderageKidBadge.get()
                        modelAgreeUnderageKidBadgeGet = modelAgreeUnderageKidBadge.get();
                    }


                    // Only an empty or null badge hides it, so a badge of "0" is still shown.
                    boolean modelAgreeUnderageKidBadgeEmpty = TextUtils.isEmpty(modelAgreeUnderageKidBadgeGet);
                if((dirtyFlags & 0x31000L) != 0) {
                    if(modelAgreeUnderageKidBadgeEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // hidden while the badge is empty
                    modelAgreeUnderageKidBadgeVisibility = ((modelAgreeUnderageKidBadgeEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                    ObservableField<java.lang.Boolean> modelIsShowLlevelNotes = null;

                    if (model != null) {
                        // read model.isShowLlevelNotes
                        modelIsShowLlevelNotes = model.isShowLlevelNotes();
                    }
                    updateRegistration(13, modelIsShowLlevelNotes);


                    // Null reads as false here too, so the member-level notes stay GONE until the
                    // field holds true.
                    boolean modelIsShowLlevelNotesGetBoolean = ViewDataBinding.safeUnbox(modelIsShowLlevelNotes != null ? modelIsShowLlevelNotes.get() : null);
                if((dirtyFlags & 0x32000L) != 0) {
                    if(modelIsShowLlevelNotesGetBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    modelIsShowLlevelNotesVisibility = ((modelIsShowLlevelNotesGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x34000 is the receive-status bit 0x4000 plus the model and full-rebind bits.
            if ((dirtyFlags & 0x34000L) != 0) {
                    ObservableField<java.lang.String> modelReceiveFunctionStatus = null;

                    if (model != null) {
                        // read model.receiveFunctionStatus
                        modelReceiveFunctionStatus = model.getReceiveFunctionStatus();
                    }
                    updateRegistration(14, modelReceiveFunctionStatus);


                    if (modelReceiveFunctionStatus != null) {
                        // read model.receiveFunctionStatus.get()
                        modelReceiveFunctionStatusGet = modelReceiveFunctionStatus.get();
                    }
            }
        }
        // listeners and watchers are attached only on a full rebind
        if ((dirtyFlags & 0x20000L) != 0) {

            // Tapping the email field calls onClickEmail, while typing into it feeds
            // etEmailandroidTextAttrChanged; only the inverse listener is attached, with no
            // before- or on-change callbacks.
            this.etEmail.setOnClickListener(mCallback147);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, etEmailandroidTextAttrChanged);
            this.etNickname.setOnClickListener(mCallback144);
            TextViewBindingAdapter.setTextWatcher(this.etNickname, null, null, null, etNicknameandroidTextAttrChanged);
            this.ivProfileImage.setOnClickListener(mCallback143);
            this.sSetFingerprint.setOnClickListener(mCallback149);
            // No plain checked-change listener is attached, so checked changes reach only the
            // inverse listener that writes the model.
            CompoundButtonBindingAdapter.setListeners(this.sSetFingerprint, (android.widget.CompoundButton.OnCheckedChangeListener)null, sSetFingerprintandroidCheckedAttrChanged);
            this.sSetPatternLock.setOnClickListener(mCallback150);
            CompoundButtonBindingAdapter.setListeners(this.sSetPatternLock, (android.widget.CompoundButton.OnCheckedChangeListener)null, sSetPatternLockandroidCheckedAttrChanged);
            // tvCellphone gets a text watcher but no click listener; changing the number goes
            // through tvChangeCellphone instead.
            TextViewBindingAdapter.setTextWatcher(this.tvCellphone, null, null, null, tvCellphoneandroidTextAttrChanged);
            this.tvChangeCellphone.setOnClickListener(mCallback146);
            this.tvItemAboutAccount.setOnClickListener(mCallback153);
            this.tvItemAgreeUnderageKid.setOnClickListener(mCallback152);
            TextViewBindingAdapter.setTextWatcher(this.tvItemBadgeAgreeUnderageKid, null, null, null, tvItemBadgeAgreeUnderageKidandroidTextAttrChanged);
            this.tvItemResetSecurityPassword.setOnClickListener(mCallback148);
            // tvMemberLevel both opens a presenter action on click and writes its text back to the
            // model.
            this.tvMemberLevel.setOnClickListener(mCallback145);
            TextViewBindingAdapter.setTextWatcher(this.tvMemberLevel, null, null, null, tvMemberLevelandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvMemberName, null, null, null, tvMemberNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvPpMid, null, null, null, tvPpMidandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvReceiveFunction, null, null, null, tvReceiveFunctionandroidTextAttrChanged);
            // All listeners read mModel or mPresenter when they fire, which is why re-attaching
            // them only on a full rebind still works after setModel or setPresenter.
            this.tvResetPatternLock.setOnClickListener(mCallback151);
        }
        // Each apply test repeats the mask that computed its value, so for example only bits 0x80,
        // 0x10000 or 0x20000 reset the email text.
        if ((dirtyFlags & 0x30080L) != 0) {

            TextViewBindingAdapter.setText(this.etEmail, modelEmailGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // The text adapter skips a view already holding the same text, so the write-back from
            // the nickname watcher does not loop.
            TextViewBindingAdapter.setText(this.etNickname, modelNicknameGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // The fallback drawable is resolved from the view's context every time this block runs
            // and is passed with the URL, which may be null when there is no model.
            ImageViewBindingAdapter.setImageUrl(this.ivProfileImage, modelProfilePictureGet, AppCompatResources.getDrawable(this.ivProfileImage.getContext(), R.drawable.belveren_sdk_profile_image));
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.llMemberLevelNotes.setVisibility(modelIsShowLlevelNotesVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // setChecked leaves the switch alone when it already has this state, so the inverse
            // listener is not triggered again.
            CompoundButtonBindingAdapter.setChecked(this.sSetFingerprint, modelFingerprintSwitchGetBoolean);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The checked state and both visibilities come from the same boolean, set together
            // under mask 0x30200.
            CompoundButtonBindingAdapter.setChecked(this.sSetPatternLock, modelPatternLockSwitchGetBoolean);
            this.tvResetPatternLock.setVisibility(modelPatternLockSwitchVisibility);
            this.vPasswordSettingsDivider3.setVisibility(modelPatternLockSwitchVisibility);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            TextViewBindingAdapter.setText(this.tvCellphone, modelCellphoneGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // Text and visibility are set together, so a hidden hint also holds the empty or null
            // text it was hidden for.
            TextViewBindingAdapter.setText(this.tvEmailHint, modelEmailHintGet);
            this.tvEmailHint.setVisibility(modelEmailHintVisibility);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // The badge text and its visibility change together; an empty badge is cleared and
            // hidden in the same pass.
            TextViewBindingAdapter.setText(this.tvItemBadgeAgreeUnderageKid, modelAgreeUnderageKidBadgeGet);
            this.tvItemBadgeAgreeUnderageKid.setVisibility(modelAgreeUnderageKidBadgeVisibility);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            TextViewBindingAdapter.setText(this.tvMemberLevel, modelMemberLevelStringGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            TextViewBindingAdapter.setText(this.tvMemberName, modelPersonNameGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            TextViewBindingAdapter.setText(this.tvNicknameHint, modelNicknameHintGet);
            this.tvNicknameHint.setVisibility(modelNicknameHintVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            TextViewBindingAdapter.setText(this.tvPpMid, modelPpMidGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // Updated only under mask 0x34000; the watcher on tvReceiveFunction then writes the
            // same text back to the field.
            TextViewBindingAdapter.setText(this.tvReceiveFunction, modelReceiveFunctionStatusGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // tvReceiveSettings has only a visibility binding, with no text or listener.
            this.tvReceiveSettings.setVisibility(modelIsShowReceiveFunctionVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; every case reads
        // mPresenter when the click happens, and a null presenter makes the click do nothing.
        switch(sourceId) {
            case 1: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 1 comes from ivProfileImage.
                    presenter.goToPersonalImage();
                }
                break;
            }
            case 2: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 2 comes from a tap on etNickname, separate from text edits, which go to
                    // the model.
                    presenter.onClickNickname();
                }
                break;
            }
            case 3: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 3 comes from tvMemberLevel.
                    presenter.onClickMemberLevel();
                }
                break;
            }
            case 4: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 4 comes from tvChangeCellphone.
                    presenter.toChangeCellphone();
                }
                break;
            }
            case 5: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 5 comes from a tap on etEmail.
                    presenter.onClickEmail();
                }
                break;
            }
            case 6: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 6 comes from tvItemResetSecurityPassword.
                    presenter.resetSecurityPassword();
                }
                break;
            }
            case 7: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 7 comes from the fingerprint switch; its checked state reaches the model
                    // separately through the inverse listener.
                    presenter.onClickFingerprintSwitch();
                }
                break;
            }
            case 8: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 8 comes from the pattern-lock switch, which also feeds its own inverse
                    // listener.
                    presenter.onClickPatternLockSwitch();
                }
                break;
            }
            case 9: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 9 comes from tvResetPatternLock, which is only visible while the
                    // pattern-lock field is true.
                    presenter.resetPatternLock();
                }
                break;
            }
            case 10: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 10 comes from tvItemAgreeUnderageKid.
                    presenter.goToApproveMinor();
                }
                break;
            }
            case 11: {
                PersonalInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Id 11 comes from tvItemAboutAccount.
                    presenter.goToCloseAccountPage();
                }
                break;
            }
            // Ids outside 1 to 11 are ignored.
            default:
                break;
        }
    }
}
