package tw.com.eldevan.chat;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import tw.com.eldevan.chat.album.ShowAlbumGridAndPagerActivity;
import tw.com.eldevan.chat.pickmultimage.SelectImageActivity;
import tw.com.eldevan.chat.pickmultimage.SelectImageFromFolderActivity;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.ui.ChatroomAudioPlayerHelper;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.VideoPlayerHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: pick and send a photo (pickmultimage), the room's album (ShowAlbumGridAndPagerActivity), play a voice clip (ChatroomAudioPlayerHelper), record a video (VideoPlayerHelper). */
public class MediaTest extends ChatTestBase {
    static File picture;

    /** The device's gallery: one picture in the folder "Camera". */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns._ID});
            c.addRow(new Object[]{picture.getPath(), "Camera", 1});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picksAPhotoSendsItAndShowsTheRoomsAlbum() throws Exception {
        picture = new File(app.getCacheDir(), "hike.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(Gallery.class).create("media");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainTalkActivity room = room("Ben Chen");
        room.findViewById(R.id.talk_media_menu_btn).performClick();
        room.findViewById(R.id.talk_image_btn).performClick();
        RecyclerView choices = dialog().findViewById(R.id.recycler_view);
        await("choices", () -> choices.getChildCount() > 0);
        choices.getChildAt(0).performClick();

        Intent pick = shadowOf(room).getNextStartedActivity();
        SelectImageFromFolderActivity folders = Robolectric.buildActivity(SelectImageFromFolderActivity.class, pick).setup().get();
        ListView folderList = folders.findViewById(R.id.pick_image_list_view);
        await("folders", () -> folderList.getChildCount() > 0);
        folderList.performItemClick(folderList.getChildAt(0), 0, 0);
        Intent open = shadowOf(folders).getNextStartedActivity();
        SelectImageActivity images = Robolectric.buildActivity(SelectImageActivity.class, open).setup().get();
        GridView grid = images.findViewById(R.id.pick_image_list_view);
        await("pictures", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.pick_image_grid_item_img_layout).performClick();
        images.findViewById(R.id.done_button_text).performClick();
        shadowOf(folders).receiveResult(open, shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());
        folders.findViewById(R.id.pick_image_check).performClick();

        await("sent", () -> last("c2001").getAsJsonArray("ml").get(0).getAsJsonObject().get("tp").getAsInt() == 1);
        String fi = last("c2001").getAsJsonArray("ml").get(0).getAsJsonObject().get("c").getAsString();
        for (com.google.gson.JsonElement f : data().getAsJsonArray("files")) {
            if (f.getAsJsonObject().get("fi").getAsString().equals(fi)) assertTrue("uploaded", f.getAsJsonObject().get("si").getAsLong() > 0);
        }

        room.findViewById(R.id.navigation_bar_more_img).performClick();
        dialog().findViewById(R.id.option_album_layout).performClick();
        ShowAlbumGridAndPagerActivity album = Robolectric.buildActivity(ShowAlbumGridAndPagerActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        ListView albumRows = album.findViewById(R.id.listView);
        await("album", () -> albumRows.getChildCount() > 1);
        assertEquals("3", ((android.widget.TextView) album.findViewById(R.id.count)).getText().toString());
        albumRows.getChildAt(1).findViewById(R.id.column1).performClick();
        androidx.viewpager.widget.ViewPager pager = album.findViewById(R.id.pager);
        await("photo", () -> pager.isShown() && pager.getAdapter().getCount() == 1);
        album.findViewById(R.id.download).performClick();
        DownloadManager downloads = (DownloadManager) album.getSystemService(Context.DOWNLOAD_SERVICE);
        await("saving", () -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(server.chat.url() + "s3/" + fi, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** Puts bytes into the stand-in's file storage, as an upload does. */
    private void store(String fi, byte[] bytes) throws Exception {
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(server.chat.url() + "s3/" + fi).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(bytes);
        assertEquals(200, put.getResponseCode());
    }

    private static List<ChatroomAudioPlayerHelper> clips(MainTalkActivity room) {
        List<ChatroomAudioPlayerHelper> clips = new ArrayList<>();
        ListView list = room.findViewById(R.id.talk_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            ChatroomAudioPlayerHelper clip = list.getChildAt(i).findViewById(R.id.talk_row_friend_audio);
            if (clip != null && clip.isShown()) clips.add(clip);
        }
        return clips;
    }

    @Test
    public void aVoiceClipThatCannotBeFetchedLeavesTheNextOneToDownload() throws Exception {
        String lost = server.chat.call("u1002", "POST", "chats/c2001/files", "{\"fn\":\"lost.m4a\"}").getAsJsonObject("info").get("fi").getAsString();
        String kept = server.chat.call("u1002", "POST", "chats/c2001/files", "{\"fn\":\"kept.m4a\"}").getAsJsonObject("info").get("fi").getAsString();
        store(kept, new byte[512]);
        server.chat.call("u1002", "POST", "chats/c2001/messages", "{\"msgs\":[{\"tp\":5,\"c\":\"" + lost + "\",\"t\":3}]}");
        server.chat.call("u1002", "POST", "chats/c2001/messages", "{\"msgs\":[{\"tp\":5,\"c\":\"" + kept + "\",\"t\":3}]}");

        MainTalkActivity room = room("Ben Chen");
        await("voice clips", () -> clips(room).size() == 2);
        clips(room).get(0).mPlayBtn.performClick();
        idle(300);
        File clip = new File(FileHelper.createAudioFileName(room, kept));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        clips(room).get(1).mPlayBtn.performClick();
        await("downloaded", () -> clip.length() == 512);
    }

    @Test
    public void aVoiceClipThatCannotBePlayedShowsItsPlayButtonAgain() throws Exception {
        String bad = server.chat.call("u1002", "POST", "chats/c2001/files", "{\"fn\":\"bad.m4a\"}").getAsJsonObject("info").get("fi").getAsString();
        store(bad, new byte[512]);
        server.chat.call("u1002", "POST", "chats/c2001/messages", "{\"msgs\":[{\"tp\":5,\"c\":\"" + bad + "\",\"t\":3}]}");

        MainTalkActivity room = room("Ben Chen");
        await("voice clip", () -> clips(room).size() == 1);
        File clip = new File(FileHelper.createAudioFileName(room, bad));
        ShadowMediaPlayer.addException(DataSource.toDataSource(clip.getPath()), new IOException("not a sound"));
        clips(room).get(0).mPlayBtn.performClick();
        await("downloaded", () -> clip.length() == 512);
        idle(300);
        assertEquals(View.VISIBLE, clips(room).get(0).mPlayBtn.getVisibility());
        assertFalse(clips(room).get(0).mStopBtn.isShown());
    }

    @Test
    public void aVideoCaptureRecordsIntoTheFileItReturns() throws Exception {
        // As in a fresh process: the storage is the one FileHelper's folders were fixed on (in this JVM's first test),
        // and the provider reads its roots anew.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileHelper.DIRECTORY_APP_DOCUMENTS).getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MainTalkActivity room = room("Ben Chen");
        String path = VideoPlayerHelper.IntentVideoPlayer(room);
        Intent capture = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(FileProvider.getUriForFile(room, room.getPackageName() + ".fileprovider", new File(path)),
                capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertTrue("write granted", (capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    @Test
    public void aVideoPlayerSwitchedToTheOwnLayoutShowsOnlyThatLayout() {
        VideoPlayerHelper player = new VideoPlayerHelper(app, null);
        player.setStyle(VideoPlayerHelper.VIDEO_LAYOUT_ME);
        assertEquals(1, player.getChildCount());
        assertEquals(player.mPlayBtn, player.getChildAt(0).findViewById(R.id.play));
    }
}
