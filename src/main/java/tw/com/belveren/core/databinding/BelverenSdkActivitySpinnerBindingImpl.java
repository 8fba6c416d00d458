/*
 * Concrete binding for the spinner layout, a root RelativeLayout with one CustomSpinner. It binds
 * no variable: invalidateAll sets its one dirty bit and requests a rebind, and executeBindings
 * only clears that bit, so a rebind leaves the views unchanged.
 */
package tw.com.belveren.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public class BelverenSdkActivitySpinnerBindingImpl extends BelverenSdkActivitySpinnerBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The spinner gets slot 1 because slot 0 holds the root.
    sViewsWithIds.put(R.id.cs_spinner, 1);
  }


  @NonNull
  private final RelativeLayout mboundView0;


  /**
   * All bits are set, so bindings count as pending from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public BelverenSdkActivitySpinnerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 2 is the bindings array size: the root plus the spinner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BelverenSdkActivitySpinnerBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (tw.com.belveren.core.ui.component.CustomSpinner) bindings[1]
        );
    mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings write under.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    return JniLib1708582744.cZ(this, variableId, variable, 2540);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2539);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0x0L;
    }
  }

}
