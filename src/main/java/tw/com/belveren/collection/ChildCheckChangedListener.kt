/*
 * Forwards every child check-state change from the expandable check list to the presenter, passing
 * the view, new checked state and flat position unchanged.
 */
package tw.com.belveren.collection

import android.view.View

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener

import tw.com.belveren.collection.presenter.AdapterProductSubTypePresenter

class ChildCheckChangedListener(private val mPresenter:AdapterProductSubTypePresenter) : OnChildCheckChangedListener {
    override fun onChildCheckChanged(view: View, checked: Boolean, flatPos: Int) {
        mPresenter.onChildCheckChanged(view,checked,flatPos)
    }


}
