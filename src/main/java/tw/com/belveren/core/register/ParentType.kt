/*
 * Maps each kind of representation to the String code held in type.
 */
package tw.com.belveren.core.register

/**
 * Who represents a minor: both parents, or a single parent (the code sent as LegalRepType).
 */
enum class ParentType(val type: String) {
    Parents("1"),
    SingleParent("2")
}
