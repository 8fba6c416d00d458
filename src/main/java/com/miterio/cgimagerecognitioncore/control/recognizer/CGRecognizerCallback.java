package com.miterio.cgimagerecognitioncore.control.recognizer;

/**
 * This interface define {@link CGRecognizer#execute(CGRecognizerCallback)}  returns {@link #success(String)} and {@link #error(int, String)}.
 */
public interface CGRecognizerCallback {

    /**
     * The success callback of {@link CGRecognizer#execute(CGRecognizerCallback)}.<br>
     *
     * 辨識執行成功時會回應辨識結果。<br>
     *
     * @param recogResult recognition result
     */
    void success(String recogResult);

    /**
     * The error callback of {@link CGRecognizer#execute(CGRecognizerCallback)}.<br>
     *
     * 辨識執行錯誤時，{@link CGRecognizerCallback#error(int, String)} 會傳回相關錯誤代碼。<br>
     *
     * @param errorCode error code
     * @param msg       error msg
     */
    void error(int errorCode, String msg);
}
