/*
 * Subclasses FileProvider with no added behavior, giving the app its own provider class.
 */
package tw.com.eldevan.chat.util;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
