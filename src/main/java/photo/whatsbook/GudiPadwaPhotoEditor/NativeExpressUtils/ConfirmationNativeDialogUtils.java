/*
 * Shows a non-cancelable confirmation dialog built from native_dialoglayout, with its checkbox
 * hidden, and reports a YES tap to an OnConfirmNativeDialogClick listener. The constructor takes
 * the listener from the Activity when the Activity implements the interface, and setListener can
 * replace it afterwards. setConfirmNativeDialog builds and shows the dialog at once, so it must be
 * called on the UI thread.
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

import com.google.android.gms.ads.AdView;

import photo.whatsbook.GudiPadwaPhotoEditor.R;
import photo.whatsbook.GudiPadwaPhotoEditor.utils.ConnectionDetector;

public class ConfirmationNativeDialogUtils {
    ConnectionDetector cd;
    /**
     * Stays null unless the Activity implements the interface or setListener is called.
     */
    private OnConfirmNativeDialogClick interOnConfirmNativeDialog;

    public interface OnConfirmNativeDialogClick {
        void onConfirmOkNativeDialogClick();
    }

    private Activity mActivity;

    public ConfirmationNativeDialogUtils(Activity _context) {
        this.mActivity = _context;
        cd = new ConnectionDetector(mActivity);
        setListener(interOnConfirmNativeDialog);
        if (mActivity instanceof OnConfirmNativeDialogClick) {
            interOnConfirmNativeDialog = (ConfirmationNativeDialogUtils.OnConfirmNativeDialogClick) mActivity;
        }
        getDeviceId();
    }

    @SuppressLint("HardwareIds")
    private String getDeviceId() {

        return Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setConfirmNativeDialog() {

        // Each call inflates a fresh view and builds a new dialog, so repeated calls stack
        // separate dialogs.
        AlertDialog.Builder alertbox = new AlertDialog.Builder(mActivity, R.style.AlertNativeStyle);
        View confirmDialogView = LayoutInflater.from(mActivity).inflate(R.layout.native_dialoglayout, null);
        AdView view = confirmDialogView.findViewById(R.id.adView1);

        CheckBox checkNever = confirmDialogView.findViewById(R.id.chk_deletecreation);
        checkNever.setVisibility(View.GONE);

        TextView txtTitle = confirmDialogView.findViewById(R.id.txt_titleAlert);
        TextView txtMessage = confirmDialogView.findViewById(R.id.txt_titleMessage);

        txtTitle.setText(R.string.native_confirmationtitle);
        txtMessage.setText(R.string.native_confirmmessage);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, so the indent looks different across screen densities. The same
        // params object is shared by three views.
        params.leftMargin = 35;
        params.topMargin = 2;
        params.bottomMargin = 2;

        txtTitle.setLayoutParams(params);
        txtMessage.setLayoutParams(params);

        checkNever.setLayoutParams(params);

        alertbox.setView(confirmDialogView);
        // Back presses and outside taps do not dismiss it, so only the two buttons close the
        // dialog.
        alertbox.setCancelable(false);
        alertbox.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // A null listener throws here, so one must be in place before the user can tap
                // YES.
                interOnConfirmNativeDialog.onConfirmOkNativeDialogClick();
                dialog.dismiss();
            }


        });

        // CANCEL only dismisses the dialog; the listener hears nothing.
        alertbox.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });

        alertbox.show();

    }

    public void setListener(OnConfirmNativeDialogClick onButtonClick) {
        this.interOnConfirmNativeDialog = onButtonClick;
    }

}
