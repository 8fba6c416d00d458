package com.belveren.trackingsdk

/**
 * Each URL ends with a slash so that Retrofit resolves the endpoint paths beneath /api/.
 */
enum class TrackingURL(val url: String) {
    STAGE("https://stage.tracking.example:443/api/"),
    PROD("https://prod.tracking.example:443/api/"),
}
