package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import web.ClassNameCodec
import app.ui.EntropySource
import web.NoiseSource
import app.ui.RandomSource
import app.ui.SeedGenerator
import web.SeedSource
import web.StringCodec

class Enigma(
    private val barcodeSourceKey: String?,
    private val fixedVector: String?,
    private val fixedMemberFactionsKey: String?,
    private val sourceKey: String?,
    private val bindSourceKey: String?,
    private val intelligentCustomerServiceSourceKey: String?,
    private val bookkeepingSourceKey: String?,
    private val myPocketSourceKey: String?,
    private val memberEditKey: String?,
    private val goodSellerPlusSourceKey: String?,
    private val stampSourceKey: String?,
    private val friendlyMapKey: String?,
    private val familyPlusKey: String?,
    private val paySourceKey: String?,
    private val payTokenKey: String?,
    private val payTransactionSourceKey: String?,
    private val paySdkAppKey: String?,
    private val bridgeKey: String?,
    private val familyGoKey: String?,
    private val e7FeatureKey: String?,
    private val vieactKey: String?,
    private val redEnvelopeKey: String?,
    private val famiBiometricKey: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcodeSourceKey)
        parcel.writeString(fixedVector)
        parcel.writeString(fixedMemberFactionsKey)
        parcel.writeString(sourceKey)
        parcel.writeString(bindSourceKey)
        parcel.writeString(intelligentCustomerServiceSourceKey)
        parcel.writeString(bookkeepingSourceKey)
        parcel.writeString(myPocketSourceKey)
        parcel.writeString(memberEditKey)
        parcel.writeString(goodSellerPlusSourceKey)
        parcel.writeString(stampSourceKey)
        parcel.writeString(friendlyMapKey)
        parcel.writeString(familyPlusKey)
        parcel.writeString(paySourceKey)
        parcel.writeString(payTokenKey)
        parcel.writeString(payTransactionSourceKey)
        parcel.writeString(paySdkAppKey)
        parcel.writeString(bridgeKey)
        parcel.writeString(familyGoKey)
        parcel.writeString(e7FeatureKey)
        parcel.writeString(vieactKey)
        parcel.writeString(redEnvelopeKey)
        parcel.writeString(famiBiometricKey)
    }

    class Creator : Parcelable.Creator<Enigma> {
        // Looks up the factory class and method by encoded names and invokes it on this creator.
        override fun createFromParcel(parcel: Parcel): Enigma {
            val classMask = (0x1c763c5e or 0x68e26bcd) and (477510750.inv() or 1759669197.inv())
            val classKeyMask = ((-1955870913).inv() and classMask) or (classMask.inv() and 0x8b6bc73f.toInt())
            val entropy = EntropySource.nextKey()
            val targetClass = Class.forName(
                ClassNameCodec.decode(
                    "",
                    ((entropy or classKeyMask) and (entropy.inv() or classKeyMask.inv())).toShort()
                )
            )
            val paramTypes = arrayOfNulls<Class<*>>(1)
            val randomKey = RandomSource.nextKey()
            val paramMask = (randomKey or 0xb6e14760.toInt()) and (randomKey.inv() or (-1226750112).inv())
            val seedKey = SeedSource.nextKey()
            paramTypes[0] = Class.forName(
                StringCodec.decodeTypeName("", ((seedKey or paramMask) and (seedKey.inv() or paramMask.inv())).toShort())
            )
            val args = arrayOf<Any?>(parcel)
            val methodMask = SeedGenerator.nextKey() xor
                ((0x7aa62203 or 0xfc42a70c.toInt()) and (2057708035.inv() or (-62740724).inv()))
            val method: Method = targetClass.getMethod(
                StringCodec.decodeMethodName("", (NoiseSource.nextKey() xor methodMask).toShort()),
                *paramTypes
            )
            val result: Any?
            try {
                method.isAccessible = true
                result = method.invoke(this, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            return result as Enigma
        }

        override fun newArray(size: Int): Array<Enigma?> {
            return arrayOfNulls(size)
        }
    }
}
