package tw.com.belveren.core.util.annotations

/**
 * Marks a field that holds a money amount.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class AmountType
