/*
 * Shared by the tests that need the promo server: start returns a running server already set as
 * the app's target, and waitFor polls while pumping the main looper.
 */
package photo.whatsbook.GudiPadwaPhotoEditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import promo.PromoServer;

/** Test helper: the promo server stand-in on a free port, and waiting for answers from it. */
public final class Promo {

    /** Starts the server and points the app's URLs at it, as the app's start does. */
    public static PromoServer start() throws IOException {
        PromoServer server = new PromoServer();
        PromoServer.pointAppAt(server.getPort());
        return server;
    }

    /** Runs the main looper until the condition holds: network answers come from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10ms looper time and 10ms real sleep, about 5s in all, ending early
        // once the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Re-checked after the loop so a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
