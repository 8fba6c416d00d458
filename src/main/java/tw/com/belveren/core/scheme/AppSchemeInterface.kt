package tw.com.belveren.core.scheme

import tw.com.belveren.core.base.BaseFragmentListener

/**
 * The host of the pages a deep link opens (AppSchemeActivity): app bar and API process.
 */
interface AppSchemeInterface : BaseFragmentListener
