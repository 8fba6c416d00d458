/*
 * Pages through bonus records. Each getBonusList call asks the repository for the next page of
 * PAGE_SIZE records, then appends that page to bonusList and updates listIsEmpty. pageNo,
 * totalCount and isFetching carry the paging state from one call to the next.
 */
package tw.com.belveren.core.bonus.viewmodel

import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.api.res.model.item.BonusDetail
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.bonus.repository.NewBonusListRepository

/**
 * The member's bonus point records, loaded a page at a time until all [totalCount] are in.
 */
class NewBonusListViewModel(
    private val repository: NewBonusListRepository = NewBonusListRepository()
) : BaseViewModel(repository) {

    companion object {
        const val PAGE_SIZE = 20
    }

    val bonusList = MutableLiveData<List<BonusDetail>>(emptyList())
    val listIsEmpty = MutableLiveData(false)
    private var pageNo = 0
    /**
     * This stays at Int.MAX_VALUE until the first response arrives, so the size check in
     * getBonusList cannot stop the first load.
     */
    private var totalCount = Int.MAX_VALUE
    private var isFetching = false

    /** With [isRefresh] the list starts again from the first page. */
    fun getBonusList(isRefresh: Boolean = false) {
        if (isFetching) return
        if (isRefresh) {
            pageNo = 0
            totalCount = Int.MAX_VALUE
        }
        // Suppose TotalCount is 45: pages of 20, 20 and 5 bring the list to 45, and every later
        // call stops here. A refresh skips this check.
        if ((bonusList.value?.size ?: 0) >= totalCount && !isRefresh) return
        isFetching = true
        launchProgressVM {
            try {
                val res = repository.fetchGetBonusDetail(pageNo + 1, PAGE_SIZE).getOrThrow()
                // pageNo advances only after getOrThrow succeeds, so a failed page is requested
                // again with the same number on the next call.
                pageNo++
                totalCount = res.TotalCount
                val list = (if (isRefresh) emptyList() else bonusList.value.orEmpty()) + res.BonusList.orEmpty()
                bonusList.value = list
                listIsEmpty.value = list.isEmpty()
            } finally {
                isFetching = false
            }
        }
    }
}
