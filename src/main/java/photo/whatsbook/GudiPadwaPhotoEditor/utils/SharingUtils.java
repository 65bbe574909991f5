/*
 * Sends the app's share text to one chosen messaging app: each public method uses
 * isPackageInstalled to check that the target package is present, then launches an ACTION_SEND
 * intent pinned to that package inside a system chooser, or calls SnackBar.makeShort with a
 * not-installed message when the package is absent. Exceptions from either step are printed and
 * swallowed, so callers get neither a result nor an error back.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class SharingUtils {

    /**
     * Unlike the other three methods, this intent adds no FLAG_ACTIVITY_NEW_TASK, which a launch
     * from an Activity context does not need.
     */
    public static void shareLinkWithFaceBook(Activity mContext) {
        try {
            if (isPackageInstalled("com.facebook.katana", mContext)) {

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.setPackage("com.facebook.katana");
                share.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                // With setPackage set, only that app's activities can resolve the intent, so the
                // chooser lists just its share targets.
                mContext.startActivity(Intent.createChooser(share, "Share with Facebook"));

            } else {
                SnackBar.makeShort(mContext, "Facebook Not Installed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the Facebook method, with com.twitter.android as the target package.
     */
    public static void shareLinkWithTwitter(Activity mContext) {
        try {
            if (isPackageInstalled("com.twitter.android", mContext)) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setPackage("com.twitter.android");
                share.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                mContext.startActivity(Intent.createChooser(share, "Share with Twitter"));
            } else {
                SnackBar.makeShort(mContext, "Twitter Not Installed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps, with com.whatsapp as the target package.
     */
    public static void shareLinkWithWhatsapp(Activity mContext) {
        try {
            if (isPackageInstalled("com.whatsapp", mContext)) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                mContext.startActivity(Intent.createChooser(share, "Share with WhatsApp"));

            } else {
                SnackBar.makeShort(mContext, "WhatsApp Not Installed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareLinkWithHike(Activity mContext) {
        try {
            if (isPackageInstalled("com.bsb.hike", mContext)) {

                final Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setPackage("com.bsb.hike");
                share.putExtra(Intent.EXTRA_TEXT, Constant.strShareText);
                mContext.startActivity(Intent.createChooser(share, "Share with Hike"));
            } else {
                SnackBar.makeShort(mContext, "Hike Not Installed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the PackageManager does not know the name,
     * which maps to false; GET_ACTIVITIES only adds activity data to a result that is discarded.
     * On Android 11 and later, a package hidden by package-visibility rules also reads as absent.
     */
    private static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
