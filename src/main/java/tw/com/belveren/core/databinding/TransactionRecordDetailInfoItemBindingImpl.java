/*
 * Binds one detail row of a transaction record, filling its title, major message, minor message
 * and tag from a RecordDetailInfoItem. setVariable routes the info and viewModel ids to their
 * setters. Each setter stores the value, ORs in its dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads the item's fields only when the
 * info bit or the invalidate-all bit is set, and then pushes them into the views. No view reads
 * the viewModel, so setting it alone changes nothing on screen.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class TransactionRecordDetailInfoItemBindingImpl extends TransactionRecordDetailInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, 1 to 8. Slot 0 is the root LinearLayout,
        // which is why mapBindings is given 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBtnArrow, 1);
        sViewsWithIds.put(R.id.layInfo, 2);
        sViewsWithIds.put(R.id.layOriginalOrder, 3);
        sViewsWithIds.put(R.id.txtBtnTitle, 4);
        sViewsWithIds.put(R.id.txtMajorInfo, 5);
        sViewsWithIds.put(R.id.txtMinorInfo, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.txtTransTypeTag, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TransactionRecordDetailInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TransactionRecordDetailInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts use the same slot numbers, so the order of these arguments must match both the
        // ids above and the base class's constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is part of the 0x5 mask in executeBindings, so
                // on its own it refreshes every view even if info never changed.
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
        // Ids other than info and viewModel fall to the last branch and return false. A non-null
        // variable of another type throws ClassCastException at the cast, while null is accepted
        // and stored.
        if (BR.info == variableId) {
            setInfo((tw.com.belveren.core.transactionhistory.model.RecordDetailInfoItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable tw.com.belveren.core.transactionhistory.model.RecordDetailInfoItem Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORs rather than overwrites, so an earlier invalidate-all or viewModel bit survives
            // until the next pass. For example, setViewModel followed by setInfo leaves the flags
            // at 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public void setViewModel(@Nullable tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is outside the 0x5 mask, so a pass caused only by this setter reads no field
            // and updates no view (0x2 & 0x5 = 0).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one synchronized block, so a setter that runs
            // during the pass sets its bit again for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.transactionhistory.model.RecordDetailInfoItem info = mInfo;
        tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel viewModel = mViewModel;
        // These defaults stand when info is null or its bits are not set: 0 for the resource ids
        // and null for the strings.
        int infoInfoTitleRes = 0;
        java.lang.String infoInfoMajorMsg = null;
        int infoInfoMajorMsgColorRes = 0;
        java.lang.String infoInfoMinorMsg = null;

        // 0x5 is info (0x1) or invalidate-all (0x4). Flags of 0x3 give 0x3 & 0x5 = 0x1, so the
        // fields are read; flags of 0x2 give 0, so they are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (info != null) {
                    // read info.infoTitleRes
                    infoInfoTitleRes = info.getInfoTitleRes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (info != null) {
                    // read info.infoMajorMsg
                    infoInfoMajorMsg = info.getInfoMajorMsg();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (info != null) {
                    // read info.infoMajorMsgColorRes
                    infoInfoMajorMsgColorRes = info.getInfoMajorMsgColorRes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (info != null) {
                    // read info.infoMinorMsg
                    infoInfoMinorMsg = info.getInfoMinorMsg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // A title resource of 0, the null-info default, leaves txtTitle's current text in
            // place.
            if (infoInfoTitleRes != 0) this.txtTitle.setText(infoInfoTitleRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Unlike the title, a null message is not filtered out here; it goes straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMajorInfo, infoInfoMajorMsg);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransTypeTag, infoInfoMajorMsg);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The colour resource is resolved against the root view's context. A value of 0 skips
            // the call, so the text keeps whatever colour it already had, including one set for an
            // earlier item.
            if (infoInfoMajorMsgColorRes != 0) this.txtMajorInfo.setTextColor(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), infoInfoMajorMsgColorRes));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Same rule as the major message: a null minor message is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMinorInfo, infoInfoMinorMsg);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
