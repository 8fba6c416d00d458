/*
 * Uploads a picture as two JPEGs by HTTP PUT to server-given URLs, then commits the upload through
 * the Retrofit API service. Each flow (own avatar, own background, group chat avatar) resizes the
 * picture to at most 1280 at quality 70 and to at most 200 at quality 40, and sends each copy on
 * its own AsyncTask. onPostExecute counts 200 responses in uploadDoneCnt, and the second one
 * starts the commit with fileId. Instance fields are shared by all flows and are reset or
 * overwritten when a flow starts. The optional OnPutFinishListener receives either a failed PUT's
 * code or the commit's response code.
 */
package tw.com.eldevan.chat.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostChatAvatarResponse;
import tw.com.eldevan.chat.connect.PutAvatarCommitRequest;
import tw.com.eldevan.chat.connect.PutAvatarCommitResponse;
import tw.com.eldevan.chat.connect.PutChatAvatarCommitResponse;
import tw.com.eldevan.chat.connect.PutMeBackgroundCommitRequest;
import tw.com.eldevan.chat.connect.PutMeBackgroundCommitResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;

public class HttpUploader {

	/**
	 * Timeouts are in milliseconds: CONNECTION_TIMEOUT for opening the connection and SO_TIMEOUT
	 * for waiting on data. Every PUT in this class reads them when it builds its parameters.
	 */
	public static int CONNECTION_TIMEOUT = 5000;
	public static int SO_TIMEOUT = 20000;
	public static int HTTP_OK = 200;

	/**
	 * Sends data with one blocking PUT on the calling thread and returns the HTTP status code. It
	 * returns -1 if building or running the request throws, because the catch swallows the
	 * exception.
	 */
	public static int uploaderByteArraybyUrl(String orignalUrl, byte[] data, String type) {
		int code = -1;
		try {
			URI mURI = URI.create(orignalUrl);
			HttpParams httpParameters = new BasicHttpParams();
			int maxImageTimeOut = CONNECTION_TIMEOUT;
			HttpConnectionParams.setConnectionTimeout(httpParameters, maxImageTimeOut);
			HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
			HttpPut putMethod = new HttpPut(mURI);

			// The header is set only when type is non-empty, and its value is video/mp4 whatever
			// type holds.
			if (!StringUtils.isEmpty(type)) {
				putMethod.setHeader("Content-Type", "video/mp4");
			}

			ByteArrayEntity reqEntity = new ByteArrayEntity(data);
			putMethod.setEntity(reqEntity);
			HttpResponse resp = (new DefaultHttpClient(httpParameters)).execute(putMethod);
			code = resp.getStatusLine().getStatusCode();

			Logger.e("### putAvatar code = " + code);
		} catch (Exception e) {
		}

		return code;
	}

