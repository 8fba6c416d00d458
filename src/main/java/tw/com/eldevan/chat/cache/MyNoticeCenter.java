/*
 * Static event hub that lets one part of the app call back into another without holding a
 * reference to it. Each event kind pairs a callback interface with a static field, a register
 * method and a notify method that forwards its arguments to whatever is stored. Most kinds hold a
 * single listener, so a later set replaces the earlier one, and notify does nothing while the
 * field is null. Four kinds keep lists instead and notify every entry in registration order. Since
 * all state is static, a registered listener stays reachable until it is cleared, set to null or
 * removed.
 */
package tw.com.eldevan.chat.cache;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.User;

public class MyNoticeCenter {
	
	/**
	 * Replaces any earlier permission listener; only the most recent one receives
	 * notifyOnPermissionAgree.
	 */
	public static void setOnPermissionListener(OnPermissionListener listener) {
		mOnPermissionListener = listener;
	}
	
	/**
	 * Drops the stored listener, so later permission notifications are ignored and the receiver is
	 * no longer referenced from this static field.
	 */
	public static void clearOnPermissionListener() {
		mOnPermissionListener = null;
	}
	
	public interface OnPermissionListener {
		public void OnPermissionAgree();
	}	
	/**
	 * Calls the current listener directly on the calling thread; with no listener set the call
	 * does nothing.
	 */
	public static void notifyOnPermissionAgree() {
		if (mOnPermissionListener != null) {
			mOnPermissionListener.OnPermissionAgree();
		}
	}
	private static OnPermissionListener mOnPermissionListener;
	
	/**
	 * Single slot: a new listener replaces the old one, and since there is no clear method here,
	 * passing null is the way to detach.
	 */
	public static void setOnRecognize(OnRecognizeSpeechListener listener) {
		mOnRecognizeSpeechListener = listener;
	}
	
	public interface OnRecognizeSpeechListener {
		public void OnRecognize(String result);
	}	
	/**
	 * Hands the recognized text over unchanged; nothing is stored, so a result sent while no
	 * listener is set is lost.
	 */
	public static void notifyOnRecognize(String result) {
		if (mOnRecognizeSpeechListener != null) {
			mOnRecognizeSpeechListener.OnRecognize(result);
		}
	}
	private static OnRecognizeSpeechListener mOnRecognizeSpeechListener;
	
	public static void setOnForwordChatListener(OnForwordChatListener listener) {
		mOnForwordChatListener = listener;
	}
	
	/**
	 * One listener receives all four select and remove events for both chats and users, so it must
	 * handle each pair to keep its selection in step.
	 */
	public interface OnForwordChatListener {
		public void OnForwordChatSelect(ChatListEvent chat);
		public void OnForwordChatRemoveSelect(ChatListEvent chat);
		public void OnForwordUserSelect(User user);
		public void OnForwordUserRemoveSelect(User user);
	}	
	/**
	 * This and the three forward methods below are null-guarded pass-throughs to the same single
	 * listener.
	 */
	public static void notifyOnForwordChatSelect(ChatListEvent chat) {
		if (mOnForwordChatListener != null) {
			mOnForwordChatListener.OnForwordChatSelect(chat);
		}
	}
	public static void notifyOnForwordChatRemoveSelect(ChatListEvent chat) {
		if (mOnForwordChatListener != null) {
			mOnForwordChatListener.OnForwordChatRemoveSelect(chat);
		}
	}
	public static void notifyOnForwordUserSelect(User user) {
		if (mOnForwordChatListener != null) {
			mOnForwordChatListener.OnForwordUserSelect(user);
		}
	}
	public static void notifyOnForwordUserRemoveSelect(User user) {
		if (mOnForwordChatListener != null) {
			mOnForwordChatListener.OnForwordUserRemoveSelect(user);
		}
	}
	private static OnForwordChatListener mOnForwordChatListener;
	
	/**
	 * Replaces any earlier listener; clearOnInviteMemberListener resets the slot to null.
	 */
	public static void setOnInviteMemberListener(OnInviteMemberListener listener) {
		mOnInviteMemberListener = listener;
	}
	
	public static void clearOnInviteMemberListener() {
		mOnInviteMemberListener = null;
	}
	
