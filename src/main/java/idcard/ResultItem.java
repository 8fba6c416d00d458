/*
 * One decoded field: a type code that selects its label, and its trimmed text.
 */
package idcard;

public class ResultItem {
    public int type;
    public String content = "";
}
