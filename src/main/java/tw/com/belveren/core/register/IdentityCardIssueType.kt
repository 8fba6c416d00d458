/*
 * Pairs each identity card issue status label with its single-digit type code string.
 */
package tw.com.belveren.core.register

enum class IdentityCardIssueType(
    var typeName: String,
    var type: String
) {

    /**
     * 初發
     */
    InitialIssuance("初發", "1"),

    /**
     * 補發
     */
    ReIssuance("補發", "2"),

    /**
     * 換發
     */
    Replacement("換發", "3")
}
