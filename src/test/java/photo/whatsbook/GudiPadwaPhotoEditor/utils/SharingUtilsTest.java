/*
 * Drives SharingUtils against a MainActivity built under Robolectric. With a fake WhatsApp package
 * installed, sharing must start a chooser that wraps an ACTION_SEND intent aimed at that package
 * and carrying Constant.strShareText. Twitter is never installed, so sharing there must start
 * nothing and show a snackbar saying so instead.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.whatsbook.GudiPadwaPhotoEditor.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SharingUtilsTest {

    @Test
    public void sharesThroughTheInstalledAppElseSaysItIsMissing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering just this PackageInfo makes com.whatsapp look installed to the shadow
        // package manager.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);

        SharingUtils.shareLinkWithWhatsapp(activity);
        // getNextStartedActivity consumes the intent it returns, so the later null check sees only
        // what the Twitter call starts.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Constant.strShareText, share.getStringExtra(Intent.EXTRA_TEXT));

        SharingUtils.shareLinkWithTwitter(activity);
        // Runs queued main-looper work so posted UI updates finish before the checks.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Twitter Not Installed", snackbar.getText().toString());
    }
}
