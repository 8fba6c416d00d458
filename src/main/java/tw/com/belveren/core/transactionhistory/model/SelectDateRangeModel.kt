/*
 * Holds a bindable start date and end date that both use the yyyy/MM/dd pattern in dateFormat.
 */
package tw.com.belveren.core.transactionhistory.model

import tw.com.belveren.core.ui.databinding.observable.DateObservableField

class SelectDateRangeModel {
    private val dateFormat = "yyyy/MM/dd"
    val startDate = DateObservableField(dateFormat)
    val endDate = DateObservableField(dateFormat)
}
