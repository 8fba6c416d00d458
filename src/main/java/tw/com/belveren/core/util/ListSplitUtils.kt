/*
 * Cuts a list into consecutive chunks of at most groupSize items, returned as subList views over
 * the input.
 */
package tw.com.belveren.core.util

import java.util.ArrayList

/**
 * List拆分工具
 */
class ListSplitUtils {
    companion object {
        /**
         * 根據每組數量對傳入的list進行分組
         * @param dataList 需要分組的List
         * @param groupSize 每組筆數
         * @return List
         */
        fun <T> splitList(dataList: List<T>, groupSize: Int): List<List<T>> {
            if (dataList.isEmpty()) {
                return emptyList()
            }
            val size = dataList.size
            // Ceiling division: 10 items with groupSize 3 give (10+2)/3 = 4 groups, and the last
            // group holds index 9 only.
            val listSize = (size + groupSize - 1) / groupSize
            val list = ArrayList<List<T>>(listSize)
            for (i in 0 until listSize) {
                val startIndex = i * groupSize
                val endIndex = if ((i + 1) * groupSize < size) (i + 1) * groupSize else size
                list.add(dataList.subList(startIndex, endIndex))
            }
            return list
        }
    }
}
