/*
 * main starts the promo server, redirects the app to its port, runs the single test through
 * JUnitCore, stops the server and exits with 0 only if the test passed. The test drives a loop
 * that builds each started activity with Robolectric, prints its visible texts, lets the main
 * looper and background threads run, and then takes the next activity the current one started.
 */
package photo.whatsbook.GudiPadwaPhotoEditor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photo.whatsbook.GudiPadwaPhotoEditor.activity.MainActivity;
import promo.PromoServer;

/**
 * The app's start under Robolectric, its host here: runs the promo server stand-in, points the
 * app's URLs at it, launches the LAUNCHER activity, follows each activity the app starts and
 * prints each screen until the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        PromoServer server = new PromoServer();
        PromoServer.pointAppAt(server.getPort());
        // The server stays up for the whole JUnitCore run and is stopped before failures are
        // printed.
        Result result = JUnitCore.runClasses(AppStart.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // At most 300 ticks of 50ms looper time plus 20ms real sleep, about 15s of simulated time;
        // the loop also stops as soon as a MainActivity is built.
        for (int tick = 0; tick < 300 && !(activity instanceof MainActivity); tick++) {
            // A null intent means the current activity started nothing this tick, so the loop
            // keeps waiting on the same activity.
            if (intent != null) {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                print(activity);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real sleep gives network threads time to post their answers to the main looper.
            Thread.sleep(20);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (!(activity instanceof MainActivity)) {
            throw new AssertionError("the main screen did not open; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Only shown TextViews with non-empty text are printed, so hidden or blank views add
        // nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
