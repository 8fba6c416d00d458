/*
 * Pairs each wallet home function with the system switch that controls it; functions with null
 * have no switch.
 */
package tw.com.belveren.core.main

import tw.com.belveren.core.config.dynamic.SystemSwitchId

/**
 * The wallet home's function items and the system switch each is under (null: none).
 */
enum class HomeItemType(val systemSwitchId: SystemSwitchId?) {
    TOPUP(SystemSwitchId.TOPUP),
    TRANSFER(SystemSwitchId.TRANSFER),
    /**
     * RECEIVE is under the TRANSFER switch, so one switch affects both items.
     */
    RECEIVE(SystemSwitchId.TRANSFER),
    TRANSACTION_DETAILS(null),
    WITHDRAW_BALANCE(SystemSwitchId.WITHDRAW),
    PAYMENT_SETTINGS(null),
    BILLS(SystemSwitchId.PAY_THE_BILLS),
    CONVENIENCE_SERVICES(null),
    SYSTEM_NEWS(SystemSwitchId.NOTIFICATION),
    INVITE_FRIEND(SystemSwitchId.ADD_FRIEND),
    TRAVEL(null),
    CARBON_CREDIT(null)
}
