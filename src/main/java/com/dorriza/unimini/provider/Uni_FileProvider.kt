/*
 * Subclasses FileProvider without adding anything, only giving it its own class name.
 */
package com.dorriza.unimini.provider

import androidx.core.content.FileProvider

class Uni_FileProvider : FileProvider() {


}
