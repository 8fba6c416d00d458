/*
 * Concrete binding for the notification list layout. The public constructor obtains a three-slot
 * view array from mapBindings and the id table, and the private constructor passes the frame (slot
 * 2) and toolbar (slot 1) upward and keeps the root LinearLayout (slot 0). A single dirty-flag
 * long, used under the instance lock, records pending rebinds: set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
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

public class BelverenSdkActivityNotificationListBindingImpl extends BelverenSdkActivityNotificationListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Table from view id to array slot; the private constructor's casts assume toolbar at 1
        // and frame at 2.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starting value -1 makes hasPendingBindings true before any invalidation.
     */
    private long dirtyFlags = -1L;
    public BelverenSdkActivityNotificationListBindingImpl(@Nullable DataBindingComponent cookie, @NonNull View root) {
        // Three slots cover the root at 0 and the two ids registered above.
        this(cookie, root, mapBindings(cookie, root, 3, sIncludes, sViewsWithIds));
    }

    private BelverenSdkActivityNotificationListBindingImpl(DataBindingComponent cookie, View root, Object[] bindings) {
        // Zero local fields, so the superclass registers no field listeners.
        super(cookie, root, 0
            , (FrameLayout) bindings[2]
            , (ToolbarLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings is done with it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Sets the flag and requests the first rebind once construction completes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word with 1 rather than adding a bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero value, including the initial -1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns JniLib1708582744.cZ's result for this variable id and value.
        return JniLib1708582744.cZ(this, variableId, variable, 2413);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2412);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without updating any views.
            this.dirtyFlags = 0;
        }
    }
}
