/*
 * Maps integer codes to environments. parse scans every value and returns EMPTY for an unmatched
 * code, so 3 gives EMPTY and 0 gives UAT.
 */
package tw.com.belveren.core.manager

enum class EnvType(val type : Int) {
    EMPTY(-1),
    SIT(2),
    UAT(0),
    PROD(1)
    ;

    companion object {
        @JvmStatic fun parse(type : Int): EnvType {
            val types = EnvType.values()
            for (t in types) {
                if (t.type == type) {
                    return t
                }
            }
            return EMPTY
        }
    }
}
