/*
 * Gson model of a curation list: the cl array becomes Curation items, each with no, title, img, st
 * and an htl string array, read only through getters.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCurationsResponse extends Resp {

    /**
     * Null rather than empty when cl is missing from the JSON.
     */
    @SerializedName("cl")
    private ArrayList<Curation> curationList;

    public ArrayList<Curation> getCurationList() {
        return curationList;
    }

    public static class Curation {

        @SerializedName("no")
        private String no;

        @SerializedName("title")
        private String title;

        @SerializedName("img")
        private String img;

        /**
         * An int, so it is 0 when st is missing.
         */
        @SerializedName("st")
        private int st;

        @SerializedName("htl")
        private String[] htl;

        public String getNo() {
            return no;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getSt() {
            return st;
        }

        public String[] getHtl() {
            return htl;
        }

    }

}
