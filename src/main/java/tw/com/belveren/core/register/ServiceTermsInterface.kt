package tw.com.belveren.core.register

import tw.com.belveren.core.base.BaseFragmentListener

/**
 * The host of the terms page: its app bar and API process.
 */
interface ServiceTermsInterface : BaseFragmentListener
