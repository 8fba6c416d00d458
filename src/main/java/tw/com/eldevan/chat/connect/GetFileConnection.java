/*
 * Looks up a chat file by file id and chat id on an executor or a new thread, optionally downloads
 * its bytes, and reports to a listener. A static set of file ids blocks repeat requests for an id
 * already present. The same PhotoBmpInfo is filled in backgroundDone and passed to both listener
 * callbacks.
 */
package tw.com.eldevan.chat.connect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashSet;
import java.util.concurrent.ThreadPoolExecutor;

import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.StringUtils;

public class GetFileConnection {

	private ThreadPoolExecutor mThreadExcutor;

	private static HashSet<String> gettingS3FileIdSet = new HashSet<String>();

	public static HashSet<String> getGettingS3FileIdSet() {
		return gettingS3FileIdSet;
	}

	public GetFileConnection(ThreadPoolExecutor mThreadExcutor) {
		this.mThreadExcutor = mThreadExcutor;
	}

	public void executeGetS3Connection(final String fileId, final String chatId, final boolean isDownloadFile,
			final boolean isS3, boolean isImage, final OnChatConnectionListener listener) {
		if (StringUtils.isEmpty(fileId) || StringUtils.isEmpty(chatId)) {
			return;
		}

		// Duplicates return with no callback; the id leaves the set only on a failed response.
		if (gettingS3FileIdSet.contains(fileId)) {
			return;
		} else {
			gettingS3FileIdSet.add(fileId);
		}

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				final ImageCacheHelper.PhotoBmpInfo bInfo=new ImageCacheHelper.PhotoBmpInfo();
				RetrofitManager.getAPIService().getS3ByfileId(chatId, fileId).enqueue(new Connection<PostChatFileResponse>() {
					@Override
					public void backgroundDone(PostChatFileResponse response) {

						// Without isDownloadFile, or when the response fails, bInfo stays empty
						// but onBackground still fires.
						if (isDownloadFile && response.isSuccess()) {

							String s3Url;
							if (isS3) {
								s3Url = response.getS3();
							} else {
								s3Url = response.getS32();
							}

							if (!response.isDf() && !StringUtils.isEmpty(s3Url)) {
								// Only the isS3 branch fetches bytes; with isS3 false nothing is
								// downloaded.
								if (isS3) {
									byte[] bytes = NativeJNI.getFileByURL(s3Url);
									if (bytes != null && bytes.length > 0) {

										if (isImage) {

											BitmapFactory.Options options = new BitmapFactory.Options();
											// This pass only fills options.outWidth and outHeight,
											// so the recorded width and height come from the
											// original bytes, not from the helper's bitmap.
											options.inJustDecodeBounds = true;
											BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
											
											Bitmap bitmap = ImageHelper.decodeBitmapFromByteArray(bytes, 1280);
											if (bitmap != null) {
												bInfo.setBitmap(bitmap);

												// The bitmap is cached in memory under fileId and,
												// re-encoded, on disk under the origin key.
												ImageCacheHelper.putBitmap(fileId, bitmap);
												byte[] bmpByte = ImageHelper.bitmapToByteArray(bitmap);
												ImageCacheHelper.putCacheImageToDir(ImageCacheHelper.getImageFileOriginKey(fileId), bmpByte);
												
												bInfo.setWH(options.outWidth, options.outHeight);
												// The downloaded byte count, not the re-encoded
												// length.
												bInfo.setSize(bytes.length);
											}
										} else {

											bInfo.setByteArray(bytes);
										}
									}
								}
							}
						}

						if (listener != null) {
							listener.onBackground(response, bInfo);
						}
					}

					@Override
					public void receiveResponse(PostChatFileResponse response) {
						if (listener != null) {
							listener.onFinish(response, bInfo);
						}

						if (!response.isSuccess()) {
							gettingS3FileIdSet.remove(fileId);
						}
					}
				});
			}
		});

		// The executor calls the Thread's run on a pool thread; otherwise the thread starts on its
		// own.
		if (mThreadExcutor != null) {
			mThreadExcutor.execute(thread);
		} else {
			thread.start();
		}
	}
	
	public interface OnChatConnectionListener {
		void onBackground(PostChatFileResponse response,ImageCacheHelper.PhotoBmpInfo bInfo);
		
		void onFinish(PostChatFileResponse response,ImageCacheHelper.PhotoBmpInfo bInfo);
	}
}
