/*
 * Keeps a terms screen in sync with two view models: three term checkboxes, an agree-all checkbox,
 * three term title texts and a confirm button. Setters and observable-change callbacks only set
 * bits in mDirtyFlags and request a rebind. Later, executeBindings takes a snapshot of those bits
 * and clears them, reads the LoginRegisterViewModel values the bits cover, re-registers observers
 * through updateRegistration and pushes the values into the views. Checkbox taps flow the other
 * way through the InverseBindingListener fields, which write into the same ObservableField
 * objects. Clicks are routed by numeric id through _internalCallbackOnClick to whichever view
 * model the id belongs to, read at click time.
 */
package tw.com.belveren.core.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.api.res.model.item.Term;
import tw.com.belveren.core.register.presenter.RegisterTermsListViewModel;
import tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel;

/**
 * Implements the generated click-callback listener so that each OnClickListener field, built with
 * its own source id, can forward to _internalCallbackOnClick on this instance.
 */
public class FragmentRegisterTermListBindingImpl extends FragmentRegisterTermListBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are looked up by android:id rather than by a binding tag are listed here;
        // tv_agree_all is placed in slot 9 of the bindings array.
        sViewsWithIds.put(R.id.tv_agree_all, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Source ids given in the constructor: 1 to 3 for the three term titles, 4 for the agree-all
     * checkbox and 5 for the confirm button.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkboxAgreeAllandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when checkboxAgreeAll changes its checked state and copies that state into
        // isCheckAll, the same field executeBindings reads back under flag 0x1.
        @Override
        public void onChange() {
            // Inverse of loginRegisterViewModel.isCheckAll.get()
            boolean checked = checkboxAgreeAll.isChecked();
            // The field is read once into a local so that a concurrent setLoginRegisterViewModel
            // cannot swap it between the null check and the use.
            LoginRegisterViewModel loginRegisterViewModel = mLoginRegisterViewModel;
            // If the view model or its isCheckAll field is null, the tap is not written anywhere,
            // and the next full rebind shows the checkbox as unchecked again.
            if (loginRegisterViewModel != null) {
                ObservableField<Boolean> checkAll = loginRegisterViewModel.isCheckAll();
                if (checkAll != null) {
                    // set notifies observers, which reaches onFieldChange slot 0 and schedules a
                    // rebind. The forward setChecked then finds the checkbox already in that
                    // state, so the write does not loop.
                    checkAll.set(checked);
                }
            }
        }
    };
    /**
     * Copies checkboxCommonUserService into termsCheckedList entry 0, which is read back under
     * flag 0x4; note the index order is common user service 0, privacy 1, share terms 2.
     */
    private InverseBindingListener checkboxCommonUserServiceandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginRegisterViewModel.termsCheckedList.get(0).get()
            boolean checked = checkboxCommonUserService.isChecked();
            LoginRegisterViewModel loginRegisterViewModel = mLoginRegisterViewModel;
            if (loginRegisterViewModel != null) {
                ArrayList<ObservableField<Boolean>> termsCheckedList = loginRegisterViewModel.getTermsCheckedList();
                if (termsCheckedList != null) {
                    // ArrayList.get throws IndexOutOfBoundsException when the list has fewer
                    // entries, so the list must hold at least three for these listeners and
                    // executeBindings.
                    ObservableField<Boolean> field = termsCheckedList.get(0);
                    if (field != null) {
                        field.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Copies checkboxFamiShareTerms into termsCheckedList entry 2, which executeBindings reads
     * back under flag 0x40 and localFieldId 6.
     */
    private InverseBindingListener checkboxFamiShareTermsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginRegisterViewModel.termsCheckedList.get(2).get()
            boolean checked = checkboxFamiShareTerms.isChecked();
            LoginRegisterViewModel loginRegisterViewModel = mLoginRegisterViewModel;
            if (loginRegisterViewModel != null) {
                ArrayList<ObservableField<Boolean>> termsCheckedList = loginRegisterViewModel.getTermsCheckedList();
                if (termsCheckedList != null) {
                    ObservableField<Boolean> field = termsCheckedList.get(2);
                    if (field != null) {
                        field.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Copies checkboxPrivacyTerms into termsCheckedList entry 1, which executeBindings reads back
     * under flag 0x2 and localFieldId 1.
     */
    private InverseBindingListener checkboxPrivacyTermsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginRegisterViewModel.termsCheckedList.get(1).get()
            boolean checked = checkboxPrivacyTerms.isChecked();
            LoginRegisterViewModel loginRegisterViewModel = mLoginRegisterViewModel;
            if (loginRegisterViewModel != null) {
                ArrayList<ObservableField<Boolean>> termsCheckedList = loginRegisterViewModel.getTermsCheckedList();
                if (termsCheckedList != null) {
                    ObservableField<Boolean> field = termsCheckedList.get(1);
                    if (field != null) {
                        field.set(checked);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 10-slot array, indices 0 to 9, with the views
     * found by binding tag or through sViewsWithIds.
     */
    public FragmentRegisterTermListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterTermListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observable slots, matching localFieldId 0 to 7 in onFieldChange. The
        // casts rely on the slot each view received in the layout, and slot 0 is the root
        // ConstraintLayout kept below.
        super(bindingComponent, root, 8
            , (TextView) bindings[8]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // mapBindings located the views by their binding tags; clearing them afterwards leaves
        // each view's tag free for other use.
        this.buttonDetermine.setTag(null);
        this.checkboxAgreeAll.setTag(null);
        this.checkboxCommonUserService.setTag(null);
        this.checkboxFamiShareTerms.setTag(null);
        this.checkboxPrivacyTerms.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommonUserService.setTag(null);
        this.tvFamiShareTerms.setTag(null);
        this.tvPrivacyTerms.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that root
        // return this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 5);
        // These ids must stay in step with the case labels in _internalCallbackOnClick, or a click
        // reaches the wrong handler.
        mCallback11 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback12 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback13 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback14 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        // Schedules the first full bind, which is also the only pass that attaches the click and
        // checked-change listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough because every mask tested in
                // executeBindings includes 0x400, so all values are re-read and all listeners
                // attached.
                mDirtyFlags = 0x400L;
        }
        // Asks the base class to schedule executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell
        // nothing was set; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.loginRegisterViewModel == variableId) {
            setLoginRegisterViewModel((tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.register.presenter.RegisterTermsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginRegisterViewModel(@Nullable tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel LoginRegisterViewModel) {
        this.mLoginRegisterViewModel = LoginRegisterViewModel;
        synchronized(this) {
            // 0x100 is part of every value mask in executeBindings but not the listener-only 0x400
            // branch, so a new LoginRegisterViewModel re-reads and re-registers all its fields
            // without re-attaching listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.loginRegisterViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.register.presenter.RegisterTermsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 appears in none of the masks in executeBindings, so a new viewModel triggers
            // no view updates; the click cases read mViewModel when clicked, so it takes effect on
            // the next click.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isCheckAll, 1
        // termsCheckedList[1], 2 termsCheckedList[0], 3 terms[2], 4 isAllRequiredTermsChecked, 5
        // terms[1], 6 termsCheckedList[2], 7 terms[0], each mapped to bit 1 shifted by the slot
        // number.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginRegisterViewModelIsCheckAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginRegisterViewModelTermsCheckedListGetInt1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginRegisterViewModelTermsCheckedListGetInt0((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoginRegisterViewModelTermsObservableArrayListGetInt2((androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term>) object, fieldId);
            case 4 :
                return onChangeLoginRegisterViewModelIsAllRequiredTermsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLoginRegisterViewModelTermsObservableArrayListGetInt1((androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term>) object, fieldId);
            case 6 :
                return onChangeLoginRegisterViewModelTermsCheckedListGetInt2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeLoginRegisterViewModelTermsObservableArrayListGetInt0((androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term>) object, fieldId);
        }
        // An unknown slot marks nothing dirty, and returning false tells the base class no rebind
        // is needed.
        return false;
    }
    /**
     * Only BR._all, the id ObservableField.set notifies with, marks the field dirty; returning
     * true makes the base class request a rebind. Bit 0x1 drives checkboxAgreeAll.
     */
    private boolean onChangeLoginRegisterViewModelIsCheckAll(androidx.databinding.ObservableField<java.lang.Boolean> LoginRegisterViewModelIsCheckAllObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives checkboxPrivacyTerms and the selected state of tvPrivacyTerms.
     */
    private boolean onChangeLoginRegisterViewModelTermsCheckedListGetInt1(androidx.databinding.ObservableField<java.lang.Boolean> LoginRegisterViewModelTermsCheckedListGetInt1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives checkboxCommonUserService and the selected state of tvCommonUserService.
     */
    private boolean onChangeLoginRegisterViewModelTermsCheckedListGetInt0(androidx.databinding.ObservableField<java.lang.Boolean> LoginRegisterViewModelTermsCheckedListGetInt0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of tvFamiShareTerms.
     */
    private boolean onChangeLoginRegisterViewModelTermsObservableArrayListGetInt2(androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term> LoginRegisterViewModelTermsObservableArrayListGetInt2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives whether buttonDetermine is enabled.
     */
    private boolean onChangeLoginRegisterViewModelIsAllRequiredTermsChecked(androidx.databinding.ObservableField<java.lang.Boolean> LoginRegisterViewModelIsAllRequiredTermsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the text of tvPrivacyTerms.
     */
    private boolean onChangeLoginRegisterViewModelTermsObservableArrayListGetInt1(androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term> LoginRegisterViewModelTermsObservableArrayListGetInt1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives checkboxFamiShareTerms and the selected state of tvFamiShareTerms.
     */
    private boolean onChangeLoginRegisterViewModelTermsCheckedListGetInt2(androidx.databinding.ObservableField<java.lang.Boolean> LoginRegisterViewModelTermsCheckedListGetInt2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the text of tvCommonUserService.
     */
    private boolean onChangeLoginRegisterViewModelTermsObservableArrayListGetInt0(androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term> LoginRegisterViewModelTermsObservableArrayListGetInt0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags under the lock and clears them, so any change arriving
        // while the views are updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model even if the setter runs on another
        // thread.
        tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel loginRegisterViewModel = mLoginRegisterViewModel;
        // These defaults are what the views get when the view model, a field or a list entry is
        // null: booleans stay false, so checkboxes clear and the button is disabled, and titles
        // stay null.
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelIsAllRequiredTermsCheckedGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelIsCheckAllGet = false;
        java.lang.Boolean loginRegisterViewModelIsCheckAllGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> loginRegisterViewModelTermsCheckedListGetInt1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> loginRegisterViewModelIsCheckAll = null;
        java.lang.Boolean loginRegisterViewModelTermsCheckedListGetInt2Get = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt2Get = false;
        androidx.databinding.ObservableField<java.lang.Boolean> loginRegisterViewModelTermsCheckedListGetInt0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt0Get = false;
        java.lang.Boolean loginRegisterViewModelTermsCheckedListGetInt0Get = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt1Get = false;
        androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term> loginRegisterViewModelTermsObservableArrayListGetInt2 = null;
        java.lang.String loginRegisterViewModelTermsObservableArrayListGetInt2TermsTypeTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> loginRegisterViewModelIsAllRequiredTermsChecked = null;
        java.lang.Boolean loginRegisterViewModelIsAllRequiredTermsCheckedGet = null;
        java.util.ArrayList<androidx.databinding.ObservableField<java.lang.Boolean>> loginRegisterViewModelTermsCheckedList = null;
        java.lang.String loginRegisterViewModelTermsObservableArrayListGetInt1TermsTypeTitle = null;
        androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term> loginRegisterViewModelTermsObservableArrayListGetInt1 = null;
        java.lang.String loginRegisterViewModelTermsObservableArrayListGetInt0TermsTypeTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> loginRegisterViewModelTermsCheckedListGetInt2 = null;
        java.lang.Boolean loginRegisterViewModelTermsCheckedListGetInt1Get = null;
        androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term> loginRegisterViewModelTermsObservableArrayListGetInt0 = null;
        java.util.ArrayList<androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.Term>> loginRegisterViewModelTermsObservableArrayList = null;
        Term loginRegisterViewModelTermsObservableArrayListGetInt2Get = null;
        Term loginRegisterViewModelTermsObservableArrayListGetInt1Get = null;
        Term loginRegisterViewModelTermsObservableArrayListGetInt0Get = null;

        // 0x5ff is bits 0 to 8 plus 0x400; only 0x200 is missing, so a pass started by
        // setViewModel alone skips every read.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // 0x501 means isCheckAll changed, the view model changed, or this is a full bind. For
            // example, when isCheckAll fires, dirtyFlags is 0x1; 0x1 & 0x501 is nonzero, while 0x1
            // & 0x546 and 0x1 & 0x5a8 are zero, so only this branch runs.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (loginRegisterViewModel != null) {
                        // read loginRegisterViewModel.isCheckAll
                        loginRegisterViewModelIsCheckAll = loginRegisterViewModel.isCheckAll();
                    }
                    // Called even with null: a null value drops the observer on slot 0, and a new
                    // object moves the observer off the old field.
                    updateRegistration(0, loginRegisterViewModelIsCheckAll);


                    if (loginRegisterViewModelIsCheckAll != null) {
                        // read loginRegisterViewModel.isCheckAll.get()
                        loginRegisterViewModelIsCheckAllGet = loginRegisterViewModelIsCheckAll.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModel.isCheckAll.get())
                    androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelIsCheckAllGet = androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModelIsCheckAllGet);
            }
            // 0x546 is the union of the three entry masks below, so the list is fetched once and
            // the inner masks pick which entries to read.
            if ((dirtyFlags & 0x546L) != 0) {

                    if (loginRegisterViewModel != null) {
                        // read loginRegisterViewModel.termsCheckedList
                        loginRegisterViewModelTermsCheckedList = loginRegisterViewModel.getTermsCheckedList();
                    }


                    if ((dirtyFlags & 0x502L) != 0) {

                            // A null list leaves the entry null, so updateRegistration unregisters
                            // slot 1 and the checkbox reads false.
                            if (loginRegisterViewModelTermsCheckedList != null) {
                                // read loginRegisterViewModel.termsCheckedList.get(1)
                                loginRegisterViewModelTermsCheckedListGetInt1 = loginRegisterViewModelTermsCheckedList.get(1);
                            }
                            updateRegistration(1, loginRegisterViewModelTermsCheckedListGetInt1);


                            if (loginRegisterViewModelTermsCheckedListGetInt1 != null) {
                                // read loginRegisterViewModel.termsCheckedList.get(1).get()
                                loginRegisterViewModelTermsCheckedListGetInt1Get = loginRegisterViewModelTermsCheckedListGetInt1.get();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModel.termsCheckedList.get(1).get())
                            androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt1Get = androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModelTermsCheckedListGetInt1Get);
                    }
                    // Entry 0 is tracked on slot 2 with bit 0x4.
                    if ((dirtyFlags & 0x504L) != 0) {

                            if (loginRegisterViewModelTermsCheckedList != null) {
                                // read loginRegisterViewModel.termsCheckedList.get(0)
                                loginRegisterViewModelTermsCheckedListGetInt0 = loginRegisterViewModelTermsCheckedList.get(0);
                            }
                            updateRegistration(2, loginRegisterViewModelTermsCheckedListGetInt0);


                            if (loginRegisterViewModelTermsCheckedListGetInt0 != null) {
                                // read loginRegisterViewModel.termsCheckedList.get(0).get()
                                loginRegisterViewModelTermsCheckedListGetInt0Get = loginRegisterViewModelTermsCheckedListGetInt0.get();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModel.termsCheckedList.get(0).get())
                            androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt0Get = androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModelTermsCheckedListGetInt0Get);
                    }
                    // Entry 2 is tracked on slot 6 with bit 0x40.
                    if ((dirtyFlags & 0x540L) != 0) {

                            if (loginRegisterViewModelTermsCheckedList != null) {
                                // read loginRegisterViewModel.termsCheckedList.get(2)
                                loginRegisterViewModelTermsCheckedListGetInt2 = loginRegisterViewModelTermsCheckedList.get(2);
                            }
                            updateRegistration(6, loginRegisterViewModelTermsCheckedListGetInt2);


                            if (loginRegisterViewModelTermsCheckedListGetInt2 != null) {
                                // read loginRegisterViewModel.termsCheckedList.get(2).get()
                                loginRegisterViewModelTermsCheckedListGetInt2Get = loginRegisterViewModelTermsCheckedListGetInt2.get();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModel.termsCheckedList.get(2).get())
                            androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt2Get = androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModelTermsCheckedListGetInt2Get);
                    }
            }
            // 0x5a8 is the union of bits 0x8, 0x20 and 0x80 plus the view-model and full-bind
            // bits, so the term list is fetched once for any of its three titles.
            if ((dirtyFlags & 0x5a8L) != 0) {

                    if (loginRegisterViewModel != null) {
                        // read loginRegisterViewModel.termsObservableArrayList
                        loginRegisterViewModelTermsObservableArrayList = loginRegisterViewModel.getTermsObservableArrayList();
                    }


                    if ((dirtyFlags & 0x508L) != 0) {

                            if (loginRegisterViewModelTermsObservableArrayList != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(2)
                                loginRegisterViewModelTermsObservableArrayListGetInt2 = loginRegisterViewModelTermsObservableArrayList.get(2);
                            }
                            updateRegistration(3, loginRegisterViewModelTermsObservableArrayListGetInt2);


                            if (loginRegisterViewModelTermsObservableArrayListGetInt2 != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(2).get()
                                loginRegisterViewModelTermsObservableArrayListGetInt2Get = loginRegisterViewModelTermsObservableArrayListGetInt2.get();
                            }


                            // getTermsTypeTitle is called only on a present Term; a missing entry
                            // or Term leaves the title null.
                            if (loginRegisterViewModelTermsObservableArrayListGetInt2Get != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(2).get().termsTypeTitle
                                loginRegisterViewModelTermsObservableArrayListGetInt2TermsTypeTitle = loginRegisterViewModelTermsObservableArrayListGetInt2Get.getTermsTypeTitle();
                            }
                    }
                    // Term entry 1 is tracked on slot 5 with bit 0x20.
                    if ((dirtyFlags & 0x520L) != 0) {

                            if (loginRegisterViewModelTermsObservableArrayList != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(1)
                                loginRegisterViewModelTermsObservableArrayListGetInt1 = loginRegisterViewModelTermsObservableArrayList.get(1);
                            }
                            updateRegistration(5, loginRegisterViewModelTermsObservableArrayListGetInt1);


                            if (loginRegisterViewModelTermsObservableArrayListGetInt1 != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(1).get()
                                loginRegisterViewModelTermsObservableArrayListGetInt1Get = loginRegisterViewModelTermsObservableArrayListGetInt1.get();
                            }


                            if (loginRegisterViewModelTermsObservableArrayListGetInt1Get != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(1).get().termsTypeTitle
                                loginRegisterViewModelTermsObservableArrayListGetInt1TermsTypeTitle = loginRegisterViewModelTermsObservableArrayListGetInt1Get.getTermsTypeTitle();
                            }
                    }
                    // Term entry 0 is tracked on slot 7 with bit 0x80.
                    if ((dirtyFlags & 0x580L) != 0) {

                            if (loginRegisterViewModelTermsObservableArrayList != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(0)
                                loginRegisterViewModelTermsObservableArrayListGetInt0 = loginRegisterViewModelTermsObservableArrayList.get(0);
                            }
                            updateRegistration(7, loginRegisterViewModelTermsObservableArrayListGetInt0);


                            if (loginRegisterViewModelTermsObservableArrayListGetInt0 != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(0).get()
                                loginRegisterViewModelTermsObservableArrayListGetInt0Get = loginRegisterViewModelTermsObservableArrayListGetInt0.get();
                            }


                            if (loginRegisterViewModelTermsObservableArrayListGetInt0Get != null) {
                                // read loginRegisterViewModel.termsObservableArrayList.get(0).get().termsTypeTitle
                                loginRegisterViewModelTermsObservableArrayListGetInt0TermsTypeTitle = loginRegisterViewModelTermsObservableArrayListGetInt0Get.getTermsTypeTitle();
                            }
                    }
            }
            // Slot 4 observes isAllRequiredTermsChecked; a null field or value unboxes to false.
            if ((dirtyFlags & 0x510L) != 0) {

                    if (loginRegisterViewModel != null) {
                        // read loginRegisterViewModel.isAllRequiredTermsChecked
                        loginRegisterViewModelIsAllRequiredTermsChecked = loginRegisterViewModel.isAllRequiredTermsChecked();
                    }
                    updateRegistration(4, loginRegisterViewModelIsAllRequiredTermsChecked);


                    if (loginRegisterViewModelIsAllRequiredTermsChecked != null) {
                        // read loginRegisterViewModel.isAllRequiredTermsChecked.get()
                        loginRegisterViewModelIsAllRequiredTermsCheckedGet = loginRegisterViewModelIsAllRequiredTermsChecked.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModel.isAllRequiredTermsChecked.get())
                    androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelIsAllRequiredTermsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(loginRegisterViewModelIsAllRequiredTermsCheckedGet);
            }
        }

        if ((dirtyFlags & 0x510L) != 0) {

            // The confirm button stays disabled until the view model reports all required terms
            // checked.
            this.buttonDetermine.setEnabled(androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelIsAllRequiredTermsCheckedGet);
        }
        // Only a full bind (invalidateAll) reaches here, so listeners are attached once rather
        // than on every value change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.buttonDetermine.setOnClickListener(mCallback15);
            this.checkboxAgreeAll.setOnClickListener(mCallback14);
            // Passes a null OnCheckedChangeListener so that only the inverse listener is notified
            // when the checked state changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAgreeAll, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxAgreeAllandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxCommonUserService, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxCommonUserServiceandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxFamiShareTerms, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxFamiShareTermsandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxPrivacyTerms, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxPrivacyTermsandroidCheckedAttrChanged);
            // Click ids differ from list order: tvCommonUserService uses 1, tvPrivacyTerms 2 and
            // tvFamiShareTerms 3, matching onClickTermsItem indices 0, 1 and 2.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setOnClick(this.tvCommonUserService, mCallback11);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setOnClick(this.tvFamiShareTerms, mCallback13);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setOnClick(this.tvPrivacyTerms, mCallback12);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only writes when the value differs from the
            // current state, which stops the inverse listener from firing again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAgreeAll, androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelIsCheckAllGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCommonUserService, androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt0Get);
            // The same checked value also sets the title's selected state, so checkbox and title
            // change together.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setViewSelected(this.tvCommonUserService, androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt0Get);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxFamiShareTerms, androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt2Get);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setViewSelected(this.tvFamiShareTerms, androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt2Get);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxPrivacyTerms, androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt1Get);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setViewSelected(this.tvPrivacyTerms, androidxDatabindingViewDataBindingSafeUnboxLoginRegisterViewModelTermsCheckedListGetInt1Get);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // Term entry 0 supplies the common-user-service title, entry 1 privacy and entry 2 the
            // share terms, the same order as termsCheckedList.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommonUserService, loginRegisterViewModelTermsObservableArrayListGetInt0TermsTypeTitle);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamiShareTerms, loginRegisterViewModelTermsObservableArrayListGetInt2TermsTypeTitle);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrivacyTerms, loginRegisterViewModelTermsObservableArrayListGetInt1TermsTypeTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean listenerLoginRegisterViewModelNotNull = false;
        boolean listenerViewModelNotNull = false;

        // Ids 1 to 3 and 5 go to RegisterTermsListViewModel, and id 4 goes to
        // LoginRegisterViewModel; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                RegisterTermsListViewModel viewModel = mViewModel;
                // viewModel != null
                listenerViewModelNotNull = (viewModel) != (null);
                // While the matching view model is null, the click is ignored.
                if (listenerViewModelNotNull) {


                    viewModel.onClickTermsItem(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RegisterTermsListViewModel viewModel = mViewModel;
                // viewModel != null
                listenerViewModelNotNull = (viewModel) != (null);
                if (listenerViewModelNotNull) {


                    viewModel.onClickTermsItem(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RegisterTermsListViewModel viewModel = mViewModel;
                // viewModel != null
                listenerViewModelNotNull = (viewModel) != (null);
                if (listenerViewModelNotNull) {


                    viewModel.onClickTermsItem(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                LoginRegisterViewModel loginRegisterViewModel = mLoginRegisterViewModel;
                // loginRegisterViewModel != null
                listenerLoginRegisterViewModelNotNull = (loginRegisterViewModel) != (null);
                if (listenerLoginRegisterViewModelNotNull) {


                    // Receives the clicked checkbox view itself, unlike the term-title handlers,
                    // which receive only an index.
                    loginRegisterViewModel.onClickAgreeAll(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                RegisterTermsListViewModel viewModel = mViewModel;
                // viewModel != null
                listenerViewModelNotNull = (viewModel) != (null);
                if (listenerViewModelNotNull) {


                    // The button is clickable only while the binding keeps it enabled through
                    // isAllRequiredTermsChecked.
                    viewModel.onDetermine();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): loginRegisterViewModel.isCheckAll
        flag 1 (0x2L): loginRegisterViewModel.termsCheckedList.get(1)
        flag 2 (0x4L): loginRegisterViewModel.termsCheckedList.get(0)
        flag 3 (0x8L): loginRegisterViewModel.termsObservableArrayList.get(2)
        flag 4 (0x10L): loginRegisterViewModel.isAllRequiredTermsChecked
        flag 5 (0x20L): loginRegisterViewModel.termsObservableArrayList.get(1)
        flag 6 (0x40L): loginRegisterViewModel.termsCheckedList.get(2)
        flag 7 (0x80L): loginRegisterViewModel.termsObservableArrayList.get(0)
        flag 8 (0x100L): loginRegisterViewModel
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
