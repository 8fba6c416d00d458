package tw.com.belveren.core.ui

/**
 * Dialog 按鈕設定
 * @property textColors Int 字體顏色
 * @property background Int 背景
 * @constructor
 */
class DialogButtonConfig(
    var textColors: Int,
    var background: Int
)
