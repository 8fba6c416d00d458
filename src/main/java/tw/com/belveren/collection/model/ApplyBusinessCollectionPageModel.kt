/*
 * Holds the state of a business collection application form as observable fields, so data-bound
 * views update whenever a value is set. Most text inputs use three fields: the value, a key-in
 * count kept as a string and a warning message. County and area each keep a display text and a
 * separate value. The three lateinit properties throw UninitializedPropertyAccessException if they
 * are read before they are assigned.
 */
package tw.com.belveren.collection.model

import androidx.databinding.ObservableField

import tw.com.belveren.collection.ApplyBusinessCollectionData
import tw.com.belveren.collection.ProductImageAdapter
import tw.com.belveren.collection.ProductSubTypeItemAdapter
import tw.com.belveren.core.util.file.CameraFile

class ApplyBusinessCollectionPageModel {
    /**
     * Nullable rather than lateinit, so it can stay unset until a camera file exists.
     */
    var tempCameraFile: CameraFile? = null
    val productImageWarning = ObservableField<String>()
    /**
     * 是否選擇商品類型。
     */
    val isSelectProductSubType = ObservableField<Boolean>(false)

    val storeName = ObservableField<String>()
    val storeNameKeyinCount = ObservableField<String>()
    val storeNameWarning = ObservableField<String>()
    val englishStoreName = ObservableField<String>()
    val englishStoreNameKeyinCount = ObservableField<String>()
    val englishStoreNameWarning = ObservableField<String>()
    val commodityDescription = ObservableField<String>()
    val commodityDescriptionKeyinCount = ObservableField<String>()
    val commodityDescriptionWarning = ObservableField<String>()
    val website = ObservableField<String>()
    val websiteKeyinCount = ObservableField<String>()
    val websiteWarning = ObservableField<String>()
    val email = ObservableField<String>()
    val emailKeyinCount = ObservableField<String>()
    val emailWarning = ObservableField<String>()
    val county = ObservableField<String>()
    val countyValue = ObservableField<String>()
    val area = ObservableField<String>()
    val areaValue = ObservableField<String>()
    val address = ObservableField<String>()
    val addressWarning = ObservableField<String>()
    lateinit var productImageAdapter: ProductImageAdapter
    lateinit var productSubTypeItemAdapter: ProductSubTypeItemAdapter
    lateinit var applyBusinessCollectionData: ApplyBusinessCollectionData
}
