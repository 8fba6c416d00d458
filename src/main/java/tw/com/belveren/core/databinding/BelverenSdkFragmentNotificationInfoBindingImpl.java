/*
 * Binds the notification-detail layout to a NotificationInfoPageModel. Seven observable fields of
 * the model drive three text views and the visibility of headerLayout, msgImage, mboundView2 and
 * bottomLayout. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of those bits, reads only the model fields whose
 * own bit (or the model or full-refresh bit) is set, re-registers listeners on them, and writes
 * the results to the views. Clicks on buttonDetermine reach _internalCallbackOnClick through
 * mCallback267 with id 1.
 */
package tw.com.belveren.core.databinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implements the callback Listener so the generated OnClickListener can route clicks back into
 * this binding by numeric id.
 */
public class BelverenSdkFragmentNotificationInfoBindingImpl extends BelverenSdkFragmentNotificationInfoBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views that have ids but no expressions get slots 8 and 9 in the bindings array;
        // sIncludes stays null because the layout includes no other binding layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview_info_progressBar, 8);
        sViewsWithIds.put(R.id.webview, 9);
    }
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x40 are the seven model
     * observables in registration-slot order (createDate, isShowImage, isShowMsgType,
     * isShowButton, msgTypeDescription, isShowOnlyWebView, subject). 0x80 is the presenter, 0x100
     * the model and 0x200 a full refresh. It starts at -1 (all bits set), and the constructor
     * replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 shows msgTypeDescription and is hidden with INVISIBLE rather than GONE, so its
     * space stays in the layout; mboundView3 shows subject and mboundView4 shows createDate.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback267;

    public BelverenSdkFragmentNotificationInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the inflated tree into a 10-slot array, and the constructor below
        // casts each slot to its view type, so the slot numbers here and in sViewsWithIds must
        // agree with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentNotificationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 7 is the number of observable registration slots, one for each model field read in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (tw.com.belveren.core.util.webview.NoScrollWebView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Tags are cleared once each view has been captured from the bindings array.
        this.bottomLayout.setTag(null);
        this.buttonDetermine.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.msgImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback267 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so every view gets its initial value and the click
        // listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x200 lies inside every mask tested in executeBindings, so
                // it alone forces all blocks and the listener setup to run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a model or presenter swap.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        // Returns false for ids other than mPresenter and mModel, so the caller can tell the
        // variable does not belong to this layout; a value of the wrong class for a known id fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.notification.presenter.NotificationInfoPagePresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.notification.model.NotificationInfoPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMPresenter(@androidx.annotation.Nullable tw.com.belveren.core.notification.presenter.NotificationInfoPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x80 is outside every mask in executeBindings, so this rebind updates no view by
            // itself and the presenter is only stored.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    @Override
    public void setMModel(@androidx.annotation.Nullable tw.com.belveren.core.notification.model.NotificationInfoPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x100 lies in all seven field masks (0x301 to 0x340), so swapping the model re-reads
            // every field and moves the listener registrations to the new model's observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Delegates to JniLib1708582744.cZ with the constant 2987; a true result tells the base
        // class the change needs a rebind.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2987);
    }
    private boolean onChangeMModelCreateDate(androidx.databinding.ObservableField<java.lang.String> MModelCreateDate, int fieldId) {
        // Only a whole-object change (BR._all) marks createDate dirty; a change reported for any
        // other property id is ignored and returns false. The six methods below follow the same
        // rule, each with its own bit from 0x2 to 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIsShowImage(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsShowImage, int fieldId) {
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
    private boolean onChangeMModelIsShowButton(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsShowButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelMsgTypeDescription(androidx.databinding.ObservableField<java.lang.String> MModelMsgTypeDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIsShowOnlyWebView(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsShowOnlyWebView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSubject(androidx.databinding.ObservableField<java.lang.String> MModelSubject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or one of its fields is null, the blocks below leave these locals at null
        // or false. That gives null text, msgImage GONE, mboundView2 INVISIBLE, bottomLayout GONE
        // and headerLayout VISIBLE.
        int isShowOnlyWebViewViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsShowOnlyWebView = null;
        int isShowButtonViewVISIBLEGONE = 0;
        boolean isShowOnlyWebViewBoolean = false;
        tw.com.belveren.core.notification.presenter.NotificationInfoPagePresenter mMPresenter = this.mMPresenter;
        java.lang.String subjectGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCreateDate = null;
        boolean isShowImageBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> mModelMsgTypeDescription = null;
        java.lang.String createDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSubject = null;
        tw.com.belveren.core.notification.model.NotificationInfoPageModel mMModel = this.mMModel;
        int isShowMsgTypeViewVISIBLEINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsShowButton = null;
        int isShowImageViewVISIBLEGONE = 0;
        boolean isShowButtonBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsShowImage = null;
        boolean isShowMsgTypeBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsShowMsgType = null;
        java.lang.String msgTypeDescriptionGet = null;

        // 0x37f is every bit except the presenter's 0x80, so a presenter-only change skips all
        // model reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301 covers a full refresh, a model swap or a createDate change. Example: after a
            // subject-only change mDirtyFlags is 0x40, so only the 0x340 block runs and only
            // mboundView3's text is set.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (mMModel != null) {
                        // read MModel.createDate
                        mModelCreateDate = mMModel.getCreateDate();
                    }
                // Slot 0 pairs with bit 0x1. Passing null (no model or no field) clears the slot's
                // earlier listener, so an old model stops triggering rebinds.
                updateRegistration(0, mModelCreateDate);


                    if (mModelCreateDate != null) {
                        // read MModel.createDate.get()
                        createDateGet = mModelCreateDate.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (mMModel != null) {
                        // read MModel.isShowImage
                        mModelIsShowImage = mMModel.isShowImage();
                    }
                updateRegistration(1, mModelIsShowImage);


                    // safeUnbox maps a null Boolean to false, so an observable holding null hides
                    // msgImage just as false does.
                    if (mModelIsShowImage != null) {
                        // read MModel.isShowImage.get()
                        isShowImageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsShowImage.get());
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(isShowImageBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read MModel.isShowImage.get() ? View.VISIBLE : View.GONE
                    isShowImageViewVISIBLEGONE = ((isShowImageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Drives only mboundView2's visibility; its text comes from the separate 0x310 block,
            // so each can change without re-reading the other.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (mMModel != null) {
                        // read MModel.isShowMsgType
                        mModelIsShowMsgType = mMModel.isShowMsgType();
                    }
                updateRegistration(2, mModelIsShowMsgType);


                    if (mModelIsShowMsgType != null) {
                        // read MModel.isShowMsgType.get()
                        isShowMsgTypeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsShowMsgType.get());
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(isShowMsgTypeBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read MModel.isShowMsgType.get() ? View.VISIBLE : View.INVISIBLE
                    isShowMsgTypeViewVISIBLEINVISIBLE = ((isShowMsgTypeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // isShowButton decides bottomLayout's visibility, which contains buttonDetermine's
            // area; false or null gives GONE.
            if ((dirtyFlags & 0x308L) != 0) {
                    if (mMModel != null) {
                        // read MModel.isShowButton
                        mModelIsShowButton = mMModel.isShowButton();
                    }
                updateRegistration(3, mModelIsShowButton);


                    if (mModelIsShowButton != null) {
                        // read MModel.isShowButton.get()
                        isShowButtonBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsShowButton.get());
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(isShowButtonBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read MModel.isShowButton.get() ? View.VISIBLE : View.GONE
                    isShowButtonViewVISIBLEGONE = ((isShowButtonBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (mMModel != null) {
                        // read MModel.msgTypeDescription
                        mModelMsgTypeDescription = mMModel.getMsgTypeDescription();
                    }
                updateRegistration(4, mModelMsgTypeDescription);


                    if (mModelMsgTypeDescription != null) {
                        // read MModel.msgTypeDescription.get()
                        msgTypeDescriptionGet = mModelMsgTypeDescription.get();
                    }
            }
            // Inverted: a true isShowOnlyWebView makes headerLayout GONE, while false or null
            // keeps it VISIBLE.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (mMModel != null) {
                        // read MModel.isShowOnlyWebView
                        mModelIsShowOnlyWebView = mMModel.isShowOnlyWebView();
                    }
                updateRegistration(5, mModelIsShowOnlyWebView);


                    if (mModelIsShowOnlyWebView != null) {
                        // read MModel.isShowOnlyWebView.get()
                        isShowOnlyWebViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsShowOnlyWebView.get());
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(isShowOnlyWebViewBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read MModel.isShowOnlyWebView.get() ? View.GONE : View.VISIBLE
                    isShowOnlyWebViewViewVISIBLEGONE = ((isShowOnlyWebViewBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 6 pairs with bit 0x40; subject fills mboundView3.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (mMModel != null) {
                        // read MModel.subject
                        mModelSubject = mMModel.getSubject();
                    }
                updateRegistration(6, mModelSubject);


                    if (mModelSubject != null) {
                        // read MModel.subject.get()
                        subjectGet = mModelSubject.get();
                    }
            }
        }
        // Each view is written only when a bit it depends on is set, and 0x200 is part of every
        // mask, so a full refresh writes all of them.
        if ((dirtyFlags & 0x308L) != 0) {

            this.bottomLayout.setVisibility(isShowButtonViewVISIBLEGONE);
        }
        // The click listener depends on no model data, so it is attached only on a full refresh
        // (0x200), which the constructor triggers once.
        if ((dirtyFlags & 0x200L) != 0) {

            this.buttonDetermine.setOnClickListener(mCallback267);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.headerLayout.setVisibility(isShowOnlyWebViewViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, msgTypeDescriptionGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView2.setVisibility(isShowMsgTypeViewVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subjectGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, createDateGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.msgImage.setVisibility(isShowImageViewVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // Delegates to JniLib1708582744.cV with the click id (1 for buttonDetermine), the clicked
        // view and the constant 2986.
        JniLib1708582744.cV(this, id, view, 2986);
        return;
    }
}
