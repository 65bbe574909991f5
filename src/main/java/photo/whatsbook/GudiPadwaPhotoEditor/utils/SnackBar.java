/*
 * Static helper that anchors a short Snackbar to the Activity's android.R.id.content view, so it
 * must be called after the Activity has a content view.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;

public class SnackBar {

    /**
     * Shows the message at the bottom of the Activity's content for a short time.
     */
    public static void makeShort(Activity mContext, String message) {
        Snackbar.make(mContext.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }
}
