/*
 * Launches the system camera and the system file picker for photos, and checks the permissions the
 * camera needs. The camera launcher builds a target file under the DCIM path and picks an output
 * Uri according to the API level. It starts the capture from the fragment if one is given,
 * otherwise from the activity. It returns a CameraFile with the file and the Uri, which the caller
 * keeps to find the image when the result for the same request code arrives. The permission check
 * hands its tasks to AndroidPermissionUtil.checkPermissions and runs the success task itself only
 * when that call returns true.
 */
package tw.com.belveren.core.util.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import tw.com.belveren.core.R
import tw.com.belveren.core.config.SystemConfig
import tw.com.belveren.core.util.file.CameraFile
import tw.com.belveren.core.util.file.FileUtil
import tw.com.belveren.core.util.file.MimeType
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.permission.AndroidPermissionUtil

class PhotoUtil {

    companion object {

        // 開啟系統相機
        fun startSystemCamareActivity(
                mActivity: Activity,
                mFragment: Fragment?,
                requestCode: Int
        ): CameraFile {
            // Returned to the caller, who needs both the file and the Uri to read the captured
            // image later.
            val cameraFile = CameraFile()
            val mIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The path is the configured DCIM directory, a separator and a generated name built
            // for the JPG type.
            val strPath = SystemConfig.FILE_PATH_OPEN_CAMERA_DCIM + File.separator + FileUtil.createFileName(MimeType.IMAGE_JPG)
            val file = File(strPath)

            // Only the immediate parent is created here, so its own parent must already exist.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdir()
            cameraFile.file = file

            // 如果大於24使用 FileProvider 產生 Uri ,反之使用 Uri.fromFile
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                var uri: Uri? = null
                try {
                    // The display name comes from createFileName() called without a MIME type,
                    // which is a different call from the one that built strPath.
                    uri = FileUtil.createUriAboveApi29(mActivity, MimeType.IMAGE_JPG, Environment.DIRECTORY_DCIM + "/Camera", FileUtil.createFileName().toString())
                } catch (e: Exception) {
                    // If creation throws, uri stays null and the non-null assertion below throws
                    // NullPointerException, so no camera activity is started.
                    LogUtil.exceptionLog(e)
                }
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // These grants let the camera app write to and read the Uri, which belongs to this
                // app's request.
                mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                cameraFile.uri = uri!!
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws IllegalArgumentException unless a FileProvider with
                // authority packageName + ".provider" has a path root covering this file.
                val uri = FileProvider.getUriForFile(mActivity, mActivity.packageName + ".provider", file)

                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                cameraFile.uri = uri
            } else {
                val uri = Uri.fromFile(file)
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

                cameraFile.uri = uri
            }

            // Starting from the fragment delivers the result to the fragment's onActivityResult,
            // otherwise it goes to the activity's.
            if (mFragment != null) {
                mFragment.startActivityForResult(mIntent, requestCode)
            } else {
                mActivity.startActivityForResult(mIntent, requestCode)
            }

            return cameraFile
        }

        // 開啟系統相簿
        fun systemOpenPhoto(
                fragment: Fragment,
                requestCode: Int,
                mimeTypes: Array<String> = arrayOf(MimeType.IMAGE_JPG.type, MimeType.IMAGE_PNG.type)
        ) {
            var intent = Intent()
            // Setting the type to any type and then passing EXTRA_MIME_TYPES narrows the picker to
            // the given list, which defaults to JPG and PNG.
            intent.setType("*/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun systemOpenPhoto(
                activity: Activity,
                requestCode: Int,
                mimeTypes: Array<String> = arrayOf(MimeType.IMAGE_JPG.type, MimeType.IMAGE_PNG.type)
        ) {
            var intent = Intent()
            intent.setType("*/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            // Same as the fragment overload, but the result comes back to the activity.
            activity.startActivityForResult(intent, requestCode)
        }

        // 開啟攝影機權限
        fun checkSystemCamarePermissions(
                mActivity: Activity,
                mFragment: Fragment?,
                successTask: Runnable,
                cancelTask: Runnable) {
            // api >= 29 不需要申請 WRITE_EXTERNAL_STORAGE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 檢查權限
                if (mFragment != null) {
                    // successTask runs here only when checkPermissions returns true. It is also
                    // passed to that call together with cancelTask and the camera rationale
                    // string.
                    if (AndroidPermissionUtil.checkPermissions(
                                    mFragment,
                                    arrayOf(Manifest.permission.CAMERA),
                                    successTask,
                                    mActivity.getString(R.string.belveren_sdk_permissions_camera),
                                    cancelTask
                            )
                    ) {
                        successTask.run()
                    }
                } else {
                    if (AndroidPermissionUtil.checkPermissions(
                                    mActivity,
                                    arrayOf(Manifest.permission.CAMERA),
                                    successTask,
                                    mActivity.getString(R.string.belveren_sdk_permissions_camera),
                                    cancelTask
                            )
                    ) {
                        successTask.run()
                    }
                }
            } else {
                // Android 檢查權限
                if (mFragment != null) {
                    // Below API 29, CAMERA and WRITE_EXTERNAL_STORAGE are checked together, so
                    // successTask runs directly only when the call returns true for both.
                    if (AndroidPermissionUtil.checkPermissions(
                                    mFragment,
                                    arrayOf(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    successTask,
                                    mActivity.getString(R.string.belveren_sdk_permissions_camera),
                                    cancelTask
                            )
                    ) {
                        successTask.run()
                    }
                } else {
                    // Activity-hosted variant of the same pre-29 check, with the same rule for
                    // when successTask runs.
                    if (AndroidPermissionUtil.checkPermissions(
                                    mActivity,
                                    arrayOf(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    successTask,
                                    mActivity.getString(R.string.belveren_sdk_permissions_camera),
                                    cancelTask
                            )
                    ) {
                        successTask.run()
                    }
                }
            }
        }
    }
}
