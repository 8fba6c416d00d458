/*
 * Concrete binding for the subscription row. It maps seven views and fills the icon and texts from
 * the SubscriptionItem. Depending on whether the item's payment cycle equals
 * ApiPaymentCycleType.None's type, it shows either the amount or the description. It also attaches
 * a click listener to the root container. The dirty bits are 0x1 for the item, 0x2 for the view
 * model and 0x4 for full invalidation. Setters OR in their bit and request a rebind, and
 * executeBindings copies and clears the mask. Row clicks come back through a generated
 * OnClickListener built with this binding as its Listener and source id 1.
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

public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow has an id but no binding expression, so it is looked up by id into fixed slot
        // 6.
        sViewsWithIds.put(R.id.img_arrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: 6 is the arrow, 1 the icon, 5 the amount, 4 the description, 3
        // the commodity name and 2 the store name.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAmount.setTag(null);
        this.txtCommodityDesc.setTag(null);
        this.txtCommodityName.setTag(null);
        this.txtStoreName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // The click listener must exist before this call, because the first pass, driven by bit
        // 0x4, attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one that attaches the click listener, and together with 0x1
                // it refreshes all item-driven views.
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
        // BR ids pick the setter. An unknown id returns false, and a value of the wrong type makes
        // the cast throw.
        if (BR.itemInfo == variableId) {
            setItemInfo((tw.com.belveren.core.api.req.model.item.SubscriptionItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable tw.com.belveren.core.api.req.model.item.SubscriptionItem ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            // Bit 0x1 falls within the 0x5 mask that refreshes the icon, texts and visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not among the masks executeBindings tests (0x5 and 0x4), so a new view
            // model alone updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Receives clicks from the listener built in the constructor, which carries source id 1.
        JniLib1708582744.cV(this, sourceId, callbackArg_0,2261);return;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.api.req.model.item.SubscriptionItem itemInfo = mItemInfo;
        tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel viewModel = mViewModel;
        java.lang.String itemInfoPaymentCycle = null;
        java.lang.String itemInfoMerchantName = null;
        java.lang.String itemInfoPlatformLogo = null;
        java.lang.String itemInfoOrderAmountDesc = null;
        java.lang.String itemInfoSubscriptionCommodity = null;
        boolean itemInfoPaymentCycleEqualsNone = false;
        int itemInfoPaymentCycleEqualsNoneViewGONEViewVISIBLE = 0;
        int itemInfoPaymentCycleEqualsNoneViewVISIBLEViewGONE = 0;
        java.lang.String apiPaymentCycleTypeNoneGetType = null;


        // 0x5 combines the item bit 0x1 and the invalidate bit 0x4. With a null item every string
        // stays null and the None test stays false, so the amount is shown and the description is
        // hidden.
        if ((dirtyFlags & 0x5L) != 0) {

                if (itemInfo != null) {
                    // read itemInfo.paymentCycle
                    itemInfoPaymentCycle = itemInfo.getPaymentCycle();
                    // read itemInfo.merchantName
                    itemInfoMerchantName = itemInfo.getMerchantName();
                    // read itemInfo.platformLogo
                    itemInfoPlatformLogo = itemInfo.getPlatformLogo();
                    // read itemInfo.orderAmountDesc
                    itemInfoOrderAmountDesc = itemInfo.getOrderAmountDesc();
                    // read itemInfo.subscriptionCommodity
                    itemInfoSubscriptionCommodity = itemInfo.getSubscriptionCommodity();
                }
                // read ApiPaymentCycleType.None.getType()
                apiPaymentCycleTypeNoneGetType = tw.com.belveren.core.api.constant.ApiPaymentCycleType.None.getType();
                // A null payment cycle is treated as not None, because the flag keeps its false
                // default.
                if (itemInfoPaymentCycle != null) {
                    // read itemInfo.paymentCycle.equals(ApiPaymentCycleType.None.getType())
                    itemInfoPaymentCycleEqualsNone = itemInfoPaymentCycle.equals(apiPaymentCycleTypeNoneGetType);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemInfoPaymentCycleEqualsNone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemInfoPaymentCycleEqualsNone) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read itemInfo.paymentCycle.equals(ApiPaymentCycleType.None.getType()) ? View.VISIBLE : View.GONE
                itemInfoPaymentCycleEqualsNoneViewVISIBLEViewGONE = ((itemInfoPaymentCycleEqualsNone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemInfo.paymentCycle.equals(ApiPaymentCycleType.None.getType()) ? View.GONE : View.VISIBLE
                itemInfoPaymentCycleEqualsNoneViewGONEViewVISIBLE = ((itemInfoPaymentCycleEqualsNone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The fallback drawable is resolved from the icon's own context on each pass, so it
            // follows that view's theme.
            final android.graphics.drawable.Drawable imgIconLogoDisableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgIcon.getContext(), tw.com.belveren.core.R.drawable.ic_logo_disable);
            tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter.setImageUrl(this.imgIcon, itemInfoPlatformLogo, imgIconLogoDisableDrawable);

            // Only the amount's visibility is bound here; its text is not set by this class.
            this.txtAmount.setVisibility(itemInfoPaymentCycleEqualsNoneViewGONEViewVISIBLE);
            this.txtCommodityDesc.setVisibility(itemInfoPaymentCycleEqualsNoneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCommodityDesc, itemInfoOrderAmountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCommodityName, itemInfoSubscriptionCommodity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStoreName, itemInfoMerchantName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation, because the listener object never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this,localFieldId,object,fieldId,2262);
    }
}
