/*
 * Callback that receives download progress as an integer value.
 */
package com.dorriza.unimini.support

interface DownloadProgressListener {
    fun progress(progress:Int)
}
