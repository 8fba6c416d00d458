/*
 * Concrete binding for the select-product-type layout: it resolves the root LinearLayout, the
 * toolbar and the frame layout from the inflated view, and binds no observable fields. Its dirty
 * flags only record that a first pass is pending, and executeBindings just clears them.
 * setVariable and onFieldChange delegate to JniLib1708582744.cZ.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public class BelverenSdkActivitySelectProductTypeBindingImpl extends BelverenSdkActivitySelectProductTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar and frame layout are found by id and put in slots 1 and 2; slot 0 is the root.
    sViewsWithIds.put(R.id.toolbarLayout, 1);
    sViewsWithIds.put(R.id.frame_layout, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public BelverenSdkActivitySelectProductTypeBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BelverenSdkActivitySelectProductTypeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields, so updateRegistration is never needed and nothing in this layout is
    // observed.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x1 is the only flag used; hasPendingBindings stays true until executeBindings
          // clears it.
          mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return JniLib1708582744.cZ(this, variableId, variable, 2526);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2525);
  }

  @Override
  protected void executeBindings() {
    // No view reads a variable, so the whole pass is clearing the flags under the lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
