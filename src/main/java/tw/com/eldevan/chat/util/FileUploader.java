/*
 * Runs on the upload executor: for each file in turn it makes up to retryCount attempts of
 * upload(), and after the loop it posts one report of the whole batch to the main thread. upload()
 * reads the file into memory and builds the commit metadata from the picture, video or audio
 * length. It then registers the file, puts the bytes and commits, posting progress at fixed points
 * between the steps. The worker writes fileId and direction back into each FileObj, and
 * cancelUpload() sets a flag that the loops check between attempts. Set the listeners before
 * starting, because the worker thread reads them.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;
import tw.com.eldevan.chat.connect.PostGroupFileRequest;
import tw.com.eldevan.chat.connect.PostGroupFileResponse;
import tw.com.eldevan.chat.connect.PutFileCommitRequest;
import tw.com.eldevan.chat.connect.PutFileCommitResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;

/**
 * Uploads a chat room's files: each file is registered (POST chats/{ci}/files), its bytes are put
 * to the storage URL the server hands back, and the upload is committed (PUT chats/{ci}/files/{fi})
 * with its MIME type and size. Listeners are called on the main thread.
 */
public class FileUploader {
    /**
     * Type code sent when the file is registered.
     */
    private static final int FILE_TYPE_CHAT = 1;

    private OnProgressListener onProgressListener;
    private OnUploadFinishListener onUploadFinishListener;
    /**
     * Volatile because the UI thread sets it and the worker reads it; it is never cleared, so a
     * canceled uploader stays canceled.
     */
    private volatile boolean canceled;

    public interface OnProgressListener {
        void onProgressFail();

        void onProgressCanceled();

        void onProgress(double percentage);
    }

    public interface OnUploadFinishListener {
        void onFinish(ArrayList<FileObj> fileList, int responseCode, int status, String msg);
    }

    public static class FileObj {
        private String filePath;
        private String fileType;
        private String fileId;
        private String direction;
        private long time;

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileId() {
            return fileId;
        }

        /**
         * "v" for an upright photo or video, "h" otherwise; null for other files.
         */
        public String getDirection() {
            return direction;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    public void setOnUploadFinishListener(OnUploadFinishListener listener) {
        onUploadFinishListener = listener;
    }

    public void cancelUpload() {
        canceled = true;
    }

    /**
     * Each file is tried up to retryCount times. Photos are sent resized unless isOrig is set.
     */
    public void startUploadByThreadPool(Context context, ArrayList<FileObj> fileList, String chatId, int retryCount, boolean isOrig) {
        // Everything below runs off the main thread, because each Retrofit call uses execute() and
        // blocks.
        ThreadPoolManager.getInstance().getFileUploadExcutor().execute(() -> {
            ArrayList<FileObj> done = new ArrayList<>();
            int responseCode = 0;
            String msg = null;
            // A canceled run still finishes the attempt in flight, then stops before the next file
            // or retry.
            for (int i = 0; i < fileList.size() && !canceled; i++) {
                FileObj fileObj = fileList.get(i);
                // A retry repeats the whole upload, reading, registering and putting again. A
                // retryCount of 0 or less sends nothing and reports every file as failed.
                for (int tryCount = 0; tryCount < retryCount && !canceled; tryCount++) {
                    try {
                        Response<?> result = upload(fileObj, chatId, isOrig, i, fileList.size());
                        responseCode = result.code();
                        // Only a successful commit response counts as done, which ends the retries
                        // for that file.
                        if (result.isSuccessful()) {
                            done.add(fileObj);
                            break;
                        }
                        // Keeps the error body of the latest failed response; an earlier message
                        // is overwritten only when a newer body exists.
                        if (result.errorBody() != null) {
                            msg = result.errorBody().string();
                        }
                    } catch (IOException e) {
                        // Read, storage-put and network errors are recorded as -1 and retried the
                        // same way as an unsuccessful response.
                        responseCode = -1;
                    }
                }
            }
            final int code = responseCode;
            final String message = msg;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Cancellation wins over everything else: neither onProgressFail nor onFinish is
                // called, even for files that were already sent.
                if (canceled) {
                    if (onProgressListener != null) {
                        onProgressListener.onProgressCanceled();
                    }
                    return;
                }
                // Any file that ran out of attempts makes the batch fail. onFinish still follows
                // with the files that did succeed.
                if (done.size() < fileList.size() && onProgressListener != null) {
                    onProgressListener.onProgressFail();
                }
                if (onUploadFinishListener != null) {
                    // Status is 1 only when every file succeeded, else 0. The code is that of the
                    // last response or exception, so it can belong to a later attempt than the
                    // message.
                    onUploadFinishListener.onFinish(done, code, done.size() == fileList.size() ? 1 : 0, message);
                }
            });
        });
    }

