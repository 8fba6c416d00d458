/*
 * Holds a list of sticker package strings that Gson maps to the JSON key "spl", with a plain
 * getter and setter.
 */
package tw.com.eldevan.chat.stickercenter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StickerPackageList {
    @SerializedName("spl")
    private ArrayList<String> stickerPackageList;

    public ArrayList<String> getStickerPackageList() {
        return stickerPackageList;
    }

    public void setStickerPackageList(ArrayList<String> stickerPackageList) {
        this.stickerPackageList = stickerPackageList;
    }
}