	/**
	 * Starts the own-avatar flow from an in-memory bitmap. uploadDoneCnt is reset first so that
	 * counts from an earlier flow do not add toward the two successes needed.
	 */
	public void startMyAvatarUploader(final String fileId, final String orignalUrl, final String thumbnailUrl, final Bitmap bitmap) {
		uploadDoneCnt = 0;

		Logger.i("fi >>" + fileId);
		Logger.i("ou >>" + orignalUrl);
		Logger.i("tu >>" + thumbnailUrl);

		// If resize or compress throws after the first PUT has started, only one PUT runs.
		// uploadDoneCnt then cannot reach 2, so no commit is made.
		try {
			Bitmap resizedBitmap = ImageHelper.resize(bitmap, 1280, 1280);
			ByteArrayOutputStream streamOrignal = new ByteArrayOutputStream();
			resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, streamOrignal);
			byte[] byteimg = streamOrignal.toByteArray();
			uploaderGroupUserAvatar(orignalUrl, byteimg);
			// fileId and fileSize are set after the first PUT starts. They are read only in
			// onPostExecute, which runs on the main thread, so when this method runs on the main
			// thread they are in place first. fileSize is the large JPEG's length in bytes.
			this.fileId = fileId;
			fileSize = byteimg.length;
			orignalTmp = byteimg;

			Bitmap resizedThumbnailBitmap = ImageHelper.resize(bitmap, 200, 200);
			ByteArrayOutputStream streamsmall = new ByteArrayOutputStream();
			resizedThumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 40, streamsmall);
			byte[] smallimg = streamsmall.toByteArray();
			uploaderGroupUserAvatar(thumbnailUrl, smallimg);
			Logger.i("### uploder >>" + byteimg.length + "," + smallimg.length);
		} catch (Exception e) {
		}

	}

	private byte[] orignalTmp;

	/**
	 * Runs one PUT on an AsyncTask. doInBackground yields the status code, or -1 on any exception,
	 * and onPostExecute on the main thread does the counting and the commit.
	 */
	private void uploaderGroupUserAvatar(final String urlStr, final byte[] byteArray) {
		new AsyncTask<Void, Integer, Integer>() {

			@Override
			protected Integer doInBackground(Void... arg0) {
				int code = -1;
				try {
					URI mURI = URI.create(urlStr);
					Logger.i("### urlStr >>" + urlStr + "," + byteArray.length);
					HttpParams httpParameters = new BasicHttpParams();
					int maxImageTimeOut = CONNECTION_TIMEOUT;
					HttpConnectionParams.setConnectionTimeout(httpParameters, maxImageTimeOut);
					HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
					HttpPut putMethod = new HttpPut(mURI);

					ByteArrayEntity reqEntity = new ByteArrayEntity(byteArray);
					putMethod.setEntity(reqEntity);
					HttpResponse resp = (new DefaultHttpClient(httpParameters)).execute(putMethod);
					code = resp.getStatusLine().getStatusCode();
					Logger.e("### putAvatar code = " + code);
				} catch (Exception e) {
				}

				return code;
			}

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(Integer result) {
				Logger.i("1上傳圖片 <<==" + result);
				// Only an exact 200 counts. Any other code, -1 included, goes straight to the
				// listener, so two failed images call it twice.
				if (result == 200) {
					uploadDoneCnt++;
					Logger.e("### putAvatar uploadDoneCnt = " + uploadDoneCnt);
					// The second success, from either image in either order, triggers the commit.
					// The request carries fileId and the large image's fileSize.
					if (uploadDoneCnt == 2) {

						PutAvatarCommitRequest requestFacade = new PutAvatarCommitRequest();
						requestFacade.setFi(fileId);
						requestFacade.setSize(fileSize);

						RetrofitManager.getAPIService()
								.putAvatarCommit(requestFacade)
								.enqueue(new Connection<PutAvatarCommitResponse>() {
							@Override
							public void backgroundDone(PutAvatarCommitResponse response) {
								if (response.isSuccess()) {
								}
							}

							@Override
							public void receiveResponse(PutAvatarCommitResponse response) {
								// On success the cached user gets the returned ou through setAuo
								// and is saved with LoginHelper.setMe. The listener then receives
								// the commit's response code, whether or not the commit succeeded.
								if (response.isSuccess()) {
									Logger.i("commit 成功>>");
									User me = Me.getUser();
									me.setAuo(response.getOu());
									Logger.e("### ot = " + response.getOu());
									LoginHelper.setMe(me);
								}

								if (onPutFinishListener != null) {
									onPutFinishListener.onFinish(response.getResponseCode());
								}

							}
						});

					}

				} else {
					if (onPutFinishListener != null) {
						onPutFinishListener.onFinish(result);
					}
				}
			}
		}.execute();
	}

	private String chatId = null;
	private String mAvatarPath;

	/**
	 * Starts the group chat avatar flow from an image file path. First it asks the server for the
	 * file id and the two upload URLs.
	 */
	public void putGroupChatroomAvatar(final String chatId, String mAvatarPath) {

		// A null or empty chatId or path ends the call silently, with no listener report.
		if (chatId == null || chatId.equals("")) {
			return;
		}

		if (mAvatarPath == null || mAvatarPath.equals("")) {
			return;
		}

		this.mAvatarPath = mAvatarPath;
		orignalUrl = null;
		thumbnailUrl = null;
		this.chatId = chatId;
		// State is reset before the request so that the later commit uses this chatId and a fresh
		// count.
		uploadDoneCnt = 0;

		RetrofitManager.getAPIService().postChatAvatar(chatId).enqueue(new Connection<PostChatAvatarResponse>() {
			@Override
			public void backgroundDone(PostChatAvatarResponse response) {
				if (response.isSuccess()) {

					// Uploads begin only when postChatAvatar reports success. On failure nothing
					// further happens and the listener is not called.
					startGroupChatroomAvatarUploader(response.getAvatar().getFi(), response.getAvatar().getOu(), response.getAvatar().getTu());
				}

			}

			@Override
			public void receiveResponse(PostChatAvatarResponse response) {
			}
		});

	}

	private void startGroupChatroomAvatarUploader(String fileId, String orignalUrl, String thumbnailUrl) {

		Logger.i("fi >>" + fileId);
		Logger.i("ou >>" + orignalUrl);
		Logger.i("tu >>" + thumbnailUrl);

		try {
			// The image is decoded from mAvatarPath once for each target size. fileId and fileSize
			// are stored after the first PUT starts, as in the avatar flow.
			Bitmap originalBitmap = ImageHelper.resize(mAvatarPath, 1280, 1280);
			ByteArrayOutputStream streamOrignal = new ByteArrayOutputStream();
			originalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, streamOrignal);
			byte[] byteimg = streamOrignal.toByteArray();
			uploaderGroupChatroomAvatar(orignalUrl, byteimg);
			this.fileId = fileId;
			fileSize = byteimg.length;
			orignalTmp = byteimg;

			Bitmap thumbnailBitmap = ImageHelper.resize(mAvatarPath, 200, 200);
			ByteArrayOutputStream streamsmall = new ByteArrayOutputStream();
			thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 40, streamsmall);
			byte[] smallimg = streamsmall.toByteArray();
			uploaderGroupChatroomAvatar(thumbnailUrl, smallimg);
			Logger.i("uploder >>" + byteimg.length + "," + smallimg.length);
		} catch (Exception e) {
		}

	}

	private void uploaderGroupChatroomAvatar(final String urlStr, final byte[] byteArray) {
		new AsyncTask<Void, Integer, Integer>() {

			@Override
			protected Integer doInBackground(Void... arg0) {
				int code = -1;
				try {
					URI mURI = URI.create(urlStr);
					Logger.i("urlStr >>" + urlStr + "," + byteArray.length);
					HttpParams httpParameters = new BasicHttpParams();
					int maxImageTimeOut = CONNECTION_TIMEOUT;
					HttpConnectionParams.setConnectionTimeout(httpParameters, maxImageTimeOut);
					HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
					HttpPut putMethod = new HttpPut(mURI);
					ByteArrayEntity reqEntity = new ByteArrayEntity(byteArray);
					putMethod.setEntity(reqEntity);
					HttpResponse resp = (new DefaultHttpClient(httpParameters)).execute(putMethod);
					code = resp.getStatusLine().getStatusCode();
				} catch (Exception e) {
				}

				return code;
			}

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(Integer result) {
				Logger.i("1上傳圖片 <<==" + result);
				if (result == 200) {
					uploadDoneCnt++;
					// The chat commit sends only chatId and fileId; fileSize is not passed.
					if (uploadDoneCnt == 2) {
						Logger.e("### chat uploadDoneCnt ");

						RetrofitManager.getAPIService()
								.putChatAvatarCommit(chatId, fileId)
								.enqueue(new Connection<PutChatAvatarCommitResponse>() {
							@Override
							public void backgroundDone(PutChatAvatarCommitResponse response) {
								if (response.isSuccess()) {
								}
							}

							@Override
							public void receiveResponse(PutChatAvatarCommitResponse response) {
								if (response.isSuccess()) {
								}

								// The listener receives the commit's response code. No cached user
								// data is changed here.
								if (onPutFinishListener != null) {
									onPutFinishListener.onFinish(response.getResponseCode());
								}
							}
						});
					}

				} else {
					if (onPutFinishListener != null) {
						onPutFinishListener.onFinish(result);
					}
				}
			}
		}.execute();
	}

	/**
	 * The own-background flow follows the same steps as the own-avatar flow, but its uploads go
	 * through uploaderMyBackground.
	 */
	public void startMyBackgroundUploader(final String fileId, final String orignalUrl, final String thumbnailUrl, final Bitmap bitmap) {
		uploadDoneCnt = 0;

		Logger.i("fi >>" + fileId);
		Logger.i("ou >>" + orignalUrl);
		Logger.i("tu >>" + thumbnailUrl);

		try {
			Bitmap resizedBitmap = ImageHelper.resize(bitmap, 1280, 1280);
			ByteArrayOutputStream streamOrignal = new ByteArrayOutputStream();
			resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, streamOrignal);
			byte[] byteimg = streamOrignal.toByteArray();
			uploaderMyBackground(orignalUrl, byteimg);
			this.fileId = fileId;
			fileSize = byteimg.length;
			orignalTmp = byteimg;

			Bitmap resizedThumbnailBitmap = ImageHelper.resize(bitmap, 200, 200);
			ByteArrayOutputStream streamsmall = new ByteArrayOutputStream();
			resizedThumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 40, streamsmall);
			byte[] smallimg = streamsmall.toByteArray();
			uploaderMyBackground(thumbnailUrl, smallimg);
			Logger.i("uploder >>" + byteimg.length + "," + smallimg.length);
		} catch (Exception e) {
		}

	}

	private void uploaderMyBackground(final String urlStr, final byte[] byteArray) {
		new AsyncTask<Void, Integer, Integer>() {

			@Override
			protected Integer doInBackground(Void... arg0) {
				int code = -1;
				try {
					URI mURI = URI.create(urlStr);
					Logger.i("urlStr >>" + urlStr + "," + byteArray.length);
					HttpParams httpParameters = new BasicHttpParams();
					int maxImageTimeOut = CONNECTION_TIMEOUT;
					HttpConnectionParams.setConnectionTimeout(httpParameters, maxImageTimeOut);
					HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
					HttpPut putMethod = new HttpPut(mURI);

					ByteArrayEntity reqEntity = new ByteArrayEntity(byteArray);
					putMethod.setEntity(reqEntity);
					HttpResponse resp = (new DefaultHttpClient(httpParameters)).execute(putMethod);
					code = resp.getStatusLine().getStatusCode();
					Logger.e("### putBackground code = " + code);
				} catch (Exception e) {
				}

				return code;
			}

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(Integer result) {
				Logger.i("1上傳圖片 <<==" + result);
				if (result == 200) {
					uploadDoneCnt++;
					Logger.e("### putBackground uploadDoneCnt = " + uploadDoneCnt);
					if (uploadDoneCnt == 2) {

						PutMeBackgroundCommitRequest requestFacade = new PutMeBackgroundCommitRequest();
						requestFacade.setFi(fileId);
						requestFacade.setSize(fileSize);

						RetrofitManager.getAPIService()
								.putMeBackgroundCommit(requestFacade)
								.enqueue(new Connection<PutMeBackgroundCommitResponse>() {
							@Override
							public void backgroundDone(PutMeBackgroundCommitResponse response) {
								if (response.isSuccess()) {
								}
							}

							@Override
							public void receiveResponse(PutMeBackgroundCommitResponse response) {
								if (response.isSuccess()) {
									Logger.i("commit 成功>>");
									User me = Me.getUser();
									// On success the cached user's puo is set to the returned ou
									// and saved with LoginHelper.setMe. The listener then receives
									// the commit's response code.
									me.setPuo(response.getOu());
									Logger.e("### ot = " + response.getOu());
									LoginHelper.setMe(me);
								}

								if (onPutFinishListener != null) {
									onPutFinishListener.onFinish(response.getResponseCode());
								}

							}
						});

					}

				} else {
					if (onPutFinishListener != null) {
						onPutFinishListener.onFinish(result);
					}
				}
			}
		}.execute();
	}

	private String thumbnailUrl;
	private String orignalUrl;
	private String accessToken;
	/**
	 * Counts PUTs answered with 200 in the current flow; a value of 2 means both images are up.
	 */
	private int uploadDoneCnt;

	private String clientId;

	private OnPutFinishListener onPutFinishListener;
	/**
	 * fileId and fileSize come from the latest flow start and are read when the commit is built.
	 */
	private String fileId;
	private int fileSize;

	/**
	 * onFinish receives a failed PUT's status code (-1 if the request threw) or the commit call's
	 * response code.
	 */
	public interface OnPutFinishListener {

		public void onFinish(int result);
	}

	/**
	 * Replaces any earlier listener. When it is null, no results are reported.
	 */
	public void setOnPutFinishListener(OnPutFinishListener onPutFinishListener) {
		this.onPutFinishListener = onPutFinishListener;
	}

	/**
	 * Returns inputString unchanged, null included.
	 */
	public static String replaceHtmlEscaping(String inputString) {
		return inputString;
	}
}