    /**
     * The failed step's response, or the commit's.
     */
    private Response<?> upload(FileObj fileObj, String chatId, boolean isOrig, int index, int count) throws IOException {
        File file = new File(fileObj.filePath);
        byte[] data = readFile(file);
        PutFileCommitRequest.Md md = new PutFileCommitRequest.Md();
        // Files that are not image, video or audio types are sent with empty metadata and no
        // direction.
        if (fileObj.fileType.startsWith("image/")) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                // Without isOrig the photo is resized within 1280 by 1280 and recompressed as JPEG
                // at quality 70. The size, width and height reported then describe the bytes
                // actually sent.
                if (!isOrig) {
                    bitmap = ImageHelper.resize(bitmap, 1280, 1280);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                    data = out.toByteArray();
                }
                // Bytes that do not decode as a bitmap keep their original data and get no sizes
                // or direction.
                md.setWidth(bitmap.getWidth());
                md.setHeight(bitmap.getHeight());
                // A square picture counts as "h".
                fileObj.direction = bitmap.getHeight() > bitmap.getWidth() ? "v" : "h";
            }
        } else if (fileObj.fileType.startsWith("video/")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(fileObj.filePath);
                int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                // A rotation of 90 or 270 swaps the stored sizes. For example, 1920x1080 at 90
                // degrees becomes width 1080 and height 1920, so the video is "v".
                if (rotation % 180 != 0) {
                    int swap = width;
                    width = height;
                    height = swap;
                }
                md.setWidth(width);
                md.setHeight(height);
                md.setLength(parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } catch (RuntimeException e) {
                // a file the retriever cannot read is sent without its sizes
            } finally {
                retriever.release();
            }
            // Set even when the retriever failed, from whatever sizes md holds.
            fileObj.direction = md.getHeight() > md.getWidth() ? "v" : "h";
        } else if (fileObj.fileType.startsWith("audio/")) {
            // Audio length comes from the time the caller set on the FileObj, not from the file.
            md.setLength(fileObj.time);
        }
        // Progress runs across the whole batch. For file index 1 of 4 it reports 27.5 here, then
        // 32.5 and 47.5, and 50 after the commit.
        progress((index + 0.1) * 100 / count);

        PostGroupFileRequest request = new PostGroupFileRequest();
        request.setFileName(file.getName());
        request.setType(FILE_TYPE_CHAT);
        request.setSize(data.length);
        Response<PostGroupFileResponse> post = RetrofitManager.getAPIService().postChatFile(chatId, request).execute();
        // A refused registration is returned as is, so the caller can record its code and error
        // body and retry.
        if (!post.isSuccessful() || post.body() == null) {
            return post;
        }
        fileObj.fileId = post.body().getFileId();
        progress((index + 0.3) * 100 / count);

        // The storage URL comes from the registration response. A failure here becomes an
        // IOException, so the caller records it as -1.
        int code = HttpUploader.uploaderByteArraybyUrl(post.body().getS3(), data, fileObj.fileType);
        if (code != HttpUploader.HTTP_OK) {
            throw new IOException("upload failed: " + code);
        }
        progress((index + 0.9) * 100 / count);

        PutFileCommitRequest commit = new PutFileCommitRequest();
        commit.setMimeTp(fileObj.fileType);
        commit.setFileMetadata(md);
        // The commit response is returned whether it succeeded or not. The 100% progress for this
        // file is posted either way.
        Response<PutFileCommitResponse> result = RetrofitManager.getAPIService().postChatFileCommit(chatId, fileObj.fileId, commit).execute();
        progress((index + 1.0) * 100 / count);
        return result;
    }

    private static int parseInt(String s) {
        // A missing metadata value reads as 0. A non-numeric value throws NumberFormatException,
        // which the video branch's RuntimeException catch absorbs.
        return s == null ? 0 : Integer.parseInt(s);
    }

    private void progress(double percentage) {
        if (onProgressListener != null) {
            // Each report is its own main-thread post, so reports arrive in order but after the
            // worker has moved on.
            new Handler(Looper.getMainLooper()).post(() -> onProgressListener.onProgress(percentage));
        }
    }

    private static byte[] readFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads until end of stream (-1) and buffers the whole file in memory before anything
            // is sent.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
