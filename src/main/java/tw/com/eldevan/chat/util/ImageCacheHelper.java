/*
 * Keeps decoded bitmaps in a two-level memory cache and raw image bytes as files on disk.
 * putBitmap fills a kilobyte-bounded LruCache. Whenever an entry leaves that cache, by eviction,
 * replacement or removal, entryRemoved moves the bitmap into a soft-reference map, and getBitmap
 * checks the LruCache first and then the map. Disk copies live in the app cache directory under
 * the EncryptionUtils.toMd5 form of a url, and stickers live in a private "Stickers" directory
 * under their filename. init must run with a Context before any disk method, because each of them
 * reads mContext.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.collection.LruCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;

import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.dao.User;

public class ImageCacheHelper {
	
    private static Context mContext = null;
	
	/**
	 * Stores the context that every disk method uses to find the cache and sticker directories;
	 * until this runs, mContext is null.
	 */
	public static void init(Context context){
		mContext = context;
	}
	
	/**
	 * 圖片快取資料夾大小上限
	 */
	private static final long CACHE_DIR_MAX_SIZE = 50242880L;
	
	/**
	 * This is only the initial table capacity of the soft map: there is no removeEldestEntry
	 * override, so entries leave only through remove, clear, or getBitmap finding a cleared
	 * reference.
	 */
	private static final int SOFT_CACHE_CAPACITY = 40;

	/**
	 * Budget of the LruCache in kilobytes, since sizeOf reports each bitmap in KB. A 1024x1024
	 * ARGB_8888 bitmap takes 4,194,304 bytes, counted as 4,096, so seven fit (28,672) and an
	 * eighth forces an eviction.
	 */
	private static final int hardCachedSize = 30 * 1024;
	
    /**
     * The third constructor argument makes the map access-ordered, so even get reorders entries;
     * that is why reads as well as writes hold its lock.
     */
    private static final LinkedHashMap<String, SoftReference<Bitmap>> sSoftBitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>(SOFT_CACHE_CAPACITY, 0.75f, true) {
        @Override
        public SoftReference<Bitmap> put(String key, SoftReference<Bitmap> value) {
            return super.put(key, value);
        }
	};    
	
    private static LruCache<String, Bitmap> sHardBitmapCache = new LruCache<String, Bitmap>(hardCachedSize) {
        @Override
        public int sizeOf(String key, Bitmap bitmap) {
        	// The cache size will be measured in kilobytes rather than
        	// number of items.
        	int bitmapSize = bitmap.getByteCount() / 1024;
            return bitmapSize; 
        }
        
        // LruCache calls this on eviction, on replacement by a put with the same key, and on
        // remove or evictAll. Every bitmap that leaves the hard cache therefore lands here as a
        // soft reference, which the collector may clear under memory pressure.
        @Override
        protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        	synchronized (sSoftBitmapCache) {
        		sSoftBitmapCache.put(key, new SoftReference<Bitmap>(oldValue));
        	}
        }
    };
    
    public static void removeBitmap(String key) {

        if (key == null) {
            return;
        }

        // Order matters here: removing from the LruCache fires entryRemoved, which puts the bitmap
        // back into the soft map, so the soft map must be cleared afterwards.
        sHardBitmapCache.remove(key);
        synchronized (sSoftBitmapCache) {
            sSoftBitmapCache.remove(key);
        }
    }
    
	/**
	 * A null bitmap is refused and reported with false. A non-null one may push older entries out
	 * of the LruCache into the soft map.
	 */
	public static boolean putBitmap(String key, Bitmap bitmap) {
		if (bitmap != null) {
			sHardBitmapCache.put(key, bitmap);
			return true;
		}
		return false;
	}
	
	public static boolean containsKey(String key) {

		if (StringUtils.isEmpty(key))
			return false;
		
		if (key == null) {
			return false;
		}

		// Answers by doing a full lookup, so a cleared soft reference found along the way is also
		// dropped from the map.
		return getBitmap(key) == null ? false : true;
	}
	
	public static Bitmap getBitmap(String key) {

		if (key == null) {
			return null;
		}

		synchronized (sHardBitmapCache) {
			final Bitmap bitmap = sHardBitmapCache.get(key);
			if (bitmap != null) {
				return bitmap;
			}
		}

		synchronized (sSoftBitmapCache) {
			SoftReference<Bitmap> bitmapReference = sSoftBitmapCache.get(key);
			if (bitmapReference != null) {
				final Bitmap bitmap = bitmapReference.get();
				if (bitmap != null) {
					return bitmap;
				} 
				else {
					// The collector has cleared this bitmap, so the dead entry is dropped and the
					// lookup falls through to null.
					sSoftBitmapCache.remove(key);
				}
			}
		}

		return null;
	}
	
	/******** Sticker **************/
	public static byte[] getStickerFromDir(String filename){
        
        // getDir creates the private "Stickers" directory if it is absent. Any exception during
        // the read is printed, and null is returned.
        File dir = mContext.getDir("Stickers", Context.MODE_PRIVATE);
        
        byte[] bytes = null;
        
	    try {
	    	bytes = NativeJNI.getByteArrayFromFilePath(dir.getPath() + "/" + filename);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
        return bytes;
	}
	
	public static void delStickerFromDir(String filename){
        File dir = mContext.getDir("Stickers", Context.MODE_PRIVATE);
        File file = new File(dir, filename);
        
        if (file.exists()) {
            file.delete();
        }
        
	}
	

	public static void putStickerToDir(String filename, byte[] bytes){
        
        if (bytes == null) 
        	return;
        
        File dir = mContext.getDir("Stickers", Context.MODE_PRIVATE);
        
        File file = new File(dir, filename);
        if (file.exists()) {
            file.delete();
        }
        
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            Logger.d("put sticker to folder="+filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {        	
            e.printStackTrace();
            
            // On a write failure the partly written file is deleted, so a later read does not get
            // truncated bytes. FileNotFoundException is caught first and skips this step, since no
            // file was opened.
            try{
            	file.delete();
            }catch(Exception ee){
            	
            }
            
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}
	/*****[end] Sticker ****/
		
	/**
	 * 放入 bytes 到磁碟上的快取
	 * **/
	public static void putCacheImageToDir(String url , byte[] bytes){
        
        if (bytes == null) 
        	return;
		
		File dir = mContext.getCacheDir();
		// Before writing, the code checks whether the new bytes would push the summed size of
		// top-level files past CACHE_DIR_MAX_SIZE. If so, every file in the cache directory is
		// deleted, not just images; for example, 50,000,000 bytes present plus a 300,000-byte
		// image exceeds the limit and empties the directory.
		long size = getCacheDirSize(dir);		
		if ( bytes.length + size > CACHE_DIR_MAX_SIZE ){
			cleanCacheDir();
		}
		
		// The file name is the toMd5 form of the url, so the same url always maps to the same
		// file, and the lookup methods below rebuild the name the same way.
		String cachename = EncryptionUtils.toMd5(url);		
        
        File file = new File(dir, cachename);
        if (file.exists()) {
            file.delete();
        }
        
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            Logger.d("put file to cache folder");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {        	
            e.printStackTrace();
            
            // Same partial-file cleanup as in putStickerToDir.
            try{
            	file.delete();
            }catch(Exception ee){
            	
            }
            
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * 確認快取是否存在
	 * **/
	public static boolean cacheDirContains(String url){
		
		File dir = mContext.getCacheDir();
		String cachename = EncryptionUtils.toMd5(url);
        File file = new File(dir, cachename);
				
		// Only checks that the file exists; it says nothing about whether the bytes will decode.
		return file.exists();
	}
	
	/**
	 * Returns the stored bytes undecoded, or null if the read throws.
	 */
	public static byte[] getCacheImageByteFromDir(String url){

		File dir = mContext.getCacheDir();		
		String cachename = EncryptionUtils.toMd5(url);
		
		
		byte[] imageBytes = null;
		
	    try {
	    	imageBytes = NativeJNI.getByteArrayFromFilePath(dir.getPath() + "/" + cachename);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
		return imageBytes;
	}

	/**
	 * Decodes the cached bytes through ImageHelper with the caller's sample size. The signature
	 * allows IOException, but every exception is caught and printed, and null is returned.
	 */
	public static Bitmap getCacheImageFromDir(String url ,int sampleSize) throws IOException{
		
		File dir = mContext.getCacheDir();		
		String cachename = EncryptionUtils.toMd5(url);
		
		Bitmap bitmap = null;
		byte[] imageBytes = null;
		
	    try {
	    	imageBytes = NativeJNI.getByteArrayFromFilePath(dir.getPath() + "/" + cachename);
	    	if(imageBytes != null){	    		
	    	    bitmap = ImageHelper.decodeBitmapFromByteArray(imageBytes, sampleSize);	    	    
	    		Logger.d("get bitmap from cache");
	    	}
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
		return bitmap;
	}
	
	public static Bitmap getCacheImageFromDir(String url){
		
		if(StringUtils.isEmpty(url))
			return null;
		
		File dir = mContext.getCacheDir();		
		String cachename = EncryptionUtils.toMd5(url);
		
		Bitmap bitmap = null;
		byte[] imageBytes = null;
		
	    try {
	    	imageBytes = NativeJNI.getByteArrayFromFilePath(dir.getPath() + "/" + cachename);
	    	if(imageBytes != null){
	    		// ImageHelper picks the sample size from the bytes with 1280 as its target, and
	    		// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4. For example, a
	    		// 4000x3000 image at sample size 4 decodes to 1000x750, about 1.5 MB.
	    		int sampleSize = ImageHelper.autoComputeSampleSizeByBytearray(imageBytes , 1280);	    		
	    		final BitmapFactory.Options options = new BitmapFactory.Options();
	    		options.inPreferredConfig = Bitmap.Config.RGB_565;
	    		options.inSampleSize = sampleSize;
	    		bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes), null, options);
	    	}
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
		return bitmap;
	}
	
	
	public static PhotoBmpInfo getCacheImageOriFromDir(String url){
		
		if(StringUtils.isEmpty(url))
			return null;
		
		File dir = mContext.getCacheDir();		
		String cachename = EncryptionUtils.toMd5(url);
		
		PhotoBmpInfo bmpInfo = null;
	    byte[] imageBytes = null;	    
	    Bitmap bitmap = null;
	    
	    try {
	    	imageBytes = NativeJNI.getByteArrayFromFilePath(dir.getPath() + "/" + cachename);
	    	if(imageBytes != null){
	    		// Decodes at full size with default options. If decoding returns null, getWidth
	    		// throws after bmpInfo already exists, so the caller gets a PhotoBmpInfo with a
	    		// null bitmap and zero width, height and size, not null.
	    		bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes));
	    		
	    		bmpInfo = new PhotoBmpInfo();
	    		bmpInfo.setBitmap(bitmap);
	    		bmpInfo.setWH(bitmap.getWidth(), bitmap.getHeight());
	    		bmpInfo.setSize(imageBytes.length);	    		
	    	}
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
		
		return bmpInfo;
	}
	
    /**
     * Result holder for getCacheImageOriFromDir. getSize returns the dimensions as text such as
     * "640 x 480", while getCapacity formats the stored byte length.
     */
    public static class PhotoBmpInfo{
    	
    	Bitmap bmp;
    	byte[] b;
    	int w;
    	int h;
    	long size;
    	String capacity;
    	
    	public Bitmap getBimap(){
    		return bmp;
    	}
    	
    	public void setBitmap(Bitmap bp){
    		bmp = bp;
    	}
    	
    	public byte[] getByteArray(){
    		return b;
    	}
    	
    	public void setByteArray(byte[] b){
    		this.b = b;
    	}
    	
    	public int getW(){
    		return w;
    	}
    	
    	public int getH(){
    		return h;
    	}
    	
    	public void setWH(int w,int h){
    		this.w = w;
    		this.h = h;
    	}
    	
    	public String getSize(){
    		return w+" x "+h;
    	}
    	
    	public void setSize(long s){
    		size = s;
    	}
    	
    	public String getCapacity(){    		
    		return ImageCacheHelper.readableFileSize(size);
    	}
    }
    
    
	public static void removeCacheImageFromDir(String url){
		
		String cachename = EncryptionUtils.toMd5(url);
		
		File dir = mContext.getCacheDir();
		       
        File file = new File(dir, cachename);
        
        if (file.exists()) {
            file.delete();
        }
	}
	
	/**
	 * Clears both the normal and the original avatar of a user, from memory and from the disk
	 * cache, using the keys User builds for the id.
	 */
	public static void removeCacheUserAvatarBitmap(String userid){
		
        Logger.i("removeCacheUserAvatarBitmap");

		String urlAvatar = User.getAvatarKey(userid);
		String urlAvatarOri = User.getOriginAvatarKey(userid);
		
        ImageCacheHelper.removeBitmap(urlAvatar);		
        ImageCacheHelper.removeBitmap(urlAvatarOri);
        
		ImageCacheHelper.removeCacheImageFromDir(urlAvatar);
		ImageCacheHelper.removeCacheImageFromDir(urlAvatarOri);		
	}
	
	public static void cleanCacheDir(){
		// Deletes every entry that listFiles returns for the cache directory. delete fails on a
		// non-empty subdirectory, so such folders stay.
		File dir = mContext.getCacheDir();
        File[] files = dir.listFiles();

        for (File file : files) {
        	long filesize = file.length();
            file.delete();
        }
        
        Logger.i("cleanCacheDir");
        Logger.i("cleanCacheDir="+ Converter.readableFileSize(getCacheDirSize(dir)));        
	}
	
	public static long getCacheDirSize(File dir){
		// Sums the lengths of regular files directly inside dir; subdirectories and their contents
		// are not counted.
		File[] files = dir.listFiles();
        long size = 0;

        for (File file : files) {
			if(file.isFile()){
				
				size += file.length();
			}
		}
        
        return size;
	}
	
	public static void clearCache(){
        // evictAll fires entryRemoved for each bitmap and so refills the soft map, which is why
        // clearing the soft map must come second.
        sHardBitmapCache.evictAll();
        sSoftBitmapCache.clear();
    }
    
	// ####[begin] cache file structure ####
	public static String getImageFileOriginKey(String url){
	    // For example, "img.jpg" becomes "img.jpg_ori".
	    return url +"_ori";
	}
	// ####[end] cache file structure ####
	
	
	// ####[begin] cache chatroom structure ####
	public static void removeCacheChatroomAvatarBitmap(String chatgroupid){
		// Removes only the in-memory bitmap stored under the id exactly as given; the disk cache
		// is left alone.
		ImageCacheHelper.removeBitmap(chatgroupid);		
	}
	
	/**
	 * Memory keys for chatroom avatars use the "chatroom_" and "og_chatroom_" prefixes, which keep
	 * the two apart; for example, id 42 gives "chatroom_42".
	 */
	public static String getChatroomAvatarKey(String chatgroupid){
		return "chatroom_"+chatgroupid;
	}
	
	public static String getOgChatroomAvatarKey(String chatgroupid){
		return "og_chatroom_"+chatgroupid;
	}
	// ####[end] cache chatroom structure ####
	
	public static String readableFileSize(long size) {
	    // The size is divided by 1024 before formatting, so the fraction digit never appears:
	    // 1,536 bytes gives "1 KB" and 2,560,000 gives "2,500 KB". Zero or negative sizes give "0"
	    // with no unit.
	    if(size <= 0) return "0";
	    return new DecimalFormat("#,##0.#").format(size / 1024L) + " KB";
	}
	
}
