/*
 * Static helpers that load bytes from a local path or an HTTP URL, wrap a download in a FileInfo
 * holder, and format the default locale as language_country. The byte-loading methods report
 * failure by returning null rather than throwing.
 */
package tw.com.eldevan.chat.connect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.apache.commons.io.output.ByteArrayOutputStream;

import tw.com.eldevan.chat.util.Logger;

public class NativeJNI {
    public static byte[] getByteArrayFromFilePath(String path) {
        byte[] buffer = null;

        try {
            FileInputStream inputStream = new FileInputStream(path);
            // The buffer is sized from available() and filled by a single read. If the
            // FileInputStream constructor throws, for example on a missing file, buffer is still
            // null and null is returned after the stack trace is printed.
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer;
    }

    public static File getFile(String path) {
        // Only builds the File object; nothing here checks that the path exists.
        return new File(path);
    }

    public static byte[] getFileByURL(String url) {
        InputStream inputStream = null;
        byte[] data = null;

        try {
            URL connectUrl = new URL(url);
            HttpURLConnection httpConnection = (HttpURLConnection) connectUrl.openConnection();
            httpConnection.setDoInput(true);
            // Only connecting is bounded, at 10 * 1000 = 10000 ms; no read timeout is set here.
            httpConnection.setConnectTimeout(10 * 1000);
            httpConnection.connect();
            // For an HTTP error status getInputStream throws, so the method ends in the catch
            // block and returns null.
            inputStream = httpConnection.getInputStream();
            final int BUFF_SIZE = 1024;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buf = new byte[BUFF_SIZE];

            // Copies in chunks of up to 1024 bytes until read returns -1. For example, a 2500-byte
            // body can arrive as 1024, 1024 and 452 bytes.
            do {
                int numread = inputStream.read(buf, 0, BUFF_SIZE);
                if (numread == -1) {
                    break;
                }
                baos.write(buf, 0, numread);
            } while (true);

            baos.flush();

            data = baos.toByteArray();
        } catch (Exception e) {
            Logger.e(e);
            data = null;
        } finally {
            // The stream is closed on every path that opened it. A failure while closing is
            // ignored and does not change the returned data.
            if (inputStream != null) {
                try {
                    inputStream.close();
                    inputStream = null;
                } catch (IOException e) {
                }
            }
        }

        return data;
    }

    public static FileInfo getFileInfoByURL(String url) {
        FileInfo fileInfo = new FileInfo();
        // rsp is set to 200 without looking at the download, so a failed fetch shows only as a
        // null array from getBs.
        fileInfo.setRsp(200);
        fileInfo.setBs(getFileByURL(url));

        return fileInfo;
    }

    public static String getCountryCode() {
        Locale locale = Locale.getDefault();
        // Yields, for example, "zh_TW". A locale with no country gives a trailing underscore, such
        // as "en_".
        String lang = String.format("%s_%s", locale.getLanguage(), locale.getCountry());
        return lang;
    }

    /**
     * Holder pairing a status number with the downloaded bytes.
     */
    public static class FileInfo {
        int rsp;
        byte[] bs;

        public int getRsp() { return rsp; }
        public void setRsp(int rsp) { this.rsp = rsp; }
        public byte[] getBs() { return bs; }
        public void setBs(byte[] bs) { this.bs = bs; }
    }

}
