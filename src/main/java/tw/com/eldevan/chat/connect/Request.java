/*
 * Abstract and empty; the request body classes here extend it as their base type.
 */
package tw.com.eldevan.chat.connect;

public abstract class Request {
}
