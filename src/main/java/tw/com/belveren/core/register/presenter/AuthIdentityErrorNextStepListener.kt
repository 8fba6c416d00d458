/*
 * A dialog click listener that ignores the dialog and the button pressed, and moves the page to
 * its next step.
 */
package tw.com.belveren.core.register.presenter

import android.content.DialogInterface

class AuthIdentityErrorNextStepListener(private val presenter: AuthIdentityPagePresenter) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        presenter.mInterface.onPageNextStep()
    }

}
