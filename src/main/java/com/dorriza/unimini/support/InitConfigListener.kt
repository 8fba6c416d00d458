/*
 * Hook that receives a DCSDKInitConfig.Builder so implementers can configure it.
 */
package com.dorriza.unimini.support

import io.dcloud.feature.sdk.DCSDKInitConfig

interface InitConfigListener {
    fun config(builder: DCSDKInitConfig.Builder)
}
