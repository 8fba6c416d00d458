/*
 * Fetches bind-tool history through the inter-transfer repository and records only whether the
 * fetch succeeded, not its content.
 */
package tw.com.belveren.core.other.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.intertransfer.repositroy.SettingInterTransConditionRepository

class SecPayToolIntroduceViewModel(
    private val repository: SettingInterTransConditionRepository = SettingInterTransConditionRepository()
) : BaseViewModel(repository) {

    val isGotBindToolHistory = MutableLiveData(false)

    fun getSecPayTool() {
        viewModelScope.launch {
            // The flag starts false and becomes true only on success; a failure is caught by
            // runCatching and leaves it unchanged, with no error exposed.
            runCatching { repository.fetchGetBindToolHistory().getOrThrow() }
                .onSuccess { isGotBindToolHistory.postValue(true) }
        }
    }
}
