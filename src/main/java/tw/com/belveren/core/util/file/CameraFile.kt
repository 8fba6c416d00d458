/*
 * Holds a picture as either a File or a Uri, whichever constructor set it.
 */
package tw.com.belveren.core.util.file

import android.net.Uri

import java.io.File

class CameraFile {
    /**
     * Reading file or uri before it has been set throws UninitializedPropertyAccessException, so
     * callers must know which constructor was used.
     */
    lateinit var file: File
    lateinit var uri: Uri

    constructor()

    constructor(file: File) : this() {
        this.file = file
    }

    constructor(uri: Uri) : this() {
        this.uri = uri
    }
}
