/*
 * Holds decoded fields in the order execute reads them from the native buffer.
 */
package idcard;

import java.util.ArrayList;

public class ResultList {
    public ArrayList<ResultItem> items = new ArrayList<ResultItem>();
}
