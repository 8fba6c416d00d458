/*
 * Drives the merchant collection application form. init copies the saved application into the
 * model's observable fields and builds the photo and product-type lists. Each text watcher
 * re-checks its own field. onDetermine checks everything, locks the button and posts the data with
 * the photos as one multipart call. fieldError and check share the validation: they update a
 * field's character counter and, when asked, its warning text. The isLocked flag stops a second
 * tap from sending twice until an error unlocks it.
 */
package tw.com.belveren.collection.presenter

import android.text.Editable
import android.app.AlertDialog
import android.os.Bundle
import android.util.Patterns
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.collection.ApplyBusinessCollectionData
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.ProductImageAdapter
import tw.com.belveren.collection.ProductImageData
import tw.com.belveren.collection.ProductImageType
import tw.com.belveren.collection.ProductSubTypeItemAdapter
import tw.com.belveren.collection.ProductSubTypeItemData
import tw.com.belveren.collection.fragment.ApplyBusinessCollectionPageFragment
import tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.req.model.ProductTypeData
import tw.com.belveren.core.api.req.model.ReqSetCommercialProductType
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.AddressDistrict
import tw.com.belveren.core.util.http.HttpRequestUtil
import tw.com.belveren.core.util.launchProgress

/**
 * 申請商家收款: the store's names, what it sells, its web site, e-mail and address, with up to five
 * product photos and the product types chosen before. Each field is checked as it is typed; the
 * application goes out only when all are right.
 */
