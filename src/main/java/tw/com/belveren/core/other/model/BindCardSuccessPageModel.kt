/*
 * Empty model for the card-binding success page; it carries no state.
 */
package tw.com.belveren.core.other.model

class BindCardSuccessPageModel
