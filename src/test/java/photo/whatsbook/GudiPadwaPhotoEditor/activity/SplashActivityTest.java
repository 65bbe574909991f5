/*
 * Launches SplashActivity with the launcher intent against the promo server, which is started
 * before and stopped after every test. The tests check the launch counter in the "pref_name" file,
 * the promo lists the splash fills, the one-time install report on first launch, and the move to
 * MainActivity, including when every request fails.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photo.whatsbook.GudiPadwaPhotoEditor.Promo;
import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file that CreationActivity's preference helpers use.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("pref_name", Context.MODE_PRIVATE);
    private PromoServer server;

    @Before
    public void startServer() throws Exception {
        server = Promo.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private boolean listsFilled() {
        // Full lists are three promo apps and two exit apps, as served by the promo server.
        return SplashActivity.APPList.size() == 3 && SplashActivity.ExitAPPList.size() == 2;
    }

    @Test
    public void firstLaunchFillsListsReportsInstallThenOpensMain() throws Exception {
        SplashActivity splash = launch();
        // First launch raises the counter from 0 to 1 during setup.
        assertEquals(1, prefs.getInt("gifcol2018_counter", 0));
        assertTrue(SplashActivity.mInterstitialAd.isLoaded());
        Promo.waitFor(this::listsFilled);
        assertEquals("Name Art", SplashActivity.ExitAPPList.get(1).get("exit_app_name"));
        assertEquals("com.example.greetingcards", SplashActivity.APPList.get(2).get("app_packages"));

        // Advances the main looper by one second before waiting for the splash to finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Promo.waitFor(splash::isFinishing);
        // The server counts exactly one install report for this package.
        assertEquals(1, server.getInstalls(app.getPackageName()));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensMainAtOnceWithoutReport() throws Exception {
        // Presetting the counter to 1 makes this a later launch.
        prefs.edit().putInt("gifcol2018_counter", 1).commit();
        SplashActivity splash = launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The counter still increments on every launch, from 1 to 2 here.
        assertEquals(2, prefs.getInt("gifcol2018_counter", 0));
        Promo.waitFor(this::listsFilled);
        // The lists still fill, but no install report is sent.
        assertEquals(0, server.getInstalls(app.getPackageName()));
    }

    @Test
    public void failedRequestsToastTheErrorAndFirstLaunchStillOpensMain() throws Exception {
        // Binding port 0 gets a free port; closing the socket before launch leaves nothing
        // listening there, so every request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            PromoServer.pointAppAt(closed.getLocalPort());
        }
        SplashActivity splash = launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Three toasts are expected, one per failed request, the last naming Volley's
        // NoConnectionError.
        Promo.waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
