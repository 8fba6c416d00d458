/*
 * Concrete binding for the friend row that loads the friend's profile-picture URL into the
 * circular photo, with a default drawable passed alongside. The inputs that changed are tracked in
 * the bitmask mDirtyFlags: bit 0x1 means the model changed and 0x2 means a full invalidation.
 * setModel and invalidateAll set their bits under the object lock and request a rebind.
 * executeBindings then takes and clears the mask before updating the view. The name text and add
 * button are only looked up by id and get no data here.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class ItemSelectTransFriendBindingImpl extends ItemSelectTransFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression go into fixed slots 2 and 3 of the bindings
        // array. mapBindings fills slots 0 and 1 from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAccountName, 2);
        sViewsWithIds.put(R.id.btnAddFriend, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSelectTransFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of binding slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectTransFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: 3 is the add button, 1 the photo, 0 the container and 2 the
        // name. Passing 0 local fields means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used. setRootTag stores this binding
        // on the root, so a later bind on the same view can find it.
        this.imgAccountPhoto.setTag(null);
        this.layContent.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass paints the photo even if setModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR narrows the initial all-ones value to the single
                // invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id leaves the binding unchanged and returns false,
        // so the caller knows this layout has no such variable.
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.api.res.model.item.Friend) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.api.res.model.item.Friend Model) {
        this.mModel = Model;
        // The bit is ORed under the same lock that executeBindings uses to take the mask, so the
        // change is never lost between snapshot and clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared atomically. A setter that runs during the pass sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.api.res.model.item.Friend model = mModel;
        java.lang.String modelFriendProPic = null;

        // 0x3 combines the model bit 0x1 and the invalidate bit 0x2. For example, after
        // invalidateAll alone with no model, modelFriendProPic stays null, and setImageUrl
        // receives null together with the default drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.friendProPic
                    modelFriendProPic = model.getFriendProPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable is resolved from the photo's own context on each pass, so it follows
            // that view's theme.
            final android.graphics.drawable.Drawable axiomModelFriendProPicImgAccountPhotoAndroidAppCompatResourcesGetDrawableImgAccountPhotoContextRAttrIcFriendDefualt =androidx.appcompat.content.res.AppCompatResources.getDrawable(imgAccountPhoto.getContext(), tw.com.belveren.core.R.drawable.ic_friend_defualt);
            tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter.setImageUrl(this.imgAccountPhoto, modelFriendProPic, axiomModelFriendProPicImgAccountPhotoAndroidAppCompatResourcesGetDrawableImgAccountPhotoContextRAttrIcFriendDefualt);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this,localFieldId,object,fieldId,2253);
    }
}
