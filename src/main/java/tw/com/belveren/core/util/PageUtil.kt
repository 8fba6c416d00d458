package tw.com.belveren.core.util

class PageUtil() {
    companion object {
        /**
         * 將每一頁資料數與總資料筆數回傳該有的總頁數
         * @param pageSize 每頁數量
         * @param totalCount 總筆數
         * @return 有幾個頁數
         */
        fun getMaxPage(pageSize:Int, totalCount:Int):Int {
            // Ceiling division, for example 25 items with pageSize 10 give 3 pages, and totalCount
            // 0 gives 0 pages. pageSize 0 throws ArithmeticException.
            return if(totalCount % pageSize == 0) {
                totalCount / pageSize
            } else {
                (totalCount / pageSize) + 1
            }
        }
    }
}
