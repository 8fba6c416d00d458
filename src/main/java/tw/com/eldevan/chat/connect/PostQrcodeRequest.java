/*
 * Declares an empty class with no fields that extends nothing beyond Object.
 */
package tw.com.eldevan.chat.connect;

public class PostQrcodeRequest {}
