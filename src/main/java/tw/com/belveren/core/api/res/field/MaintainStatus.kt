/*
 * Pairs two named states with the integer codes 1 and 2.
 */
package tw.com.belveren.core.api.res.field

enum class MaintainStatus(val status: Int) {
    IsWorking(1),
    IsMaintain(2),
}
