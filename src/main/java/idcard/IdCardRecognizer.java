/*
 * Recognizes a card image on the device through a native library and reports the fields it finds
 * as JSON. init must run first with an Activity: it initialises the native engine on the app data
 * folder, copies the engine's data files there from assets and sets initialized. execute checks
 * that flag, passes the image bytes and secret to the native call, and parses the returned short
 * buffer into a ResultList of typed fields. toJson then turns those fields into named JSON
 * entries. A native result, negative or not, goes to callback.success as a JSON string, while a
 * missing init or a missing native class goes to callback.error with code 25001.
 */
package idcard;

import android.app.Activity;
import android.content.Context;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.recognizer.CGRecognizer;
import com.miterio.cgimagerecognitioncore.control.recognizer.CGRecognizerCallback;
import com.miterio.loggercore.CGLogger;
import com.penpower.idcard.JNIIDCARD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdCardRecognizer extends CGRecognizer {

    /**
     * Built once in the constructor from table and key, and passed as bytes to every native
     * recognition call.
     */
    public String secret;
    /**
     * Becomes true only at the end of a successful init; while it is false, execute reports error
     * 25001 and never calls the engine.
     */
    public boolean initialized = false;
    /**
     * Used with table as input to the encoder that produces secret.
     */
    public static long key = -6484652864144645678L;
    public static short table[][] = {
            {19,-64,42,90,115,97,28,-91,52,69},
            {13,41,82,127,108,71,5,79,73,112},
            {11,107,35,97,15,100,10,104,16,44},
            {123,94,-33,40,51,126,-93,106,20,97},
            {113,-116,26,67,-108,58,-65,8,53,65},
            {11,29,-21,48,84,118,49,112,120,64},
            {112,33,125,70,54,-24,3,68,3,2},
            {36,-89,81,28,120,86,120,50,55,41},
            {39,5,-79,8,62,47,35,-17,115,114},
            {105,37,120,48,80,95,116,52,97,101}
    };

    public IdCardRecognizer(CGImage image) {
        this.image = image;
        this.secret = ixrenex.Encoder.encode(table, key).trim();
    }


    /**
     * Copies the asset "Data/" + fileName into the app data folder under the same name; mode is
     * not read. Errors are only logged, and 0 is returned in every case.
     */
    public final int copyAsset(Context context, int mode, String fileName) {
        String out = context.getApplicationInfo().dataDir + "/" + fileName;
        File outFile = new File(out);
        InputStream in = null;
        FileOutputStream oputStream = null;
        // The copy runs in chunks of up to 65535 bytes until read returns a count that is not
        // positive.
        byte mydata[] = new byte[65535];
        try {
            // The output file is opened before the asset, so if the asset cannot be opened an
            // empty file is left in its place.
            oputStream = new FileOutputStream(outFile);
            in = context.getAssets().open("Data/" + fileName);
            int readLength = 0;
            while ((readLength = in.read(mydata)) > 0) {
                oputStream.write(mydata, 0, readLength);
            }
        } catch (Exception e) {
            CGLogger.e("Client recognizer copy data error : " + e.getMessage());
        }finally {
            if (oputStream != null) {
                try {
                    oputStream.close();
                } catch (IOException e) {
                    CGLogger.e("Client recognizer copy data error : " + e.getMessage());
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    CGLogger.e("Client recognizer copy data error : " + e.getMessage());
                }
            }
        }
        return 0;
    }



    /**
     * Builds one JSON object per item, in list order, holding a "Name" label chosen by the type
     * code and the item's "Content". A type code not listed below yields an object with no keys.
     */
    public final JSONArray toJson(ResultList list) throws JSONException {
        JSONArray fields = new JSONArray();
        for (ResultItem item : list.items) {
            JSONObject itemObj = new JSONObject();
            if (item.type == 5051) {
                itemObj.put("Name", "姓名");
                itemObj.put("Content", item.content);
            } else if (item.type == 6005) {
                itemObj.put("Name", "出生年月日");
                itemObj.put("Content", item.content);
            } else if (item.type == 6004) {
                itemObj.put("Name", "性別");
                itemObj.put("Content", item.content);
            } else if (item.type == 6011) {
                itemObj.put("Name", "發證資訊");
                itemObj.put("Content", item.content);
                // The greedy first group takes everything up to the last "(" that still allows a
                // match. For example, "X(Y)Z" gives X, Y and Z, while "a(b)c(d)e" gives "a(b)c",
                // "d" and "e". If the text has no match, only the combined entry is added.
                String regex = "(.+)\\((.+)\\)(.+)";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(item.content);
                if (matcher.find()) {
                    JSONObject issueDate = new JSONObject();
                    JSONObject issueSite = new JSONObject();
                    JSONObject issueType = new JSONObject();
                    issueDate.put("Name", "發證日期");
                    issueDate.put("Content", matcher.group(1));
                    issueSite.put("Name", "發證地點");
                    issueSite.put("Content", matcher.group(2));
                    issueType.put("Name", "領補換類別");
                    issueType.put("Content", matcher.group(3));
                    // These three split entries go into the array before the combined entry for
                    // the whole text, which is added after the if chain.
                    fields.put(issueDate);
                    fields.put(issueSite);
                    fields.put(issueType);
                }
            } else if (item.type == 6010) {
                itemObj.put("Name", "統一編號");
                itemObj.put("Content", item.content);
            } else if (item.type == 6001) {
                itemObj.put("Name", "父");
                itemObj.put("Content", item.content);
            } else if (item.type == 6002) {
                itemObj.put("Name", "母");
                itemObj.put("Content", item.content);
            } else if (item.type == 6007) {
                itemObj.put("Name", "配偶");
                itemObj.put("Content", item.content);
            } else if (item.type == 6008) {
                itemObj.put("Name", "役別");
                itemObj.put("Content", item.content);
            } else if (item.type == 6009) {
                itemObj.put("Name", "出生地");
                itemObj.put("Content", item.content);
            } else if (item.type == 5054) {
                itemObj.put("Name", "住址");
                itemObj.put("Content", item.content);
            } else if (item.type == 6012) {
                itemObj.put("Name", "Barcode");
                itemObj.put("Content", item.content);
            }
            fields.put(itemObj);
        }
        return fields;
    }

    /**
     * Only logs whether the data folder holds all six names that init copies. It compares file
     * names only, not sizes or contents, and changes no state.
     */
    public final void checkLibraries(Activity activity) {
        String dataFolder = activity.getApplicationInfo().dataDir;
        File folder = new File(dataFolder);
        File[] files = folder.listFiles();
        ArrayList<String> fileList = new ArrayList<>();
        ArrayList<String> idcardFiles = new ArrayList<>();
        idcardFiles.add("bphrase1.big");
        idcardFiles.add("cocr_dts");
        idcardFiles.add("cocr_trad");
        idcardFiles.add("cocr_trad1");
        idcardFiles.add("phb5.dat");
        idcardFiles.add("tab_b5.dat");

        for (File file : files) {
            fileList.add(file.getName());
        }

        if (fileList.containsAll(idcardFiles)) {
            CGLogger.i("[Reco]Library load complete");
        } else {
            CGLogger.i("[Reco]Library load uncompleted");
        }
    }

    @Override
    public void execute(CGRecognizerCallback callback) {
        JSONObject responseContent = new JSONObject();
        try {
            // Direction and ImageID are always sent empty. CardSide is set only for mode 0 or 1,
            // so any other mode leaves the key out.
            responseContent.put("Direction", "");
            responseContent.put("ImageID", "");
            responseContent.put("CardType", "IDCard");
            if (image.getMode() == 1) {
                responseContent.put("CardSide", "back");
            }
            if (image.getMode() == 0) {
                responseContent.put("CardSide", "front");
            }

            if (!initialized) {
                responseContent.put("Code", 25001);
                responseContent.put("Describe", "辨識核心未初始化，辨識失敗");
                callback.error(25001, responseContent.toString());
                return;
            }

            int ret = 0;
            // The native call fills up to 1024 shorts with records laid out as type, length, then
            // that many character codes, and a zero type word ends the list.
            short out[] = new short[1024];
            try {
                ret = JNIIDCARD.IDCard_Understanding_Jpeg_Buffer(image.getByteArray(), image.getByteArray().length, out, 1024, secret.getBytes());
            } catch (NoClassDefFoundError | Exception e) {
                responseContent.put("Code", 25001);
                responseContent.put("Describe", "缺少必要元件，辨識失敗");
                callback.error(25001, responseContent.toString());
                return;
            }
            CGLogger.d("Penpower", "IDCard_Understanding result=" + ret);

            String describe;
            ResultList resultList = new ResultList();
            // A negative return still goes to callback.success, with an empty FieldList and Code
            // holding that return value.
            if (ret < 0) {
                describe = "辨識失敗";
                responseContent.put("FieldList", toJson(resultList));
                responseContent.put("Code", ret);
            } else {
                int i = 0;
                // For example, the buffer {5051, 2, 'A', 'B', 0, ...} yields one item of type 5051
                // with content "AB"; i then reaches 4, where out[4] is 0, so the loop stops.
                while (i < 1024 && out[i] != 0) {
                    ResultItem item = new ResultItem();
                    try {
                        item.type = out[i++];
                        // get length
                        short len = out[i++];
                        String result = "";
                        for (int j = 0; j < len; j++) {
                            // Each short is cast to one char and appended; the text is trimmed
                            // only after the whole field has been read.
                            result += (char) out[i++];
                        }
                        item.content = result.trim();
                        CGLogger.d("Penpower", "result=" + result.trim());
                        resultList.items.add(item);
                    } catch (Exception e) {
                        // the field runs past the end of the buffer; it is dropped
                        CGLogger.d("Penpower", "Max is 1024------------->i= " + i);
                    }
                }
                // Any non-negative return is reported with Code 0, even when no fields were
                // parsed.
                describe = "辨識成功";
                responseContent.put("FieldList", toJson(resultList));
                responseContent.put("Code", 0);
            }
            responseContent.put("Describe", describe);
            callback.success(responseContent.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires an Activity under the "activity" key; without one, 25016 is stored in errorCode and
     * returned, and initialized stays false.
     */
    @Override
    public int init(Map<String, Object> initParam) {
        try {
            Activity activity = null;
            Object initParamObj = initParam.get("activity");
            if (initParamObj instanceof Activity ) {
                activity = (Activity)initParamObj;
                String path = activity.getApplicationInfo().dataDir + "/";
                // The engine is given the data folder path with a trailing slash, and only after
                // that are the data files copied into the folder.
                JNIIDCARD.Init(path.getBytes());
                copyAsset(activity, 0, "bphrase1.big");
                copyAsset(activity, 0, "cocr_dts");
                copyAsset(activity, 0, "cocr_trad");
                copyAsset(activity, 0, "cocr_trad1");
                copyAsset(activity, 0, "phb5.dat");
                copyAsset(activity, 0, "tab_b5.dat");
                checkLibraries(activity);
                initialized = true;
            } else {
                CGLogger.e("Recognizer not init complete");
                errorCode = 25016;
                return errorCode;
            }

            errorCode = 0;
            return 0;
        } catch (NoClassDefFoundError | Exception e) {
            CGLogger.e("Recognizer init fail: " + e.getMessage());
        }
        return errorCode;
    }
}
