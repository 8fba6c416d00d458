/*
 * Fluent helper that queues one image download through the system DownloadManager and reports the
 * downloaded file's Uri. Callers chain builder(), setContext, setUrl, setFileName and setLister,
 * then call download(). download enqueues the request and registers a receiver for
 * download-complete broadcasts, filtered by the id that enqueue returned. The receiver is
 * registered only when the context is an Activity, so only then is the lister called.
 */
package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

public class DownloadUtils {

    private Context context;
    private String fileName;
    private String url;
    /**
     * 下載監聽
     */
    private IDownloadlister lister;

    public void download() {
        //廣播監聽下載完成
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Saves into the public Pictures directory under fileName, with MIME type fixed to
        // image/jpeg and a notification kept after completion.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("image/jpeg");
        request.setVisibleInDownloadsUi(true);
        // The returned id is captured so the receiver reacts only to this download, not to others
        // finishing at the same time.
        final long downloadId = downloadManager.enqueue(request);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 stands in when the broadcast carries no id extra.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id == downloadId) {
                    // DownloadManager returns null here for an unsuccessful download, so the
                    // lister can receive null.
                    Uri downloadFileLocationUri = downloadManager.getUriForDownloadedFile(id);
                    lister.success(downloadFileLocationUri);
                }
            }
        };
        if (context instanceof Activity) {
            ((Activity) context).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public static DownloadUtils builder() {
        return new DownloadUtils();
    }

    public DownloadUtils setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadUtils setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadUtils setContext(Context context) {
        this.context = context;
        return this;
    }

    public DownloadUtils setLister(IDownloadlister lister) {
        this.lister = lister;
        return this;
    }

    public interface IDownloadlister {
        /**
         * 下載成功
         * @param uri 實際地址
         */
        void success(Uri uri);
    }

}
