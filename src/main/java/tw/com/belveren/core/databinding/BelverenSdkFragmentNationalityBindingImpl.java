/*
 * Binds the nationality page layout to a NationalityPageModel and a NationalityPagePresenter. The
 * setters and observable-field callbacks only record pending work as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits under the lock and pushes only the
 * affected values into the views. The model's two observable fields drive the clear-search icon's
 * visibility and the search box text, and text typed into the box flows back into the model's
 * search field through an inverse listener. The presenter supplies the after-text-changed handler
 * and receives back and clear-search clicks through two click callbacks routed by source id.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentNationalityBindingImpl extends BelverenSdkFragmentNationalityBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no binding tags, so mapBindings locates them by id and stores them at
        // bindings indexes 4 and 5; indexes 1 to 3 are filled from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_image, 4);
        sViewsWithIds.put(R.id.nationality_recyclerview, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    // listeners
    private AfterTextChangedImpl mMPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public BelverenSdkFragmentNationalityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size: the root at index 0 plus indexes 1 to 5 used by the cast
        // arguments below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentNationalityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, ids 0 and 1, which match the
        // updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags only served mapBindings in locating these views, so they are cleared once the
        // views are stored.
        this.arrowImage.setTag(null);
        this.clearSearchImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback101 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which installs the click listeners and reads every
        // variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x10 lies inside every mask in executeBindings
                // (0x10 & 0x15, 0x16, 0x17 and 0x18 are all non-zero), so every branch runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one raised by an observable field after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.util.nationality.model.NationalityPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.util.nationality.model.NationalityPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x4 falls in masks 0x15 and 0x16, so a new model re-reads both of its fields but
            // leaves the presenter's watcher alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // 0x8 falls only in mask 0x18, so a new presenter rebuilds only the text watcher;
            // click callbacks read mMPresenter at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration: 0 for the
        // visibility flag, 1 for the search text.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelIsShowClearSearchImage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMModelSearchEditText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelIsShowClearSearchImage(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsShowClearSearchImage, int fieldId) {
        // Only the whole-object notification marks the field dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSearchEditText(androidx.databinding.ObservableField<java.lang.String> MModelSearchEditText, int fieldId) {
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
        // The bits are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mModelIsShowClearSearchImageGet = null;
        int mModelIsShowClearSearchImageVisibilityClearSearchImageAndroidViewViewGONEViewVISIBLE = 0;
        tw.com.belveren.core.util.nationality.model.NationalityPageModel mModel = mMModel;
        tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter mPresenter = mMPresenter;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsShowClearSearchImage = null;
        java.lang.String mModelSearchEditTextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMModelIsShowClearSearchImageGet = false;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchEditText = null;
        AfterTextChangedImpl mPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x17 covers bits 0, 1, 2 and 4: either model field changed, the model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (mModel != null) {
                        // read mModel.isShowClearSearchImage
                        mModelIsShowClearSearchImage = mModel.isShowClearSearchImage();
                    }
                    // Moves the change listener to the current field; with no model the field is
                    // null and field 0 ends up unobserved.
                    updateRegistration(0, mModelIsShowClearSearchImage);


                    if (mModelIsShowClearSearchImage != null) {
                        // read mModel.isShowClearSearchImage.get()
                        mModelIsShowClearSearchImageGet = mModelIsShowClearSearchImage.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isShowClearSearchImage.get())
                    androidxDatabindingViewDataBindingSafeUnboxMModelIsShowClearSearchImageGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsShowClearSearchImageGet);
                // Notes which branch of the visibility ternary was taken, 0x40 for VISIBLE and
                // 0x20 for GONE, in the local copy only. safeUnbox turns a null model, field or
                // value into false, so the icon is then GONE.
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMModelIsShowClearSearchImageGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isShowClearSearchImage.get()) ? View.VISIBLE : View.GONE
                    mModelIsShowClearSearchImageVisibilityClearSearchImageAndroidViewViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMModelIsShowClearSearchImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x16 covers bits 1, 2 and 4: the search field changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (mModel != null) {
                        // read mModel.searchEditText
                        mModelSearchEditText = mModel.getSearchEditText();
                    }
                    // With a null model the text value stays null and field 1 is left unobserved.
                    updateRegistration(1, mModelSearchEditText);


                    if (mModelSearchEditText != null) {
                        // read mModel.searchEditText.get()
                        mModelSearchEditTextGet = mModelSearchEditText.get();
                    }
            }
        }
        // 0x18 covers bits 3 and 4: a new presenter or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

                // One AfterTextChangedImpl is created lazily and reused; with no presenter the
                // local stays null, so the watcher below is installed without an after-text
                // handler.
                if (mPresenter != null) {
                    // read mPresenter::afterSearchChanged, reusing the cached listener instance
                    mPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mMPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mMPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mMPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(mPresenter));
                }
        }
        // Bit 0x10 is set only by invalidateAll, so the fixed click callbacks are attached once
        // per full pass.
        if ((0x10L & dirtyFlags) != 0) {

            this.arrowImage.setOnClickListener(mCallback100);
            this.clearSearchImage.setOnClickListener(mCallback101);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.clearSearchImage.setVisibility(mModelIsShowClearSearchImageVisibilityClearSearchImageAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, mModelSearchEditTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The inverse listener is passed together with the presenter's handler, so each edit
            // both updates the model's searchEditText and reaches afterSearchChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mPresenterAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, searchEditandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter value;
        /**
         * Returning null for a null presenter lets executeBindings pass no handler at all instead
         * of one bound to nothing.
         */
        public AfterTextChangedImpl setValue(tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Only installed after setValue returned this, that is, while value was non-null.
            value.afterSearchChanged(arg0);
        }
    }
    /**
     * Copies the EditText's current text into mModel.searchEditText; if the model or that field is
     * null the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.searchEditText.get()
            //         is mModel.searchEditText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // mModel.searchEditText
            androidx.databinding.ObservableField<java.lang.String> mModelSearchEditText = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.searchEditText != null
            boolean mModelSearchEditTextJavaLangObjectNull = false;
            // mModel
            tw.com.belveren.core.util.nationality.model.NationalityPageModel mModel = mMModel;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelSearchEditText = mModel.getSearchEditText();

                mModelSearchEditTextJavaLangObjectNull = (mModelSearchEditText) != (null);
                if (mModelSearchEditTextJavaLangObjectNull) {




                    mModelSearchEditText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the arrow image's back click and source 2 the clear-search icon's click;
        // with no presenter set, either click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter mPresenter = mMPresenter;
                if (mPresenter != null) {
                    mPresenter.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter mPresenter = mMPresenter;
                if (mPresenter != null) {
                    mPresenter.clearSearchEdit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.isShowClearSearchImage
        flag 1 (0x2L): mModel.searchEditText
        flag 2 (0x4L): mModel
        flag 3 (0x8L): mPresenter
        flag 4 (0x10L): null
        flag 5 (0x20L): mModel.isShowClearSearchImage.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): mModel.isShowClearSearchImage.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
