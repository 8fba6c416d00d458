/*
 * Binds a date-range picker screen: two text views show and edit a model's start and end date
 * fields, and four clickable views forward taps to a presenter. Setting the model or presenter, or
 * a change in either observable date field, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views the bits touch.
 * Edits to the date text flow back into the model through the two inverse listeners. Clicks arrive
 * through _internalCallbackOnClick, which reads the presenter only when the click fires.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel;
import tw.com.belveren.core.transactionhistory.presenter.SelectDateRangePresenter;
import tw.com.belveren.core.ui.databinding.observable.DateObservableField;

/**
 * Each of the four OnClickListener fields calls back into this object with its own source id, so
 * one method serves every click.
 */
public class BelverenSdkActivitySelectDateRangeBindingImpl extends BelverenSdkActivitySelectDateRangeBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are looked up by id and placed in slots
        // 5 to 8 of the bindings array; slots 0 to 4 hold the views the layout marks for binding.
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.rl_body, 6);
        sViewsWithIds.put(R.id.ll_select_date_range, 7);
        sViewsWithIds.put(R.id.ll_bottom_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback173;
    private final View.OnClickListener mCallback171;
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback170;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the shown text back into model.startDate
            java.lang.String startDateText = TextViewBindingAdapter.getTextString(mboundView1);
            SelectDateRangeModel model = mModel;
            if (model != null) {
                DateObservableField modelStartDate = model.getStartDate();
                if (modelStartDate != null) {
                    modelStartDate.set(startDateText);
                }
            }
        }
    };
    /**
     * Works like the start-date listener, but reads mboundView2 and writes to the model's endDate
     * field.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the shown text back into model.endDate
            java.lang.String endDateText = TextViewBindingAdapter.getTextString(mboundView2);
            SelectDateRangeModel model = mModel;
            if (model != null) {
                DateObservableField modelEndDate = model.getEndDate();
                if (modelEndDate != null) {
                    modelEndDate.set(endDateText);
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 startDate field changed, 0x2 endDate field changed, 0x4 model set, 0x8
     * presenter set, 0x10 full rebind. The all-ones start value is replaced by 0x10 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BelverenSdkActivitySelectDateRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 4 for tagged views and 5 to 8 for the ids registered in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivitySelectDateRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields, ids 0 and 1, hold the model's startDate and endDate; slot 3
        // is the disapprove button.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the binding marker the layout put on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBtnDisapprove.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new OnClickListener(this, 4);
        mCallback171 = new OnClickListener(this, 2);
        mCallback172 = new OnClickListener(this, 3);
        mCallback170 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x10 alone passes every mask in
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false, so the caller can tell the variable
        // does not belong to this layout.
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.transactionhistory.presenter.SelectDateRangePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel Model) {
        // Bit 0x4 is in both text masks, so the next pass rereads both date fields from the new
        // model and re-registers their observers.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tw.com.belveren.core.transactionhistory.presenter.SelectDateRangePresenter Presenter) {
        // Bit 0x8 is in no mask in executeBindings, so a new presenter changes no view; clicks
        // still pick it up because they read mPresenter when they fire.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStartDate((tw.com.belveren.core.ui.databinding.observable.DateObservableField) object, fieldId);
            case 1 :
                return onChangeModelEndDate((tw.com.belveren.core.ui.databinding.observable.DateObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStartDate(tw.com.belveren.core.ui.databinding.observable.DateObservableField ModelStartDate, int fieldId) {
        // Only a whole-object notification (BR._all) marks the start date dirty; a change reported
        // under any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndDate(tw.com.belveren.core.ui.databinding.observable.DateObservableField ModelEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStartDateGet = null;
        tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel model = mModel;
        tw.com.belveren.core.transactionhistory.presenter.SelectDateRangePresenter presenter = mPresenter;
        tw.com.belveren.core.ui.databinding.observable.DateObservableField modelEndDate = null;
        java.lang.String modelEndDateGet = null;
        tw.com.belveren.core.ui.databinding.observable.DateObservableField modelStartDate = null;

        // 0x17 is the union of both date masks: 0x15 covers startDate, model or full rebind, and
        // 0x16 covers endDate, model or full rebind.
        if ((dirtyFlags & 0x17L) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.startDate
                            modelStartDate = model.getStartDate();
                        }
                        // Registration runs even with a null field, which detaches the observer
                        // from any earlier startDate so its changes stop marking this binding
                        // dirty.
                        updateRegistration(0, modelStartDate);


                        if (modelStartDate != null) {
                            // read model.startDate.get()
                            modelStartDateGet = modelStartDate.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (model != null) {
                            // read model.endDate
                            modelEndDate = model.getEndDate();
                        }
                        // Same registration step for endDate in slot 1, including detaching when
                        // it is null.
                        updateRegistration(1, modelEndDate);


                        if (modelEndDate != null) {
                            // read model.endDate.get()
                            modelEndDateGet = modelEndDate.get();
                        }
                }
        }
        // Listeners and text watchers are attached only on a full rebind; for example, a later
        // setModel leaves the flags at 0x4, which passes both text masks but not this one.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback170);
            // After a text change the watcher calls the inverse listener, which feeds the new text
            // back into model.startDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback171);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback173);
            this.tvBtnDisapprove.setOnClickListener(mCallback172);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null model or startDate field, modelStartDateGet is still null here and the
            // view shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelStartDateGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelEndDateGet);
        }
    }

    // dispatches the click to the presenter action registered for each source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SelectDateRangePresenter presenter = mPresenter;
                // A null presenter makes the click do nothing.
                if (presenter != null) {
                    presenter.toSelectStartDate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SelectDateRangePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.toSelectEndDate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SelectDateRangePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onCancelSelectDateRange();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SelectDateRangePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onSelectDateRange();
                }
                break;
            }
        }
    }
}
