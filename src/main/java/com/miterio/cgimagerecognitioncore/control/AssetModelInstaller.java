/*
 * Installs the recognition model folders CardRecognize, LoadData_DocOCR and OpenCV from the app's
 * assets into a directory on disk under rootPath. installModels first confirms that all three
 * folders sit at the asset root, so nothing is copied when one is missing. It then walks each
 * folder recursively: a non-empty listing is treated as a directory and recursed into, while an
 * empty listing is treated as a file and streamed to the matching path under rootPath. Files
 * already on disk are skipped, so repeated calls only fill in what is missing.
 */
package com.miterio.cgimagerecognitioncore.control;

import android.content.res.AssetManager;

import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.loggercore.CGLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

public class AssetModelInstaller {
    /**
     * Destination prefix; an asset path such as "OpenCV/x.dat" is written to rootPath +
     * File.separator + "OpenCV/x.dat".
     */
    public String rootPath;

    public AssetModelInstaller(String rootPath) {
        this.rootPath = rootPath;
    }

    /**
     * The folder check runs first, so a missing model folder throws before any file is written.
     */
    public void installModels(AssetManager assetManager) throws CGException {
        checkFastIdModels(assetManager);
        checkModelFiles(assetManager);
    }

    /**
     * Streams one asset into localFile in chunks of up to 65535 bytes, and turns any failure into
     * CGException 25001.
     */
    public final void copyAssetFile(AssetManager assetManager, String assetPath, File localFile) throws CGException {
        OutputStream out = null;
        InputStream is;
        try {
            byte[] bytes = new byte[1024 * 64 - 1];
            int length = 0;
            out = new FileOutputStream(localFile);
            is = assetManager.open(assetPath);
            // The loop ends when read returns -1 at end of stream, and it also stops on a read of
            // 0 bytes.
            while ((length = is.read(bytes)) > 0) {
                out.write(bytes, 0, length);
            }
        } catch (Exception e) {
            // A non-null out means localFile was already created, so the partial file is removed;
            // otherwise copyAssetDir would later see it as existing and never copy it again.
            if (out != null) {
                localFile.delete();
            }
            throw new CGException(25001, "Copy asset file error: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    CGLogger.e("Copy blurry model error : " + e.getMessage());
                }
            }
        }
    }

    /**
     * Existence is tested by opening the path, so any path that open rejects with an IOException
     * counts as absent.
     */
    public final boolean assetExists(AssetManager assetManager, String path) {
        InputStream is;
        try {
            is = assetManager.open(path);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public final void checkFastIdModels(AssetManager assets) throws CGException {
        try {
            if (assets == null)
                throw new CGException(25001, "Check FastId core model fail: AssetManager is null");
            // Only the names at the asset root are listed, so this checks that the three folders
            // exist, not what they contain.
            List<String> assetsPath = Arrays.asList(assets.list(""));
            if (!assetsPath.contains("CardRecognize") || !assetsPath.contains("LoadData_DocOCR") || !assetsPath.contains("OpenCV"))
                throw new CGException(25001, "FastId core model is missing, assets path list: " + assetsPath);
        } catch (IOException e) {
            throw new CGException(e.getCause());
        }
        CGLogger.i("Check model folder complete");
    }

    public final void copyAssetDir(AssetManager asset, String sourceDir) throws CGException {
        List<String> pathList;
        try {
            if (asset == null)
                throw new CGException(25001, "Check blurry model fail: AssetManager is null");
            // An empty result comes from a file, an empty folder or a missing path; the else
            // branch uses assetExists to copy only paths that open.
            pathList = Arrays.asList(asset.list(sourceDir));
            if (!pathList.isEmpty()) {
                for (String path : pathList) {
                    String fullPath;
                    // Child paths are joined with '/', for example "OpenCV" and "a.dat" give
                    // "OpenCV/a.dat"; at the root the name is used alone, with no leading slash.
                    if (!("".equals(sourceDir)))
                        fullPath = sourceDir + '/' + path;
                    else
                        fullPath = path;
                    copyAssetDir(asset, fullPath);
                }
            } else {
                // An empty listing means a file: copy it when it is not on disk yet
                File file = new File(rootPath + File.separator + sourceDir);
                // Existing files are never overwritten, so a file already on disk stays as it is
                // even if the asset has changed.
                if (!file.exists() && assetExists(asset, sourceDir)) {
                    // Parent folders are created first, for example "OpenCV/sub/x.dat" creates
                    // rootPath/OpenCV/sub before the copy.
                    if (sourceDir.contains("/")) {
                        String allPath = rootPath + File.separator + sourceDir.substring(0, sourceDir.lastIndexOf("/"));
                        new File(allPath).mkdirs();
                    }
                    copyAssetFile(asset, sourceDir, file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new CGException(e.getCause());
        }
    }

    /**
     * Each folder is copied in turn, and the first CGException stops the rest.
     */
    public final void checkModelFiles(AssetManager assets) throws CGException {
        if (assets == null)
            throw new CGException(25001, "Check FastId core model fail: AssetManager is null");
        copyAssetDir(assets, "CardRecognize");
        copyAssetDir(assets, "LoadData_DocOCR");
        copyAssetDir(assets, "OpenCV");
        CGLogger.i("Check model files complete");
    }

}