class ApplyBusinessCollectionPagePresenter(
    private val activity: BaseActivity,
    private val mModel: ApplyBusinessCollectionPageModel,
    private val mFragment: ApplyBusinessCollectionPageFragment,
    private val listener: CollectionInterface
) {
    /**
     * Limits are compared with String.length, which counts UTF-16 units: a Chinese character
     * counts as 1 and most emoji count as 2.
     */
    companion object {
        const val STORE_NAME_MAX = 20
        const val ENGLISH_STORE_NAME_MAX = 50
        const val COMMODITY_DESCRIPTION_MAX = 200
        const val WEBSITE_MAX = 200
        const val EMAIL_MAX = 100
        /**
         * init adds the add placeholder only while the list holds fewer real images than this, and
         * the upload call always sends five image parts.
         */
        const val PRODUCT_IMAGE_MAX = 5

        /** Letters, digits, spaces and . , & ' - only. */
        private val ENGLISH_NAME = Regex("[A-Za-z0-9 .,&'-]*")

        /**
         * Counter text where null counts as 0: keyinCount(null, 20) gives "0/20", and "abc" with
         * 50 gives "3/50".
         */
        fun keyinCount(text: String?, max: Int) = "${text?.length ?: 0}/$max"

        /**
         * What is wrong with one field (a string resource), or null when it is right. [isRequired]
         * fields may not be blank; [pattern] must match the whole text when there is one.
         */
        fun fieldError(text: String?, max: Int, isRequired: Boolean, pattern: Regex? = null): Int? = when {
            // Blankness is tested first, so an optional field left blank passes even if pattern
            // would reject it. For example, an empty website passes, a 21-character store name
            // gets too_long, and "Café" as the English name gets the format error because é is
            // outside the allowed set.
            text.isNullOrBlank() -> if (isRequired) R.string.belveren_sdk_collection_apply_required else null
            text.length > max -> R.string.belveren_sdk_collection_apply_too_long
            pattern != null && !pattern.matches(text) -> R.string.belveren_sdk_collection_apply_format
            else -> null
        }

        /**
         * Android's e-mail and web URL patterns turned into Kotlin Regex; fieldError uses matches,
         * so the whole text must fit the pattern, not just a part of it.
         */
        val EMAIL: Regex = Regex(Patterns.EMAIL_ADDRESS.pattern())
        val URL: Regex = Regex(Patterns.WEB_URL.pattern())
    }

    /**
     * Set by onDetermine before the request and cleared on error or by clearSerialNumber; while it
     * is true, onDetermine does nothing.
     */
    private var isLocked = false
    /**
     * Photos in display order, ending with one Add placeholder while there is room; the same list
     * is passed to the adapter and read by validation and the upload.
     */
    private val productImages = ArrayList<ProductImageData>()
    private val productSubTypes = ArrayList<ProductSubTypeItemData>()
    /**
     * Loaded on the first county or area dialog, then kept for the presenter's lifetime.
     */
    private val districts: Array<AddressDistrict> by lazy { StaticFileUtil.listAddressDistrict(activity) }

    /**
     * Keeps the model's current data when the bundle is null or holds another type; it must run
     * before init, which reads that data.
     */
    fun setBundle(bundle: Bundle?) {
        (bundle?.getSerializable(ApplyBusinessCollectionPageFragment.FIELD_APPLY_BUSINESS_COLLECTION_DATA) as? ApplyBusinessCollectionData)
            ?.let { mModel.applyBusinessCollectionData = it }
    }

    fun init() {
        val data = mModel.applyBusinessCollectionData
        mModel.storeName.set(data.merchantName ?: "")
        mModel.englishStoreName.set(data.merchantEnName ?: "")
        mModel.commodityDescription.set(data.description ?: "")
        mModel.website.set(data.soldServiceURL ?: "")
        mModel.email.set(data.email ?: "")
        mModel.address.set(data.address ?: "")
        // The lists are appended to, not cleared, so init expects them empty. Saved photos are
        // URLs: 3 URLs give 3 images plus the placeholder, and 5 give no placeholder.
        productImages.addAll(data.imageUrlList.map { ProductImageData(ProductImageType.Url, it) })
        if (productImages.size < PRODUCT_IMAGE_MAX) productImages.add(ProductImageData(ProductImageType.Add))
        productSubTypes.addAll(data.productSubTypeArrayList)
        mModel.productImageAdapter = ProductImageAdapter(activity, productImages, this, mFragment)
        mModel.productSubTypeItemAdapter = ProductSubTypeItemAdapter(activity, productSubTypes, this)
        // If the fragment has no view yet, the RecyclerViews are not bound here.
        mFragment.view?.let { bindLists(it) }
        // Fills the counters without showing warnings on a freshly opened form.
        checkAll(showWarnings = false)
    }

    private fun bindLists(root: android.view.View) {
        root.findViewById<RecyclerView>(R.id.product_image_recyclerview)?.apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = mModel.productImageAdapter
        }
        root.findViewById<RecyclerView>(R.id.product_type_recyclerview)?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mModel.productSubTypeItemAdapter
        }
    }

    /** Checks every field; true when the application may go out. */
    fun checkAll(showWarnings: Boolean = true): Boolean {
        // All six fields are checked even after one fails, because listOf evaluates every
        // argument, so every counter and warning is refreshed at once.
        val errors = listOf(
            check(mModel.storeName.get(), STORE_NAME_MAX, true, null, mModel.storeNameKeyinCount, mModel.storeNameWarning, showWarnings),
            check(mModel.englishStoreName.get(), ENGLISH_STORE_NAME_MAX, false, ENGLISH_NAME, mModel.englishStoreNameKeyinCount, mModel.englishStoreNameWarning, showWarnings),
            check(mModel.commodityDescription.get(), COMMODITY_DESCRIPTION_MAX, true, null, mModel.commodityDescriptionKeyinCount, mModel.commodityDescriptionWarning, showWarnings),
            check(mModel.website.get(), WEBSITE_MAX, false, URL, mModel.websiteKeyinCount, mModel.websiteWarning, showWarnings),
            check(mModel.email.get(), EMAIL_MAX, true, EMAIL, mModel.emailKeyinCount, mModel.emailWarning, showWarnings),
            check(mModel.address.get(), Int.MAX_VALUE, true, null, null, mModel.addressWarning, showWarnings),
        )
        // The placeholder is not a photo, so a list holding only Add counts as having no image.
        val hasImage = productImages.any { it.productImageType != ProductImageType.Add }
        if (showWarnings) mModel.productImageWarning.set(if (hasImage) "" else activity.getString(R.string.belveren_sdk_collection_apply_required))
        // Product types and area have no warning of their own; an empty type list or an unchosen
        // area simply keeps this false.
        return errors.all { it == null } && hasImage && productSubTypes.isNotEmpty() && !mModel.areaValue.get().isNullOrEmpty()
    }

    /**
     * The counter is always updated. The warning changes only when showWarnings is true, and it is
     * set to empty when the field is right. Returns the error resource or null.
     */
    private fun check(text: String?, max: Int, isRequired: Boolean, pattern: Regex?, count: androidx.databinding.ObservableField<String>?,
                      warning: androidx.databinding.ObservableField<String>, showWarnings: Boolean): Int? {
        count?.set(keyinCount(text, max))
        val error = fieldError(text, max, isRequired, pattern)
        if (showWarnings) warning.set(error?.let { activity.getString(it) } ?: "")
        return error
    }

    /** Each field's count and warning follow its text as it is typed. */
    fun afterStoreNameChanged(s: Editable?) { check(s?.toString(), STORE_NAME_MAX, true, null, mModel.storeNameKeyinCount, mModel.storeNameWarning, true) }
    fun afterEnglishStoreNameChanged(s: Editable?) { check(s?.toString(), ENGLISH_STORE_NAME_MAX, false, ENGLISH_NAME, mModel.englishStoreNameKeyinCount, mModel.englishStoreNameWarning, true) }
    fun afterCommodityDescriptionChanged(s: Editable?) { check(s?.toString(), COMMODITY_DESCRIPTION_MAX, true, null, mModel.commodityDescriptionKeyinCount, mModel.commodityDescriptionWarning, true) }
    fun afterWebsiteChanged(s: Editable?) { check(s?.toString(), WEBSITE_MAX, false, URL, mModel.websiteKeyinCount, mModel.websiteWarning, true) }
    fun afterEmailChanged(s: Editable?) { check(s?.toString(), EMAIL_MAX, true, EMAIL, mModel.emailKeyinCount, mModel.emailWarning, true) }
    /**
     * The address has no length limit (Int.MAX_VALUE) and no counter, so only the required check
     * applies to it.
     */
    fun afterAddressChanged(s: Editable?) { check(s?.toString(), Int.MAX_VALUE, true, null, null, mModel.addressWarning, true) }

    fun onStoreNameClick() = Unit
    fun onEngStoreNameClick() = Unit
    fun onProdDescClick() = Unit
    fun onSellingUrlClick() = Unit
    fun onEmailClick() = Unit
    fun onAddrClick() = Unit

    /**
     * Choosing a county clears the area, since areas belong to one county; checkAll fails until a
     * new area is picked.
     */
    fun countyLayoutOnClick() {
        AlertDialog.Builder(activity).setItems(districts.map { it.Text }.toTypedArray()) { _, which ->
            mModel.county.set(districts[which].Text)
            mModel.countyValue.set(districts[which].Value)
            mModel.area.set("")
            mModel.areaValue.set("")
            mFragment.countyEditTextColor()
        }.show()
    }

    fun areaLayoutOnClick() {
        // Shows no dialog when no county matches countyValue yet or that county has no area list.
        val areas = districts.firstOrNull { it.Value == mModel.countyValue.get() }?.Data ?: return
        AlertDialog.Builder(activity).setItems(areas.map { it.Text }.toTypedArray()) { _, which ->
            mModel.area.set(areas[which].Text)
            mModel.areaValue.set(areas[which].Value)
            mFragment.areaEditTextColor()
        }.show()
    }

    fun onSelectProductType() = listener.onPageSelectProductType()

    fun onAddPhoto() = Unit

    /**
     * Re-checks silently so the ready state stays current after the type list changes.
     */
    fun productSubTypeChanged() {
        checkAll(showWarnings = false)
    }

    /**
     * Empties and refills the list in place, then tells the adapter to redraw.
     */
    fun setProductImageRecyclerViewData(list: ArrayList<ProductImageData>) {
        productImages.clear()
        productImages.addAll(list)
        mModel.productImageAdapter.notifyDataSetChanged()
    }

    fun setProductSubTypeRecyclerViewData(list: ArrayList<ProductSubTypeItemData>) {
        productSubTypes.clear()
        productSubTypes.addAll(list)
        mModel.productSubTypeItemAdapter.notifyDataSetChanged()
    }

    fun lockButton() { isLocked = true }

    fun unlockButton() { isLocked = false }

    /** A refused application is filled in again from the same form. */
    fun clearSerialNumber() {
        // Only unlocks the button; the fields are left as typed.
        unlockButton()
    }

    fun backPrevPage() = listener.onPageCollectionPolicy()

    fun onDetermine() {
        // checkAll runs with warnings here, so a refused tap marks every wrong field.
        if (isLocked || !checkAll()) return
        // Locked before the call so repeated taps cannot start a second request. Success leaves it
        // locked as the page moves on.
        lockButton()
        val process = listener.aquireNetworkApiProcess()
        MainScope().launchProgress(process.uiComponent) {
            process.callApi(process.init(), SetCommercialProductTypeApiCall(), object :
                SpecialApiCallback<SetCommercialProductTypeParam, ReqSetCommercialProductType, BaseResponse>() {
                override fun getResDataClass() = BaseResponse::class.java
                // Only photos with a camera file are read, whole, into memory; URL entries and the
                // placeholder give no bytes.
                override suspend fun prepareReqParam() = SetCommercialProductTypeParam(productImages
                    .mapNotNull { it.cameraFile?.file?.readBytes() }).apply {
                    // Null fields become empty strings, and the area code, not the area name, is
                    // sent.
                    dataObj = ReqSetCommercialProductType(productSubTypes.mapTo(ArrayList()) { ProductTypeData(it.typeId, it.subTypeId) },
                        mModel.storeName.get() ?: "", mModel.englishStoreName.get() ?: "", mModel.commodityDescription.get() ?: "",
                        mModel.website.get() ?: "", mModel.email.get() ?: "", mModel.areaValue.get() ?: "", mModel.address.get() ?: "")
                }
                override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) = listener.onPageReviewWait()
                override suspend fun onErrorConsume(throwable: Throwable): Boolean {
                    // Unlocks so the user can submit again after a failure.
                    unlockButton()
                    return false
                }
            })
        }
    }

    /** The application's data and up to five product photos. */
    class SetCommercialProductTypeParam(val images: List<ByteArray>) : BaseReqParam<ReqSetCommercialProductType>()

    class SetCommercialProductTypeApiCall : SpecialApiCall<SetCommercialProductTypeParam>() {
        override suspend fun exec(): Response<BaseEncResponse> {
            // Always sends five image parts; a missing index gets an empty byte array, so 2 photos
            // give parts 0–1 with data and parts 2–4 empty.
            val image = { i: Int -> HttpRequestUtil.genMultipartFile(reqParams.images.getOrElse(i) { ByteArray(0) }) }
            return apiServiceGetter.getPayment(ctx).setCommercialProductType(HttpRequestUtil.genMultipartField(reqParams.data),
                image(0), image(1), image(2), image(3), image(4), reqHeaders)
        }
    }
}
