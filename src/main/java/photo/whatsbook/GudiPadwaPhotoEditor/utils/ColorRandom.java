/*
 * Supplies fixed color palettes as ARGB ints: one 68-entry list that getRandomColor rebuilds on
 * each call and keeps in a static field, plus small int arrays that each of the other methods
 * builds fresh. No code here picks a color at random.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.utils;

import android.graphics.Color;

import java.util.ArrayList;

public class ColorRandom {

    /**
     * Holds the list from the most recent getRandomColor call; each call replaces the reference,
     * while a list handed out earlier stays usable by whoever holds it.
     */
    public static ArrayList<Integer> arrListrandomColor;

    /**
     * Returns 68 colors in a fixed order, index 0 being #EF5350 and index 67 #37474F; a new list
     * per call means one caller's edits do not change the next call's result.
     */
    public static ArrayList<Integer> getRandomColor() {

        arrListrandomColor = new ArrayList<>();
        // parseColor reads #RRGGBB as fully opaque, so "#EF5350" becomes 0xFFEF5350; a malformed
        // literal would throw IllegalArgumentException when this method runs.
        arrListrandomColor.add(Color.parseColor("#EF5350")); //Red
        arrListrandomColor.add(Color.parseColor("#E53935")); //Red
        arrListrandomColor.add(Color.parseColor("#C62828")); //Red
        arrListrandomColor.add(Color.parseColor("#EC407A")); //Pinkish
        arrListrandomColor.add(Color.parseColor("#B71C1C")); //Red
        arrListrandomColor.add(Color.parseColor("#D81B60")); //Pinkish
        arrListrandomColor.add(Color.parseColor("#AD1457")); //Pinkish
        arrListrandomColor.add(Color.parseColor("#880E4F")); //Pinkish
        arrListrandomColor.add(Color.parseColor("#AB47BC")); //DarkPurple
        arrListrandomColor.add(Color.parseColor("#8E24AA")); //DarkPurple
        arrListrandomColor.add(Color.parseColor("#6A1B9A")); //DarkPurple
        arrListrandomColor.add(Color.parseColor("#4A148C")); //DarkPurple
        arrListrandomColor.add(Color.parseColor("#7E57C2")); //Purple
        arrListrandomColor.add(Color.parseColor("#5E35B1")); //Purple
        arrListrandomColor.add(Color.parseColor("#4527A0")); //Purple
        arrListrandomColor.add(Color.parseColor("#311B92")); //Purple
        arrListrandomColor.add(Color.parseColor("#5C6BC0")); //Indigo
        arrListrandomColor.add(Color.parseColor("#3949AB")); //Indigo
        arrListrandomColor.add(Color.parseColor("#283593")); //Indigo
        arrListrandomColor.add(Color.parseColor("#1A237E")); //Indigo
        arrListrandomColor.add(Color.parseColor("#42A5F5")); //Blue
        arrListrandomColor.add(Color.parseColor("#1E88E5")); //Blue
        arrListrandomColor.add(Color.parseColor("#1565C0")); //Blue
        arrListrandomColor.add(Color.parseColor("#0D47A1")); //Blue
        arrListrandomColor.add(Color.parseColor("#29B6F6")); //Bluecyan
        arrListrandomColor.add(Color.parseColor("#039BE5")); //Bluecyan
        arrListrandomColor.add(Color.parseColor("#0277BD")); //Bluecyan
        arrListrandomColor.add(Color.parseColor("#01579B")); //Bluecyan
        arrListrandomColor.add(Color.parseColor("#26C6DA")); //Cyan
        arrListrandomColor.add(Color.parseColor("#00ACC1")); //Cyan
        arrListrandomColor.add(Color.parseColor("#00838F")); //Cyan
        arrListrandomColor.add(Color.parseColor("#006064")); //Cyan
        arrListrandomColor.add(Color.parseColor("#26A69A")); //Bluegreen
        arrListrandomColor.add(Color.parseColor("#00897B")); //Bluegreen
        arrListrandomColor.add(Color.parseColor("#00695C")); //Bluegreen
        arrListrandomColor.add(Color.parseColor("#004D40")); //Bluegreen
        arrListrandomColor.add(Color.parseColor("#66BB6A")); //Green
        arrListrandomColor.add(Color.parseColor("#43A047")); //Green
        arrListrandomColor.add(Color.parseColor("#2E7D32")); //Green
        arrListrandomColor.add(Color.parseColor("#1B5E20")); //Green
        arrListrandomColor.add(Color.parseColor("#9CCC65")); // Light Green
        arrListrandomColor.add(Color.parseColor("#7CB342")); // Light Green
        arrListrandomColor.add(Color.parseColor("#558B2F")); // Light Green
        arrListrandomColor.add(Color.parseColor("#33691E")); // Light Green
        arrListrandomColor.add(Color.parseColor("#D4E157")); // Lime
        arrListrandomColor.add(Color.parseColor("#C0CA33")); // Lime
        arrListrandomColor.add(Color.parseColor("#9E9D24")); // Lime
        arrListrandomColor.add(Color.parseColor("#827717")); // Lime
        arrListrandomColor.add(Color.parseColor("#FFEE58")); //Yellow
        arrListrandomColor.add(Color.parseColor("#FDD835")); //Yellow
        arrListrandomColor.add(Color.parseColor("#F9A825")); //Yellow
        arrListrandomColor.add(Color.parseColor("#F57F17")); //Yellow
        arrListrandomColor.add(Color.parseColor("#FF7043")); //Orange
        arrListrandomColor.add(Color.parseColor("#F4511E")); //Orange
        arrListrandomColor.add(Color.parseColor("#D84315")); //Orange
        arrListrandomColor.add(Color.parseColor("#BF360C")); //Orange
        arrListrandomColor.add(Color.parseColor("#8D6E63")); //Brown
        arrListrandomColor.add(Color.parseColor("#6D4C41")); //Brown
        arrListrandomColor.add(Color.parseColor("#4E342E")); //Brown
        arrListrandomColor.add(Color.parseColor("#3E2723")); //Brown
        arrListrandomColor.add(Color.parseColor("#BDBDBD")); //Gray
        // The one entry not parsed from a string: Color.WHITE is 0xFFFFFFFF and sits at index 61,
        // between two grays.
        arrListrandomColor.add(Color.WHITE);
        arrListrandomColor.add(Color.parseColor("#757575")); //Gray
        arrListrandomColor.add(Color.parseColor("#424242")); //Gray
        arrListrandomColor.add(Color.parseColor("#212121")); //Gray
        arrListrandomColor.add(Color.parseColor("#78909C")); //Gray
        arrListrandomColor.add(Color.parseColor("#546E7A")); //Gray
        arrListrandomColor.add(Color.parseColor("#37474F")); //Gray
        return arrListrandomColor;
    }

    /**
     * Five colors in the order red, yellow, green, blue, deep purple; a new array is built on
     * every call, so a caller can change its copy without affecting others.
     */
    public static int[] getRainbowColors() {
        // The trailing comma after the last element is legal Java and adds no element, so the
        // array length stays 5.
        return new int[]{
                Color.parseColor("#F44336"),  // Red
                Color.parseColor("#FFEB3B"),  // Yellow

                Color.parseColor("#4CAF50"),  // Green
                Color.parseColor("#2196F3"),  // Blue
                Color.parseColor("#673AB7"),  // Deep Purple
        };
    }

    /**
     * Two-element array, yellow at index 0 and orange at index 1; this method and every one below
     * builds a new array per call.
     */
    public static int[] getYellowOrangeCombination() {
        return new int[]{
                Color.parseColor("#FFEB3B"),  // Yellow
                Color.parseColor("#FF9800")  // Orange
        };
    }

    /**
     * Red #F44336 at index 0 and indigo #3F51B5 at index 1; the trailing comma keeps the length at
     * 2.
     */
    public static int[] getRedBlueCombination() {
        return new int[]{
                Color.parseColor("#F44336"),  // Red
                Color.parseColor("#3F51B5"),  // Indigo
        };
    }

    /**
     * Deep orange #FF5722 first, then pink #E91E63.
     */
    public static int[] getOrangePinkCombination() {
        return new int[]{
                Color.parseColor("#FF5722"),  // Deep Orange
                Color.parseColor("#E91E63"),  // Pink
        };
    }

    /**
     * Teal #009688 first, then grey #9E9E9E.
     */
    public static int[] getTealGreyCombination() {
        return new int[]{
                Color.parseColor("#009688"),  // TEAL
                Color.parseColor("#9E9E9E"),  // Grey
        };
    }

    /**
     * Cyan #00BCD4 first, then the same indigo #3F51B5 used by getRedBlueCombination.
     */
    public static int[] getCyanBlueCombination() {
        return new int[]{
                Color.parseColor("#00BCD4"),  // CYAN
                Color.parseColor("#3F51B5"),  // Indigo
        };
    }

    /**
     * Yellow #FFEB3B then green #4CAF50; both values also appear in getRainbowColors.
     */
    public static int[] getYellowGreenCombination() {
        return new int[]{
                Color.parseColor("#FFEB3B"),  // Yellow
                Color.parseColor("#4CAF50"),  // Green
        };
    }

    /**
     * Light blue #03A9F4 first, then green #4CAF50.
     */
    public static int[] getLightBlueGreenCombination() {
        return new int[]{
                Color.parseColor("#03A9F4"),  // Light Blue
                Color.parseColor("#4CAF50"),  // Green
        };
    }

    /**
     * Deep orange #FF5722 first, then blue grey #607D8B.
     */
    public static int[] getDeepOrangeBlueGreyCombination() {
        return new int[]{
                Color.parseColor("#FF5722"),  // Deep Orange
                Color.parseColor("#607D8B"),  // Blue Grey
        };
    }

    /**
     * Deep orange then purple #9C27B0; getPurpleOrangeCombination holds the same two colors in
     * reverse order.
     */
    public static int[] getDeepOrangePurpleCombination() {
        return new int[]{
                Color.parseColor("#FF5722"),  // Deep Orange
                Color.parseColor("#9C27B0"),  // Purple
        };
    }

    /**
     * Teal #009688 first, then pink #E91E63.
     */
    public static int[] getTealPinkCombination() {
        return new int[]{
                Color.parseColor("#009688"),  // Teal
                Color.parseColor("#E91E63"),  // Pink
        };
    }

    /**
     * Reverse of getDeepOrangePurpleCombination: purple at index 0, deep orange at index 1.
     */
    public static int[] getPurpleOrangeCombination() {
        return new int[]{
                Color.parseColor("#9C27B0"),  // Purple
                Color.parseColor("#FF5722"),  // Deep Orange
        };
    }

    /**
     * Teal A400 #1DE9B6 first, then cyan A200 #18FFFF.
     */
    public static int[] getTealLightBlueCombination() {
        return new int[]{
                Color.parseColor("#1DE9B6"),  // Teal A400
                Color.parseColor("#18FFFF"),  // Cyan A200
        };
    }

    /**
     * Cyan #26C6DA, the same value as index 28 of getRandomColor's list, followed by light green
     * #8BC34A.
     */
    public static int[] getCyanLightGreenCombination() {
        return new int[]{
                Color.parseColor("#26C6DA"),  // Cyan
                Color.parseColor("#8BC34A"),  // Light Green
        };
    }
}
