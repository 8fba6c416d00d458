/*
 * Keeps five views in step with an AddTransFromContactsViewModel. The search text and the clear
 * icon's visibility follow the keyword LiveData, and the empty layout, title row and list swap
 * visibility on the isListEmpty LiveData. Setting the view model, or a call to either private
 * change handler, sets a bit in mDirtyFlags under a lock. executeBindings then takes and clears
 * those bits, re-registers the two LiveData observers in slots 0 and 1, and updates only the views
 * whose bits are set. The clear icon's click listener is built once in the constructor and
 * attached on passes that follow invalidateAll.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.intertransfer.viewmodel.AddTransFromContactsViewModel;

public class FragmentAddTransFromContactsBindingImpl extends FragmentAddTransFromContactsBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views with ids but no binding expression get fixed slots 6 to 8 by id; slots 0 to 5 come
    // from the layout's binding tags, so mapBindings needs an array of 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.laySearchBar, 6);
    sViewsWithIds.put(R.id.vSearchLine, 7);
    sViewsWithIds.put(R.id.imgEmpty, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback95;

  // every binding starts out dirty
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAddTransFromContactsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the inflated hierarchy into that 9-slot array, index 0 being the root, before the
    // private constructor casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentAddTransFromContactsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 reserves observer slots 0 and 1, which executeBindings uses for isListEmpty and keyword;
    // bindings[8], [6] and [7] come from sViewsWithIds, the rest from tags.
    super(bindingComponent, root, 2
        , (AppCompatEditText) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[8]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (View) bindings[7]
        );
    // Tags used only to locate bound views are cleared once the views are mapped, and setRootTag
    // then marks the root so the base class can later find this binding from the view.
    this.etSearch.setTag(null);
    this.imgClearInput.setTag(null);
    this.layEmpty.setTag(null);
    this.layTitle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvContacts.setTag(null);
    setRootTag(root);
    // listeners
    mCallback95 = new OnClickListener(this, 1);
    // Replaces the all-ones starting value with 0x8 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 alone forces a full pass, because every mask in executeBindings includes it: 0xd
            // is 0x8|0x4|0x1, 0xe is 0x8|0x4|0x2, and 0xf is all four bits.
            mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit, such as 0x4 after setViewModel, means executeBindings has not yet
      // consumed that change.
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
      setViewModel((AddTransFromContactsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddTransFromContactsViewModel ViewModel) {
    // Stores the model first, then sets bit 0x4, so the next pass re-reads both LiveData fields
    // from the new model and moves its observers to them; requestRebind schedules that pass.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)    {
    // Passes the slot, the changed object and the field id to cZ with 2037 and returns its boolean
    // unchanged.
    return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2037);
  }

  private boolean onChangeViewModelIsListEmpty(@Nullable MutableLiveData<Boolean> ViewModelIsListEmpty, int fieldId)    {
    // Only a whole-object change, BR._all, sets bit 0x1 and reports true; any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelKeyword(@Nullable MutableLiveData<String> ViewModelKeyword, int fieldId)    {
    // Same rule for the keyword LiveData, using bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
      // bits and gets its own later pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddTransFromContactsViewModel viewModel = mViewModel;
    String viewModelKeywordGetValue = null;
    int clearInputVisibility = 0;
    int emptyVisibility = 0;
    int contentVisibility = 0;

    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {
        MutableLiveData<Boolean> viewModelIsListEmpty = null;
        if (viewModel != null) {
          viewModelIsListEmpty = viewModel.isListEmpty();
        }
        // Slot 0 tracks isListEmpty: a new LiveData moves the observer to it, and null, when there
        // is no view model, drops the observation; LiveData is only observed while the binding has
        // a lifecycle owner.
        updateLiveDataRegistration(0, viewModelIsListEmpty);

        Boolean viewModelIsListEmptyGetValue = null;
        if (viewModelIsListEmpty != null) {
          viewModelIsListEmptyGetValue = viewModelIsListEmpty.getValue();
        }
        // safeUnbox turns a null Boolean into false, so with no view model or no value yet the
        // list is shown and the empty layout is hidden.
        boolean listEmpty = ViewDataBinding.safeUnbox(viewModelIsListEmptyGetValue);
        if ((dirtyFlags & 0xdL) != 0) {
          if (listEmpty) {
            dirtyFlags |= 0x20L | 0x200L;
          } else {
            dirtyFlags |= 0x10L | 0x100L;
          }
        }

        // the empty view and the list swap visibility
        emptyVisibility = listEmpty ? View.VISIBLE : View.GONE;
        contentVisibility = listEmpty ? View.GONE : View.VISIBLE;
      }

      if ((dirtyFlags & 0xeL) != 0) {
        MutableLiveData<String> viewModelKeyword = null;
        if (viewModel != null) {
          viewModelKeyword = viewModel.getKeyword();
        }
        updateLiveDataRegistration(1, viewModelKeyword);

        if (viewModelKeyword != null) {
          viewModelKeywordGetValue = viewModelKeyword.getValue();
        }
        // TextUtils.isEmpty treats null and zero-length text alike, so with no keyword the clear
        // icon is GONE, and a one-letter keyword already makes it VISIBLE.
        boolean keywordEmpty = TextUtils.isEmpty(viewModelKeywordGetValue);
        if ((dirtyFlags & 0xeL) != 0) {
          if (keywordEmpty) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }

        clearInputVisibility = keywordEmpty ? View.GONE : View.VISIBLE;
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Runs for bit 0x2, 0x4 or 0x8; with a null keyword the search field's text is cleared.
      TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordGetValue);
      this.imgClearInput.setVisibility(clearInputVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Set only on passes that carry 0x8, since the listener object never changes after
      // construction.
      this.imgClearInput.setOnClickListener(mCallback95);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // layTitle and rvContacts receive the same value, so they are shown or hidden together,
      // opposite to layEmpty.
      this.layEmpty.setVisibility(emptyVisibility);
      this.layTitle.setVisibility(contentVisibility);
      this.rvContacts.setVisibility(contentVisibility);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Forwards the source id, 1 for mCallback95, and the clicked view to cV along with 2036.
    JniLib1708582744.cV(this, sourceId, callbackArg_0, 2036);
  }
}
