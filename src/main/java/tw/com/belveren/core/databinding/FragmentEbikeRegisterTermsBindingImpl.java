/*
 * Binds the terms layout to a TermsViewModel. Five LiveData values (loading, button text, HTML,
 * term-ready flag, URL) set btnAgree's text colour, text and enabled state, and pass HTML and a
 * URL to the WebView through ViewBindingAdapter. Each LiveData change sets its own bit, 0x1
 * through 0x10; a new model sets 0x20 and a full invalidation sets 0x40. executeBindings takes and
 * clears these bits, then re-reads and applies only the groups whose masks share a bit with them.
 * Only a full invalidation attaches btnAgree's click listener.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentEbikeRegisterTermsBindingImpl extends FragmentEbikeRegisterTermsBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // txt_desc is found by its id and placed at index 3 of the bindings array, which the
        // constructor passes on as txtDesc.
        sViewsWithIds.put(R.id.txt_desc, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback175;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentEbikeRegisterTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the WebView, 2 btnAgree and 3 txtDesc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEbikeRegisterTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match the LiveData registration ids 0 through 4 used in
        // executeBindings.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.btnAgree.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback175 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask checked (0x61, 0x62, 0x64, 0x68, 0x70 and 0x40),
                // so the first pass evaluates everything and attaches the listener.
                mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.terms.viewmodel.TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.terms.viewmodel.TermsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every LiveData mask but differs from 0x40. A new model therefore
            // refreshes all five values without attaching the click listener again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2061);
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a whole-value change (BR._all) is acted on. Each onChange method here sets the bit
        // matching its registration id: loading 0x1, button text 0x2, HTML 0x4, term-ready 0x8,
        // URL 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextButtonDetermine(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextButtonDetermine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHtml(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHtml, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTermReady(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTermReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoading1 = false;
        int btnAgreeViewModelIsLoadingAndroidColorBelverenSdkWhiteFFFFFFAndroidColorBelverenSdkGray989898 = 0;
        java.lang.String viewModelTextButtonDeterminetext = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextButtonDetermine = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHtml = null;
        java.lang.String htmlStringViewModelHtml = null;
        boolean viewModelIsTermReadycheckBtnAgree = false;
        tw.com.belveren.core.terms.viewmodel.TermsViewModel viewModel = mViewModel;
        java.lang.String viewModelUrlurl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTermReady = null;
        java.lang.Boolean viewModelIsTermReadyGetValue = null;

        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registers local field 0. Passing null, when there is no model, leaves nothing
                // observed for that id.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                viewModelIsLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelIsLoading1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {

                    // read viewModelIsLoading ? @color/belveren_sdk_gray_989898 : @color/belveren_sdk_white_FFFFFF
                    btnAgreeViewModelIsLoadingAndroidColorBelverenSdkWhiteFFFFFFAndroidColorBelverenSdkGray989898 = ((viewModelIsLoading1) ? (getColorFromResource(btnAgree, R.color.belveren_sdk_gray_989898)) : (getColorFromResource(btnAgree, R.color.belveren_sdk_white_FFFFFF)));
            }
        }

            if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTextButtonDetermine()
                    viewModelTextButtonDetermine = viewModel.getTextButtonDetermine();
                }
                updateLiveDataRegistration(1, viewModelTextButtonDetermine);


                if (viewModelTextButtonDetermine != null) {
                    // read viewModel.getTextButtonDetermine().getValue()
                    viewModelTextButtonDeterminetext = viewModelTextButtonDetermine.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getHtml()
                    viewModelHtml = viewModel.getHtml();
                }
                updateLiveDataRegistration(2, viewModelHtml);


                if (viewModelHtml != null) {
                    // read viewModel.getHtml().getValue()
                    htmlStringViewModelHtml = viewModelHtml.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isTermReady()
                    viewModelIsTermReady = viewModel.isTermReady();
                }
                updateLiveDataRegistration(3, viewModelIsTermReady);


                if (viewModelIsTermReady != null) {
                    // read viewModel.isTermReady().getValue()
                    viewModelIsTermReadyGetValue = viewModelIsTermReady.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTermReady().getValue())
                viewModelIsTermReadycheckBtnAgree = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTermReadyGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getUrl()
                    viewModelUrl = viewModel.getUrl();
                }
                updateLiveDataRegistration(4, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.getUrl().getValue()
                    viewModelUrlurl = viewModelUrl.getValue();
                }
            }
        // The enabled state depends only on isTermReady. isLoading only changes the text colour,
        // so the button can be enabled while loading is true.
        if ((dirtyFlags & 0x68L) != 0) {
            this.btnAgree.setEnabled(viewModelIsTermReadycheckBtnAgree);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnAgree.setOnClickListener(mCallback175);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAgree, viewModelTextButtonDeterminetext);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.btnAgree.setTextColor(btnAgreeViewModelIsLoadingAndroidColorBelverenSdkWhiteFFFFFFAndroidColorBelverenSdkGray989898);
        }
        // The HTML and the URL go to the WebView through two separate adapters. When both groups
        // are dirty, as after invalidateAll, setHTMLText runs before setUrl.
        if ((dirtyFlags & 0x64L) != 0) {
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setHTMLText(this.webview, htmlStringViewModelHtml);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setUrl(this.webview, viewModelUrlurl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is always 1 here, since mCallback175 on btnAgree is the only listener created.
        // It is passed on together with the clicked view.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2060);
    }
}
