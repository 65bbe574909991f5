/*
 * Checks that ColorRandom's colour tables keep their length, order and exact ARGB values. The
 * getRandomColor list is probed at its first, last and two inner positions, and the three fixed
 * palettes are compared whole. The test runs under Robolectric.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorRandomTest {

    @Test
    public void tablesKeepTheirColoursInOrder() {
        List<Integer> colours = ColorRandom.getRandomColor();
        assertEquals(68, colours.size());
        assertEquals(0xFFEF5350, (int) colours.get(0));
        assertEquals(0xFFBDBDBD, (int) colours.get(60));
        // Color.WHITE is 0xFFFFFFFF, so position 61 must hold opaque white; the 68 entries run
        // from index 0 to 67.
        assertEquals(Color.WHITE, (int) colours.get(61));
        assertEquals(0xFF37474F, (int) colours.get(67));
        assertArrayEquals(new int[]{0xFFF44336, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF673AB7}, ColorRandom.getRainbowColors());
        assertArrayEquals(new int[]{0xFFF44336, 0xFF3F51B5}, ColorRandom.getRedBlueCombination());
        assertArrayEquals(new int[]{0xFF1DE9B6, 0xFF18FFFF}, ColorRandom.getTealLightBlueCombination());
    }
}
