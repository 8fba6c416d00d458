/*
 * Maps a bank to its code string, read through bankCode.
 */
package tw.com.belveren.core.paymentsetting.model

/**
 * Banks the payment settings treat apart, by their bank code.
 */
enum class BankCode(val bankCode: String) {
    ACL_808("808")
}
