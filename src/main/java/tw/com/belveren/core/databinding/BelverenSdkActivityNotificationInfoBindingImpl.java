/*
 * Concrete binding for the notification info layout. mapBindings fills a three-slot array from the
 * root, using the id-to-slot table built in the static block; the private constructor then casts
 * slot 2 to the frame, slot 1 to the toolbar and slot 0 to the root LinearLayout. Rebind state is
 * one long flag, read and written under the instance lock, that invalidateAll sets to 1 and
 * executeBindings resets to 0.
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

public class BelverenSdkActivityNotificationInfoBindingImpl extends BelverenSdkActivityNotificationInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices must agree with the casts in the private constructor; changing one without
        // the other breaks construction.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Initially -1, so hasPendingBindings is true from the start.
     */
    private long dirtyFlags = -1L;
    public BelverenSdkActivityNotificationInfoBindingImpl(@Nullable DataBindingComponent cookie, @NonNull View root) {
        // Asks for three slots: the root plus the two ids mapped above.
        this(cookie, root, mapBindings(cookie, root, 3, sIncludes, sViewsWithIds));
    }

    private BelverenSdkActivityNotificationInfoBindingImpl(DataBindingComponent cookie, View root, Object[] bindings) {
        // A local-field count of zero means no observable fields are tracked by this binding.
        super(cookie, root, 0
            , (FrameLayout) bindings[2]
            , (ToolbarLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has finished with it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        // Ensures the first rebind is scheduled as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit, replacing whatever value was there, including -1.
                dirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Delegates to JniLib1708582744.cZ with a fixed tag and returns its boolean unchanged.
        return JniLib1708582744.cZ(this, variableId, variable, 2408);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2407);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; nothing is written to the views.
            this.dirtyFlags = 0;
        }
    }
}
