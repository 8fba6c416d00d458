/*
 * Declares an empty class with no fields, methods or behavior.
 */
package tw.com.eldevan.www.familymark.parse;

public class ParsePushReceiver {
}
