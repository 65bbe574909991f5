/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant for code references.
 */
package photo.whatsbook.GudiPadwaPhotoEditor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "photo.whatsbook.GudiPadwaPhotoEditor.permission.C2D_MESSAGE";
    }
}
