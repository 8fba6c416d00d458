package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 會員資產：點數、優惠券、錢包 */
@Parcelize
data class PersonalAssets(val point: String?, val coupon: String?, val wallet: String?) : Parcelable
