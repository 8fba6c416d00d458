/*
 * Maps each bonus type to the Long code stored in type.
 */
package tw.com.belveren.core.api.constant

enum class ApiBonusType(val type: Long){
    FamilyBonus(1),
    ElectronicPaymentBonus(2)
}
