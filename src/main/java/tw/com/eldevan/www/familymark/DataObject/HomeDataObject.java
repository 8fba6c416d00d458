/*
 * Wraps the home page JSON, exposing the "rows" object through getters for its top, left, right
 * and bottom blocks, the sticker_up reward entries and the sticker_dw image. Each lookup catches
 * JSONException and returns a fallback instead: 0 for counts, "" or "cc" for text, and for block
 * and sticker lookups a wrapper around the whole rows object. The inner StickerUp and BlockData
 * classes each read fields from one JSON object and follow the same rule.
 */
package tw.com.eldevan.www.familymark.DataObject;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataObject {

    JSONObject data;

    public HomeDataObject(JSONObject data) {

        // If "rows" is absent, data is an empty object.
        try {
            this.data = data.getJSONObject("rows");
        } catch (JSONException e) {
            // An empty object rather than null lets each later getter reach its own fallback
            // instead of failing on null.
            this.data = new JSONObject();
            e.printStackTrace();
        }
    }
    public int getGroupCnt() {
        int ret = 0;
        try {
            ret = data.getInt("group_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * iNo indexes top_block. If the array is missing or the index is past its end, the block wraps
     * rows itself, so its getters look up block keys on rows and return their defaults where those
     * keys are absent.
     */
    public BlockData getTop(int iNo) {
        BlockData block;
        try {
            block = new BlockData(data.getJSONArray("top_block").getJSONObject(iNo));
        } catch (JSONException e) {
            block = new BlockData(data);
            e.printStackTrace();
        }
        return block;
    }
    public BlockData getLeft(){
        BlockData block;
        try {
            block = new BlockData(data.getJSONObject("left_block"));
        } catch (JSONException e) {
            block = new BlockData(data);
            e.printStackTrace();
        }
        return block;
    }
    public BlockData getRight(){
        BlockData block;
        try {
            block = new BlockData(data.getJSONObject("right_block"));
        } catch (JSONException e) {
            block = new BlockData(data);
            e.printStackTrace();
        }
        return block;
    }

    /**
     * Same fallback as getTop; getBottomLength gives the valid upper bound for iNo.
     */
    public BlockData getBottom(int iNo) {
        BlockData block;
        try {
            block = new BlockData(data.getJSONArray("bottom_block").getJSONObject(iNo));
        } catch (JSONException e) {
            block = new BlockData(data);
            e.printStackTrace();
        }
        return block;
    }
    /**
     * Returns 0 when bottom_block is missing, so loops bounded by this value run zero times.
     */
    public int getBottomLength() {
        int length = 0;
        try {
            length = data.getJSONArray("bottom_block").length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * Valid indexes run from 0 to getStickerUpLength() - 1; PointView reads entries 0, 1 and 2.
     */
    public StickerUp getStickerUp(int iNo){
        StickerUp stickerUp;
        try {
            stickerUp = new StickerUp(data.getJSONArray("sticker_up").getJSONObject(iNo));
        } catch (JSONException e) {
            stickerUp = new StickerUp(data);
            e.printStackTrace();
        }
        return stickerUp;
    }
    public int getStickerUpLength() {
        int length = 0;
        try {
            length = data.getJSONArray("sticker_up").length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * Returns the first element of sticker_dw as text, with a non-string element converted by
     * toString. A missing or empty array leaves "cc".
     */
    public String getStickerDw() {
        String ret = "cc";
        try {
            ret = data.getJSONArray("sticker_dw").get(0).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }




    /**
     * One reward entry, holding a type, an off image (image_1), an on image (image_2) and the
     * point threshold from which PointView shows the on image.
     */
    public class StickerUp{
        JSONObject stickData;

        public StickerUp(JSONObject data) {
            this.stickData = data;
        }
        public String getType(){
            String ret = "";
            try {
                ret = stickData.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getImageOn(){
            String ret = "cc";
            try {
                ret = stickData.getString("image_2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getImageOff(){
            String ret = "cc";
            try {
                ret = stickData.getString("image_1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }

        /**
         * Returns 0 when "point" is missing, so under PointView's comparison the threshold is
         * reached by any count of zero or more.
         */
        public int getPointToOn() {
            int ret = 0;
            try {
                ret = stickData.getInt("point");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }

    }




    /**
     * One layout block whose getters return "" for missing text fields and "cc" for missing
     * images.
     */
    public class BlockData {
        JSONObject blockData;

        public BlockData(JSONObject data) {
            this.blockData = data;
        }
        /**
         * Hands this block's own JSON object to NewsDetailDataObject.
         */
        public NewsDetailDataObject getNewsDetailObject() {
            return new NewsDetailDataObject(blockData);
        }
        /**
         * An empty "image" is mapped to "cc" just as a missing key is, so callers check a single
         * fallback value for both cases.
         */
        public String getImageURL(){
            String ret = "cc";
            try {
                ret = blockData.getString("image");
                if(ret.equals("")) {
                    ret = "cc";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getNewsId(){
            String ret = "";
            try {
                ret = blockData.getString("news_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getURL(){
            String ret = "";
            try {
                ret = blockData.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getNewsType(){
            String ret = "";
            try {
                ret = blockData.getString("news_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getOpenMode(){
            String ret = "";
            try {
                ret = blockData.getString("open_mode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        /**
         * Uses the same rule as getImageURL, applied to image_2.
         */
        public String getImageURL_2(){
            String ret = "cc";
            try {
                ret = blockData.getString("image_2");
                if(ret.equals("")) {
                    ret = "cc";
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getDesc(){
            String ret = "";
            try {
                ret = blockData.getString("desc");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getSubject(){
            String ret = "";
            try {
                ret = blockData.getString("subject");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        public String getSubjectSub(){
            String ret = "";
            try {
                ret = blockData.getString("subject_sub");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

}
