// Stand-in for the uni-app host engine (io.dcloud, not served). It releases a wgt package (a zip) into the run
// path and reads its manifest's version; it runs no mini-program: opening one only records it as running.
package io.dcloud.feature.sdk;

import android.content.Context;
import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONException;
import org.json.JSONObject;

public final class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private Context context;
    private String runningAppid;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config) {
        this.context = context.getApplicationContext();
    }

    private File runPath(String appid) {
        return new File(context.getFilesDir(), "apps/" + appid + "/www");
    }

    /** Unzips the wgt into the app's run path; code 1 when it held a manifest.json, -1 otherwise. */
    public void releaseWgtToRunPath(String appid, String wgtPath, ICallBack callBack) {
        File dir = runPath(appid);
        boolean ok = false;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(wgtPath))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File out = new File(dir, e.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) continue;
                if (e.isDirectory()) continue;
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    copy(zip, o);
                }
                ok |= e.getName().equals("manifest.json");
            }
        } catch (IOException e) {
            ok = false;
        }
        callBack.onCallBack(ok ? 1 : -1, null);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }

    /** The released app's version: {"name", "code"} from its manifest, or null when it is not released. */
    public JSONObject getAppVersionInfo(String appid) {
        File manifest = new File(runPath(appid), "manifest.json");
        if (!manifest.exists()) return null;
        try {
            String text = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
            return new JSONObject(text).getJSONObject("version");
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public void openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws FileNotFoundException {
        if (getAppVersionInfo(appid) == null) throw new FileNotFoundException("mini-program not released: " + appid);
        runningAppid = appid;
    }

    public String getRunningAppid() {
        return runningAppid;
    }

    public void closeCurrentApp() {
        runningAppid = null;
    }
}
