/*
 * Binds one notification item: a click listener on the root RelativeLayout, a read-status image,
 * two TextViews that both show the message-type description but swap visibility, a subject
 * TextView and a creation-date TextView. Five observable model fields each own a dirty bit and
 * registration slot 0 to 4, while the presenter, the model and a full pass own bits 0x20, 0x40 and
 * 0x80. executeBindings snapshots and clears the bits, re-reads only the fields whose bit, the
 * model bit or the full bit is set, then pushes the new values to the matching views.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkAdapterNotificationBindingImpl extends BelverenSdkAdapterNotificationBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // msgtype_image is never touched by executeBindings; it is found through this id table and
        // placed at slot 6, after the root at 0 and views 1 to 5.
        sViewsWithIds.put(R.id.msgtype_image, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback169;

    public BelverenSdkAdapterNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five tagged views and msgtype_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BelverenSdkAdapterNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, one per model field that executeBindings registers in
        // slots 0 to 4; bindings[6] becomes the base class's msgtypeImage.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback169 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x80 alone, so the first pass attaches the listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 belongs to every mask executeBindings tests (0xdf, 0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0 and 0x80 itself), so this one assignment forces a full refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.notification.presenter.NotificationUltimateAdapterPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.notification.model.NotificationUltimateAdapterModel) variable);
        }
        else {
            // Unknown variable ids return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.notification.presenter.NotificationUltimateAdapterPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x20 is in none of the masks executeBindings tests (0xdf leaves it out), so a
            // presenter change refreshes no view; the next pass only captures the new value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    public void setMModel(@Nullable tw.com.belveren.core.notification.model.NotificationUltimateAdapterModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask, so a new model re-reads all five observable fields
            // and moves each registration to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2630);
    }
    private boolean onChangeMModelIsReadStatus(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsReadStatus, int fieldId) {
        // Like the four handlers below, this reacts only to BR._all: it sets this field's own bit
        // (0x1 here, up to 0x10 for subject) and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCreateDate(androidx.databinding.ObservableField<java.lang.String> MModelCreateDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIsShowMsgType(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsShowMsgType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelMsgTypeDescription(androidx.databinding.ObservableField<java.lang.String> MModelMsgTypeDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSubject(androidx.databinding.ObservableField<java.lang.String> MModelSubject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock so that bits set while the views update wait for the next
            // pass.
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.notification.presenter.NotificationUltimateAdapterPresenter mPresenter = mMPresenter;
        boolean androidxDatabindingViewDataBindingSafeUnboxMModelIsReadStatusGet = false;
        tw.com.belveren.core.notification.model.NotificationUltimateAdapterModel mModel = mMModel;
        java.lang.String mModelCreateDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCreateDate = null;
        java.lang.String mModelSubjectGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsReadStatus = null;
        int mModelIsReadStatusViewINVISIBLEViewVISIBLE = 0;
        java.lang.String mModelMsgTypeDescriptionGet = null;
        java.lang.Boolean mModelIsReadStatusGetValue = null;
        int mModelIsShowMsgTypeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> mModelSubject = null;
        java.lang.Boolean mModelIsShowMsgTypeGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsShowMsgType = null;
        int mModelIsShowMsgTypeViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> mModelMsgTypeDescription = null;
        boolean mModelIsShowMsgTypeGet = false;

        // 0xdf is every bit except the presenter's 0x20, so all reads below are skipped for a
        // presenter-only change.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each block tests its field bit plus 0xc0 (model 0x40 and full pass 0x80). For
            // example, an isReadStatus change alone gives 0x1, so only this block and the
            // mboundView1 visibility update run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mModel != null) {
                        // read mModel.isReadStatus
                        mModelIsReadStatus = mModel.isReadStatus();
                    }
                    // Called even when the model is null, pointing slot 0 at the current
                    // isReadStatus field, or at none when there is no model.
                    updateRegistration(0, mModelIsReadStatus);


                    if (mModelIsReadStatus != null) {
                        // read mModel.isReadStatus.get()
                        mModelIsReadStatusGetValue = mModelIsReadStatus.get();
                    }


                    // safeUnbox turns a null Boolean into false. A missing model or value
                    // therefore gives VISIBLE for mboundView1, while true gives INVISIBLE, which
                    // hides the image but keeps its space.
                    androidxDatabindingViewDataBindingSafeUnboxMModelIsReadStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsReadStatusGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMModelIsReadStatusGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isReadStatus.get()) ? View.INVISIBLE : View.VISIBLE
                    mModelIsReadStatusViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMModelIsReadStatusGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (mModel != null) {
                        // read mModel.createDate
                        mModelCreateDate = mModel.getCreateDate();
                    }
                    // Slot 1 follows createDate in the same way that slot 0 follows isReadStatus.
                    updateRegistration(1, mModelCreateDate);


                    if (mModelCreateDate != null) {
                        // read mModel.createDate.get()
                        mModelCreateDateGet = mModelCreateDate.get();
                    }
            }
            // 0xc4 = 0x80 | 0x40 | 0x4: the full-pass bit, the model bit and the isShowMsgType
            // bit.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mModel != null) {
                        // read mModel.isShowMsgType
                        mModelIsShowMsgType = mModel.isShowMsgType();
                    }
                    updateRegistration(2, mModelIsShowMsgType);


                    if (mModelIsShowMsgType != null) {
                        // read mModel.isShowMsgType.get()
                        mModelIsShowMsgTypeGetValue = mModelIsShowMsgType.get();
                    }


                    // Example: true makes mboundView2 GONE and mboundView3 VISIBLE; false or null
                    // does the reverse, so one description view shows while the other takes no
                    // space.
                    mModelIsShowMsgTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsShowMsgTypeGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(mModelIsShowMsgTypeGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isShowMsgType.get()) ? View.GONE : View.VISIBLE
                    mModelIsShowMsgTypeViewGONEViewVISIBLE = ((mModelIsShowMsgTypeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isShowMsgType.get()) ? View.VISIBLE : View.GONE
                    mModelIsShowMsgTypeViewVISIBLEViewGONE = ((mModelIsShowMsgTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (mModel != null) {
                        // read mModel.msgTypeDescription
                        mModelMsgTypeDescription = mModel.getMsgTypeDescription();
                    }
                    updateRegistration(3, mModelMsgTypeDescription);


                    if (mModelMsgTypeDescription != null) {
                        // read mModel.msgTypeDescription.get()
                        mModelMsgTypeDescriptionGet = mModelMsgTypeDescription.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (mModel != null) {
                        // read mModel.subject
                        mModelSubject = mModel.getSubject();
                    }
                    updateRegistration(4, mModelSubject);


                    if (mModelSubject != null) {
                        // read mModel.subject.get()
                        mModelSubjectGet = mModelSubject.get();
                    }
            }
        }
        // Only a full pass reattaches the root click listener; model or field changes leave it in
        // place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback169);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The visibility of mboundView1 depends only on isReadStatus.
            this.mboundView1.setVisibility(mModelIsReadStatusViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Both description views get the same text; which one is seen is decided by the
            // isShowMsgType visibility update below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelMsgTypeDescriptionGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelMsgTypeDescriptionGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setVisibility(mModelIsShowMsgTypeViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(mModelIsShowMsgTypeViewVISIBLEViewGONE);
        }
        // mboundView4 shows subject and mboundView5 shows createDate; each refreshes only under
        // its own field bit, the model bit or a full pass.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelSubjectGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mModelCreateDateGet);
        }
    }
    /**
     * Listener method of mCallback169, which the constructor creates with source id 1 and this
     * binding as listener; it delegates to JniLib1708582744.cV with its own fixed integer.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2629);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.isReadStatus
        flag 1 (0x2L): mModel.createDate
        flag 2 (0x4L): mModel.isShowMsgType
        flag 3 (0x8L): mModel.msgTypeDescription
        flag 4 (0x10L): mModel.subject
        flag 5 (0x20L): mPresenter
        flag 6 (0x40L): mModel
        flag 7 (0x80L): null
    flag mapping end*/
}
