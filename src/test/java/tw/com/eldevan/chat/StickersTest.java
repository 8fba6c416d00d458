package tw.com.eldevan.chat;

import android.view.View;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import tw.com.eldevan.chat.dao.StickerPackage;
import tw.com.eldevan.chat.stickercenter.StickerDetailDialog;
import tw.com.eldevan.chat.stickercenter.StickerMarketDialog;
import tw.com.eldevan.chat.talk.MainTalkActivity;

import static org.junit.Assert.assertEquals;

/** Job: stickers (sticker centre, market, package detail and download) and sending one from the room's picker. */
public class StickersTest extends ChatTestBase {
    /** The shown page's sticker grid. */
    private static GridView grid(View v) {
        if (v instanceof GridView && v.isShown() && ((GridView) v).getChildCount() > 0) return (GridView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = grid(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    private List<StickerPackage> packages() {
        return read(() -> MitakeChatActivity.getStickerPackageDao(app).getAllStickerPackage());
    }

    @Test
    public void downloadsAPackageFromTheMarketAndSendsOneOfItsStickers() {
        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.chat_tab_member).performClick();
        hub.getActionBarEditButton().performClick();
        dialog().findViewById(R.id.sticker).performClick();
        dialog().findViewById(R.id.sticker_market).performClick();
        StickerMarketDialog market = (StickerMarketDialog) dialog();
        RecyclerView list = market.findViewById(R.id.sticker_recyler);
        await("packages", () -> withText(list, "Happy Cats") != null && withText(list, "Office Dogs") != null);
        View cats = withText(list, "Happy Cats");
        while (cats.getParent() != list) cats = (View) cats.getParent();
        cats.performClick();
        await("detail", () -> dialog() instanceof StickerDetailDialog);
        StickerDetailDialog detail = (StickerDetailDialog) dialog();
        RecyclerView stickers = detail.findViewById(R.id.sticker_recyler_view);
        await("stickers", () -> stickers.getAdapter().getItemCount() == 3);
        detail.findViewById(R.id.sticker_download).performClick();
        await("downloaded", () -> packages().size() == 1);
        assertEquals("Happy Cats", packages().get(0).getPackageName());
        assertEquals(3, (int) read(() -> MitakeChatActivity.getStickerDao().getAllSticker().size()));

        MainTalkActivity room = room("Ben Chen");
        room.findViewById(R.id.talk_image).performClick();
        View picker = room.findViewById(R.id.talk_emoticon_group);
        android.view.ViewGroup packs = room.findViewById(R.id.sticker_package_list);
        await("package icons", () -> packs.getChildCount() == 2);
        packs.getChildAt(0).performClick();
        await("picker", () -> grid(picker) != null && grid(picker).getChildCount() == 3);
        grid(picker).getChildAt(1).performClick();
        room.findViewById(R.id.sticker_avatar).performClick();
        await("sent", () -> last("c2001").getAsJsonArray("ml").get(0).getAsJsonObject().get("tp").getAsInt() == 2);
        assertEquals("s102", last("c2001").getAsJsonArray("ml").get(0).getAsJsonObject().get("c").getAsString());
    }

    @Test
    public void downloadTappedBeforeTheStickerListArrivesStoresTheWholePackage() {
        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.chat_tab_member).performClick();
        hub.getActionBarEditButton().performClick();
        dialog().findViewById(R.id.sticker).performClick();
        dialog().findViewById(R.id.sticker_market).performClick();
        RecyclerView list = dialog().findViewById(R.id.sticker_recyler);
        await("packages", () -> withText(list, "Happy Cats") != null);
        View cats = withText(list, "Happy Cats");
        while (cats.getParent() != list) cats = (View) cats.getParent();
        cats.performClick();
        dialog().findViewById(R.id.sticker_download).performClick();
        await("downloaded", () -> packages().size() == 1);
        assertEquals(3, (int) read(() -> MitakeChatActivity.getStickerDao().getAllSticker().size()));
        assertEquals(4102444800000L, packages().get(0).getEt());
    }
}
