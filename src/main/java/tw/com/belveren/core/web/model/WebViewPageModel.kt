package tw.com.belveren.core.web.model

/**
 * The page's state, filled by its presenter.
 */
class WebViewPageModel
