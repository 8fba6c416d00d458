package tw.com.eldevan.www.familymark.util

/** Campaign tags of the links a news item opens (the newer shell hands it to its redirect helper by hidden names). */
object UTMUtils
