/*
 * Holds a response's integer status, its payload of type T and an error message.
 */
package tw.com.eldevan.www.familymark.DataObject.base;

public class Result<T> {
  int status;
  T rows;
  String error;

  public int getStatus() {
    return status;
  }

  public T getRows() {
    return rows;
  }

  public String getError() {
    return error;
  }
}
