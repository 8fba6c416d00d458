/*
 * Holds the search page's bindable state: the list adapter, which must be assigned before any
 * read, the search text, and a clear-icon flag that starts false.
 */
package tw.com.belveren.core.util.nationality.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.util.nationality.NationalityItemAdapter

class NationalityPageModel {
        /**
         * adapter物件
         */
        lateinit var mAdapter: NationalityItemAdapter

        /**
         * 查詢國籍
         */
        val searchEditText: ObservableField<String> = ObservableField()

        /**
         * 是否顯示清除搜尋圖示
         */
        val isShowClearSearchImage: ObservableField<Boolean> = ObservableField(false)
}