	public interface OnInviteMemberListener {
		public void OnInviteMemberGetPhoto(Bitmap bitmap);
		
	}
	/**
	 * The bitmap is passed by reference, so the listener receives the same object the caller
	 * holds.
	 */
	public static void notifyOnInviteMemberGetPhoto(Bitmap bitmap) {
		if (mOnInviteMemberListener != null) {
			mOnInviteMemberListener.OnInviteMemberGetPhoto(bitmap);
		}
	}
	private static OnInviteMemberListener mOnInviteMemberListener;
	
	public static void setOnGetPhotoFromCropListener(OnGetPhotoFromCropListener listener) {
		mOnGetPhotoFromCropListener = listener;
	}
	
	public static void clearOnGetPhotoFromCropListener() {
		mOnGetPhotoFromCropListener = null;
	}
	
	public interface OnGetPhotoFromCropListener {
		public void OnGetPhotoFromCrop(Bitmap bitmap);		
	}
	/**
	 * Named after the callback itself rather than with a notify prefix, yet it behaves like the
	 * other senders: it forwards the bitmap only when a listener is set.
	 */
	public static void OnGetPhotoFromCrop(Bitmap bitmap) {
		if (mOnGetPhotoFromCropListener != null) {
			mOnGetPhotoFromCropListener.OnGetPhotoFromCrop(bitmap);
		}
	}
	private static OnGetPhotoFromCropListener mOnGetPhotoFromCropListener;
	
	/**
	 * Single slot with no clear method; pass null to detach.
	 */
	public static void setOnDownloadDetailLogoFinishListener(OnDownloadDetailLogoFinishListener listener) {
		mOnDownloadDetailLogoFinishListener = listener;
	}
	
	public interface OnDownloadDetailLogoFinishListener {
		public void onDownloadDetailLogoFinish();
	}
	
	public static void notifyOnDownloadDetailLogoFinish() {
		if (mOnDownloadDetailLogoFinishListener != null) {
			mOnDownloadDetailLogoFinishListener.onDownloadDetailLogoFinish();
		}
	}
	
	private static OnDownloadDetailLogoFinishListener mOnDownloadDetailLogoFinishListener;

	
	/**
	 * No duplicate check: adding the same listener twice makes it receive every event twice, and
	 * one remove call takes out only one copy. Null can be added, and the notify loops skip it.
	 */
	public static void addOnDownloadStickerPackageListener(OnDownloadStickerPackageListener listener) {
		mOnDownloadStickerPackageListener.add(listener);
	}
	
	/**
	 * Each callback carries spid, so a listener that follows several downloads at once can tell
	 * them apart.
	 */
	public interface OnDownloadStickerPackageListener {
		public void onProgress(String spid, int progress);
		public void onDownloadSuccess(String spid);
		public void onDownloadFail(String spid);
		public void onDownloadCancel(String spid);
	}
	
	/**
	 * The loop iterates a snapshot of the CopyOnWriteArrayList, so a listener may remove itself
	 * inside its callback without disturbing the loop. A listener that was in the list when the
	 * loop began is still called.
	 */
	public static void notifyDownloadPackageSuccess(String spid) {
		for (OnDownloadStickerPackageListener listener : mOnDownloadStickerPackageListener) {
			if (listener != null) { listener.onDownloadSuccess(spid); }
		}
	}
	
	/**
	 * The progress value is passed through unchanged; no range is enforced here.
	 */
	public static void notifyDownloadPackageProgress(String spid, int progress) {
		for (OnDownloadStickerPackageListener listener : mOnDownloadStickerPackageListener) {
			if (listener != null) { listener.onProgress(spid, progress); }
		}
	}
	
	public static void notifyDownloadPackageFailed(String spid) {
		for (OnDownloadStickerPackageListener listener : mOnDownloadStickerPackageListener) {
			if (listener != null) { listener.onDownloadFail(spid); }
		}
	}
	
	public static void notifyDownloadPackageCancel(String spid) {
		for (OnDownloadStickerPackageListener listener : mOnDownloadStickerPackageListener) {
			if (listener != null) { listener.onDownloadCancel(spid); }
		}
	}
	
	/**
	 * A null argument is ignored; otherwise the first matching entry is removed.
	 */
	public static void removeOnDownloadStickerPackageListener(OnDownloadStickerPackageListener listener) {
		if (listener != null) {
			mOnDownloadStickerPackageListener.remove(listener);
		}
	}
	
