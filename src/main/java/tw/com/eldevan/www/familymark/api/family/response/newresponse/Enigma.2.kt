package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Enigma(
    val barcodeSourceKey: String,
    val fixedVector: String,
    val fixedMemberFactionsKey: String,
    val sourceKey: String,
    val bindSourceKey: String,
    val intelligentCustomerServiceSourceKey: String,
    val bookkeepingSourceKey: String,
    val myPocketSourceKey: String,
    val memberEditKey: String,
    val goodSellerPlusSourceKey: String,
    val stampSourceKey: String,
    val friendlyMapKey: String,
    val familyPlusKey: String,
    val paySourceKey: String,
    val payTokenKey: String,
    val payTransactionSourceKey: String,
    val paySdkAppKey: String,
    val bridgeKey: String,
    val familyGoKey: String,
    val e7FeatureKey: String,
    val vieactKey: String,
    val redEnvelopeKey: String,
    val famiBiometricKey: String
) : Parcelable
