package tw.com.belveren.core.web.viewmodel

import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel

/**
 * The navigation-graph web page's view model (it holds no state of its own).
 */
class NavWebViewViewModel : BaseViewModel(BaseRepository())
