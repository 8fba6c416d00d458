/*
 * Holds the texts a field check reports; FieldCheckResult's two-argument constructor copies one
 * into a failed result.
 */
package tw.com.belveren.core.util.field

/**
 * What a failed field check says.
 */
enum class ErrorTypeMsg(val message: String) {
    BeforeAfterBlank("Remove the spaces before and after"),
    UserName("Name format is wrong"),
    UserCode("Display name format is wrong"),
    StoreName("Store name format is wrong"),
    SecurityPassword("Security password format is wrong"),
    SecurityPasswordConsecutiveNumbers("Security password may not be consecutive numbers"),
    SecurityPasswordSameNumbers("Security password may not repeat one number"),
    /**
     * Answer length and answer format are separate messages, so a check can say which rule failed.
     */
    QAAnswerLengthWrong("The answer needs at least 3 characters"),
    QAAnswerFormatWrong("The answer may hold Chinese characters or digits only")
}
