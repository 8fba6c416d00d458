/*
 * Concrete binding for the account page layout. The public constructor walks the view tree once
 * with mapBindings into an 18-slot array indexed by sViewsWithIds, with slot 0 as the coordinator
 * root. The private constructor casts each slot into the matching base field and then marks
 * everything dirty. Each setter stores its value, raises its own dirty bit (0x1 for the model, 0x2
 * for the presenter) and schedules a rebind, and setVariable routes BR ids to the setters.
 * executeBindings takes and clears the flags under the lock but applies neither value to any view.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentAccountBindingImpl extends BelverenSdkFragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indices that the private constructor reads back; renumbering one
        // without changing its cast puts a view in the wrong field or fails the cast.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.ctlToolbar, 2);
        sViewsWithIds.put(R.id.rlContentExtend, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.svContent, 6);
        sViewsWithIds.put(R.id.llContent, 7);
        sViewsWithIds.put(R.id.vPersonalSettingsDivider1, 8);
        sViewsWithIds.put(R.id.tvItemMyCoupon, 9);
        sViewsWithIds.put(R.id.vPersonalSettingsDivider2, 10);
        sViewsWithIds.put(R.id.sSetNotification, 11);
        sViewsWithIds.put(R.id.vSystemSettingsDivider1, 12);
        sViewsWithIds.put(R.id.sSetScreenShot, 13);
        sViewsWithIds.put(R.id.tvItemSetLocale, 14);
        sViewsWithIds.put(R.id.vSystemSettingsDivider2, 15);
        sViewsWithIds.put(R.id.tvSubtitleLinks, 16);
        sViewsWithIds.put(R.id.llLinks, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public BelverenSdkFragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the seventeen views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameter list, not slot order; for
        // example, ivBack comes from slot 5 but is the third argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's plain tag before setRootTag stores this binding on it lets a later
        // bind on the same view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; assigning rather than OR-ing drops any pending
                // per-variable bits, which the full pass covers anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example 0x1 after only setModel; false once
            // executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than model and presenter return false, so callers know this layout lacks that
        // variable.
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.main.model.AccountPageModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.main.presenter.AccountPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tw.com.belveren.core.main.model.AccountPageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR preserves other pending bits: with 0x4 pending, setModel followed by
            // setPresenter leaves 0x7 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tw.com.belveren.core.main.presenter.AccountPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are watched, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running afterwards raises its bit
            // again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.main.model.AccountPageModel model = mModel;
        tw.com.belveren.core.main.presenter.AccountPagePresenter presenter = mPresenter;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
