/*
 * Keeps stickers and sticker packages in a lazily created singleton, indexed by sticker id and by
 * package id. Single stickers are looked up in memory first and then in the database, while
 * package data is read only from the in-memory maps. clear empties all four collections at once.
 */
package tw.com.eldevan.chat.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.dao.Sticker;
import tw.com.eldevan.chat.dao.StickerPackage;

public class MySticker {
	
	private static MySticker mInstance;
	
	/**
	 * getStickerPackageList returns this list itself rather than a copy, so changes a caller makes
	 * to it land in the cache.
	 */
	private ArrayList<StickerPackage> packageList = new ArrayList<StickerPackage>();
	/**
	 * Keyed by spid; each value is that package's sticker list.
	 */
	private HashMap<String, ArrayList<Sticker>> stickerListCache = new HashMap<String, ArrayList<Sticker>>(); 
	private HashMap<String, StickerPackage> stickerPackageCache = new HashMap<String, StickerPackage>(); 
	/**
	 * Keyed by sid and filled only through putStickerByStickerId.
	 */
	private HashMap<String, Sticker> stickerCache = new HashMap<String, Sticker>(); 
	
	private static MySticker getInstance(){
		if(mInstance == null){
			mInstance = new MySticker();
		}
		return mInstance;
	}
	
	public static void putStickerByStickerId(String sid, Sticker sticker) {
		getInstance().stickerCache.put(sid, sticker);
	}
	
	public static Sticker getStickerByStickerId(String sid) {
		Sticker sticker = getInstance().stickerCache.get(sid);
		// fall back to the database when the sticker is not cached
		if (sticker == null) {
			// The database result is not written back into stickerCache, so each miss queries the
			// database again.
			sticker = MitakeChatActivity.getStickerDao().getSticker(sid);
		}
		return sticker;
	}
	
	/**
	 * Returns the cached list itself, or null when spid has no entry.
	 */
	public static ArrayList<Sticker> getStickerListByPackageId(String spid){
		ArrayList<Sticker> list = getInstance().stickerListCache.get(spid);
		if(list != null){
			list.size();
		}
		return list;
	}
	
	/**
	 * Reads only the in-memory map; there is no database fallback here, so an uncached package
	 * gives null.
	 */
	public static StickerPackage getStickerPackageByPackageId(String spid){
		return getInstance().stickerPackageCache.get(spid);
	}
	
	public static ArrayList<StickerPackage> getStickerPackageList(){
		if (getInstance().packageList == null || getInstance().packageList.size() == 0) {
			refreshPackages();
		}
		return getInstance().packageList;
	}
	
	public static void refreshStickerListByPackage() {
		ArrayList<StickerPackage> packageList = getInstance().packageList;
	}
	
	public static void clear(){
		getInstance().packageList.clear();
		getInstance().stickerPackageCache.clear();
		getInstance().stickerCache.clear();
		getInstance().stickerListCache.clear();
	}
	
	public static void restoreStickers(final Context context) {
	}
	
	public static void refreshPackages(){
	}
	
}
