/*
 * Maps transaction type codes to entries and tells which types add to the balance.
 */
package tw.com.belveren.core.api.constant

enum class ApiTransactionType (val type: Int) {
Unknown(-1),
All(0), //全部
Payment(1), //付款
Refund(2), //退款
TopUp(3), //儲值
TransferOut(4), //轉出
TransferIn(5), //轉入
Withdrawal(6), //提領
Receive(7), //收款
CanCel(8), //取消交易
Salary(9), //發薪
PayFee(12), //代付款
;

    fun isUnknown(): Boolean {
        return (this == Unknown)
    }

    /**
     * Refund, TopUp, TransferIn, Receive and Salary give true. Payment, TransferOut, Withdrawal,
     * PayFee, All, CanCel and Unknown give false.
     */
    fun isIncreaseBalance(): Boolean {
        return when (this) {
            Refund, TopUp,
            TransferIn, Receive, Salary -> true
            else -> false
        }
    }

    companion object {
        /**
         * Codes that are not listed, such as 10 or 11, give Unknown.
         */
        fun getByType(type: Int): ApiTransactionType {
            var result: ApiTransactionType = Unknown
            for (item in values())
                if (item.type == type) {
                    result = item
                    break
                }

            return result
        }

        /**
         * Shortcut that takes a raw code. For example, 3 gives TopUp and so true, while an unknown
         * code gives Unknown and so false.
         */
        fun isIncreaseBalance(type: Int): Boolean {
            return getByType(type).isIncreaseBalance()
        }

        fun isUnknown(type: Int): Boolean {
            return getByType(type).isUnknown()
        }
    }
}
