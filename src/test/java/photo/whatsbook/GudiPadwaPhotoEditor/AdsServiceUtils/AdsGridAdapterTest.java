/*
 * Builds one row through AdsGridAdapter with the ads_grid_item layout and checks its name text,
 * its typeface asset and that the Volley icon arrives from the promo server started for the test.
 * The server is stopped in finally so a failed assertion does not leave it running.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.AdsServiceUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.whatsbook.GudiPadwaPhotoEditor.Promo;
import photo.whatsbook.GudiPadwaPhotoEditor.R;
import photo.whatsbook.GudiPadwaPhotoEditor.activity.MainActivity;
import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class AdsGridAdapterTest {

    @Test
    public void rowShowsNameInAdsFontAndIconFromPromoServer() throws Exception {
        PromoServer server = Promo.start();
        try {
            // MainActivity serves only as a themed Context for inflating the row.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AdsDataGetSet app = new AdsDataGetSet();
            app.setApp_name("Name Art");
            app.setApp_icon("http://promo-server.example/icons/icon_indigo.png");
            ArrayList<AdsDataGetSet> apps = new ArrayList<>();
            apps.add(app);
            // A null convertView makes the adapter inflate a fresh row for position 0.
            View row = new AdsGridAdapter(activity, R.layout.ads_grid_item, apps).getView(0, null, new GridView(activity));

            TextView name = row.findViewById(R.id.txt_grid_appname);
            assertEquals("Name Art", name.getText().toString());
            assertEquals("style/ads_font.otf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
            // Volley's NetworkImageView starts its load during layout, so the row is measured and
            // laid out at 200 by 200 before waiting.
            row.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            row.layout(0, 0, 200, 200);
            NetworkImageView icon = row.findViewById(R.id.appicon);
            Promo.waitFor(() -> icon.getDrawable() != null);
        } finally {
            server.stop();
        }
    }
}
