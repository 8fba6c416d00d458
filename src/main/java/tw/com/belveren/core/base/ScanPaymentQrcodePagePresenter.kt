/*
 * Declares an empty class with no members or behavior.
 */
package tw.com.belveren.core.base

class ScanPaymentQrcodePagePresenter
