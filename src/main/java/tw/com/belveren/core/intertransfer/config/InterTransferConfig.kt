/*
 * Holds fixed bank name and bank code strings for inter-bank transfers.
 */
package tw.com.belveren.core.intertransfer.config

class InterTransferConfig {
    companion object {
        const val BANK_NAME_BELVEREN = "範例錢包"
        const val BANK_CODE_BELVEREN = "388"
    }
}
