/*
 * Shares the Authorization prefix and log tag across package files.
 */
@file:JvmName("FamilyAPIKt")

package tw.com.eldevan.www.familymark.api.family

internal const val ACCESS_TOKEN_HEADER = "Bearer"
internal val TAG : String by lazy { FamilyAPI::class.java.simpleName }
