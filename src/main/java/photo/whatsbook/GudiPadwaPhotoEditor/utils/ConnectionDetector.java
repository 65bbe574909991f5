/*
 * Stores the Context passed to its constructor in a private field and defines no methods.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.utils;

import android.content.Context;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }
}
