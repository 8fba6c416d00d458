/*
 * A plain enum with no fields, so each value carries only its name and ordinal.
 */
package tw.com.belveren.collection

/**
 * Why the apply page opens: a new application (the only kind its callers use) or an edit.
 */
enum class ApplyBusinessCollectionType {
    APPLY,
    EDIT
}
