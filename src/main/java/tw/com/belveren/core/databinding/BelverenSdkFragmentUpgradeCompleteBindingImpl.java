/*
 * Binds the upgrade-complete layout by mapping five views and attaching two click callbacks in
 * executeBindings. Source id 1 goes on the view in slot 1 and source id 2 on the view in slot 2,
 * and _internalCallbackOnClick receives both. No model data reaches any view, so the base class
 * gets zero observed fields. Bit 2 marks the presenter and bit 4 a full invalidation.
 * executeBindings reads and clears the bits under the object lock and acts only on bit 4.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.upgrade.model.UpgradeCompletePageModel;
import tw.com.belveren.core.upgrade.presenter.UpgradeCompletePagePresenter;

public class BelverenSdkFragmentUpgradeCompleteBindingImpl extends BelverenSdkFragmentUpgradeCompleteBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @Nullable
    private final View.OnClickListener mCallback220;
    @Nullable
    private final View.OnClickListener mCallback219;

    static {
        // The image and header text have only ids, so this table places them in slots 3 and 4.
        sViewsWithIds.put(R.id.beeay_shopping_image, 3);
        sViewsWithIds.put(R.id.header_text, 4);
    }

    public BelverenSdkFragmentUpgradeCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: 0 is the root, 1 and 2 the two clickable layouts, 3 beeayShoppingImage
        // and 4 headerText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BelverenSdkFragmentUpgradeCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (RelativeLayout)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.setRootTag(root);
        // The two listeners carry different ids so that _internalCallbackOnClick can tell the
        // sources apart: 1 for mboundView1 and 2 for mboundView2.
        this.mCallback220 = new OnClickListener(this, 2);
        this.mCallback219 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            // Only bit 4 remains, and bit 4 is the one bit that executeBindings tests.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown BR ids return false, and a value of the wrong class throws ClassCastException at
        // its cast.
        if (BR.mModel == variableId) {
            this.setMModel((UpgradeCompletePageModel)variable);
        } else {
            if (BR.mPresenter != variableId) {
                return false;
            }

            this.setMPresenter((UpgradeCompletePagePresenter)variable);
        }

        return true;
    }

    public void setMModel(@Nullable UpgradeCompletePageModel Model) {
        // Only the field is written here. No dirty bit, notification or rebind follows, and
        // executeBindings never reads the model.
        this.mMModel = Model;
    }

    public void setMPresenter(@Nullable UpgradeCompletePagePresenter Presenter) {
        this.mMPresenter = Presenter;
        synchronized(this){
            // executeBindings never tests bit 2, so a new presenter leaves both listeners as they
            // are.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    // Dispatched through the native library.
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3103);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            // Taking and clearing the flags inside the lock keeps bits set during this pass for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UpgradeCompletePagePresenter mPresenter = this.mMPresenter;
        // Both listeners are attached in the same pass, which runs on the first pass after
        // construction or invalidateAll and at no other time.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback219);
            this.mboundView2.setOnClickListener(this.mCallback220);
        }

    }

    // Dispatched through the native library.
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 3102);
    }
}
