/*
 * Concrete binding for the product-type selection layout. It maps six views, watches two
 * observable fields on the model, and sends clicks and text edits to the presenter. mDirtyFlags is
 * the single shared state, guarded by synchronized(this). Setters and observable changes OR in
 * bits. executeBindings takes and clears the mask, then first reads every value it needs and only
 * afterwards writes the views. Three OnClickListener wrappers carry source ids 1 to 3 into
 * _internalCallbackOnClick, which looks up the presenter at click time.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentSelectProductTypeBindingImpl extends BelverenSdkFragmentSelectProductTypeBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout. The five views with ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.imgClearSearch, 2);
        sViewsWithIds.put(R.id.imgSearch, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.buttonDetermine, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Created lazily and reused across rebinds, so a presenter change only updates its target
     * instead of allocating a new watcher.
     */
    private AfterTextChangedImpl mMPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public BelverenSdkFragmentSelectProductTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentSelectProductTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for searchEditText and slot 1 for isShowClearSearchImage,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10L is set, yet every mask tested in executeBindings contains 0x10, so a
                // full invalidation refreshes all bindings in one pass.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.collection.model.SelectProductTypePageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.collection.presenter.SelectProductTypePagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.collection.model.SelectProductTypePageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x4 is included in masks 0x15 and 0x16, so a new model refreshes both the search
            // text and the clear icon's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.collection.presenter.SelectProductTypePagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x8 is included only in mask 0x18, so a new presenter just rebuilds the text
            // watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSearchEditText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelIsShowClearSearchImage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchEditText(androidx.databinding.ObservableField<java.lang.String> MModelSearchEditText, int fieldId) {
        // ObservableField.set reports a change with BR._all, so this branch is the one taken.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIsShowClearSearchImage(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsShowClearSearchImage, int fieldId) {
        // Setting bit 0x2 makes the next pass recompute only the clear icon's visibility.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.collection.model.SelectProductTypePageModel mModel = mMModel;
        tw.com.belveren.collection.presenter.SelectProductTypePagePresenter mPresenter = mMPresenter;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchEditText = null;
        java.lang.String mModelSearchEditTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsShowClearSearchImage = null;
        java.lang.Boolean mModelIsShowClearSearchImageGetValue = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x15 is 0x10, 0x4 and 0x1 combined. For example, after searchEditText.set("abc") only
        // 0x1 is dirty; 0x1 & 0x15 is nonzero, so the text is re-read and pushed, while 0x1 & 0x16
        // is zero, so visibility is left alone.
        if ((dirtyFlags & 0x15L) != 0) {

                if (mModel != null) {
                    // read mModel.searchEditText
                    mModelSearchEditText = mModel.getSearchEditText();
                }
                // Registering the current observable in slot 0 replaces any earlier registration.
                // A null value removes it, so a replaced model's field stops triggering rebinds.
                updateRegistration(0, mModelSearchEditText);

                if (mModelSearchEditText != null) {
                    // read mModel.searchEditText.get
                    mModelSearchEditTextGetValue = mModelSearchEditText.get();
                }
        }
        // 0x16 is 0x10, 0x4 and 0x2 combined: a full invalidation, a model change or a change to
        // isShowClearSearchImage.
        if ((dirtyFlags & 0x16L) != 0) {

                if (mModel != null) {
                    // read mModel.isShowClearSearchImage
                    mModelIsShowClearSearchImage = mModel.isShowClearSearchImage();
                }
                updateRegistration(1, mModelIsShowClearSearchImage);

                if (mModelIsShowClearSearchImage != null) {
                    // read mModel.isShowClearSearchImage.get
                    mModelIsShowClearSearchImageGetValue = mModelIsShowClearSearchImage.get();
                }
        }
        // 0x18 is 0x10 and 0x8 combined: a full invalidation or a presenter change.
        if ((dirtyFlags & 0x18L) != 0) {

                if (mPresenter != null) {
                    // read mPresenter::afterSearchChanged
                    mPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mMPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mMPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mMPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(mPresenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // A null model or null field writes null text. The adapter skips the write when the
            // content has not changed, which keeps the cursor from jumping on edits that feed back
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, mModelSearchEditTextGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing model or field hides the
            // icon with GONE.
            this.imgClearSearch.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mModelIsShowClearSearchImageGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The three click listeners are set only on a full invalidation. They never need
            // rebinding, because the callback reads the presenter at click time.
            this.imgClearSearch.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgSearch.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonDetermine.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Replaces any watcher this adapter added earlier. A null afterTextChanged therefore
            // removes the presenter's watcher without adding a new one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The presenter that afterTextChanged forwards to. setValue replaces it each time the
         * presenter is rebound.
         */
        private tw.com.belveren.collection.presenter.SelectProductTypePagePresenter value;
        public AfterTextChangedImpl setValue(tw.com.belveren.collection.presenter.SelectProductTypePagePresenter value) {
            this.value = value;
            // Returning null for a null presenter means the caller passes no watcher at all,
            // rather than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards the Editable after each edit, both from typing and from the text that
            // setText writes.
            this.value.afterSearchChanged(arg0); 
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mMPresenter into a local before testing it, so a concurrent
        // setMPresenter(null) cannot slip in between the null check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.SelectProductTypePagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    // Source id 1 comes from imgClearSearch.
                    mPresenter.clearSearchEdit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.SelectProductTypePagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    // Source id 2 comes from imgSearch.
                    mPresenter.onSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.SelectProductTypePagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    // Source id 3 comes from buttonDetermine.
                    mPresenter.onDetermine();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.searchEditText
        flag 1 (0x2L): mModel.isShowClearSearchImage
        flag 2 (0x4L): mModel
        flag 3 (0x8L): mPresenter
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
