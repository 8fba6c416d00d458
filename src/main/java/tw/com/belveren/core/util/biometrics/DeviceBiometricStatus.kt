package tw.com.belveren.core.util.biometrics

/**
 * enum 指出指紋應用的狀態指示
 */
enum class DeviceBiometricStatus {
    /**
     * 不支援指紋辨識功能:
     * [SDK 22 含以下]，直接回應 No，並無成功判斷標準
     * [SDK 23 以上]，系統支援指紋辨識功能、權限、硬體
     */
    No,

    /**
     * 支援指紋辨識功能:
     * [SDK 22 含以下]，未使用
     * [SDK 23 以上]，系統支援指紋辨識功能、權限、硬體，並且也有已登入指紋資訊
     */
    Yes,

    /**
     * 支援指紋辨識功能:
     * [SDK 22 含以下]，未使用
     * [SDK 23 以上]，系統支援指紋辨識功能、權限、硬體，但無指紋資訊
     */
    NoSetBiometricInfo
}
