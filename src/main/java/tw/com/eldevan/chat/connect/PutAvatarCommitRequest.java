/*
 * Request body holding a string under key "fi" and an int under key "si"; getters return exactly
 * what the setters stored.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutAvatarCommitRequest extends Request{
    @SerializedName("fi")
    private String fi;
    /**
     * The field is named size, but JSON writes it under "si". As an int it is sent as 0 when never
     * set.
     */
    @SerializedName("si")
    private int size;


    public String getFi() {
        return fi;
    }

    public void setFi(String fi) {
        this.fi = fi;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }


}
