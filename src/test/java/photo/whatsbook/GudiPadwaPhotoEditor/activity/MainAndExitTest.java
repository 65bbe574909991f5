/*
 * Covers MainActivity's button and Back, the exit screen's promo grid filled from
 * SplashActivity.ExitAPPList, its cancel, more and Back behaviour, and its exit dialog's three
 * buttons. nextStarted and chosen each take the next intent the activity started, so every check
 * consumes one intent in order.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import photo.whatsbook.GudiPadwaPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class MainAndExitTest {

    private static String nextStarted(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents yield their class name; implicit ones yield action and data joined by a
        // space.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    /** The page that a chooser started by the activity offers to open. */
    private static String chosen(android.app.Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The page intents are wrapped in a chooser, so the real target sits in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return target.getAction() + " " + target.getDataString();
    }

    @Test
    public void mainOpensCreationsAndBackOpensExitScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_mycreation).performClick();
        assertEquals(CreationActivity.class.getName(), nextStarted(main));
        main.onBackPressed();
        assertEquals(ExitInterAds.class.getName(), nextStarted(main));
        // Back opens the exit screen without finishing the main screen.
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitScreenGridsPromoAppsAndButtonsOpenTheirPages() {
        HashMap<String, String> app = new HashMap<>();
        app.put("exit_app_name", "Name Art");
        app.put("exit_app_img", "http://promo-server.example/icons/icon_indigo.png");
        app.put("exit_app_packages", "com.example.nameart");
        // The exit grid reads this static list directly; each row is a map keyed exit_app_name,
        // exit_app_img and exit_app_packages.
        SplashActivity.ExitAPPList = new ArrayList<>();
        SplashActivity.ExitAPPList.add(app);
        ExitInterAds exit = Robolectric.buildActivity(ExitInterAds.class).setup().get();
        RecyclerView grid = exit.findViewById(R.id.recycler_app);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Idle lets RecyclerView lay out its children before getChildAt.
        shadowOf(getMainLooper()).idle();
        View row = grid.getChildAt(0);
        assertEquals("Name Art", ((TextView) row.findViewById(R.id.appname)).getText().toString());
        ImageView icon = row.findViewById(R.id.appimg);
        // The icon expected is R.mipmap.logo from resources, not an image fetched from
        // exit_app_img.
        assertEquals(R.mipmap.logo, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row.performClick();
        // A row tap offers the store page for that row's package.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.nameart", chosen(exit));
        exit.findViewById(R.id.cancle).performClick();
        // The cancle button goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(exit));
        exit.findViewById(R.id.more).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + exit.getString(R.string.More_Apps_Url), chosen(exit));
        // Back on the exit screen neither finishes it nor starts anything.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    private static AlertDialog answerExit(ExitInterAds exit, int button) {
        exit.findViewById(R.id.exite).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The exite button shows an AlertDialog with this text in android.R.id.message.
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exitDialogNoStaysRateUsOpensMarketYesGoesHome() {
        SplashActivity.ExitAPPList = null; // the screen recreated without the splash
        ExitInterAds exit = Robolectric.buildActivity(ExitInterAds.class).setup().get();
        // A null list yields an adapter with zero items rather than a crash.
        assertEquals(0, ((RecyclerView) exit.findViewById(R.id.recycler_app)).getAdapter().getItemCount());
        assertFalse(answerExit(exit, DialogInterface.BUTTON_NEGATIVE).isShowing());
        // No only dismisses: nothing is started.
        assertNull(shadowOf(exit).getNextStartedActivity());

        // Neutral opens this app's own store page and leaves the screen open.
        answerExit(exit, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + exit.getPackageName(), chosen(exit));
        assertFalse(exit.isFinishing());

        answerExit(exit, DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Yes sends the user to the home screen in a new, cleared task and finishes the exit
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(exit.isFinishing());
    }
}
