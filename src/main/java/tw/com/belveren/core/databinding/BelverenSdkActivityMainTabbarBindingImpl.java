/*
 * Concrete binding for the main tab bar layout, whose root is a LinearLayout. Construction has
 * mapBindings walk the inflated tree once, casts the four id-mapped views into the parent's fields
 * and marks the binding dirty. The layout declares no variables or expressions, so executeBindings
 * only clears the flag that invalidateAll sets. setVariable and onFieldChange return whatever
 * JniLib1708582744.cZ returns.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public class BelverenSdkActivityMainTabbarBindingImpl extends BelverenSdkActivityMainTabbarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The status bar background takes slot 1, the toolbar 2, the pager 3 and the tab bar 4. The
     * root is slot 0, found by its layout tag, which gives the array size 5 passed below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_background, 1);
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tabBar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkActivityMainTabbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityMainTabbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in field-name order, so the slots go in as 1, 4, 2, 3: status bar
        // background, tab bar, toolbar, then pager.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[4]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[2]
            , (tw.com.belveren.core.ui.CustomViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return JniLib1708582744.cZ(this, variableId, variable, 2372);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2371);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
