/*
 * Changes the current toolbar model in place and posts it again so that observers are told. If the
 * LiveData has no value yet, apply is skipped and null is posted.
 */
package tw.com.belveren.core.ebike.fragment

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.ui.model.ToolbarLayoutModel

/** Sets the host's app bar: the title (kept when null) and whether the bar shows. */
internal fun BaseActivityViewModel.setToolBarStyle(
    toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
    title: String?,
    isVisible: Boolean
) {
    val value = toolbarLayoutModel.value?.apply {
        title?.let { setToolBarTitle(it) }
        setToolBarVisible(isVisible)
    }
    // postValue delivers to observers later on the main thread, but the shared object already
    // holds the new title and visibility.
    toolbarLayoutModel.postValue(value)
}
