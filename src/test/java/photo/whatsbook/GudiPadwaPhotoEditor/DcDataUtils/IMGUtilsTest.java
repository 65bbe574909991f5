/*
 * Robolectric tests for IMGUtils: frame decoding from assets, and the texture cipher's round trip
 * and its rejection of altered input.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.DcDataUtils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMGUtilsTest {

    @Test
    public void framesDecodeOneBitmapPerAssetInListOrder() throws Exception {
        List<Bitmap> frames = IMGUtils.IMGDataFrame(RuntimeEnvironment.getApplication());
        // Three assets are expected; the distinct sizes 48, 56 and 64 show that each bitmap came
        // from its own asset in list order.
        assertEquals(3, frames.size());
        assertEquals(48, frames.get(0).getWidth());
        assertEquals(56, frames.get(1).getWidth());
        assertEquals(64, frames.get(2).getHeight());
    }

    @Test
    public void textureCipherRoundTripsWithTheSixteenCharacterKey() throws Exception {
        // The key from generateAPIKEY must be exactly 16 characters long.
        assertEquals(16, DCStaticMethod.generateAPIKEY().length());
        assertEquals("frame texture", IMGUtils.decryptTexture(IMGUtils.encryptTexture("frame texture")));
        // Runs the key through IMGUtils; what it decodes to is neither printed nor checked.
        DCDatabaseData.DCGetFacebookAPIKEY();
    }

    @Test(expected = GeneralSecurityException.class)
    public void alteredTextureIsRejected() throws Exception {
        byte[] sealed = IMGUtils.encryptTexture("frame texture");
        // Dropping the last byte of the sealed bytes must make decryption throw rather than return
        // text.
        IMGUtils.decryptTexture(Arrays.copyOf(sealed, sealed.length - 1));
    }
}
