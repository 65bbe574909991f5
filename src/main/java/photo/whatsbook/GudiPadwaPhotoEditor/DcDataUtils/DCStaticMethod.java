/*
 * Builds the key text IMGUtils uses for AES by joining characters 10 to 19 of GOOGLE_API_KEY with
 * characters 5 to 10 of DEVICE_ID, 16 characters in all.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.DcDataUtils;

public class DCStaticMethod {


	public static String createDeviceId() {
		return DCStaticData.DEVICE_ID.substring(Integer.parseInt(DCStaticData.SModel), Integer.parseInt(DCStaticData.SVersion));
	}

	public static String generateAPIKEY() {

		String partApp = DCStaticData.GOOGLE_API_KEY.substring(Integer.parseInt(DCStaticData.SWidth),
				Integer.parseInt(DCStaticData.SHeight));
		String partDevice = createDeviceId();

		return partApp+partDevice;

	}
	
}
