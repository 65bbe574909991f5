/*
 * Holds the strings and numeric bounds that DCStaticMethod slices into a key. The four size fields
 * are parsed as ints, so they must stay numeric.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.DcDataUtils;

public class DCStaticData {
	public static String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY_HERE";

	public static String DEVICE_ID = "lkjgi4gm4h3ljuhob92kk2ctvfmlp8ii";
	public static String FACEBOOK_API_KEY  = "aHR4zXkvT43hczk8l8Jjf1TahG6nr9FqN5njP04oZ0N2sVZvF1Tqj3YcqvgxVW0=";

	public static String SWidth = "10";
	public static String SHeight="20";

	public static String SModel = "5";
	public static String SVersion="11";
}
