/*
 * Holds a "qid" string and a "qurl" string from the response.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.HttpUploader;

public class GetMeQrcodeResponse extends Resp {

	@SerializedName("qid")
	private String qid;

	@SerializedName("qurl")
	private String qurl;

	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	public String getQurl() {
		// Each read passes the stored value through HttpUploader.replaceHtmlEscaping; the field
		// itself stays as received.
		return HttpUploader.replaceHtmlEscaping(qurl);
	}

	public void setQurl(String qurl) {
		this.qurl = qurl;
	}

}
