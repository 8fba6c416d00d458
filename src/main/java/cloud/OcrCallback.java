/*
 * Carries the outcome of a remote OCR request, either the raw response text or the failure that
 * ended it.
 */
package cloud;

public interface OcrCallback {
    void onResponse(String responseContent);

    void onFailure(Throwable throwable);
}
