/*
 * Binds the YouTube layout. The root RelativeLayout gets a click listener that forwards clicks to
 * _internalCallbackOnClick with source id 1, and the FrameLayout is handed to the base class.
 * mDirtyFlags tracks the model (bit 0), the presenter (bit 1) and a full invalidate (bit 2). The
 * click listener is attached only in a pass where bit 2 is set.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityYoutubeBindingImpl extends BelverenSdkActivityYoutubeBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the FrameLayout has an ID slot. Slot 0 is the root, found by its binding tag, which is
    // why mapBindings is given a size of 2.
    sViewsWithIds.put(R.id.frame_layout, 1);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback104;

  public BelverenSdkActivityYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BelverenSdkActivityYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0: no observable model field is registered through updateRegistration
    // here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback104 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
    // Sets 0x4 so the first executeBindings attaches mCallback104, which has to be built before
    // this call for that to work.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.mModel == variableId) {
      setMModel((tw.com.belveren.core.web.model.YoutubeModel) variable);
    }
    else if (BR.mPresenter == variableId) {
      setMPresenter((tw.com.belveren.core.web.presenter.YoutubePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMModel(@Nullable tw.com.belveren.core.web.model.YoutubeModel MModel) {
    // Only stores the model: no flag is set and no rebind is requested, so executeBindings never
    // reacts to it.
    this.mMModel = MModel;
  }
  public void setMPresenter(@Nullable tw.com.belveren.core.web.presenter.YoutubePresenter MPresenter) {
    this.mMPresenter = MPresenter;
    synchronized(this) {
      // Bit 1 causes a binding pass, but executeBindings acts only on bit 2, so a new presenter
      // changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mPresenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2588);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // mPresenter
    tw.com.belveren.core.web.presenter.YoutubePresenter mPresenter = mMPresenter;

    if ((dirtyFlags & 0x4L) != 0) {

      // The same listener object is attached on each full invalidate. setOnClickListener replaces
      // any earlier one, so repeated invalidateAll calls do not stack listeners.
      this.mboundView0.setOnClickListener(mCallback104);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Receives the clicks that mCallback104 forwards, with sourceId 1.
    JniLib1708582744.cV(this, sourceId, callbackArg_0, 2587);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mModel
      flag 1 (0x2L): mPresenter
      flag 2 (0x4L): null
    flag mapping end*/
}
