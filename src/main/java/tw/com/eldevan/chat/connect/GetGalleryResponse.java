/*
 * Gson-mapped list of gallery items under "fl", each a GalleryPhoto holding the short JSON keys as
 * plain fields with matching accessors and no conversion.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetGalleryResponse extends Resp {

	/**
	 * Null when the key is absent, so callers check before iterating.
	 */
	@SerializedName("fl")
	private ArrayList<GalleryPhoto> fileList;

	public ArrayList<GalleryPhoto> getFileList() {
		return fileList;
	}

	public void setFileList(ArrayList<GalleryPhoto> fileList) {
		this.fileList = fileList;
	}

	/**
	 * Static, so instances need no outer GetGalleryResponse.
	 */
	public static class GalleryPhoto {
		
		@SerializedName("fi")
		private String fileId;

		@SerializedName("ct")
		private long createTime;

		@SerializedName("s3")
		private String s3;

		@SerializedName("s32")
		private String s32;
		
		@SerializedName("si")
		private int si;

		/**
		 * Reuses PutFileCommitRequest.Md, so a change to that class changes how this key parses.
		 */
		@SerializedName("md")
		private PutFileCommitRequest.Md md;


		public String getFileId() {
			return fileId;
		}

		public void setFileId(String fileId) {
			this.fileId = fileId;
		}

		public long getCreateTime() {
			return createTime;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public String getS3() {
			return s3;
		}

		public void setS3(String s3) {
			this.s3 = s3;
		}

		public String getS32() {
			return s32;
		}

		public void setS32(String s32) {
			this.s32 = s32;
		}

		public int getSi() {
			return si;
		}

		public void setSi(int si) {
			this.si = si;
		}

		public PutFileCommitRequest.Md getMd() {
			return md;
		}

		public void setMd(PutFileCommitRequest.Md md) {
			this.md = md;
		}
	}
}