	/**
	 * CopyOnWriteArrayList copies its backing array on each add or remove, while iteration reads
	 * the copy that was current when it started.
	 */
	private static List<OnDownloadStickerPackageListener> mOnDownloadStickerPackageListener = new CopyOnWriteArrayList<OnDownloadStickerPackageListener>();
	
	/**
	 * Like the sticker-download list, this one accepts duplicates and null entries.
	 */
	public static void addOnDeleteStickerPackageListener(OnDeleteStickerPackageListener listener){
		mOnDeleteStickerPackageListenerList.add(listener);
	}
	
	public interface OnDeleteStickerPackageListener {
		public void onDeleteSuccess();
	}
	
	/**
	 * The callback carries no package id, so listeners cannot tell which package was deleted, only
	 * that a delete happened.
	 */
	public static void notifyOnDeleteStickerPackageListener() {
		for (OnDeleteStickerPackageListener listener : mOnDeleteStickerPackageListenerList) {
			if (listener != null) { listener.onDeleteSuccess(); }
		}		
	}
	
	public static void removeOnDeleteStickerPackageListener(OnDeleteStickerPackageListener listener) {
		if (listener != null) {
			mOnDeleteStickerPackageListenerList.remove(listener);
		}
	}
	
	/**
	 * A plain ArrayList that the notify loop iterates directly.
	 */
	private static ArrayList<OnDeleteStickerPackageListener> mOnDeleteStickerPackageListenerList = new ArrayList<OnDeleteStickerPackageListener>();
	
	/**
	 * Duplicates are kept, so a listener added twice is told twice about each sequence change.
	 */
	public static void addOnChangeSequenceListener(OnChangeSequenceListener listener){
		mOnChangeSequenceListenerList.add(listener);
	}
	
	public interface OnChangeSequenceListener {
		public void onChangeSequence();
	}
	
	/**
	 * Calls listeners in the order they were added; null entries are skipped.
	 */
	public static void notifyOnChangeSequenceListener() {
		for (OnChangeSequenceListener listener : mOnChangeSequenceListenerList) {
			if (listener != null) { listener.onChangeSequence(); }
		}		
	}
	
	public static void removeOnChangeSequenceListener(OnChangeSequenceListener listener) {
		if (listener != null) {
			mOnChangeSequenceListenerList.remove(listener);
		}
	}
	
	private static ArrayList<OnChangeSequenceListener> mOnChangeSequenceListenerList = new ArrayList<OnChangeSequenceListener>();
	
	/**
	 * Single slot; a later call replaces the listener.
	 */
	public static void setOnBitmapSizeListener(OnBitmapSizeListener listener){
		mOnBitmapSizeListener = listener;
	}
	
	public interface OnBitmapSizeListener {
		public void OnBitmapSize(String id, String size, String chatId);
	}
	
	/**
	 * Passes id, size and chatId through as strings without parsing them.
	 */
	public static void notifyBitmapSize(String id, String size, String chatId){
		if(mOnBitmapSizeListener != null ){
			mOnBitmapSizeListener.OnBitmapSize(id, size, chatId);
		}
	}
	
	private static OnBitmapSizeListener mOnBitmapSizeListener;
	
	/**
	 * Appends without a duplicate check; null entries are skipped when notifying.
	 */
	public static void addOnDownloadLogoFinishListener(OnDownloadLogoFinishListener listener){
		mOnDownloadLogoFinishListener.add(listener);
	}
	
	public interface OnDownloadLogoFinishListener {
		public void onNotDownloadLogoFinish();
	}
	
	/**
	 * Each listener is told through onNotDownloadLogoFinish, the only method of its interface.
	 */
	public static void notifyOnDownloadLogoFinish() {
		for (OnDownloadLogoFinishListener listener : mOnDownloadLogoFinishListener) {
			if (listener != null) { listener.onNotDownloadLogoFinish();}
		}		
	}
	
	public static void removeOnDownloadLogoFinishListener(OnDownloadLogoFinishListener listener) {
		if (listener != null) {
			mOnDownloadLogoFinishListener.remove(listener);
		}
	}
	
	private static List<OnDownloadLogoFinishListener> mOnDownloadLogoFinishListener = new ArrayList<OnDownloadLogoFinishListener>();
	
	/**
	 * Single slot; a later call replaces the listener, and null detaches it.
	 */
	public static void setOnChatAvatarListener(OnChatAvatarListener listener){
		mOnChatAvatarListener = listener;
	}
	
