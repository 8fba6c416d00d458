/*
 * Keeps the friend-selection screen's views in step with a SelectTransFriendViewModel. The
 * constructor maps the inflated layout into a 14-slot array, hands the views to the base class,
 * creates two click callbacks and marks everything dirty. LiveData changes and setViewModel set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-reads only the LiveData whose bits are set, derives visibility values, writes them to the
 * views and finally binds the included stranger row. Field-change dispatch, click handling and
 * lifecycle-owner setting are passed on to JniLib1708582744.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;

public class FragmentSelectTransFriendBindingImpl extends FragmentSelectTransFriendBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Slot 3, the inner ConstraintLayout kept as mboundView3, holds the included
     * item_select_trans_friend layout; its binding is placed in slot 8, which becomes layStranger.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"item_select_trans_friend"},
            new int[] {8},
            new int[] {R.layout.item_select_trans_friend});
        // These views have ids but no expressions; putting them at slots 9 to 13 lets mapBindings
        // find them so the base constructor receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.laySearchBar, 9);
        sViewsWithIds.put(R.id.vSearchLine, 10);
        sViewsWithIds.put(R.id.layTitle, 11);
        sViewsWithIds.put(R.id.txtContact, 12);
        sViewsWithIds.put(R.id.rvFriendList, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Held as the container of the included row; the shown code only clears its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    /**
     * Both callbacks are made once in the constructor: mCallback230 with id 1 goes to
     * imgClearInput and mCallback231 with id 2 goes to the stranger row root. They are attached
     * only when bit 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback230;

    public FragmentSelectTransFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-entry array, using the include table and the id
        // table above to decide each view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectTransFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local fields are observable slots 0 to 5: the five LiveData registrations and
        // layStranger, matching flag bits 0x1 to 0x20. Each array index here must match the slot
        // numbers used in the two tables above.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (tw.com.belveren.core.databinding.ItemSelectTransFriendBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Once the views have been mapped, their lookup tags are cleared so they no longer carry
        // binding markers.
        this.etSearch.setTag(null);
        this.imgClearInput.setTag(null);
        this.imgEmpty.setTag(null);
        // Registers the included row binding as a child of this one.
        setContainedBinding(this.layStranger);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.txtEmpty.setTag(null);
        this.txtSearchEmptyKeyword.setTag(null);
        this.txtSearchEmptyMsg.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback231 = new OnClickListener(this, 2);
        mCallback230 = new OnClickListener(this, 1);
        // Schedules the first full pass; this replaces the all-ones starting value of mDirtyFlags
        // with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: every pending bit is replaced by 0x80. Each view-model
                // mask (0xc1, 0xc2, 0xcc, 0xc8, 0xd0) includes that bit, so all values are
                // recomputed and both click listeners are attached again.
                mDirtyFlags = 0x80L;
        }
        // The included row keeps its own dirty flags, so it must be invalidated separately.
        layStranger.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here too.
        if (layStranger.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.SelectTransFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.SelectTransFriendViewModel ViewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new model. Bit
        // 0x40 is in every view-model mask, so every LiveData is fetched again from the new model
        // and registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding's viewModel property about the change before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passes all arguments and a fixed constant to JniLib1708582744.cZ and returns its boolean
        // unchanged.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2138);
    }
    /**
     * Sets the same bit as this LiveData's registration slot, 0 giving 0x1. Only BR._all counts as
     * a change; any other field id returns false and marks nothing. The methods below follow the
     * same pattern.
     */
    private boolean onChangeViewModelShowStranger(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowStranger, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2.
     */
    private boolean onChangeViewModelSearchEmptyMsg(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSearchEmptyMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4.
     */
    private boolean onChangeViewModelHasFriend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8.
     */
    private boolean onChangeViewModelMKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10.
     */
    private boolean onChangeViewModelSearchEmptyMsgKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchEmptyMsgKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is outside every mask tested in executeBindings. The row is still rebound by the
     * executeBindingsOn call that ends every pass.
     */
    private boolean onChangeLayStranger(tw.com.belveren.core.databinding.ItemSelectTransFriendBinding LayStranger, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and zeroes them under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model or a
        // LiveData is null.
        java.lang.String viewModelMKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSearchEmptyMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMKeyword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowStranger = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchEmptyMsgKeyword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasFriend = null;
        boolean viewModelMKeywordGetValueBooleanTrue = false;
        java.lang.String viewModelSearchEmptyMsgKeywordGetValue = null;
        boolean viewModelShowStrangerValueBoolean = false;
        int viewModelSearchEmptyMsgGetValueInt = 0;
        tw.com.belveren.core.intertransfer.viewmodel.SelectTransFriendViewModel viewModel = mViewModel;
        boolean viewModelMKeywordGetValueBoolean = false;
        boolean viewModelHasFriendGetValueBoolean = false;

        // 0xdf covers bits 0x1 to 0x10, 0x40 and 0x80 but not 0x20. A change only in the stranger
        // row skips all re-reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 covers showStranger, viewModel and a full invalidate.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStranger
                        viewModelShowStranger = viewModel.getShowStranger();
                    }
                    // Points observation slot 0 at the current LiveData, so later changes to it
                    // set bit 0x1.
                    updateLiveDataRegistration(0, viewModelShowStranger);


                    if (viewModelShowStranger != null) {
                        // read viewModel.showStranger.getValue()
                        viewModelShowStrangerValueBoolean = ViewDataBinding.safeUnbox(viewModelShowStranger.getValue());
                    }
                // Records which branch was taken: showStranger true sets 0x800 and false sets
                // 0x400. A null LiveData or value counts as false.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowStrangerValueBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xc2 covers searchEmptyMsg, viewModel and a full invalidate; a null LiveData or
            // value leaves the id at 0.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchEmptyMsg
                        viewModelSearchEmptyMsg = viewModel.getSearchEmptyMsg();
                    }
                    updateLiveDataRegistration(1, viewModelSearchEmptyMsg);


                    if (viewModelSearchEmptyMsg != null) {
                        // read viewModel.searchEmptyMsg.getValue()
                        viewModelSearchEmptyMsgGetValueInt = ViewDataBinding.safeUnbox(viewModelSearchEmptyMsg.getValue());
                    }
            }
            // 0xcc covers hasFriend as well as mKeyword. The keyword is read again even when only
            // hasFriend changed, because the empty-state test needs both values.
            if ((dirtyFlags & 0xccL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mKeyword
                        viewModelMKeyword = viewModel.getMKeyword();
                    }
                    updateLiveDataRegistration(3, viewModelMKeyword);


                    if (viewModelMKeyword != null) {
                        // read viewModel.mKeyword.getValue()
                        viewModelMKeywordGetValue = viewModelMKeyword.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.mKeyword.getValue())
                    viewModelMKeywordGetValueBoolean = android.text.TextUtils.isEmpty(viewModelMKeywordGetValue);
                // Example: a keyword that is null or "" makes isEmpty true and sets 0x200, which
                // lets hasFriend be read below, plus 0x8000. A keyword of "abc" sets 0x100 and
                // 0x4000.
                if((dirtyFlags & 0xccL) != 0) {
                    if(viewModelMKeywordGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The clear-button bits are recorded only under 0xc8, when the keyword itself may
                // have changed.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelMKeywordGetValueBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // 0xd0 covers searchEmptyMsgKeyword, viewModel and a full invalidate.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchEmptyMsgKeyword
                        viewModelSearchEmptyMsgKeyword = viewModel.getSearchEmptyMsgKeyword();
                    }
                    updateLiveDataRegistration(4, viewModelSearchEmptyMsgKeyword);


                    if (viewModelSearchEmptyMsgKeyword != null) {
                        // read viewModel.searchEmptyMsgKeyword.getValue()
                        viewModelSearchEmptyMsgKeywordGetValue = viewModelSearchEmptyMsgKeyword.getValue();
                    }
            }
        }
        // hasFriend is only read when the keyword is empty
        if ((dirtyFlags & 0x200L) != 0) {

                // With a non-empty keyword this block is skipped, so the flag stays false and the
                // empty-state views end up GONE.
                if (viewModel != null) {
                    // read viewModel.hasFriend
                    viewModelHasFriend = viewModel.getHasFriend();
                }
                updateLiveDataRegistration(2, viewModelHasFriend);


                // After the negation below, the flag means "has no friends": a null LiveData or
                // null value unboxes to false and so gives true.
                if (viewModelHasFriend != null) {
                    // read viewModel.hasFriend.getValue()
                    viewModelHasFriendGetValueBoolean = ViewDataBinding.safeUnbox(viewModelHasFriend.getValue());
                }


                // read !viewModel.hasFriend.getValue()
                viewModelHasFriendGetValueBoolean = !viewModelHasFriendGetValueBoolean;
        }

        // Example: keyword "" with hasFriend false gives true and sets 0x2000. Keyword "" with
        // hasFriend true gives false. A keyword of "x" gives false whatever hasFriend holds, and
        // sets 0x1000.
        if ((dirtyFlags & 0xccL) != 0) {

                // empty keyword and no friends
                viewModelMKeywordGetValueBooleanTrue = viewModelMKeywordGetValueBoolean? viewModelHasFriendGetValueBoolean : false;
            if(viewModelMKeywordGetValueBooleanTrue) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // These stay 0 unless the same masks that apply them are set, so the default is never
        // written to a view.
        int viewModelHasFriendViewVISIBLEViewGONE = 0;
        int viewModelShowStrangerViewVISIBLEViewGONE = 0;
        int viewModelMKeywordGetValueBooleanViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xccL) != 0) {
            // The empty-state views are VISIBLE only when the keyword is empty and there are no
            // friends; in every other case they are GONE.
            viewModelHasFriendViewVISIBLEViewGONE = (viewModelMKeywordGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The clear button is hidden for an empty keyword and shown as soon as there is text.
            viewModelMKeywordGetValueBooleanViewGONEViewVISIBLE = (viewModelMKeywordGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            viewModelShowStrangerViewVISIBLEViewGONE = (viewModelShowStrangerValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Writes the keyword into the search box under the same mask as the clear button, so
            // the two always reflect one reading.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelMKeywordGetValue);
            this.imgClearInput.setVisibility(viewModelMKeywordGetValueBooleanViewGONEViewVISIBLE);
        }
        // Only a full invalidate attaches the listeners, since the callback objects never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imgClearInput.setOnClickListener(mCallback230);
            // The stranger row's click goes through the project's own
            // ViewBindingAdapter.setOnClick, applied to the included layout's root.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setOnClick(this.layStranger.getRoot(), mCallback231);
        }
        if ((dirtyFlags & 0xccL) != 0) {
            // The image and the text share one computed visibility, so they always show or hide
            // together.
            this.imgEmpty.setVisibility(viewModelHasFriendViewVISIBLEViewGONE);
            this.txtEmpty.setVisibility(viewModelHasFriendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.layStranger.getRoot().setVisibility(viewModelShowStrangerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSearchEmptyKeyword, viewModelSearchEmptyMsgKeywordGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // setText with an int treats the value as a string resource id taken from the view
            // model.
            this.txtSearchEmptyMsg.setText(viewModelSearchEmptyMsgGetValueInt);
        }
        // The included row is bound last on every pass, even when no bit of this binding was set.
        executeBindingsOn(layStranger);
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Passes this, the sourceId (1 or 2, from the callbacks made in the constructor), the
        // clicked view and a fixed constant to JniLib1708582744.cV.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2137);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes this, the owner and a fixed constant to JniLib1708582744.cV.
        JniLib1708582744.cV(this, lifecycleOwner, 2139);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStranger
        flag 1 (0x2L): viewModel.searchEmptyMsg
        flag 2 (0x4L): viewModel.hasFriend
        flag 3 (0x8L): viewModel.mKeyword
        flag 4 (0x10L): viewModel.searchEmptyMsgKeyword
        flag 5 (0x20L): layStranger
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): mKeyword not empty
        flag 9 (0x200L): mKeyword empty
        flag 10 (0x400L): showStranger false
        flag 11 (0x800L): showStranger true
        flag 12 (0x1000L): not (mKeyword empty and no friends)
        flag 13 (0x2000L): mKeyword empty and no friends
        flag 14 (0x4000L): mKeyword not empty, clear button shown
        flag 15 (0x8000L): mKeyword empty, clear button hidden
    flag mapping end*/
}
