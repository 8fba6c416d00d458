package tw.com.belveren.core.accessible

import tw.com.belveren.core.base.BaseActivity

/**
 * The accessible wallet screen (AccessibleFunctionFragment and the payment code it opens). Unlike
 * the other SDK screens it keeps the system's font scale (see BaseActivity.attachBaseContext).
 */
class AccessibleActivity : BaseActivity()
