/*
 * Converts between JSON objects and FiscProductInfoModel with Moshi, handing each of the four item
 * slots to one shared FiscProductItemModel adapter. fromJson accepts the keys in any order and
 * treats all four as optional. An absent key leaves its slot null, and no missing-property check
 * runs. toJson writes all four names in numeric order and passes each property as it stands, null
 * included.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import tw.com.belveren.core.api.res.model.item.FiscProductItemModel

class FiscProductInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<FiscProductInfoModel>() {
    /**
     * The index in this list picks the slot: FiscProductItem3 returns 2 and is stored in
     * fiscProductItem3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("FiscProductItem1", "FiscProductItem2", "FiscProductItem3", "FiscProductItem4")
    /**
     * A single adapter instance decodes and encodes all four items.
     */
    private val fiscProductItemModelAdapter: JsonAdapter<FiscProductItemModel> = moshi.adapter(FiscProductItemModel::class.java, emptySet(), "FiscProductItem1")
    override fun fromJson(reader: JsonReader): FiscProductInfoModel {
        reader.beginObject()
        var fiscProductItem1: FiscProductItemModel? = null
        var fiscProductItem2: FiscProductItemModel? = null
        var fiscProductItem3: FiscProductItemModel? = null
        var fiscProductItem4: FiscProductItemModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fiscProductItem1 = fiscProductItemModelAdapter.fromJson(reader)
                1 -> fiscProductItem2 = fiscProductItemModelAdapter.fromJson(reader)
                2 -> fiscProductItem3 = fiscProductItemModelAdapter.fromJson(reader)
                3 -> fiscProductItem4 = fiscProductItemModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Slots never seen in the JSON remain null, and a key given twice keeps its last value.
        return FiscProductInfoModel(
            FiscProductItem1 = fiscProductItem1,
            FiscProductItem2 = fiscProductItem2,
            FiscProductItem3 = fiscProductItem3,
            FiscProductItem4 = fiscProductItem4,
        )
    }

    override fun toJson(writer: JsonWriter, value: FiscProductInfoModel?) {
        checkNotNull(value)
        writer.beginObject()
        writer.name("FiscProductItem1")
        fiscProductItemModelAdapter.toJson(writer, value.FiscProductItem1)
        writer.name("FiscProductItem2")
        fiscProductItemModelAdapter.toJson(writer, value.FiscProductItem2)
        writer.name("FiscProductItem3")
        fiscProductItemModelAdapter.toJson(writer, value.FiscProductItem3)
        writer.name("FiscProductItem4")
        fiscProductItemModelAdapter.toJson(writer, value.FiscProductItem4)
        writer.endObject()
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1429) as String
}
