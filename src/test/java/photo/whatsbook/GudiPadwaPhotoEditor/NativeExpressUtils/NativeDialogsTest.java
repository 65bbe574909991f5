/*
 * Shows the confirmation, save and unlock dialogs in turn on a plain Activity that implements all
 * three listener interfaces, and answers each before showing the next so the latest dialog is
 * always the one just shown. Each dialog must reuse the confirmation title, hide the delete
 * checkbox and refuse cancel; only the positive button reaches the listener.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.NativeExpressUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import photo.whatsbook.GudiPadwaPhotoEditor.R;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class NativeDialogsTest {

    public static class Host extends Activity implements ConfirmationNativeDialogUtils.OnConfirmNativeDialogClick,
            SaveNativeDialogUtils.OnSaveNativeDialogClick, UnlockFrameNativeDialogUtils.OnUnlockNativeDialogClick {
        /**
         * Listener calls in arrival order, so the test can check both which ones ran and their
         * sequence.
         */
        final List<String> answers = new ArrayList<>();

        public void onConfirmOkNativeDialogClick() {
            answers.add("confirm");
        }

        public void onSaveOkNativeDialogClick() {
            answers.add("save");
        }

        public void onUnlockOkNativeDialogClick() {
            answers.add("unlock");
        }
    }

    /**
     * JUnit creates a new test instance per method, so each test gets a fresh Host with an empty
     * list.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    /** Checks the dialog shown last, then presses button on it. */
    private void answer(String message, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.native_confirmationtitle), ((TextView) dialog.findViewById(R.id.txt_titleAlert)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txt_titleMessage)).getText().toString());
        // The chk_deletecreation view is present but must be GONE in these dialogs; CreationsTest
        // expects it visible in the delete dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.chk_deletecreation).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(button).performClick();
        // Idling runs the click's posted work so the dismiss has happened before isShowing is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private void showAll(int button) {
        new ConfirmationNativeDialogUtils(host).setConfirmNativeDialog();
        answer(host.getString(R.string.native_confirmmessage), button);
        new SaveNativeDialogUtils(host).setSaveNativeDialog();
        answer(host.getString(R.string.native_savemessage), button);
        new UnlockFrameNativeDialogUtils(host).setUnlockNativeDialog();
        answer(Constant.strRateUsTitle, button);
    }

    @Test
    public void yesSaveAndUnlockCallTheListener() {
        showAll(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("confirm", "save", "unlock"), host.answers);
    }

    @Test
    public void cancelOnlyDismisses() {
        showAll(DialogInterface.BUTTON_NEGATIVE);
        // Negative answers dismiss every dialog without any listener call.
        assertEquals(List.of(), host.answers);
    }
}
