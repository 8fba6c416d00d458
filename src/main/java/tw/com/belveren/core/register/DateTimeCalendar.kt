/*
 * Pairs a date string with its year, 1-based month and day, as parseDateTimeCalendar builds it.
 */
package tw.com.belveren.core.register

class DateTimeCalendar(dateTime: String, dateYY: Int, dateMM: Int, dateDD: Int) {
    var dateTime: String
    var dateYY = 0
    var dateMM = 0
    var dateDD = 0

    init {
        this.dateTime = dateTime
        this.dateYY = dateYY
        this.dateMM = dateMM
        this.dateDD = dateDD
    }
}
