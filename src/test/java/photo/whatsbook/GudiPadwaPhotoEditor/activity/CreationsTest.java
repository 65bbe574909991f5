/*
 * Writes three one-byte files into the app folder before each test and drives the gallery and
 * viewer through them: a grid tap, the viewer's page label, sharing, and deleting with its "don't
 * ask again" box. The viewer is always opened from the intent the gallery actually started, so
 * both screens must agree on file order. A MediaStore provider registered for the test answers the
 * deletes, and the resolver's recorded statements let the test check their URI and selection.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import photo.whatsbook.GudiPadwaPhotoEditor.R;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * Captured with listFiles after writing, the same call the gallery uses, so an index here
     * matches a grid position.
     */
    private File[] files;

    /** The device's MediaStore, for the viewer's deletes: Robolectric's own deletes by row id alone. */
    public static class MediaRows extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        /**
         * Reports one deleted row for any delete, without touching files.
         */
        public int delete(Uri uri, String selection, String[] args) {
            return 1;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void saveImages() throws Exception {
        // Marks external storage mounted so Environment paths can be written to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registering under MediaStore.AUTHORITY routes the viewer's MediaStore deletes to
        // MediaRows.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows());
        File folder = new File(Environment.getExternalStorageDirectory(), Constant.appFolderName);
        folder.mkdirs();
        // Names are written out of alphabetical order, so the tests depend on listFiles order
        // rather than on sorting.
        for (String name : new String[]{"b.png", "a.png", "c.png"}) {
            Files.write(new File(folder, name).toPath(), new byte[]{1});
        }
        files = folder.listFiles();
    }

    /** Opens the viewer the way the gallery does, from a tap on the image at position. */
    private Intent tapImage(int position) {
        CreationActivity gallery = Robolectric.buildActivity(CreationActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.grid_creation);
        assertEquals(3, grid.getAdapter().getCount());
        // Passing position as both position and id fires the grid's item click listener as a real
        // tap would.
        grid.performItemClick(null, position, position);
        return shadowOf(gallery).getNextStartedActivity();
    }

    private CreationViewActivity openViewer(int position) {
        CreationViewActivity viewer = Robolectric.buildActivity(CreationViewActivity.class, tapImage(position)).setup().get();
        // Idle so work the viewer posted during setup has run before any assertion.
        shadowOf(getMainLooper()).idle();
        return viewer;
    }

    private static String label(CreationViewActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.lbl_count)).getText().toString();
    }

    @Test
    public void galleryTapOpensViewerOnThatImage() {
        Intent viewer = tapImage(1);
        assertEquals(CreationViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(3, viewer.getIntExtra("size", 0));
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        assertArrayEquals(paths, viewer.getStringArrayExtra("filepath"));
    }

    @Test
    public void viewerLabelFollowsPagesShareSendsCurrentFileBackCloses() {
        CreationViewActivity viewer = openViewer(1);
        // The label is position plus one over the count: position 1 of 3 shows 2/3.
        assertEquals("2/3", label(viewer));
        // viewPager is static on CreationViewActivity, so the page is changed directly and the
        // label must follow.
        CreationViewActivity.viewPager.setCurrentItem(2);
        assertEquals("3/3", label(viewer));

        viewer.findViewById(R.id.btn_sharefullgallery).performClick();
        // Share starts a chooser; the ACTION_SEND intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Constant.strShareText, share.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is a file URI of the page now shown, index 2, not of the page first opened.
        assertEquals(Uri.parse("file://" + files[2]), share.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.img_backfullgallery).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void sharingFileGoneFromDiskTellsAndCloses() {
        CreationViewActivity viewer = openViewer(0);
        // The file vanishes under the open viewer; sharing must notice, toast the not-found
        // message and finish.
        files[0].delete();
        viewer.findViewById(R.id.btn_sharefullgallery).performClick();
        assertEquals(viewer.getString(R.string.error_img_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    /**
     * Taps delete, expects the dialog with its checkbox visible, sets the box, confirms, and idles
     * so the delete completes.
     */
    private static AlertDialog confirmDelete(View delete, boolean dontAskAgain) {
        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox never = dialog.findViewById(R.id.chk_deletecreation);
        assertEquals(View.VISIBLE, never.getVisibility());
        never.setChecked(dontAskAgain);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void deleteAsksUntilToldNotToAndClosesAfterLastPage() throws Exception {
        CreationViewActivity viewer = openViewer(0);
        View delete = viewer.findViewById(R.id.btn_deletefullgallery);
        AlertDialog first = confirmDelete(delete, false);
        // After deleting index 0 of three, the viewer stays at position 0 of 2.
        assertEquals("1/2", label(viewer));
        assertEquals("Delete photo successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(files[0].exists());
        // The file delete is mirrored in MediaStore: the external files content URI, with the
        // canonical path as the first selection argument.
        ShadowContentResolver.DeleteStatement row = shadowOf(viewer.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaStore.Files.getContentUri("external"), row.getUri());
        assertEquals(files[0].getCanonicalPath(), row.getSelectionArgs()[0]);

        // A new dialog shows because the first box was unchecked; this time the box is checked.
        assertNotSame(first, confirmDelete(delete, true));
        assertEquals("1/1", label(viewer));

        // With the box checked the third tap shows no dialog, so the latest stays the same, and
        // the viewer finishes.
        AlertDialog last = (AlertDialog) ShadowDialog.getLatestDialog();
        delete.performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
        assertTrue(viewer.isFinishing());
    }
}
