/*
 * Rebuilds PAYMENT_WEB from a Parcel by reading two strings in sequence, matching the write order;
 * newArray yields null-filled arrays.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import app.ui.BannerLoader.BridgeType.PAYMENT_WEB

class PaymentWebCreator : Parcelable.Creator<PAYMENT_WEB?> {
    override fun createFromParcel(parcel: Parcel): PAYMENT_WEB {
        return PAYMENT_WEB(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<PAYMENT_WEB?> {
        return arrayOfNulls(size)
    }
}
