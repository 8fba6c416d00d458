package tw.com.belveren.core.base

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.ui.model.ToolbarLayoutModel

/**
 * Adds to the base view model a toolbar state that screens can observe and reset.
 */
open class BaseActivityViewModel(private val mRepository: BaseRepository) : BaseViewModel(mRepository) {

    val toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel> =
        MutableLiveData(ToolbarLayoutModel("", -1, -1, {}, {}, null, true, false, -1))

    /**
     * Publishes a default-constructed model and returns it for further changes. LiveData's value
     * setter requires the main thread.
     */
    fun resetToolBarLayoutModel() = ToolbarLayoutModel().run {
        toolbarLayoutModel.value = this
        return@run this
    }
}
