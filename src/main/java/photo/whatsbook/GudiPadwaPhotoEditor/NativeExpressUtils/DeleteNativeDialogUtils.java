/*
 * Shows a non-cancelable delete confirmation from native_dialoglayout with its checkbox visible.
 * On DELETE it hands that checkbox to an OnDeleteNativeDialogClick listener, so the caller can
 * read its state. Because setListener is private, the listener comes only from the Activity
 * implementing the interface at construction. The dialog is rebuilt on every setDeleteNativeDialog
 * call.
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

public class DeleteNativeDialogUtils {
    ConnectionDetector cd;
    /**
     * Null unless the constructing Activity implements OnDeleteNativeDialogClick.
     */
    private OnDeleteNativeDialogClick interOnDeleteNativeDialog;
    public interface OnDeleteNativeDialogClick {
        /**
         * Receives the dialog's checkbox rather than a boolean; call isChecked on it to get the
         * user's choice.
         */
        void onDeleteOkNativeDialogClick(CheckBox chkNever);
    }

    private Activity mActivity;

    public DeleteNativeDialogUtils(Activity _context) {
        this.mActivity = _context;
        cd = new ConnectionDetector(mActivity);
        setListener(interOnDeleteNativeDialog);
        if (mActivity instanceof OnDeleteNativeDialogClick) {
            interOnDeleteNativeDialog = (DeleteNativeDialogUtils.OnDeleteNativeDialogClick) mActivity;
        }
        getDeviceId();
    }

    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        return Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setDeleteNativeDialog() {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(mActivity, R.style.AlertNativeStyle);
        View deleteDialogView = LayoutInflater.from(mActivity).inflate(R.layout.native_dialoglayout, null);

        // Final so the DELETE click handler can capture it. The listener receives the live view,
        // so its checked state is read at tap time.
        final CheckBox checkNever = deleteDialogView.findViewById(R.id.chk_deletecreation);
        checkNever.setVisibility(View.VISIBLE);


        TextView txtTitle = deleteDialogView.findViewById(R.id.txt_titleAlert);
        TextView txtMessage = deleteDialogView.findViewById(R.id.txt_titleMessage);

        txtTitle.setText(R.string.native_confirmationtitle);
        txtMessage.setText(R.string.native_deletemessage);

        // Pixel margins shared by the title and the message.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 35;
        params.topMargin = 2;
        params.bottomMargin = 2;

        txtTitle.setLayoutParams(params);
        txtMessage.setLayoutParams(params);

        // Separate params give the checkbox a 20 px top gap below the message while keeping the
        // same left indent.
        LinearLayout.LayoutParams paramsChk = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsChk.leftMargin = 35;
        paramsChk.topMargin = 20;
        paramsChk.bottomMargin = 2;

        checkNever.setLayoutParams(paramsChk);

        alertbox.setView(deleteDialogView);
        // Only the DELETE and CANCEL buttons can close the dialog.
        alertbox.setCancelable(false);
        alertbox.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Throws if the Activity does not implement the interface, since nothing else sets
                // the listener.
                interOnDeleteNativeDialog.onDeleteOkNativeDialogClick(checkNever);
                dialog.dismiss();
            }
        });

        alertbox.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Dismisses without notifying the listener, so the checkbox state is dropped.
                dialog.dismiss();
            }
        });

        alertbox.show();

    }

    private void setListener(OnDeleteNativeDialogClick onButtonClick) {
        this.interOnDeleteNativeDialog = onButtonClick;
    }
}
