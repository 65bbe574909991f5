/*
 * Shows a non-cancelable unlock dialog from native_dialoglayout, with the checkbox hidden and the
 * message text read from Constant.strRateUsTitle. An UNLOCK tap is forwarded to an
 * OnUnlockNativeDialogClick listener. The constructor uses the Activity as the listener when it
 * implements the interface, and setListener can swap it. Each call to setUnlockNativeDialog
 * inflates and shows a new dialog.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.NativeExpressUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import photo.whatsbook.GudiPadwaPhotoEditor.R;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.ConnectionDetector;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.Constant;

public class UnlockFrameNativeDialogUtils {
    ConnectionDetector cd;
    /**
     * Null unless set by the Activity cast or by setListener.
     */
    private UnlockFrameNativeDialogUtils.OnUnlockNativeDialogClick interOnUnlockNativeDialog;

    public interface OnUnlockNativeDialogClick {
        void onUnlockOkNativeDialogClick();
    }

    private Activity mActivity;

    public UnlockFrameNativeDialogUtils(Activity _context) {
        this.mActivity = _context;
        cd = new ConnectionDetector(mActivity);
        setListener(interOnUnlockNativeDialog);
        if (mActivity instanceof UnlockFrameNativeDialogUtils.OnUnlockNativeDialogClick) {
            interOnUnlockNativeDialog = (UnlockFrameNativeDialogUtils.OnUnlockNativeDialogClick) mActivity;
        }
        getDeviceId();
    }

    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        return Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Must run on the UI thread while the Activity is alive, since show() is called right away.
     */
    public void setUnlockNativeDialog() {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(mActivity, R.style.AlertNativeStyle);
        View unlockDialogView = LayoutInflater.from(mActivity).inflate(R.layout.native_dialoglayout, null);

        CheckBox checkNever = unlockDialogView.findViewById(R.id.chk_deletecreation);
        checkNever.setVisibility(View.GONE);

        TextView txtTitle = unlockDialogView.findViewById(R.id.txt_titleAlert);
        TextView txtMessage = unlockDialogView.findViewById(R.id.txt_titleMessage);

        txtTitle.setText(R.string.native_confirmationtitle);
        // The message comes from a runtime field rather than a string resource, so it shows that
        // field's value when the dialog is built.
        txtMessage.setText(Constant.strRateUsTitle);

        // Pixel margins, with the same object reused for the title, the message and the hidden
        // checkbox.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 35;
        params.topMargin = 2;
        params.bottomMargin = 2;

        txtTitle.setLayoutParams(params);
        txtMessage.setLayoutParams(params);

        checkNever.setLayoutParams(params);

        alertbox.setView(unlockDialogView);
        // Only the two buttons can dismiss it.
        alertbox.setCancelable(false);
        alertbox.setPositiveButton("UNLOCK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Throws NullPointerException if no listener is in place when UNLOCK is tapped.
                interOnUnlockNativeDialog.onUnlockOkNativeDialogClick();
                dialog.dismiss();
            }


        });

        alertbox.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Closes without notifying the listener.
                dialog.dismiss();
            }
        });

        alertbox.show();

    }

    /**
     * Replaces the listener, which also overrides the Activity chosen in the constructor.
     */
    public void setListener(OnUnlockNativeDialogClick onButtonClick) {
        this.interOnUnlockNativeDialog = onButtonClick;
    }

}
