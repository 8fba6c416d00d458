package com.belveren.trackingsdk

/**
 * Holds the stage and production base URLs. If the wallet.tracking.url property is set, it
 * overrides both.
 */
enum class TrackingURL(val url: String) {
    STAGE(System.getProperty("wallet.tracking.url", "https://stage.tracking.example:443/api/")),
    PROD(System.getProperty("wallet.tracking.url", "https://prod.tracking.example:443/api/")),
}
