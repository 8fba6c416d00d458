/*
 * Subclass of Request with no fields or behaviour of its own.
 */
package tw.com.eldevan.chat.connect;

public class GetGalleryRequest extends Request {
}
