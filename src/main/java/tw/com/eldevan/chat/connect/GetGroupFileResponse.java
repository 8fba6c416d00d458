/*
 * Gson model whose Md type reads one long from key l. The value is 0 when the key is missing.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetGroupFileResponse extends Resp {

    public static class Md {

        @SerializedName("l")
        private long length;

        public long getLength() {
            return length;
        }

    }

}
