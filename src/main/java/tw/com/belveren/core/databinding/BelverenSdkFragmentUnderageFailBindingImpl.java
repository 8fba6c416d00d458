/*
 * Binds the underage-fail layout by mapping the inflated views into fields and tracking changes in
 * a bit set of dirty flags. In executeBindings it copies the model's remark text into a text view
 * and attaches one click callback to buttonDetermine. Setters and field-change notices only set
 * bits and request a rebind. executeBindings later reads and clears the bits under the object lock
 * and updates only the views whose bits are set. Bit 1 marks the observed remark text, bit 2 the
 * model, bit 4 the presenter and bit 8 a full invalidation.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.register.model.UnderageFailPageModel;
import tw.com.belveren.core.register.presenter.UnderageFailPagePresenter;

public class BelverenSdkFragmentUnderageFailBindingImpl extends BelverenSdkFragmentUnderageFailBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have only an id and no bound expression are found through this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * It is created with source id 1, which is the id _internalCallbackOnClick receives for clicks
     * on buttonDetermine.
     */
    @Nullable
    private final View.OnClickListener mCallback196;

    static {
        sViewsWithIds.put(R.id.bottom_layout, 3);
    }

    public BelverenSdkFragmentUnderageFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the root layout, 1 the remark text view, 2 buttonDetermine and 3
        // bottom_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BelverenSdkFragmentUnderageFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout)bindings[3], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.buttonDetermine.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        this.mCallback196 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            // This assigns instead of ORing, so only bit 8 is left. Bit 8 is inside mask 11 and
            // also guards the click listener, so one pass rebinds every view.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other BR id, and a value of the wrong class throws
        // ClassCastException at its cast.
        if (BR.mModel == variableId) {
            this.setMModel((UnderageFailPageModel)variable);
        } else {
            if (BR.mPresenter != variableId) {
                return false;
            }

            this.setMPresenter((UnderageFailPagePresenter)variable);
        }

        return true;
    }

    public void setMModel(@Nullable UnderageFailPageModel Model) {
        this.mMModel = Model;
        synchronized(this){
            // Bit 2 is inside mask 11, so a new model makes the next pass read remark text again
            // and move its observer.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    public void setMPresenter(@Nullable UnderageFailPagePresenter Presenter) {
        this.mMPresenter = Presenter;
        synchronized(this){
            // Bit 4 lies outside mask 11 and is not bit 8, so setting only the presenter changes
            // no view.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    // Dispatched through the native library.
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3093);
    }

    private boolean onChangeMModelRemarkText(ObservableField<String> MModelRemarkText, int fieldId) {
        // Acts only on BR._all, the id that ObservableField sends when its value is set. It then
        // sets bit 1 so the text is read again, and returns true to report a change.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this){
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            // Taking and clearing the flags inside the lock means bits set by a setter during this
            // pass are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UnderageFailPageModel mModel = this.mMModel;
        UnderageFailPagePresenter mPresenter = this.mMPresenter;
        String mModelRemarkTextMGet = null;
        // Mask 11 is bits 1, 2 and 8. For example, after only setMPresenter the flags are 4, and 4
        // & 11 is 0, so the text is skipped.
        long remarkTextDirtyFlags = dirtyFlags & 11L;
        if (remarkTextDirtyFlags != 0L) {
            ObservableField<String> mModelRemarkText;
            if (mModel != null) {
                mModelRemarkText = mModel.getRemarkText();
            } else {
                mModelRemarkText = null;
            }

            // Moves the slot-0 observer onto the current field, or drops it when the model or
            // field is null, so later set calls raise bit 1.
            this.updateRegistration(0, mModelRemarkText);
            if (mModelRemarkText != null) {
                mModelRemarkTextMGet = mModelRemarkText.get();
            }
        }

        if ((dirtyFlags & 8L) != 0L) {
            this.buttonDetermine.setOnClickListener(this.mCallback196);
        }

        // If the model or field is null, mModelRemarkTextMGet stays null and that null is what
        // reaches the text view.
        if (remarkTextDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, mModelRemarkTextMGet);
        }

    }

    // Dispatched through the native library.
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 3092);
    }
}
