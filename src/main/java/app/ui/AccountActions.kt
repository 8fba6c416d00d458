// The account menu's actions (missing from the first commit; written from ActionDispatcher, which compares the
// state a menu row hands it with each one's instance), the handler type, and the dialog types it builds.
package app.ui

import android.app.Dialog
import tw.com.eldevan.www.familymark.view.CommonDialog

/** What a menu row runs on click. */
interface ActionHandler {
    /**
     * Receives the object a menu row was built with, declared as BaseState3, so it may be any
     * action singleton below, a WindowFlagAction, or any other BaseState3 value.
     */
    fun handle(w: BaseState3)
}

class OpenGatedAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenGatedAction() } }
class OpenSettingsAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenSettingsAction() } }
class OpenHistoryAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenHistoryAction() } }
class OpenProfileAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenProfileAction() } }
class OpenMessageAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenMessageAction() } }
class OpenCouponAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenCouponAction() } }
class OpenStoreAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenStoreAction() } }
class OpenPointsAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenPointsAction() } }
class AddShortcutAction private constructor() : BaseState3 { companion object { @JvmField val instance = AddShortcutAction() } }
class AddEntryShortcutAction private constructor() : BaseState3 { companion object { @JvmField val instance = AddEntryShortcutAction() } }
class AddLaunchShortcutAction private constructor() : BaseState3 { companion object { @JvmField val instance = AddLaunchShortcutAction() } }
class OpenDetailAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenDetailAction() } }
class ShowInfoDialogAction private constructor() : BaseState3 { companion object { @JvmField val instance = ShowInfoDialogAction() } }
class ShowNoticeDialogAction private constructor() : BaseState3 { companion object { @JvmField val instance = ShowNoticeDialogAction() } }
class OpenLinkAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenLinkAction() } }
class OpenSupportLinkAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenSupportLinkAction() } }
class OpenPolicyLinkAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenPolicyLinkAction() } }
class OpenStoreLinkAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenStoreLinkAction() } }
class OpenAboutAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenAboutAction() } }
class OpenFeedbackAction private constructor() : BaseState3 { companion object { @JvmField val instance = OpenFeedbackAction() } }
/**
 * IdleAction has the same single-instance form as the actions above; nothing sets it apart from
 * them except its identity.
 */
class IdleAction private constructor() : BaseState3 { companion object { @JvmField val instance = IdleAction() } }

/** A switch row that sets or clears a window flag. */
class WindowFlagAction(private val enabled: Boolean) : BaseState3 {
    /**
     * Returns the state fixed when the row was created. Unlike the single-instance actions, any
     * number of WindowFlagAction objects can exist, each carrying its own flag.
     */
    fun isEnabled() = enabled
}

/** The message dialog the menu builds from (context, listener) is the store's CommonDialog, its listener CommonDialog.OnClick. */
typealias MessageDialog = CommonDialog
/**
 * These are aliases and create no new types, so MessageDialog and DialogListener are exactly
 * CommonDialog and its OnClick, and any change to those changes these names too.
 */
typealias DialogListener = CommonDialog.OnClick

/** The answers of the menu's info and notice dialogs: either button closes the dialog. */
class InfoDialogListener(private val activity: AccountActivity) : CommonDialogListener {
    /**
     * The event code is not examined: positive, negative or any other value dismisses the dialog.
     */
    override fun onCommonDialogClick(event: Int, dialog: Dialog) = dialog.dismiss()
}

/**
 * Behaves exactly like InfoDialogListener: whatever event arrives, the dialog is dismissed.
 */
class NoticeDialogListener(private val activity: AccountActivity) : CommonDialogListener {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) = dialog.dismiss()
}
