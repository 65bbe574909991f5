/*
 * Shows a non-cancelable save confirmation from native_dialoglayout with the checkbox hidden, and
 * forwards a SAVE tap to an OnSaveNativeDialogClick listener. The listener is taken from the
 * Activity when it implements the interface, and setListener can replace it later.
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

public class SaveNativeDialogUtils {
    ConnectionDetector cd;
    /**
     * Null until the Activity implements the interface or setListener is called.
     */
    private OnSaveNativeDialogClick interOnSaveNativeDialog;

    public interface OnSaveNativeDialogClick {
        void onSaveOkNativeDialogClick();
    }

    private Activity mActivity;
    public SaveNativeDialogUtils(Activity _context) {
        this.mActivity = _context;
        cd = new ConnectionDetector(mActivity);
        setListener(interOnSaveNativeDialog);
        if (mActivity instanceof OnSaveNativeDialogClick) {
            interOnSaveNativeDialog = (SaveNativeDialogUtils.OnSaveNativeDialogClick) mActivity;
        }
        getDeviceId();
    }

    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        return Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setSaveNativeDialog() {

        // A new view and dialog are built on each call.
        AlertDialog.Builder alertSaveBox = new AlertDialog.Builder(mActivity, R.style.AlertNativeStyle);
        View saveDialogView = LayoutInflater.from(mActivity).inflate(R.layout.native_dialoglayout, null);


        // The checkbox is hidden, and its layout params are left as inflated.
        CheckBox checkNever = saveDialogView.findViewById(R.id.chk_deletecreation);
        checkNever.setVisibility(View.GONE);

        TextView txtTitle = saveDialogView.findViewById(R.id.txt_titleAlert);
        TextView txtMessage = saveDialogView.findViewById(R.id.txt_titleMessage);

        txtTitle.setText(R.string.native_confirmationtitle);
        txtMessage.setText(R.string.native_savemessage);

        // Left margin of 35 px and vertical margins of 2 px, shared by the title and the message.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 35;
        params.topMargin = 2;
        params.bottomMargin = 2;

        txtTitle.setLayoutParams(params);
        txtMessage.setLayoutParams(params);

        alertSaveBox.setView(saveDialogView);
        // Back presses and outside taps are ignored; only the buttons close it.
        alertSaveBox.setCancelable(false);
        alertSaveBox.setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Needs a non-null listener at tap time, or it throws NullPointerException.
                interOnSaveNativeDialog.onSaveOkNativeDialogClick();
                dialog.dismiss();
            }

        });

        alertSaveBox.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Dismisses without calling the listener.
                dialog.dismiss();
            }
        });

        alertSaveBox.show();
    }

    /**
     * Can be called after construction to replace the listener taken from the Activity, including
     * with null.
     */
    public void setListener(OnSaveNativeDialogClick onButtonClick) {
        this.interOnSaveNativeDialog = onButtonClick;
    }

}
