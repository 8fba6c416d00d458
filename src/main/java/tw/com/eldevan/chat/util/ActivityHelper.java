package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import java.util.List;

public class ActivityHelper {

	/**
	 * Checks if an activity has been finished.
	 *
	 * @param pContext
	 *            The context to check.
	 *
	 * @return {@code true} if the context is null or an {@link Activity} with
	 *         finished status {@code true}
	 */
	public static boolean isFinishing(Context pContext) {
		// A null context also counts as finishing, so callers skip UI work. A context that is not
		// an Activity never counts as finishing.
		if (pContext instanceof Activity && ((Activity) pContext).isFinishing()) {
			return true;
		} else if (pContext == null) {
			return true;
		}

		return false;
	}

	public static boolean isAvailableImageCapture(Context context) {
		return isIntentAvailable(context, MediaStore.ACTION_IMAGE_CAPTURE);
	}

	private static boolean isIntentAvailable(Context context, String action) {
		// check if the context can accept the intent
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		// MATCH_DEFAULT_ONLY keeps only activities accepting CATEGORY_DEFAULT, which is what
		// startActivity needs to resolve the implicit intent.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
}
