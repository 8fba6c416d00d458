/*
 * Holds six optional lists of BusinessFlow and converts them to and from an Android Parcel.
 * writeToParcel handles the lists in a fixed order: pas, paso, point, gpmb, mep, nb. For each list
 * it writes a presence flag (0 for null, 1 otherwise), then the size, then each element through
 * BusinessFlow's own writeToParcel. Creator.createFromParcel reads the same sequence back in the
 * same order. The two sides must stay in lockstep, because changing the order or adding a field on
 * only one side shifts every later read.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

/**
 * Null and empty lists survive a round trip as distinct values, because null writes only the flag
 * 0 while an empty list writes 1 followed by size 0.
 */
data class BusinessFlowList(
    val pas: List<BusinessFlow>?,
    val paso: List<BusinessFlow>?,
    val point: List<BusinessFlow>?,
    val gpmb: List<BusinessFlow>?,
    val mep: List<BusinessFlow>?,
    val nb: List<BusinessFlow>?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessFlowList> = Creator()
    }

    class Creator : Parcelable.Creator<BusinessFlowList> {
        override fun createFromParcel(parcel: Parcel): BusinessFlowList {
            // 使用 BusinessFlow.CREATOR 調用 BusinessFlow 自己的 createFromParcel
            val businessFlowCreator = BusinessFlow.CREATOR

            // 手動解析每個 List<BusinessFlow>
            val pas = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // Runs once per element, so after the flag and a size of 3, this consumes three
                // BusinessFlow records from the parcel.
                businessFlowCreator.createFromParcel(parcel)
            }
            // Each read continues where the previous list ended, so this order must match
            // writeToParcel exactly.
            val paso = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                businessFlowCreator.createFromParcel(parcel)
            }
            val point = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                businessFlowCreator.createFromParcel(parcel)
            }
            val gpmb = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                businessFlowCreator.createFromParcel(parcel)
            }
            val mep = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                businessFlowCreator.createFromParcel(parcel)
            }
            val nb = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                businessFlowCreator.createFromParcel(parcel)
            }

            return BusinessFlowList(
                pas, paso, point, gpmb, mep, nb
            )
        }

        override fun newArray(size: Int): Array<BusinessFlowList?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Serialize pas
        if (pas == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 marks a present list, and createFromParcel treats any nonzero flag as
            // present.
            parcel.writeInt(1)
            parcel.writeInt(pas.size)
            pas.forEach { writeFlow(parcel, it, flags) }
        }

        // Serialize paso
        if (paso == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paso.size)
            paso.forEach { writeFlow(parcel, it, flags) }
        }

        // Serialize point
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(point.size)
            point.forEach { writeFlow(parcel, it, flags) }
        }

        // Serialize gpmb
        if (gpmb == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gpmb.size)
            gpmb.forEach { writeFlow(parcel, it, flags) }
        }

        // Serialize mep
        if (mep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mep.size)
            mep.forEach { writeFlow(parcel, it, flags) }
        }

        // Serialize nb
        if (nb == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nb.size)
            nb.forEach { writeFlow(parcel, it, flags) }
        }
    }

    private fun writeFlow(parcel: Parcel, flow: BusinessFlow, flags: Int) {
        // Uses BusinessFlow's own layout, which BusinessFlow.CREATOR reads back in
        // createFromParcel.
        flow.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0, reporting that the contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

}
