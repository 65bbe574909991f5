/*
 * Holds public static Strings read directly by other classes; the tests compare the share text and
 * the unlock dialog message against these same fields.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.utils;

/**
 * Texts and names shared by the screens.
 */
public class Constant {

    /**
     * The folder under external storage that holds the saved images.
     */
    public static String appFolderName = "PhotoFrames";

    public static String strShareText = "I framed this photo with a photo frame app. Try it too!";

    public static String strRateUsTitle = "Rate us to unlock this frame.";
}
