/*
 * Concrete binding for the subscription info row: it puts the title into tvTitle and the content
 * into a second text view, and passes the tip alert text to a TipImageView. The same tip text also
 * drives a visibility flag for that view. Each setter ORs its own bit into mDirtyFlags (content
 * 0x1, tip text 0x2, title 0x4), while invalidateAll sets 0x8. executeBindings takes and clears
 * the mask, then updates only the views whose inputs are flagged. The tip view's extra touch space
 * depends only on the invalidate bit.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;

public class ItemSubscribeInfoBindingImpl extends ItemSubscribeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all four views are found through their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final tw.com.belveren.core.ui.component.TipImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubscribeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root container, 1 the title, 2 the tip image and 3 the content
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubscribeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // These views stay private here because the base class exposes only tvTitle.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (tw.com.belveren.core.ui.component.TipImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit, and every mask tested in executeBindings includes it.
                // The first pass therefore sets all texts, the tip state and the touch space.
                mDirtyFlags = 0x8L;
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
        // BR ids pick the setter. An unknown id returns false, and a value that is not a String
        // makes the cast throw.
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.tipAlertText == variableId) {
            setTipAlertText((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 is tested by the 0x9 mask that updates the content text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setTipAlertText(@Nullable String TipAlertText) {
        this.mTipAlertText = TipAlertText;
        synchronized(this) {
            // Bit 0x2 is tested by the 0xa mask, which updates both the tip text and its
            // visibility flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tipAlertText);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 is tested by the 0xc mask that updates the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String tipAlertText = mTipAlertText;
        java.lang.String title = mTitle;
        boolean textUtilsIsEmptyTipAlertText = false;
        boolean tipAlertTextIsNull = false;
        boolean textUtilsIsEmptyTipAlertTextNot = false;
        java.lang.String tipAlertTextIsNullEmptyStringTipAlertText = null;


        // 0xa combines the tip text bit 0x2 and the invalidate bit 0x8. For example, null tip text
        // gives isEmpty true, so the flag is false and the text becomes "". The text "Hi" gives a
        // flag of true and the text "Hi".
        if ((dirtyFlags & 0xaL) != 0) {
                // read TextUtils.isEmpty(tipAlertText)
                textUtilsIsEmptyTipAlertText = TextUtils.isEmpty(tipAlertText);
                // read tipAlertText == null
                tipAlertTextIsNull = (tipAlertText) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(tipAlertTextIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !TextUtils.isEmpty(tipAlertText)
                textUtilsIsEmptyTipAlertTextNot = !textUtilsIsEmptyTipAlertText;
        }

        // Mapping null to the empty string means TipImageViewKt.setTipAlertText never receives
        // null.
        if ((dirtyFlags & 0xaL) != 0) {

                // read tipAlertText == null ? "" : tipAlertText
                tipAlertTextIsNullEmptyStringTipAlertText = ((tipAlertTextIsNull) ? ("") : (tipAlertText));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when the invalidate bit is set, so the constant 10 is applied on the first
            // pass and after invalidateAll, never after a setter call.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setExtraTouchSpace(this.mboundView2, (float)10);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            tw.com.belveren.core.ui.component.TipImageViewKt.setTipAlertText(this.mboundView2, tipAlertTextIsNullEmptyStringTipAlertText);
            // The flag is true only for non-empty tip text, so null and "" both pass false.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setGoneBoolean(this.mboundView2, textUtilsIsEmptyTipAlertTextNot);
        }
        // 0x9 combines the content bit and the invalidate bit. A null content is passed to the
        // adapter unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, content);
        }
        // 0xc combines the title bit and the invalidate bit.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this,localFieldId,object,fieldId,2257);
    }
}
