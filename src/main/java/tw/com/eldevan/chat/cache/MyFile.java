/*
 * Caches timeline file responses by file id at two levels, an in-memory LRU and a disk cache named
 * DISK_LRU_CACHE. addFile writes to both. getFile checks memory first, then disk, and copies disk
 * hits back into memory. close shuts the disk cache and drops the shared instance, so the next
 * getInstance builds a fresh one.
 */
package tw.com.eldevan.chat.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import tw.com.eldevan.chat.connect.GetTimelineFileResponse;
import tw.com.eldevan.chat.util.DiskLruCacheUtil;

public class MyFile {

	private static MyFile mInstance;
	/**
	 * sizeOf is not overridden, so the 2000 limit counts entries.
	 */
	private LruCache<String, GetTimelineFileResponse> fileCache = new LruCache<String, GetTimelineFileResponse>(2000);
	private final DiskLruCacheUtil mDiskLruCacheUtil;

	public MyFile(Context context) {
		 mDiskLruCacheUtil = new DiskLruCacheUtil(context, "DISK_LRU_CACHE");
	}

	public static MyFile getInstance(Context context) {
		if (mInstance == null) {
			// The context is used only when the first instance is built.
			mInstance = new MyFile(context);
		}

		return mInstance;
	}

	public void addFile(GetTimelineFileResponse fileResponse) {
		fileCache.put(fileResponse.getFi(), fileResponse);
		if (null != mDiskLruCacheUtil) {
			mDiskLruCacheUtil.putDiskCacheString(fileResponse.getFi(), fileResponse);
		}
	}

	public GetTimelineFileResponse getFile(String fi) {
		if (TextUtils.isEmpty(fi)) {
			return null;
		}

		GetTimelineFileResponse response = fileCache.get(fi);
		if (response == null) {
			
			if (null != mDiskLruCacheUtil) {
				response = mDiskLruCacheUtil.getDiskCache(fi);
			}
			if (response != null) {
				fileCache.put(response.getFi(), response);
			}
		}

		return response;
	}
	
	public void close() {
		if (null != mDiskLruCacheUtil) {
			mDiskLruCacheUtil.close();
		}
		mInstance = null;
	}

}
