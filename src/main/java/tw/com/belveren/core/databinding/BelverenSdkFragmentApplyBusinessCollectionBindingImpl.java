/*
 * Keeps a form layout in step with an ApplyBusinessCollectionPageModel, and sends the form's
 * clicks and text edits to an ApplyBusinessCollectionPagePresenter. Setters and observable-field
 * callbacks only set bits in the shared 64-bit mDirtyFlags mask and ask for a rebind.
 * executeBindings later takes and clears that mask, reads the model fields the bits name,
 * registers on them again, and writes text and visibility to the views. Text typed into bound
 * views flows back into the model through inverse listeners, and after-text watchers pass edits to
 * the presenter. Clicks go through numbered callbacks into _internalCallbackOnClick, which reads
 * the presenter at the moment of the click.
 */
package tw.com.belveren.core.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Local field ids 0 to 20 each stand for one observable model field, and bit n of mDirtyFlags
 * marks id n as changed. Bit 21 means a new presenter, bit 22 a new model and bit 23 a full
 * rebind, as the flag table at the end of the class lists. Implementing the click Listener
 * interface lets every numbered click callback route back into _internalCallbackOnClick here.
 */
public class BelverenSdkFragmentApplyBusinessCollectionBindingImpl extends BelverenSdkFragmentApplyBusinessCollectionBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to place.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id rather than
        // by a binding tag; slots 28 to 36 are filled from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id product_type_recyclerview lands in bindings[28], which the
        // private constructor passes on to the base class as one of its two RecyclerView
        // arguments.
        sViewsWithIds.put(R.id.product_type_recyclerview, 28);
        sViewsWithIds.put(R.id.arrow_down_2, 29);
        sViewsWithIds.put(R.id.product_image_recyclerview, 30);
        sViewsWithIds.put(R.id.store_name_asterisk_text, 31);
        sViewsWithIds.put(R.id.english_store_name_asterisk_text, 32);
        sViewsWithIds.put(R.id.commodity_description_asterisk_text, 33);
        sViewsWithIds.put(R.id.email_asterisk_text, 34);
        sViewsWithIds.put(R.id.address_asterisk_text, 35);
        // Slot 36 is the highest index used anywhere, which is why mapBindings is asked below for
        // an array of 37 entries.
        sViewsWithIds.put(R.id.bottom_layout, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Visible only while isSelectProductSubType holds true; executeBindings gives it VISIBLE in
     * that case and GONE otherwise, the opposite of mboundView3.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shows englishStoreNameWarning and is GONE when that text is null or has zero length. Through
     * mboundView10androidTextAttrChanged it also writes its own text back into
     * englishStoreNameWarning.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows commodityDescriptionKeyinCount, and any change to its text is written back into that
     * same model field.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows commodityDescriptionWarning and is hidden when that warning is null or empty; no
     * inverse listener is attached to it, so its text only flows from the model to the view.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows websiteKeyinCount, and its text is written back into that field by
     * mboundView14androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows websiteWarning; it is GONE for a null or empty warning and VISIBLE for any other text.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Shows emailKeyinCount and writes its own text back into emailKeyinCount.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows emailWarning, hidden when the warning is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Bound to the same emailKeyinCount field as mboundView17, both for display and for the
     * inverse write, so a change on either view reaches both after the next bit 7 rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Clicking this layout runs callback source id 8, which calls countyLayoutOnClick on the
     * presenter.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Clicking this layout runs callback source id 9, which calls areaLayoutOnClick on the
     * presenter.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    /**
     * Shows addressWarning, GONE when it is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Visible only while isSelectProductSubType is false or null. Its clicks go through source id
     * 2 to onSelectProductType.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Shows productImageWarning and is hidden while that warning is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows storeNameKeyinCount; nothing writes this view's text back into the model.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows storeNameWarning, hidden when it is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows englishStoreNameKeyinCount and writes its text back into that field. Its refresh mask
     * is 0xd00000, which is bit 20 plus the model and full-rebind bits.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Source id 10: attached to addressEdit, it forwards the click to onAddrClick. The mCallback27
     * field above carries source id 9, is attached to mboundView24, and reaches areaLayoutOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Source id 7: attached to emailEdit, it calls onEmailClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Source id 8: attached to mboundView22, it calls countyLayoutOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Source id 5: attached to commodityDescriptionEdit, it calls onProdDescClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Source id 1: attached to arrowDown1, it calls onSelectProductType.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Source id 6: attached to websiteEdit, it calls onSellingUrlClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Source id 3: attached to storeNameEdit, it calls onStoreNameClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 11: attached to buttonDetermine, it calls onDetermine.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Source id 2: attached to mboundView3, it calls onSelectProductType, the same target as
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Source id 4: attached to englishStoreNameEdit, it calls onEngStoreNameClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressEditandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when addressEdit's text changes, because executeBindings installs this object as
        // that view's inverse listener. It copies the view text into the model's address field,
        // the reverse of the setText that bit 8 drives.
        @Override
        public void onChange() {
            // Inverse of mMModel.address.get()
            //         is mMModel.address.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressEdit);
            // localize variables for thread safety
            // mMModel.address
            androidx.databinding.ObservableField<java.lang.String> mMModelAddress = null;
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;



            // The model is read once from the outer field into a local; with no model bound, the
            // typed text is simply not stored.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                // A model whose address field is null also drops the text rather than failing.
                mMModelAddress = mMModel.getAddress();
                if (mMModelAddress != null) {

                    // Setting the field notifies this binding, which sets bit 8 and rebinds.
                    // TextViewBindingAdapter.setText then finds the view already holding equal
                    // text and skips the write, so the round trip stops there.
                    mMModelAddress.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for commodityDescriptionEdit: its text goes into commodityDescription, whose
     * change sets bit 10 and triggers a rebind that only rewrites the view if the text differs.
     */
    private InverseBindingListener commodityDescriptionEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.commodityDescription.get()
            //         is mMModel.commodityDescription.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commodityDescriptionEdit);
            // localize variables for thread safety
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;
            // mMModel.commodityDescription
            androidx.databinding.ObservableField<java.lang.String> mMModelCommodityDescription = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;



            // Without a model, or with a null commodityDescription field, the edit is dropped.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                // This reads the model's field object each time, so swapping the model makes later
                // edits land in the new model's field.
                mMModelCommodityDescription = mMModel.getCommodityDescription();
                if (mMModelCommodityDescription != null) {

                    mMModelCommodityDescription.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies emailEdit's text into the model's email field, whose change sets bit 15.
     */
    private InverseBindingListener emailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.email.get()
            //         is mMModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // mMModel.email
            androidx.databinding.ObservableField<java.lang.String> mMModelEmail = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;



            // No model means no write; the edit stays only in the view.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelEmail = mMModel.getEmail();
                if (mMModelEmail != null) {

                    mMModelEmail.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies englishStoreNameEdit's text into englishStoreName, whose change sets bit 14.
     */
    private InverseBindingListener englishStoreNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.englishStoreName.get()
            //         is mMModel.englishStoreName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(englishStoreNameEdit);
            // localize variables for thread safety
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;
            // mMModel.englishStoreName
            androidx.databinding.ObservableField<java.lang.String> mMModelEnglishStoreName = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;



            // Skipped without a model, the same as the other inverse listeners.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelEnglishStoreName = mMModel.getEnglishStoreName();
                if (mMModelEnglishStoreName != null) {

                    mMModelEnglishStoreName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Inverse listener on the warning view mboundView10. Any change to its text, including a
     * setText from executeBindings, is written into englishStoreNameWarning, whose change sets bit
     * 12.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.englishStoreNameWarning.get()
            //         is mMModel.englishStoreNameWarning.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // mMModel.englishStoreNameWarning
            androidx.databinding.ObservableField<java.lang.String> mMModelEnglishStoreNameWarning = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;



            // Without a model, or with a null warning field, the text is not stored.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelEnglishStoreNameWarning = mMModel.getEnglishStoreNameWarning();
                if (mMModelEnglishStoreNameWarning != null) {

                    mMModelEnglishStoreNameWarning.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies mboundView11's text into commodityDescriptionKeyinCount, whose change sets bit 11.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.commodityDescriptionKeyinCount.get()
            //         is mMModel.commodityDescriptionKeyinCount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;
            // mMModel.commodityDescriptionKeyinCount
            androidx.databinding.ObservableField<java.lang.String> mMModelCommodityDescriptionKeyinCount = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelCommodityDescriptionKeyinCount = mMModel.getCommodityDescriptionKeyinCount();
                if (mMModelCommodityDescriptionKeyinCount != null) {

                    mMModelCommodityDescriptionKeyinCount.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies mboundView14's text into websiteKeyinCount, whose change sets bit 5.
     */
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.websiteKeyinCount.get()
            //         is mMModel.websiteKeyinCount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // mMModel.websiteKeyinCount
            androidx.databinding.ObservableField<java.lang.String> mMModelWebsiteKeyinCount = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelWebsiteKeyinCount = mMModel.getWebsiteKeyinCount();
                if (mMModelWebsiteKeyinCount != null) {

                    mMModelWebsiteKeyinCount.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies mboundView17's text into emailKeyinCount, whose change sets bit 7.
     */
    private InverseBindingListener mboundView17androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.emailKeyinCount.get()
            //         is mMModel.emailKeyinCount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView17);
            // localize variables for thread safety
            // mMModel.emailKeyinCount
            androidx.databinding.ObservableField<java.lang.String> mMModelEmailKeyinCount = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelEmailKeyinCount = mMModel.getEmailKeyinCount();
                if (mMModelEmailKeyinCount != null) {

                    mMModelEmailKeyinCount.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * mboundView20's listener targets emailKeyinCount as well, so a change on either count view
     * ends up in the same field. The bit 7 rebind then puts that text on both views.
     */
    private InverseBindingListener mboundView20androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.emailKeyinCount.get()
            //         is mMModel.emailKeyinCount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView20);
            // localize variables for thread safety
            // mMModel.emailKeyinCount
            androidx.databinding.ObservableField<java.lang.String> mMModelEmailKeyinCount = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelEmailKeyinCount = mMModel.getEmailKeyinCount();
                if (mMModelEmailKeyinCount != null) {

                    mMModelEmailKeyinCount.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies mboundView8's text into englishStoreNameKeyinCount, whose change sets bit 20.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.englishStoreNameKeyinCount.get()
            //         is mMModel.englishStoreNameKeyinCount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;
            // mMModel.englishStoreNameKeyinCount
            androidx.databinding.ObservableField<java.lang.String> mMModelEnglishStoreNameKeyinCount = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelEnglishStoreNameKeyinCount = mMModel.getEnglishStoreNameKeyinCount();
                if (mMModelEnglishStoreNameKeyinCount != null) {

                    mMModelEnglishStoreNameKeyinCount.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies storeNameEdit's text into the model's storeName field, whose change sets bit 18.
     */
    private InverseBindingListener storeNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.storeName.get()
            //         is mMModel.storeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(storeNameEdit);
            // localize variables for thread safety
            // mMModel.storeName
            androidx.databinding.ObservableField<java.lang.String> mMModelStoreName = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;



            // With no model bound, nothing is written.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelStoreName = mMModel.getStoreName();
                if (mMModelStoreName != null) {

                    mMModelStoreName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies websiteEdit's text into the model's website field, whose change sets bit 4.
     */
    private InverseBindingListener websiteEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.website.get()
            //         is mMModel.website.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(websiteEdit);
            // localize variables for thread safety
            // mMModel.website
            androidx.databinding.ObservableField<java.lang.String> mMModelWebsite = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel = BelverenSdkFragmentApplyBusinessCollectionBindingImpl.this.mMModel;



            // Skipped when the model or its website field is null.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelWebsite = mMModel.getWebsite();
                if (mMModelWebsite != null) {

                    mMModelWebsite.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Listener Utils
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The presenter this watcher forwards to; executeBindings points it at the current
         * presenter on each pass where bit 21 or 23 is set.
         */
        private tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value;
        /**
         * Returns this watcher for a presenter and null for null, so the caller gets either a
         * watcher ready to install or nothing to install. executeBindings only calls it with a
         * non-null presenter.
         */
        public AfterTextChangedImpl setValue(tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards each after-text event from emailEdit to the presenter. The watcher is only
            // installed with a non-null presenter. A later null presenter makes the next pass
            // install emailEdit's text watcher with no after-text callback.
            value.afterEmailChanged(arg0);
        }
    }
    /**
     * Same role as AfterTextChangedImpl, but for websiteEdit, calling afterWebsiteChanged.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value;
        public AfterTextChangedImpl1 setValue(tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value) {
            this.value = value;
            // Returning null for a null presenter leaves websiteEdit with no after-text callback.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Fires for every text change on websiteEdit, including a setText made by
            // executeBindings when the model's website differs from the view.
            value.afterWebsiteChanged(arg0);
        }
    }
    /**
     * Forwards addressEdit's after-text events to afterAddressChanged.
     */
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value;
        public AfterTextChangedImpl2 setValue(tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Runs after the inverse listener has already been registered for the same view
            // through the same setTextWatcher call.
            value.afterAddressChanged(arg0);
        }
    }
    /**
     * Forwards storeNameEdit's after-text events to afterStoreNameChanged.
     */
    public static class AfterTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value;
        public AfterTextChangedImpl3 setValue(tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.afterStoreNameChanged(arg0);
        }
    }
    /**
     * Forwards commodityDescriptionEdit's after-text events to afterCommodityDescriptionChanged.
     */
    public static class AfterTextChangedImpl4 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value;
        public AfterTextChangedImpl4 setValue(tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.afterCommodityDescriptionChanged(arg0);
        }
    }
    /**
     * Forwards englishStoreNameEdit's after-text events to afterEnglishStoreNameChanged.
     */
    public static class AfterTextChangedImpl5 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value;
        public AfterTextChangedImpl5 setValue(tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.afterEnglishStoreNameChanged(arg0);
        }
    }
    // cached text watchers forwarding to the presenter
    private AfterTextChangedImpl emailWatcher;
    /**
     * Each watcher object is created the first time a presenter is bound and then reused. setValue
     * points it at the current presenter, so later rebinds allocate nothing.
     */
    private AfterTextChangedImpl1 websiteWatcher;
    /**
     * Installed on addressEdit by executeBindings.
     */
    private AfterTextChangedImpl2 addressWatcher;
    /**
     * Installed on storeNameEdit by executeBindings.
     */
    private AfterTextChangedImpl3 storeNameWatcher;
    /**
     * Installed on commodityDescriptionEdit by executeBindings.
     */
    private AfterTextChangedImpl4 commodityDescriptionWatcher;
    /**
     * Installed on englishStoreNameEdit by executeBindings.
     */
    private AfterTextChangedImpl5 englishStoreNameWatcher;

    /**
     * Public entry point: collects the layout's views into a 37-slot array and hands the array to
     * the private constructor.
     */
    @SuppressLint("RestrictedApi")
    public BelverenSdkFragmentApplyBusinessCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree under root, placing tagged views by their tag index and
        // the views in sViewsWithIds in the slot given there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views the base class keeps to super and stores the rest in the mboundView fields.
     * It then builds the click callbacks and schedules the first full bind.
     */
    @SuppressLint("RestrictedApi")
    private BelverenSdkFragmentApplyBusinessCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable local field ids. It matches cases 0 to 20 in
        // onFieldChange and the ids given to updateRegistration in executeBindings, so observing
        // another model field means raising it.
        super(bindingComponent, root, 21
            , (android.widget.TextView) bindings[35]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[15]
            );
        // Clearing the tag removes the binding marker that mapBindings read to locate this view.
        this.addressEdit.setTag(null);
        this.areaEdit.setTag(null);
        this.arrowDown1.setTag(null);
        this.buttonDetermine.setTag(null);
        this.commodityDescriptionEdit.setTag(null);
        this.countyEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.englishStoreNameEdit.setTag(null);
        // Views the base class does not hold are kept in mboundViewN fields, where N is their slot
        // in bindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.storeNameEdit.setTag(null);
        this.websiteEdit.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback27 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 9);
        // Each callback carries a source id. A click on its view calls _internalCallbackOnClick
        // with that id, which picks the presenter method for it.
        mCallback28 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 10);
        mCallback25 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 7);
        mCallback26 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 8);
        mCallback23 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 5);
        mCallback19 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback24 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 6);
        mCallback21 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback29 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 11);
        mCallback20 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback22 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        // Must come after the callbacks are built. It leaves only bit 23 set, and bit 23 alone
        // drives the branch that attaches these click listeners.
        invalidateAll();
    }

    /**
     * Bit 23 appears in every mask that executeBindings tests, so this one bit refreshes every
     * view, listener and watcher on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, which loses nothing
                // because bit 23 alone selects every branch.
                mDirtyFlags = 0x800000L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * True while any bit is still set, meaning executeBindings has not yet consumed the latest
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called with a BR id by code that does not know this binding's concrete type. It returns
     * false for ids this layout does not declare, so the caller can tell the value was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.mPresenter and BR.mModel are the layout's two variables. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel) variable);
        }
        else {
            // Any other id leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 21, which in executeBindings only moves the six after-text
     * watchers onto it. Click callbacks read mMPresenter at click time, so they need no rebind to
     * see the change.
     */
    @Override
    public void setMPresenter(@Nullable tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter) {
        // The field is written before the bit is set, so a pass triggered by that bit reads the
        // new presenter.
        this.mMPresenter = mPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding object itself that its mPresenter property changed.
        notifyPropertyChanged(BR.mPresenter);
        // Schedules the pass that applies bit 21.
        super.requestRebind();
    }
    /**
     * Stores the model and sets bit 22, which is in every model mask (the 0xc0xxxx ones and
     * 0xd00000). The next pass therefore re-reads each model field and moves each
     * updateRegistration onto the new model's observables.
     */
    @Override
    public void setMModel(@Nullable tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mModel) {
        this.mMModel = mModel;
        synchronized(this) {
            // Example: after this OR, the websiteWarning check in executeBindings sees dirtyFlags
            // & 0xc00001 != 0 and re-reads that warning from the new model.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * id that was passed to updateRegistration, so case n must handle the field registered as n
     * and set bit n.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: typing into addressEdit sets model.address, registered as id 8. The change
        // arrives here as case 8, onChangeMModelAddress sets 0x100L, and the next pass rewrites
        // addressEdit.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelWebsiteWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelEmailWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelCommodityDescriptionWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMModelWebsite((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelWebsiteKeyinCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMModelStoreNameWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMModelEmailKeyinCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMModelIsSelectProductSubType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeMModelCommodityDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMModelCommodityDescriptionKeyinCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeMModelEnglishStoreNameWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeMModelCounty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeMModelEnglishStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeMModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeMModelProductImageWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeMModelAddressWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeMModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeMModelStoreNameKeyinCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeMModelEnglishStoreNameKeyinCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested for them.
        return false;
    }
    /**
     * Marks bit 0 only for BR._all, the id an ObservableField reports on set; any other property
     * id is ignored. Returning true makes the base class request a rebind.
     */
    private boolean onChangeMModelWebsiteWarning(androidx.databinding.ObservableField<java.lang.String> MModelWebsiteWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Done under the same lock that executeBindings holds while it reads and
                    // clears mDirtyFlags, so this bit cannot fall between that read and the clear.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 marks area, which is only shown in areaEdit; nothing in this class writes it back.
     */
    private boolean onChangeMModelArea(androidx.databinding.ObservableField<java.lang.String> MModelArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 marks emailWarning, which drives mboundView19's text and visibility.
     */
    private boolean onChangeMModelEmailWarning(androidx.databinding.ObservableField<java.lang.String> MModelEmailWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 marks commodityDescriptionWarning, which drives mboundView13.
     */
    private boolean onChangeMModelCommodityDescriptionWarning(androidx.databinding.ObservableField<java.lang.String> MModelCommodityDescriptionWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 marks website, shown in and written back from websiteEdit.
     */
    private boolean onChangeMModelWebsite(androidx.databinding.ObservableField<java.lang.String> MModelWebsite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 marks websiteKeyinCount, shown in mboundView14.
     */
    private boolean onChangeMModelWebsiteKeyinCount(androidx.databinding.ObservableField<java.lang.String> MModelWebsiteKeyinCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 marks storeNameWarning, which drives mboundView7.
     */
    private boolean onChangeMModelStoreNameWarning(androidx.databinding.ObservableField<java.lang.String> MModelStoreNameWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 marks emailKeyinCount; both mboundView17 and mboundView20 refresh from it.
     */
    private boolean onChangeMModelEmailKeyinCount(androidx.databinding.ObservableField<java.lang.String> MModelEmailKeyinCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 marks address, which refreshes addressEdit.
     */
    private boolean onChangeMModelAddress(androidx.databinding.ObservableField<java.lang.String> MModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 marks isSelectProductSubType, which swaps the visibility of mboundView1 and
     * mboundView3.
     */
    private boolean onChangeMModelIsSelectProductSubType(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsSelectProductSubType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 marks commodityDescription, which refreshes commodityDescriptionEdit.
     */
    private boolean onChangeMModelCommodityDescription(androidx.databinding.ObservableField<java.lang.String> MModelCommodityDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 marks commodityDescriptionKeyinCount, which refreshes mboundView11.
     */
    private boolean onChangeMModelCommodityDescriptionKeyinCount(androidx.databinding.ObservableField<java.lang.String> MModelCommodityDescriptionKeyinCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 marks englishStoreNameWarning, which refreshes mboundView10's text and visibility.
     */
    private boolean onChangeMModelEnglishStoreNameWarning(androidx.databinding.ObservableField<java.lang.String> MModelEnglishStoreNameWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 marks county, which is only shown in countyEdit.
     */
    private boolean onChangeMModelCounty(androidx.databinding.ObservableField<java.lang.String> MModelCounty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 marks englishStoreName, which refreshes englishStoreNameEdit.
     */
    private boolean onChangeMModelEnglishStoreName(androidx.databinding.ObservableField<java.lang.String> MModelEnglishStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 marks email, which refreshes emailEdit.
     */
    private boolean onChangeMModelEmail(androidx.databinding.ObservableField<java.lang.String> MModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 marks productImageWarning, which drives mboundView4.
     */
    private boolean onChangeMModelProductImageWarning(androidx.databinding.ObservableField<java.lang.String> MModelProductImageWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 marks addressWarning, which drives mboundView26.
     */
    private boolean onChangeMModelAddressWarning(androidx.databinding.ObservableField<java.lang.String> MModelAddressWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 marks storeName, which refreshes storeNameEdit.
     */
    private boolean onChangeMModelStoreName(androidx.databinding.ObservableField<java.lang.String> MModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 marks storeNameKeyinCount, which refreshes mboundView5.
     */
    private boolean onChangeMModelStoreNameKeyinCount(androidx.databinding.ObservableField<java.lang.String> MModelStoreNameKeyinCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 marks englishStoreNameKeyinCount, which refreshes mboundView8; its mask is 0xd00000
     * rather than a 0xc0xxxx value.
     */
    private boolean onChangeMModelEnglishStoreNameKeyinCount(androidx.databinding.ObservableField<java.lang.String> MModelEnglishStoreNameKeyinCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads every model field whose bit is set into locals and
     * re-registers on them, then writes those locals and the listeners to the views under the same
     * masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change that arrives
            // while views are being updated then sets fresh bits for a later pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once; a setter that runs during this pass takes effect on the
        // next pass, not this one.
        tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
        tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mModel = mMModel;
        AfterTextChangedImpl emailWatcherValue = null;
        AfterTextChangedImpl1 websiteWatcherValue = null;
        AfterTextChangedImpl2 addressWatcherValue = null;
        AfterTextChangedImpl3 storeNameWatcherValue = null;
        AfterTextChangedImpl4 commodityDescriptionWatcherValue = null;
        AfterTextChangedImpl5 englishStoreNameWatcherValue = null;
        java.lang.String mModelWebsiteWarningGet = null;
        int mModelWebsiteWarningGetViewGONEViewVISIBLE = 0;
        java.lang.String mModelAreaGet = null;
        java.lang.String mModelEmailWarningGet = null;
        int mModelEmailWarningGetViewGONEViewVISIBLE = 0;
        java.lang.String mModelCommodityDescriptionWarningGet = null;
        int mModelCommodityDescriptionWarningGetViewGONEViewVISIBLE = 0;
        java.lang.String mModelWebsiteGet = null;
        java.lang.String mModelWebsiteKeyinCountGet = null;
        java.lang.String mModelStoreNameWarningGet = null;
        int mModelStoreNameWarningGetViewGONEViewVISIBLE = 0;
        java.lang.String mModelEmailKeyinCountGet = null;
        java.lang.String mModelAddressGet = null;
        int mModelIsSelectProductSubTypeViewVISIBLEViewGONE = 0;
        int mModelIsSelectProductSubTypeViewGONEViewVISIBLE = 0;
        java.lang.String mModelCommodityDescriptionGet = null;
        java.lang.String mModelCommodityDescriptionKeyinCountGet = null;
        java.lang.String mModelEnglishStoreNameWarningGet = null;
        int mModelEnglishStoreNameWarningGetViewGONEViewVISIBLE = 0;
        java.lang.String mModelCountyGet = null;
        java.lang.String mModelEnglishStoreNameGet = null;
        java.lang.String mModelEmailGet = null;
        java.lang.String mModelProductImageWarningGet = null;
        int mModelProductImageWarningGetViewGONEViewVISIBLE = 0;
        java.lang.String mModelAddressWarningGet = null;
        int mModelAddressWarningGetViewGONEViewVISIBLE = 0;
        java.lang.String mModelStoreNameGet = null;
        java.lang.String mModelStoreNameKeyinCountGet = null;
        java.lang.String mModelEnglishStoreNameKeyinCountGet = null;

        // 0xa00000 is bits 21 and 23, meaning a new presenter or a full rebind. With a null
        // presenter the watcher locals stay null, so the edit fields below get no after-text
        // callback.
        if ((dirtyFlags & 0xa00000L) != 0 && mPresenter != null) {
            // read mPresenter::afterEmailChanged
            if (emailWatcher == null) {
                // Created once and kept in the field for later passes.
                emailWatcher = new AfterTextChangedImpl();
            }
            // setValue returns the same watcher here because mPresenter is non-null in this block.
            emailWatcherValue = emailWatcher.setValue(mPresenter);
            // read mPresenter::afterWebsiteChanged
            if (websiteWatcher == null) {
                websiteWatcher = new AfterTextChangedImpl1();
            }
            websiteWatcherValue = websiteWatcher.setValue(mPresenter);
            // read mPresenter::afterAddressChanged
            if (addressWatcher == null) {
                addressWatcher = new AfterTextChangedImpl2();
            }
            addressWatcherValue = addressWatcher.setValue(mPresenter);
            // read mPresenter::afterStoreNameChanged
            if (storeNameWatcher == null) {
                storeNameWatcher = new AfterTextChangedImpl3();
            }
            storeNameWatcherValue = storeNameWatcher.setValue(mPresenter);
            // read mPresenter::afterCommodityDescriptionChanged
            if (commodityDescriptionWatcher == null) {
                commodityDescriptionWatcher = new AfterTextChangedImpl4();
            }
            commodityDescriptionWatcherValue = commodityDescriptionWatcher.setValue(mPresenter);
            // read mPresenter::afterEnglishStoreNameChanged
            if (englishStoreNameWatcher == null) {
                englishStoreNameWatcher = new AfterTextChangedImpl5();
            }
            englishStoreNameWatcherValue = englishStoreNameWatcher.setValue(mPresenter);
        }

        // 0xdfffff is bits 0 to 23 without bit 21, so a change that only replaces the presenter
        // skips every model read below.
        if ((dirtyFlags & 0xdfffffL) != 0) {


            // Bits 0, 22 and 23: the websiteWarning field changed, the model changed, or a full
            // rebind was asked for.
            if ((dirtyFlags & 0xc00001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelWebsiteWarning = null;

                    // With no model the field reference stays null, and the later steps treat it
                    // as an empty warning.
                    if (mModel != null) {
                        // read mModel.websiteWarning
                        mModelWebsiteWarning = mModel.getWebsiteWarning();
                    }
                    // Moves the id 0 registration onto the current observable, dropping any
                    // registration on a previous model's field; with null it just unregisters.
                    updateRegistration(0, mModelWebsiteWarning);


                    if (mModelWebsiteWarning != null) {
                        // read mModel.websiteWarning.get()
                        mModelWebsiteWarningGet = mModelWebsiteWarning.get();
                    }


                    // read TextUtils.isEmpty(mModel.websiteWarning.get())
                    boolean mModelWebsiteWarningGetEmpty = android.text.TextUtils.isEmpty(mModelWebsiteWarningGet);
                // The branch taken is recorded in bits 36 or 37 of the local copy only. Every mask
                // tested afterwards stays within bits 0 to 23, so these bits do not change which
                // views are updated.
                if((dirtyFlags & 0xc00001L) != 0) {
                    if(mModelWebsiteWarningGetEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // TextUtils.isEmpty treats null and zero-length text alike. Example: a null
                // warning gives GONE for mboundView16, while any non-empty text gives VISIBLE.
                mModelWebsiteWarningGetViewGONEViewVISIBLE = mModelWebsiteWarningGetEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Area has no warning logic; it is read, registered as id 1, and later set on
            // areaEdit.
            if ((dirtyFlags & 0xc00002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelArea = null;

                    if (mModel != null) {
                        // read mModel.area
                        mModelArea = mModel.getArea();
                    }
                    // Id 1 must stay tied to case 1 in onFieldChange and to bit 0x2L, or changes
                    // to area would refresh the wrong view.
                    updateRegistration(1, mModelArea);


                    if (mModelArea != null) {
                        // read mModel.area.get()
                        mModelAreaGet = mModelArea.get();
                    }
            }
            // Bits 2, 22 or 23 re-read emailWarning and work out mboundView19's visibility.
            if ((dirtyFlags & 0xc00004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelEmailWarning = null;

                    if (mModel != null) {
                        // read mModel.emailWarning
                        mModelEmailWarning = mModel.getEmailWarning();
                    }
                    updateRegistration(2, mModelEmailWarning);


                    if (mModelEmailWarning != null) {
                        // read mModel.emailWarning.get()
                        mModelEmailWarningGet = mModelEmailWarning.get();
                    }


                    // read TextUtils.isEmpty(mModel.emailWarning.get())
                    boolean mModelEmailWarningGetEmpty = android.text.TextUtils.isEmpty(mModelEmailWarningGet);
                // Records bit 41 for an empty warning and bit 40 otherwise, in the local copy
                // only.
                if((dirtyFlags & 0xc00004L) != 0) {
                    if(mModelEmailWarningGetEmpty) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                mModelEmailWarningGetViewGONEViewVISIBLE = mModelEmailWarningGetEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bits 3, 22 or 23 re-read commodityDescriptionWarning for mboundView13.
            if ((dirtyFlags & 0xc00008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelCommodityDescriptionWarning = null;

                    if (mModel != null) {
                        // read mModel.commodityDescriptionWarning
                        mModelCommodityDescriptionWarning = mModel.getCommodityDescriptionWarning();
                    }
                    updateRegistration(3, mModelCommodityDescriptionWarning);


                    if (mModelCommodityDescriptionWarning != null) {
                        // read mModel.commodityDescriptionWarning.get()
                        mModelCommodityDescriptionWarningGet = mModelCommodityDescriptionWarning.get();
                    }


                    // read TextUtils.isEmpty(mModel.commodityDescriptionWarning.get())
                    boolean mModelCommodityDescriptionWarningGetEmpty = android.text.TextUtils.isEmpty(mModelCommodityDescriptionWarningGet);
                // Local-only record: bit 39 for an empty warning, bit 38 otherwise.
                if((dirtyFlags & 0xc00008L) != 0) {
                    if(mModelCommodityDescriptionWarningGetEmpty) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                mModelCommodityDescriptionWarningGetViewGONEViewVISIBLE = mModelCommodityDescriptionWarningGetEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bits 4, 22 or 23 re-read website for websiteEdit.
            if ((dirtyFlags & 0xc00010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelWebsite = null;

                    if (mModel != null) {
                        // read mModel.website
                        mModelWebsite = mModel.getWebsite();
                    }
                    updateRegistration(4, mModelWebsite);


                    if (mModelWebsite != null) {
                        // read mModel.website.get()
                        mModelWebsiteGet = mModelWebsite.get();
                    }
            }
            // Bits 5, 22 or 23 re-read websiteKeyinCount for mboundView14.
            if ((dirtyFlags & 0xc00020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelWebsiteKeyinCount = null;

                    if (mModel != null) {
                        // read mModel.websiteKeyinCount
                        mModelWebsiteKeyinCount = mModel.getWebsiteKeyinCount();
                    }
                    updateRegistration(5, mModelWebsiteKeyinCount);


                    if (mModelWebsiteKeyinCount != null) {
                        // read mModel.websiteKeyinCount.get()
                        mModelWebsiteKeyinCountGet = mModelWebsiteKeyinCount.get();
                    }
            }
            // Bits 6, 22 or 23 re-read storeNameWarning for mboundView7.
            if ((dirtyFlags & 0xc00040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelStoreNameWarning = null;

                    if (mModel != null) {
                        // read mModel.storeNameWarning
                        mModelStoreNameWarning = mModel.getStoreNameWarning();
                    }
                    updateRegistration(6, mModelStoreNameWarning);


                    if (mModelStoreNameWarning != null) {
                        // read mModel.storeNameWarning.get()
                        mModelStoreNameWarningGet = mModelStoreNameWarning.get();
                    }


                    // read TextUtils.isEmpty(mModel.storeNameWarning.get())
                    boolean mModelStoreNameWarningGetEmpty = android.text.TextUtils.isEmpty(mModelStoreNameWarningGet);
                // Local-only record: bit 35 for an empty warning, bit 34 otherwise.
                if((dirtyFlags & 0xc00040L) != 0) {
                    if(mModelStoreNameWarningGetEmpty) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                mModelStoreNameWarningGetViewGONEViewVISIBLE = mModelStoreNameWarningGetEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bits 7, 22 or 23 re-read emailKeyinCount, one value used for both mboundView17 and
            // mboundView20.
            if ((dirtyFlags & 0xc00080L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelEmailKeyinCount = null;

                    if (mModel != null) {
                        // read mModel.emailKeyinCount
                        mModelEmailKeyinCount = mModel.getEmailKeyinCount();
                    }
                    updateRegistration(7, mModelEmailKeyinCount);


                    if (mModelEmailKeyinCount != null) {
                        // read mModel.emailKeyinCount.get()
                        mModelEmailKeyinCountGet = mModelEmailKeyinCount.get();
                    }
            }
            // Bits 8, 22 or 23 re-read address for addressEdit.
            if ((dirtyFlags & 0xc00100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelAddress = null;

                    if (mModel != null) {
                        // read mModel.address
                        mModelAddress = mModel.getAddress();
                    }
                    updateRegistration(8, mModelAddress);


                    if (mModelAddress != null) {
                        // read mModel.address.get()
                        mModelAddressGet = mModelAddress.get();
                    }
            }
            // Bits 9, 22 or 23 re-read the Boolean field that chooses which of mboundView1 and
            // mboundView3 is shown.
            if ((dirtyFlags & 0xc00200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> mModelIsSelectProductSubType = null;

                    if (mModel != null) {
                        // read mModel.isSelectProductSubType
                        mModelIsSelectProductSubType = mModel.isSelectProductSubType();
                    }
                    updateRegistration(9, mModelIsSelectProductSubType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isSelectProductSubType.get())
                    boolean mModelIsSelectProductSubTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsSelectProductSubType != null ? mModelIsSelectProductSubType.get() : null);

                // safeUnbox turns a null field or a null value into false. Example: true sets bits
                // 27 and 29 locally and makes mboundView1 VISIBLE and mboundView3 GONE, while
                // false or null sets bits 26 and 28 and flips both.
                if((dirtyFlags & 0xc00200L) != 0) {
                    if(mModelIsSelectProductSubTypeGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isSelectProductSubType.get()) ? View.VISIBLE : View.GONE
                    mModelIsSelectProductSubTypeViewVISIBLEViewGONE = ((mModelIsSelectProductSubTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isSelectProductSubType.get()) ? View.GONE : View.VISIBLE
                    mModelIsSelectProductSubTypeViewGONEViewVISIBLE = ((mModelIsSelectProductSubTypeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bits 10, 22 or 23 re-read commodityDescription for commodityDescriptionEdit.
            if ((dirtyFlags & 0xc00400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelCommodityDescription = null;

                    if (mModel != null) {
                        // read mModel.commodityDescription
                        mModelCommodityDescription = mModel.getCommodityDescription();
                    }
                    updateRegistration(10, mModelCommodityDescription);


                    if (mModelCommodityDescription != null) {
                        // read mModel.commodityDescription.get()
                        mModelCommodityDescriptionGet = mModelCommodityDescription.get();
                    }
            }
            // Bits 11, 22 or 23 re-read commodityDescriptionKeyinCount for mboundView11.
            if ((dirtyFlags & 0xc00800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelCommodityDescriptionKeyinCount = null;

                    if (mModel != null) {
                        // read mModel.commodityDescriptionKeyinCount
                        mModelCommodityDescriptionKeyinCount = mModel.getCommodityDescriptionKeyinCount();
                    }
                    updateRegistration(11, mModelCommodityDescriptionKeyinCount);


                    if (mModelCommodityDescriptionKeyinCount != null) {
                        // read mModel.commodityDescriptionKeyinCount.get()
                        mModelCommodityDescriptionKeyinCountGet = mModelCommodityDescriptionKeyinCount.get();
                    }
            }
            // Bits 12, 22 or 23 re-read englishStoreNameWarning for mboundView10.
            if ((dirtyFlags & 0xc01000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelEnglishStoreNameWarning = null;

                    if (mModel != null) {
                        // read mModel.englishStoreNameWarning
                        mModelEnglishStoreNameWarning = mModel.getEnglishStoreNameWarning();
                    }
                    updateRegistration(12, mModelEnglishStoreNameWarning);


                    if (mModelEnglishStoreNameWarning != null) {
                        // read mModel.englishStoreNameWarning.get()
                        mModelEnglishStoreNameWarningGet = mModelEnglishStoreNameWarning.get();
                    }


                    // read TextUtils.isEmpty(mModel.englishStoreNameWarning.get())
                    boolean mModelEnglishStoreNameWarningGetEmpty = android.text.TextUtils.isEmpty(mModelEnglishStoreNameWarningGet);
                // Local-only record: bit 31 for an empty warning, bit 30 otherwise.
                if((dirtyFlags & 0xc01000L) != 0) {
                    if(mModelEnglishStoreNameWarningGetEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                mModelEnglishStoreNameWarningGetViewGONEViewVISIBLE = mModelEnglishStoreNameWarningGetEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bits 13, 22 or 23 re-read county for countyEdit.
            if ((dirtyFlags & 0xc02000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelCounty = null;

                    if (mModel != null) {
                        // read mModel.county
                        mModelCounty = mModel.getCounty();
                    }
                    updateRegistration(13, mModelCounty);


                    if (mModelCounty != null) {
                        // read mModel.county.get()
                        mModelCountyGet = mModelCounty.get();
                    }
            }
            // Bits 14, 22 or 23 re-read englishStoreName for englishStoreNameEdit.
            if ((dirtyFlags & 0xc04000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelEnglishStoreName = null;

                    if (mModel != null) {
                        // read mModel.englishStoreName
                        mModelEnglishStoreName = mModel.getEnglishStoreName();
                    }
                    updateRegistration(14, mModelEnglishStoreName);


                    if (mModelEnglishStoreName != null) {
                        // read mModel.englishStoreName.get()
                        mModelEnglishStoreNameGet = mModelEnglishStoreName.get();
                    }
            }
            // Bits 15, 22 or 23 re-read email for emailEdit.
            if ((dirtyFlags & 0xc08000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelEmail = null;

                    if (mModel != null) {
                        // read mModel.email
                        mModelEmail = mModel.getEmail();
                    }
                    updateRegistration(15, mModelEmail);


                    if (mModelEmail != null) {
                        // read mModel.email.get()
                        mModelEmailGet = mModelEmail.get();
                    }
            }
            // Bits 16, 22 or 23 re-read productImageWarning for mboundView4.
            if ((dirtyFlags & 0xc10000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelProductImageWarning = null;

                    if (mModel != null) {
                        // read mModel.productImageWarning
                        mModelProductImageWarning = mModel.getProductImageWarning();
                    }
                    updateRegistration(16, mModelProductImageWarning);


                    if (mModelProductImageWarning != null) {
                        // read mModel.productImageWarning.get()
                        mModelProductImageWarningGet = mModelProductImageWarning.get();
                    }


                    // read TextUtils.isEmpty(mModel.productImageWarning.get())
                    boolean mModelProductImageWarningGetEmpty = android.text.TextUtils.isEmpty(mModelProductImageWarningGet);
                // Local-only record: bit 33 for an empty warning, bit 32 otherwise.
                if((dirtyFlags & 0xc10000L) != 0) {
                    if(mModelProductImageWarningGetEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                mModelProductImageWarningGetViewGONEViewVISIBLE = mModelProductImageWarningGetEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bits 17, 22 or 23 re-read addressWarning for mboundView26.
            if ((dirtyFlags & 0xc20000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelAddressWarning = null;

                    if (mModel != null) {
                        // read mModel.addressWarning
                        mModelAddressWarning = mModel.getAddressWarning();
                    }
                    updateRegistration(17, mModelAddressWarning);


                    if (mModelAddressWarning != null) {
                        // read mModel.addressWarning.get()
                        mModelAddressWarningGet = mModelAddressWarning.get();
                    }


                    // read TextUtils.isEmpty(mModel.addressWarning.get())
                    boolean mModelAddressWarningGetEmpty = android.text.TextUtils.isEmpty(mModelAddressWarningGet);
                // Local-only record: bit 25 for an empty warning, bit 24 otherwise.
                if((dirtyFlags & 0xc20000L) != 0) {
                    if(mModelAddressWarningGetEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                mModelAddressWarningGetViewGONEViewVISIBLE = mModelAddressWarningGetEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bits 18, 22 or 23 re-read storeName for storeNameEdit.
            if ((dirtyFlags & 0xc40000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;

                    if (mModel != null) {
                        // read mModel.storeName
                        mModelStoreName = mModel.getStoreName();
                    }
                    updateRegistration(18, mModelStoreName);


                    if (mModelStoreName != null) {
                        // read mModel.storeName.get()
                        mModelStoreNameGet = mModelStoreName.get();
                    }
            }
            // Bits 19, 22 or 23 re-read storeNameKeyinCount for mboundView5.
            if ((dirtyFlags & 0xc80000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelStoreNameKeyinCount = null;

                    if (mModel != null) {
                        // read mModel.storeNameKeyinCount
                        mModelStoreNameKeyinCount = mModel.getStoreNameKeyinCount();
                    }
                    updateRegistration(19, mModelStoreNameKeyinCount);


                    if (mModelStoreNameKeyinCount != null) {
                        // read mModel.storeNameKeyinCount.get()
                        mModelStoreNameKeyinCountGet = mModelStoreNameKeyinCount.get();
                    }
            }
            // 0xd00000 is bit 20 plus bits 22 and 23. It looks different from the 0xc0xxxx masks
            // only because bit 20 is 0x100000, and it follows the same rule.
            if ((dirtyFlags & 0xd00000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> mModelEnglishStoreNameKeyinCount = null;

                    if (mModel != null) {
                        // read mModel.englishStoreNameKeyinCount
                        mModelEnglishStoreNameKeyinCount = mModel.getEnglishStoreNameKeyinCount();
                    }
                    updateRegistration(20, mModelEnglishStoreNameKeyinCount);


                    if (mModelEnglishStoreNameKeyinCount != null) {
                        // read mModel.englishStoreNameKeyinCount.get()
                        mModelEnglishStoreNameKeyinCountGet = mModelEnglishStoreNameKeyinCount.get();
                    }
            }
        }

            // Write phase: each view is written only under the same mask as the read that filled
            // its local. A local left null by a skipped read is therefore never applied.
            if ((dirtyFlags & 0xc00100L) != 0) {

                // TextViewBindingAdapter.setText skips the write when the view already holds equal
                // text, which keeps two-way edits from bouncing back into the view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, mModelAddressGet);
            }
            // Only a full rebind (bit 23) attaches the click listeners and the inverse listeners
            // of the count and warning views; these objects never change between passes.
            if ((dirtyFlags & 0x800000L) != 0) {

                // Listeners are the fixed objects from the constructor; presenter changes are
                // picked up at click time.
                this.addressEdit.setOnClickListener(mCallback28);
                this.arrowDown1.setOnClickListener(mCallback19);
                this.buttonDetermine.setOnClickListener(mCallback29);
                this.commodityDescriptionEdit.setOnClickListener(mCallback23);
                this.emailEdit.setOnClickListener(mCallback25);
                this.englishStoreNameEdit.setOnClickListener(mCallback22);
                // Installs only an inverse listener on mboundView10, with no before, on or after
                // callbacks. It is attached before mboundView10 gets its text further down, so on
                // a full rebind that first setText already runs it if the text differs.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView17, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView17androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView20androidTextAttrChanged);
                // mboundView22 and mboundView24 take clicks through source ids 8 and 9.
                this.mboundView22.setOnClickListener(mCallback26);
                this.mboundView24.setOnClickListener(mCallback27);
                this.mboundView3.setOnClickListener(mCallback20);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
                this.storeNameEdit.setOnClickListener(mCallback21);
                this.websiteEdit.setOnClickListener(mCallback24);
            }
            // Bits 21 or 23: re-installs each edit field's watcher pair, made of the presenter's
            // after-text watcher and the inverse listener into the model. setTextWatcher removes
            // the watcher it installed earlier on the same view instead of stacking another.
            if ((dirtyFlags & 0xa00000L) != 0) {

                // addressEdit got its text at the top of this phase, before this watcher is
                // attached. The other edit fields get theirs further down, after their watchers,
                // so on a full rebind their watchers see the first text if it differs.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)addressWatcherValue, (androidx.databinding.InverseBindingListener)addressEditandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commodityDescriptionEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)commodityDescriptionWatcherValue, (androidx.databinding.InverseBindingListener)commodityDescriptionEditandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)emailWatcherValue, (androidx.databinding.InverseBindingListener)emailEditandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.englishStoreNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)englishStoreNameWatcherValue, (androidx.databinding.InverseBindingListener)englishStoreNameEditandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.storeNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)storeNameWatcherValue, (androidx.databinding.InverseBindingListener)storeNameEditandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.websiteEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)websiteWatcherValue, (androidx.databinding.InverseBindingListener)websiteEditandroidTextAttrChanged);
            }
            // areaEdit only displays area; this class attaches no watcher or inverse listener to
            // it.
            if ((dirtyFlags & 0xc00002L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaEdit, mModelAreaGet);
            }
            if ((dirtyFlags & 0xc00400L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commodityDescriptionEdit, mModelCommodityDescriptionGet);
            }
            // countyEdit, like areaEdit, only displays its model field here.
            if ((dirtyFlags & 0xc02000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countyEdit, mModelCountyGet);
            }
            if ((dirtyFlags & 0xc08000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, mModelEmailGet);
            }
            if ((dirtyFlags & 0xc04000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.englishStoreNameEdit, mModelEnglishStoreNameGet);
            }
            // Both views change together so that exactly one of the pair is visible.
            if ((dirtyFlags & 0xc00200L) != 0) {

                // Example: isSelectProductSubType set to true shows mboundView1 and hides
                // mboundView3.
                this.mboundView1.setVisibility(mModelIsSelectProductSubTypeViewVISIBLEViewGONE);
                this.mboundView3.setVisibility(mModelIsSelectProductSubTypeViewGONEViewVISIBLE);
            }
            // Warning text and its visibility are applied together from the same read.
            if ((dirtyFlags & 0xc01000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mModelEnglishStoreNameWarningGet);
                this.mboundView10.setVisibility(mModelEnglishStoreNameWarningGetViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0xc00800L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mModelCommodityDescriptionKeyinCountGet);
            }
            // Visibility and text come from the same commodityDescriptionWarning read.
            if ((dirtyFlags & 0xc00008L) != 0) {

                this.mboundView13.setVisibility(mModelCommodityDescriptionWarningGetViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mModelCommodityDescriptionWarningGet);
            }
            if ((dirtyFlags & 0xc00020L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, mModelWebsiteKeyinCountGet);
            }
            // An empty websiteWarning gets its empty text and is also hidden.
            if ((dirtyFlags & 0xc00001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, mModelWebsiteWarningGet);
                this.mboundView16.setVisibility(mModelWebsiteWarningGetViewGONEViewVISIBLE);
            }
            // Both count views take the one emailKeyinCount value read above.
            if ((dirtyFlags & 0xc00080L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, mModelEmailKeyinCountGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, mModelEmailKeyinCountGet);
            }
            if ((dirtyFlags & 0xc00004L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mModelEmailWarningGet);
                this.mboundView19.setVisibility(mModelEmailWarningGetViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0xc20000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, mModelAddressWarningGet);
                this.mboundView26.setVisibility(mModelAddressWarningGetViewGONEViewVISIBLE);
            }
            // productImageWarning text and visibility for mboundView4.
            if ((dirtyFlags & 0xc10000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelProductImageWarningGet);
                this.mboundView4.setVisibility(mModelProductImageWarningGetViewGONEViewVISIBLE);
            }
            // mboundView5 updates only on bits 19, 22 or 23.
            if ((dirtyFlags & 0xc80000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mModelStoreNameKeyinCountGet);
            }
            if ((dirtyFlags & 0xc00040L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mModelStoreNameWarningGet);
                this.mboundView7.setVisibility(mModelStoreNameWarningGetViewGONEViewVISIBLE);
            }
            // Uses the same 0xd00000 mask as the read of englishStoreNameKeyinCount.
            if ((dirtyFlags & 0xd00000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mModelEnglishStoreNameKeyinCountGet);
            }
            // storeNameEdit runs its after-text watcher and inverse listener here if the text
            // changes.
            if ((dirtyFlags & 0xc40000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameEdit, mModelStoreNameGet);
            }
            // websiteEdit likewise runs its watchers if the model's website differs from the view.
            if ((dirtyFlags & 0xc00010L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteEdit, mModelWebsiteGet);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Ids 1 and 2
        // both call onSelectProductType, so arrowDown1 and mboundView3 behave alike.
        switch(sourceId) {
            // Id 1 comes from arrowDown1.
            case 1: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                // The presenter is read at click time, so one set after binding is used without
                // re-attaching listeners, and with none set the click is ignored.
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    // Same target as id 2.
                    mPresenter.onSelectProductType();
                }
                break;
            }
            // Id 5 comes from commodityDescriptionEdit.
            case 5: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onProdDescClick();
                }
                break;
            }
            // Id 9 comes from mboundView24.
            case 9: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.areaLayoutOnClick();
                }
                break;
            }
            // Id 7 comes from emailEdit.
            case 7: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onEmailClick();
                }
                break;
            }
            // Id 3 comes from storeNameEdit.
            case 3: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onStoreNameClick();
                }
                break;
            }
            // Id 10 comes from addressEdit.
            case 10: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onAddrClick();
                }
                break;
            }
            // Id 2 comes from mboundView3, which is only visible while isSelectProductSubType is
            // false or null.
            case 2: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onSelectProductType();
                }
                break;
            }
            // Id 6 comes from websiteEdit.
            case 6: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onSellingUrlClick();
                }
                break;
            }
            // Id 4 comes from englishStoreNameEdit.
            case 4: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onEngStoreNameClick();
                }
                break;
            }
            // Id 11 comes from buttonDetermine.
            case 11: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onDetermine();
                }
                break;
            }
            // Id 8 comes from mboundView22.
            case 8: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.countyLayoutOnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.websiteWarning
        flag 1 (0x2L): mModel.area
        flag 2 (0x4L): mModel.emailWarning
        flag 3 (0x8L): mModel.commodityDescriptionWarning
        flag 4 (0x10L): mModel.website
        flag 5 (0x20L): mModel.websiteKeyinCount
        flag 6 (0x40L): mModel.storeNameWarning
        flag 7 (0x80L): mModel.emailKeyinCount
        flag 8 (0x100L): mModel.address
        flag 9 (0x200L): mModel.isSelectProductSubType
        flag 10 (0x400L): mModel.commodityDescription
        flag 11 (0x800L): mModel.commodityDescriptionKeyinCount
        flag 12 (0x1000L): mModel.englishStoreNameWarning
        flag 13 (0x2000L): mModel.county
        flag 14 (0x4000L): mModel.englishStoreName
        flag 15 (0x8000L): mModel.email
        flag 16 (0x10000L): mModel.productImageWarning
        flag 17 (0x20000L): mModel.addressWarning
        flag 18 (0x40000L): mModel.storeName
        flag 19 (0x80000L): mModel.storeNameKeyinCount
        flag 20 (0x100000L): mModel.englishStoreNameKeyinCount
        flag 21 (0x200000L): mPresenter
        flag 22 (0x400000L): mModel
        flag 23 (0x800000L): null
    flag mapping end*/
}
