package tw.com.belveren.core.register.model

/**
 * The page shown when the next step could not be worked out; its presenter fills it.
 */
class CheckNextStepFailPageModel
