/*
 * Stores GetTimelineFileResponse objects as Gson JSON strings in a DiskLruCache directory, keyed
 * by string. The constructor opens the cache in the external cache directory or the internal one,
 * with one value per entry, a 1 MiB limit, and the app version code as cache version, so
 * DiskLruCache discards older entries after an upgrade. If opening throws, the error is swallowed
 * and the field stays null, so put and get work only after a successful open. close releases the
 * cache and nulls the field.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.connect.GetTimelineFileResponse;

public class DiskLruCacheUtil {
	private DiskLruCache mDiskLurCache;
	/**
	 * 1024 × 1024 × 1 = 1,048,576 bytes; DiskLruCache evicts least-recently-used entries above
	 * this.
	 */
	private final long CACHE_MAXSIZE = 1024* 1024* 1;

	public DiskLruCacheUtil(Context context, String uniqueName){
		try {
			if (mDiskLurCache != null) {
				mDiskLurCache.close();
				mDiskLurCache = null;
			}
			int appVersionCode = getAppVersionCode(context);

			File cacheDir = getCacheFile(context, uniqueName);
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			// Value count 1 means each entry has a single stream at index 0, the one put and get
			// use.
			mDiskLurCache = DiskLruCache.open(cacheDir, appVersionCode, 1, CACHE_MAXSIZE);

		} catch (IOException e) {
		}
	}

	public void putDiskCacheString(String key, GetTimelineFileResponse value) {
		String jsonResult = CommonApp.gson.toJson(value);
		try {
			DiskLruCache.Editor edit = mDiskLurCache.edit(key);
			edit.newOutputStream(0).write(jsonResult.getBytes());
			// The value becomes visible to get only after commit.
			edit.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for a missing key, an empty stored string, or an IOException.
	 */
	public GetTimelineFileResponse getDiskCache(String key) {
		try {
			DiskLruCache.Snapshot snapshot = mDiskLurCache.get(key);
			if (snapshot != null) {
				String jSon = snapshot.getString(0);
				if (!TextUtils.isEmpty(jSon)) {
					GetTimelineFileResponse response = CommonApp.gson.fromJson(jSon, GetTimelineFileResponse.class);
					return response;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private File getCacheFile(Context context, String uniqueName) {
		String cachePath;
		// Uses the external cache when storage is mounted or not removable, otherwise the internal
		// cache directory.
		if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			cachePath = context.getExternalCacheDir().getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}
		return new File(cachePath + File.separator + uniqueName);
	}

	private int getAppVersionCode(Context context) {
		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Falls back to version 1 when the package lookup fails.
		return 1;
	}

	public void close() {
		if (mDiskLurCache != null) {
			try {
				mDiskLurCache.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mDiskLurCache = null;
		}
	}
}
