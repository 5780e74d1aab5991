/*
 * Formats args into text; the key cc_error_required maps to fixed English text, and any other key
 * is the format itself.
 */
package mp.lib;

import android.content.Context;

final class ResourceStrings {
	static String getString(Context context, String key, String[] args) {
		return String.format("cc_error_required".equals(key) ? "This field is required" : key, (Object[]) args);
	}
}
