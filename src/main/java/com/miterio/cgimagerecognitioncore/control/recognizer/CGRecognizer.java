package com.miterio.cgimagerecognitioncore.control.recognizer;

import com.miterio.cgimagerecognitioncore.control.CGImage;

import java.util.Map;

/**
 * A recognizer object can be create from {@link  CGRecognizerFactory}.
 */
public abstract class CGRecognizer {

    /**
     * Stays null until set; recognizer subclasses read the image from here.
     */
    public CGImage image = null;
    /**
     * Starts at -1 and holds that until a subclass records another code.
     */
    public int errorCode = -1;

    /**
     * Execute recognition, the result is returned through {@link CGRecognizerCallback#success(String)}
     * and errors through {@link CGRecognizerCallback#error(int, String)}.<br>
     *
     * 進行辨識，結果經由{@link CGRecognizerCallback#success(String)}回應，<br>
     * 錯誤經由{@link CGRecognizerCallback#error(int, String)}傳回相關錯誤代碼。<br>
     *
     * @param callback 回調函數用於取得辨識結果 The callback method get response comes from {@link CGRecognizerCallback#success(String)}/{@link CGRecognizerCallback#error(int, String)}.
     */
    public abstract void execute(final CGRecognizerCallback callback);

    /**
     * Get error code of recognizer object.<br>
     * 取得辨識器的錯誤代碼。
     *
     * @return error code 錯誤代碼
     */
    public int getErrorCode() {
        // Reports the last stored code; -1 means none has been set.
        return errorCode;
    }

    /**
     * Initial recognition process.<br>
     *
     * 進行辨識前置作業。
     *
     * @param parameter initialization parameters 初始化參數
     * @return result code 結果代碼
     */
    public abstract int init(Map<String, Object> parameter);


}
