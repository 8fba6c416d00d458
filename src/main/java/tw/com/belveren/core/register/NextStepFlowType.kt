/*
 * Names the two kinds of next-step flow: a normal step or an upgrade.
 */
package tw.com.belveren.core.register

enum class NextStepFlowType {

    NextStep,

    /**
     * 升級
     */
    Upgrade,
}
