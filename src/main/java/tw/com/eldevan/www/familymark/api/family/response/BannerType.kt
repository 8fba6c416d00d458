package tw.com.eldevan.www.familymark.api.family.response

/** What a home banner is: a plain banner (a [tw.com.eldevan.www.familymark.api.family.RedirectData]) or a retail-media ad. */
enum class BannerType { TYPE_NORMAL_BANNER, TYPE_AD_BANNER }
