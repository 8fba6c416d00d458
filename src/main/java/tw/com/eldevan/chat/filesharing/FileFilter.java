/*
 * Turns file sizes into readable strings and picks a MIME type or a drawable icon for a file from
 * its extension. Icon lookup resolves the extension through Android's MimeTypeMap, then scans
 * typeStr for the first entry contained in that MIME type. typeIcon is read at the same index, so
 * the two arrays must stay the same length and in matching order. A file with no known type or no
 * matching entry gets the unknown-file icon.
 */
package tw.com.eldevan.chat.filesharing;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.text.DecimalFormat;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.dao.FileSharingEvent;

public class FileFilter {
    /**
     * These are the size-unit thresholds: BYTE is 1024 and each following constant is 1024 times
     * the one before, so sizes below K_BYTE (1,048,576) are shown in KB.
     */
    private static final long BYTE = 1024;
    private static final long K_BYTE = BYTE * BYTE;
    private static final long M_BYTE = K_BYTE * BYTE;
    private static final long G_BYTE = M_BYTE * BYTE;
    /**
     * Entries are matched by substring in this order, and the first hit wins.
     * "application/vnd.ms-excel" hits "excel" at index 0, a .docx type hits "word" at index 2, and
     * the two OpenXML entries catch presentation and spreadsheet types, which contain none of the
     * earlier words.
     */
    public static String[] typeStr = {"excel", "powerpoint", "word", "pdf", "image", "video",
            "vnd.openxmlformats-officedocument.presentationml.presentation",
            "vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
    private static int[] typeIcon = {R.drawable.excel_icon, R.drawable.ppt_icon, R.drawable.word_icon,
            R.drawable.pdf_icon, R.drawable.ft_pic_26_light, R.drawable.ft_video_26_light, R.drawable.ppt_icon, R.drawable.excel_icon};
    public static final int NO_ICON = 0;
    /**
     * These are the values of FileSharingEvent.getFileType() that getFileIcon tells apart.
     */
    public static final int FOLDER = 1;
    public static final int FILE = 0;

    /**
     * 檔案大小轉換
     */
    public static String fileSizeFormat(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String result;
        // The size is shown in the largest unit whose threshold it reaches, divided by the
        // threshold below it, with at most two decimals. For example, 1536 gives "1.5 KB" and
        // 5,242,880 gives "5 MB", while a negative size falls into the Byte branch.
        if (size == 0) {
            result = "0 Byte";
        } else if (size < BYTE) {
            result = decimalFormat.format((double) size) + " Byte";
        } else if (size < K_BYTE) {
            result = decimalFormat.format((double) size / BYTE) + " KB";
        } else if (size < M_BYTE) {
            result = decimalFormat.format((double) size / K_BYTE) + " MB";
        } else if (size < G_BYTE) {
            result = decimalFormat.format((double) size / M_BYTE) + " GB";
        } else {
            result = decimalFormat.format((double) size / G_BYTE) + " TB";
        }
        return result;
    }

    public static String getFileMimeType(String url) {
        String type;
        String extension = getExt(NativeJNI.getFile(url).toString());
        if (extension != null) {
            extension = extension.toLowerCase();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        } else {
            type = null;
        }
        return type != null ? type : "*/*";
    }

    private static String getExt(String url) {
        if (TextUtils.isEmpty(url)) return "";
        // Any query string is dropped first, so "photo.JPG?size=2" yields "jpg"; the text after
        // the last dot is also cut at the first '%' or '/'.
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            url = url.substring(url.lastIndexOf(".") + 1);
            if (url.indexOf("%") > -1) {
                url = url.substring(0, url.indexOf("%"));
            }
            if (url.indexOf("/") > -1) {
                url = url.substring(0, url.indexOf("/"));
            }
            return url.toLowerCase();
        }
    }

    public static int getFileIcon(FileSharingEvent fileSharingEvent) {
        int icon = 0;
        int fileType = fileSharingEvent.getFileType();
        switch (fileType) {
            case FILE:
                // The extension is lowercased here before the MimeTypeMap lookup.
                String file_ext = FilenameUtils.getExtension(fileSharingEvent.getFileName());
                file_ext = file_ext.toLowerCase(Locale.TAIWAN);
                MimeTypeMap mime = MimeTypeMap.getSingleton();

                String mimetype = mime.getMimeTypeFromExtension(file_ext);
                boolean isKnown = false;
                int iconCount = 0;
                if (mimetype != null) {
                    for (String str : typeStr) {
                        // iconCount is only incremented after a miss, so on a match it holds the
                        // index of the matching typeStr entry.
                        if (mimetype.indexOf(str) != -1) {
                            isKnown = true;
                            break;
                        }
                        iconCount++;
                    }
                }
                if (isKnown) {
                    icon = typeIcon[iconCount];
                } else {
                    icon = R.drawable.ft_unknown_26_light;
                }
                break;
            case FOLDER:
                icon = R.drawable.decument_full_26_focus;
                break;
            // Any other type returns 0, the NO_ICON value.
            default:
                icon = 0;
        }
        return icon;
    }

    public static int getFileIconByFileName(String fileName) {
        // This uses the same lookup as the FILE branch of getFileIcon, except that an empty name
        // returns the unknown icon at once and the extension is passed on without lowercasing.
        if (TextUtils.isEmpty(fileName))
            return R.drawable.ft_unknown_26_light;

        int icon = 0;
        String file_ext = FilenameUtils.getExtension(fileName);
        MimeTypeMap mime = MimeTypeMap.getSingleton();

        String mimetype = mime.getMimeTypeFromExtension(file_ext);
        boolean isKnown = false;
        int iconCount = 0;
        if (mimetype != null) {
            for (String str : typeStr) {
                if (mimetype.indexOf(str) != -1) {
                    isKnown = true;
                    break;
                }
                iconCount++;
            }
        }
        if (isKnown) {
            icon = typeIcon[iconCount];
        } else {
            icon = R.drawable.ft_unknown_26_light;
        }
        return icon;
    }

}
