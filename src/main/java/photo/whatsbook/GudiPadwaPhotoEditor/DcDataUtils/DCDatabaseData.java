package photo.whatsbook.GudiPadwaPhotoEditor.DcDataUtils;

import android.text.Html;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class DCDatabaseData {
	/**
	 * The Base64 constant is decoded as UTF-8 text. That text is passed to IMGUtils.encryptTexture,
	 * and the result is handed straight to IMGUtils.decryptTexture. Any HTML markup is stripped
	 * from the result. Every crypto exception is passed on to the caller.
	 */
	public static String DCGetFacebookAPIKEY() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidParameterSpecException,
			InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {

		byte[] dataDecodeString = Base64.decode(DCStaticData.FACEBOOK_API_KEY, Base64.DEFAULT);
		String byteToTextDecode = new String(dataDecodeString, "UTF-8");
		byte[] bytesEncryptedData= IMGUtils.encryptTexture(byteToTextDecode);
		String decryptFinalData = IMGUtils.decryptTexture(bytesEncryptedData);
		return Html.fromHtml(decryptFinalData).toString();
	}

}