	public interface OnChatAvatarListener {
		public void OnAvatar(String account);
	}
	
	/**
	 * The account string is forwarded unchanged to the current listener.
	 */
	public static void notifyOnChatAvatar(String account){
		if(mOnChatAvatarListener != null ){
			mOnChatAvatarListener.OnAvatar(account);
		}
	}
	
	private static OnChatAvatarListener mOnChatAvatarListener;
	
	public static void setOnTalkSettingPermissionsListener(OnTalkSettingPermissionsListener listener) {
		mOnTalkSettingPermissionsListener = listener;
	}
	
	public interface OnTalkSettingPermissionsListener {
		public void OnPermissions();
	}
	
	/**
	 * A no-op when no listener has been set.
	 */
	public static void notifyOnTalkPermissions() {
		if(mOnTalkSettingPermissionsListener != null){
			mOnTalkSettingPermissionsListener.OnPermissions();
		}
	}
	
	private static OnTalkSettingPermissionsListener mOnTalkSettingPermissionsListener;
	
	public static void setOnTalkMemberChangeListener(OnTalkMemberChangeListener listener) {
		mOnTalkMemberChangeListener = listener;
	}
	
	public interface OnTalkMemberChangeListener {
		public void OnMemberChange();
	}
	
	/**
	 * The callback carries no details, so the listener must reload the member data itself.
	 */
	public static void notifyTalkMemberChangeListener() {
		if (mOnTalkMemberChangeListener != null) {
			mOnTalkMemberChangeListener.OnMemberChange();
		}
	}
	
	private static OnTalkMemberChangeListener mOnTalkMemberChangeListener;
	
	/**
	 * One listener handles both add and remove, so both requests for a view reach the same
	 * receiver.
	 */
	public static void setOnMainViewListener(OnMainViewListener listener) {
		mOnMainViewListener = listener;
	}
	
	public interface OnMainViewListener {
		public void OnMainAddView(View view);
		public void OnMainRemoveView(View view);
	}
	
	public static void notifyMainAddView(View view) {
		if (mOnMainViewListener != null) {
			mOnMainViewListener.OnMainAddView(view);
		}
	}
	
	public static void notifyMainRemoveView(View view) {
		if (mOnMainViewListener != null) {
			mOnMainViewListener.OnMainRemoveView(view);
		}
	}
	
	private static OnMainViewListener mOnMainViewListener;
	
	public static void setOnMainProgressListener(OnMainProgressListener listener) {
		mOnMainProgressListener = listener;
	}
	
	public interface OnMainProgressListener {
		public void OnStartProgress();	
		public void OnEndProgress();	
	}
	
	/**
	 * Start and end are forwarded independently; nothing here counts them, so pairing each start
	 * with an end is up to callers.
	 */
	public static void notifyStartProgress() {
		if(mOnMainProgressListener != null){
			mOnMainProgressListener.OnStartProgress();
		}
	}
	
	public static void notifyEndProgress() {
		if(mOnMainProgressListener != null){
			mOnMainProgressListener.OnEndProgress();
		}
	}
	
	private static OnMainProgressListener mOnMainProgressListener;
	
	public static void setOnMainBottomViewListener(OnMainBottomViewListener listener) {
		mOnMainBottomViewListener = listener;
	}
	
	public interface OnMainBottomViewListener {
		public void OnBottomViewVisible(int visibility);	
	}
	
	/**
	 * The visibility int is forwarded unchanged, with no check that it is one of View's visibility
	 * constants.
	 */
	public static void notifyBottomViewVisible(int visibility) {
		if(mOnMainBottomViewListener != null){
			mOnMainBottomViewListener.OnBottomViewVisible(visibility);
		}
	}
	
	
	
	
	private static OnMainBottomViewListener mOnMainBottomViewListener;
	
	public static void setOnViewCallBackListener(OnViewCallBack listener) {
		mOnViewCallBack = listener;
	}
	
	public interface OnViewCallBack {
		public void OnCallBack();	
	}
	
	/**
	 * This static method shares its name with the interface; it calls OnCallBack on the stored
	 * listener when there is one.
	 */
	public static void OnViewCallBack() {
		if(mOnViewCallBack != null){
			mOnViewCallBack.OnCallBack();
		}
	}
	
	private static OnViewCallBack mOnViewCallBack;
	
}
