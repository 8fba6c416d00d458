/*
 * Builds the concrete binding for the nationality layout. The public constructor has mapBindings
 * gather the views into a three-slot array, and the private constructor hands slots 2 and 1 to the
 * superclass and keeps slot 0 as the root. A dirty-flag word, read and written under the instance
 * lock, tracks whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public class BelverenSdkActivityNationalityBindingImpl extends BelverenSdkActivityNationalityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts of bindings[1] and bindings[2] in the private
        // constructor.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts as -1 with every bit set, so a pending rebind is reported even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;
    public BelverenSdkActivityNationalityBindingImpl(@Nullable DataBindingComponent cookie, @NonNull View root) {
        // Three slots: the root at 0 and the two registered ids at 1 and 2.
        this(cookie, root, mapBindings(cookie, root, 3, sIncludes, sViewsWithIds));
    }

    private BelverenSdkActivityNationalityBindingImpl(DataBindingComponent cookie, View root, Object[] bindings) {
        super(cookie, root, 0
            , (FrameLayout) bindings[2]
            , (ToolbarLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root must be a LinearLayout or this cast fails; its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so a lookup from that view returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind at the end of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns whatever JniLib1708582744.cZ yields for this id, value and fixed tag.
        return JniLib1708582744.cZ(this, variableId, variable, 2403);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2402);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no values are written to the toolbar or frame.
            this.dirtyFlags = 0;
        }
    }
}
