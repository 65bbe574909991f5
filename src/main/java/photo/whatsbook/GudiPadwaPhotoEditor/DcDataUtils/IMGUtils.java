/*
 * Loads the images under the standImage asset folder as bitmaps, and encrypts or decrypts UTF-8
 * text with AES keyed by DCStaticMethod.generateAPIKEY. The two cipher methods rebuild the key on
 * each call. Text from encryptTexture therefore decrypts with decryptTexture only while the
 * DCStaticData values stay unchanged. The loader keeps its descriptor, stream, file list and
 * context in static fields, so each call overwrites what the previous one left.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.DcDataUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("StaticFieldLeak")
public class IMGUtils {

    private static AssetFileDescriptor fileDescriptor;
    private static FileInputStream stream;
    private static CipherInputStream cis;
    private static String images[] = {};
    private static ArrayList<String> listImages;
    private static Context ctx;


    /**
     * Returns bitmaps in the order AssetManager.list reports. Any exception stops the loop, and
     * the bitmaps decoded so far are returned, possibly none.
     */
    public static  ArrayList<Bitmap> IMGDataFrame(Context applicationContext) throws IOException, NoSuchPaddingException{
        ArrayList<Bitmap> arrBitmapList = new ArrayList<Bitmap>();
        try
        {
            ctx = applicationContext;

            AssetManager mngr = ctx.getAssets();

            // Frame image names in the assets folder
            images = mngr.list("standImage");

            listImages = new ArrayList<String>(Arrays.asList(images));

            Log.e("listImages::" , String.valueOf(listImages));

            for(int i = 0 ; i < images.length ; i++) {
                // openFd works only on assets stored uncompressed; a compressed file throws here
                // and ends the loop.
                fileDescriptor = mngr.openFd("standImage/" + listImages.get(i));
                stream = fileDescriptor.createInputStream();
                // decodeStream returns null for data it cannot decode, and that null is still
                // added to the list.
                Bitmap mBitmap = BitmapFactory.decodeStream(stream, null, null);
                arrBitmapList.add(mBitmap);
                stream.close();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return arrBitmapList;
    }

    public static byte[] encryptTexture(String message)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidParameterSpecException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance("AES");

        // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw
        // InvalidKeyException.
        SecretKeySpec sks = new SecretKeySpec(DCStaticMethod.generateAPIKEY().getBytes(), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        return cipher.doFinal(message.getBytes("UTF-8"));

    }
    public static String decryptTexture(byte[] cipherText)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidParameterSpecException, InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance("AES");
        SecretKeySpec sks = new SecretKeySpec(DCStaticMethod.generateAPIKEY().getBytes(), "AES");

        cipher.init(Cipher.DECRYPT_MODE, sks);

        return new String(cipher.doFinal(cipherText), "UTF-8");
    }
}
