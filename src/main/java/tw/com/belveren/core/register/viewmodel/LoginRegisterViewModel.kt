/*
 * Keeps the state of the registration terms page: three term slots, a checked flag per slot, and
 * two derived flags, one for agree-all and one for all required terms. A callback added in init
 * runs updateChecked on every change to a checked flag, recomputing both derived flags and
 * approvedTermsList. setTerms fills the slots, clears the checks and recomputes. onClickAgreeAll
 * toggles every loaded term at once.
 */
package tw.com.belveren.core.register.viewmodel

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.ui.event.SingleLiveEvent

/**
 * Shared by the log-in and registration pages (activity scope): the three terms to agree to, which
 * are checked, and the cellphone that goes on to the SMS page once they are.
 */
class LoginRegisterViewModel : ViewModel() {
    /** Three slots, as the terms page binds them; a slot stays empty until the terms load. */
    val termsObservableArrayList = ArrayList<ObservableField<Term>>().apply { repeat(TERMS_COUNT) { add(ObservableField<Term>()) } }
    /**
     * Matched to the term slots by index; a flag counts only when its slot holds a term.
     */
    val termsCheckedList = ArrayList<ObservableField<Boolean>>().apply { repeat(TERMS_COUNT) { add(ObservableField(false)) } }
    val isCheckAll = ObservableField(false)
    val isAllRequiredTermsChecked = ObservableField(false)

    /** The terms agreed to, sent when the registration SMS is checked. */
    var approvedTermsList: List<Term> = emptyList()

    /** The cellphone whose registration SMS page is to open. */
    val registerSMSVerify = SingleLiveEvent<String>()

    init {
        // ObservableField notifies only when a set actually changes the value, so each real change
        // triggers one recompute.
        termsCheckedList.forEach { checked ->
            checked.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    updateChecked()
                }
            })
        }
    }

    fun setTerms(terms: List<Term>) {
        // A shorter list leaves the trailing slots empty; terms beyond the third are dropped.
        termsObservableArrayList.forEachIndexed { index, field -> field.set(terms.getOrNull(index)) }
        // Clearing the checks fires the callbacks only for flags that were true; the explicit
        // updateChecked covers the case where every flag was already false.
        termsCheckedList.forEach { it.set(false) }
        updateChecked()
    }

    /** The agree-all box: checks or clears every term. */
    fun onClickAgreeAll(view: View) {
        // Toggles from the current isCheckAll: true becomes false, and false or null becomes true.
        val checkAll = isCheckAll.get() != true
        termsCheckedList.forEachIndexed { index, checked ->
            if (termsObservableArrayList[index].get() != null) checked.set(checkAll)
        }
        isCheckAll.set(checkAll)
    }

    /** Every loaded term that is required is checked (and at least one term has loaded). */
    private fun updateChecked() {
        var anyTerm = false
        var allRequired = true
        var all = true
        termsObservableArrayList.forEachIndexed { index, field ->
            val term = field.get() ?: return@forEachIndexed
            anyTerm = true
            val checked = termsCheckedList[index].get() == true
            if (!checked) all = false
            // An IsRequired of null counts as required; only an explicit false makes a term
            // optional. Example: slots holding a required term, an optional term and nothing,
            // checked true, false, false, give allRequired true and all false. The page can then
            // proceed while agree-all stays off.
            if (!checked && term.IsRequired != false) allRequired = false
        }
        isAllRequiredTermsChecked.set(anyTerm && allRequired)
        isCheckAll.set(anyTerm && all)
        // Keeps slot order: checks on slots 0 and 2 give those two terms, in that order.
        approvedTermsList = termsObservableArrayList.indices
            .filter { termsCheckedList[it].get() == true }
            .mapNotNull { termsObservableArrayList[it].get() }
    }

    companion object {
        const val TERMS_COUNT = 3
    }
}
