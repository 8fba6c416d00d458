/*
 * Wires the payment-setting activity layout to typed fields and drives rebinding of its four
 * included layouts. The static tables place each included layout and each id-bearing view into a
 * fixed slot of an 18-entry array. The public constructor fills that array with mapBindings, and
 * the private one casts the slots into the superclass fields and registers the included bindings
 * as children. One long of dirty bits tracks pending work: invalidateAll sets bit 0x10 and
 * invalidates each child, hasPendingBindings checks its own bits and then each child, and
 * executeBindings clears the bits and runs each child's bindings.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class ActivityPaymentSettingBindingImpl extends ActivityPaymentSettingBinding {

    /**
     * For each parent slot (0, 1 and 2) this lists the include tags, the array slots that receive
     * their bindings and their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views without binding expressions to array slots 7 through 17; slots 0,
     * 1 and 2 are found by tag instead, which is why the constructor clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The capacity of 18 must match the count handed to mapBindings, covering slots 0 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"context_payment_setting_edit_acl", "context_payment_setting_edit_credit_card"},
            new int[] {5, 6},
            new int[] {R.layout.context_payment_setting_edit_acl, R.layout.context_payment_setting_edit_credit_card});
        // Slots 1 and 2 both include context_payment_setting_nonbind, but they go to distinct
        // slots 3 and 4, so two separate binding instances result: includeNoBindAcl and
        // includeNoBindCreditCard.
        sIncludes.setIncludes(1, 
            new String[] {"context_payment_setting_nonbind"},
            new int[] {3},
            new int[] {R.layout.context_payment_setting_nonbind});
        sIncludes.setIncludes(2, 
            new String[] {"context_payment_setting_nonbind"},
            new int[] {4},
            new int[] {R.layout.context_payment_setting_nonbind});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.img_dudu, 8);
        sViewsWithIds.put(R.id.tv_duduSpeechBalloon, 9);
        sViewsWithIds.put(R.id.ly_content, 10);
        sViewsWithIds.put(R.id.tab_payment_method_layout, 11);
        sViewsWithIds.put(R.id.ryv_bind_account, 12);
        sViewsWithIds.put(R.id.ryv_bind_credit_card, 13);
        sViewsWithIds.put(R.id.ad_layout, 14);
        sViewsWithIds.put(R.id.ad_viewpage, 15);
        sViewsWithIds.put(R.id.tab_ads, 16);
        sViewsWithIds.put(R.id.group_ads_view, 17);
    }

    /**
     * mapBindings walks the root's view tree once and fills the 18 slots by tag or by the
     * sViewsWithIds table; the private constructor then casts each slot.
     */
    public ActivityPaymentSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included binding, which matches
        // dirty bits 0x1 to 0x8. The arguments follow the superclass parameter order, not slot
        // order; bindings[14] comes first, for example.
        super(bindingComponent, root, 4
            , (tw.com.belveren.core.ui.ViewPager2Container) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (tw.com.belveren.core.databinding.ContextPaymentSettingEditAclBinding) bindings[5]
            , (tw.com.belveren.core.databinding.ContextPaymentSettingEditCreditCardBinding) bindings[6]
            , (tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBinding) bindings[3]
            , (tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBinding) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Registering each included binding as contained links it to this binding, so its changes
        // and its rebinding are driven from here.
        setContainedBinding(this.includeLyEditAcl);
        setContainedBinding(this.includeLyEditCreditCard);
        setContainedBinding(this.includeNoBindAcl);
        setContainedBinding(this.includeNoBindCreditCard);
        // Clearing the tags that mapBindings used to locate these views leaves the views' tag free
        // for other uses.
        this.lyAcl.setTag(null);
        this.lyCreditCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind on the same view find it.
        setRootTag(root);
        // Marks everything dirty so the first frame performs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which has no source field. It marks a full rebind without
                // pointing to any one child; each child has its own dirty state, so each is
                // invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        includeNoBindAcl.invalidateAll();
        includeNoBindCreditCard.invalidateAll();
        includeLyEditAcl.invalidateAll();
        includeLyEditCreditCard.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock. The children are checked afterwards in a fixed
            // order, and the method returns true on the first one that has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNoBindAcl.hasPendingBindings()) {
            return true;
        }
        if (includeNoBindCreditCard.hasPendingBindings()) {
            return true;
        }
        if (includeLyEditAcl.hasPendingBindings()) {
            return true;
        }
        if (includeLyEditCreditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Per the ViewDataBinding contract, this returns true only when variableId is accepted by
        // this binding.
        return JniLib1708582744.cZ(this, variableId, variable, 1929);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        JniLib1708582744.cV(this, lifecycleOwner, 1928);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 1927);
    }
    /**
     * Sets bit 0x1 and returns true only for BR._all, a whole-binding change. Any other fieldId is
     * ignored and returns false. The three handlers below follow the same pattern with bits 0x2,
     * 0x4 and 0x8.
     */
    private boolean onChangeIncludeNoBindCreditCard(tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBinding IncludeNoBindCreditCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoBindAcl(tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBinding IncludeNoBindAcl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLyEditCreditCard(tw.com.belveren.core.databinding.ContextPaymentSettingEditCreditCardBinding IncludeLyEditCreditCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLyEditAcl(tw.com.belveren.core.databinding.ContextPaymentSettingEditAclBinding IncludeLyEditAcl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the children run, so a change that arrives during their
            // execution sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // Every child is run regardless of which dirty bit was set.
        executeBindingsOn(includeNoBindAcl);
        executeBindingsOn(includeNoBindCreditCard);
        executeBindingsOn(includeLyEditAcl);
        executeBindingsOn(includeLyEditCreditCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoBindCreditCard
        flag 1 (0x2L): includeNoBindAcl
        flag 2 (0x4L): includeLyEditCreditCard
        flag 3 (0x8L): includeLyEditAcl
        flag 4 (0x10L): null
    flag mapping end*/
}
