/*
 * Binds the ebike register result screen to an EBikeRegisterResultViewModel. Three LiveData values
 * (loading flag, result message, success flag) drive the result layout's visibility, btnAction's
 * enabled state and text, txtResult and txtResultDesc texts, and btnHome's visibility. Each change
 * sets a bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears those
 * bits and recomputes only the groups they touch. Bits 0x1, 0x2 and 0x4 belong to the three
 * LiveData values, 0x8 to a new view model, and 0x10 to a full invalidation, which is also the
 * only time the two click listeners are attached.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentEbikeRegisterResultBindingImpl extends FragmentEbikeRegisterResultBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback207;
    @NonNull
    private final android.view.View.OnClickListener mCallback206;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentEbikeRegisterResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 view slots from root. sIncludes and sViewsWithIds are both null,
        // so no included layouts or id-only views are added to the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEbikeRegisterResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which matches the LiveData registration
        // ids 0, 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag that each bound view carried in the layout, once the view has been
        // collected into the bindings array.
        this.btnAction.setTag(null);
        this.btnHome.setTag(null);
        this.layResult.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtResult.setTag(null);
        this.txtResultDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback207 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        // Both listeners take this binding and a source id, 1 for btnAction and 2 for btnHome;
        // these ids are what later reaches _internalCallbackOnClick.
        mCallback206 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10, so the first executeBindings evaluates every group and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 is contained in every mask checked in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c and 0x10), so this single bit forces all
                // values to be re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L, which has every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.ebike.viewmodel.EBikeRegisterResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.ebike.viewmodel.EBikeRegisterResultViewModel ViewModel) {
        // The field is stored before the flag is raised, so the next executeBindings reads the new
        // model. Bit 0x8 appears in masks 0x19, 0x1a and 0x1c, so all three LiveData values are
        // fetched again from the new model and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2056);
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the loading group with 0x1 and reports true;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterResultMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegisterResultMsg, int fieldId) {
        // A whole-value change marks the message group with bit 0x2, which only txtResultDesc
        // depends on.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSuccess, int fieldId) {
        // A whole-value change marks the success group with bit 0x4, which covers the result text,
        // the action text and btnHome's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while this
            // pass runs therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegisterResultMsg = null;
        java.lang.String viewModelRegisterResultMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSuccess = null;
        java.lang.Boolean viewModelIsSuccessGetValue = null;
        boolean viewModelIsSuccessUnboxed = false;
        tw.com.belveren.core.ebike.viewmodel.EBikeRegisterResultViewModel viewModel = mViewModel;
        boolean btnActionEnabled = false;
        int layResultVisibility = 0;
        int btnHomeVisibility = 0;
        java.lang.String btnActionText = null;
        java.lang.String txtResultText = null;

        // 0x1f covers all five input bits. Each sub-mask combines one LiveData bit with 0x8 (new
        // model) and 0x10 (full invalidation): 0x19 for loading, 0x1a for the message, 0x1c for
        // success.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registers local field 0 to the current LiveData, so later changes to it reach
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                viewModelIsLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if(viewModelIsLoadingUnboxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // the result layout is hidden and the action button disabled while loading
                layResultVisibility = viewModelIsLoadingUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
                btnActionEnabled = !viewModelIsLoadingUnboxed;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRegisterResultMsg()
                    viewModelRegisterResultMsg = viewModel.getRegisterResultMsg();
                }
                // Registers the message LiveData as local field 1, matching bit 0x2.
                updateLiveDataRegistration(1, viewModelRegisterResultMsg);

                if (viewModelRegisterResultMsg != null) {
                    // read viewModel.getRegisterResultMsg().getValue()
                    viewModelRegisterResultMsgGetValue = viewModelRegisterResultMsg.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSuccess()
                    viewModelIsSuccess = viewModel.isSuccess();
                }
                // Registers the success LiveData as local field 2, matching bit 0x4.
                updateLiveDataRegistration(2, viewModelIsSuccess);

                if (viewModelIsSuccess != null) {
                    // read viewModel.isSuccess().getValue()
                    viewModelIsSuccessGetValue = viewModelIsSuccess.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSuccess().getValue())
                viewModelIsSuccessUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSuccessGetValue);
                if(viewModelIsSuccessUnboxed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }

                // Example: with isSuccess true, txtResult gets text_register_success, btnAction
                // gets text_go_to_home_page_btn and btnHome is GONE. With false, txtResult gets
                // text_register_failed, btnAction gets text_try_again and btnHome is VISIBLE.
                if(viewModelIsSuccessUnboxed) {
                    txtResultText = txtResult.getResources().getString(R.string.text_register_success);
                    btnHomeVisibility = android.view.View.GONE;
                    btnActionText = btnAction.getResources().getString(R.string.text_go_to_home_page_btn);
                } else {
                    txtResultText = txtResult.getResources().getString(R.string.text_register_failed);
                    btnHomeVisibility = android.view.View.VISIBLE;
                    btnActionText = btnAction.getResources().getString(R.string.text_try_again);
                }
            }
        }
        // Views are written only for the groups whose bits were set. For example, a message-only
        // change (0x2) passes just the 0x1a check, so only txtResultDesc is touched.
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnAction.setEnabled(btnActionEnabled);
            this.layResult.setVisibility(layResultVisibility);
        }
        // The listeners are attached only when bit 0x10 is set, which happens through
        // invalidateAll, including the call in the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnAction.setOnClickListener(mCallback206);
            this.btnHome.setOnClickListener(mCallback207);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, btnActionText);
            this.btnHome.setVisibility(btnHomeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtResult, txtResultText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtResultDesc, viewModelRegisterResultMsgGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is 1 for a click on btnAction and 2 for a click on btnHome, as fixed when the
        // listeners were created. It is passed on together with the clicked view.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2055);
    }
}
