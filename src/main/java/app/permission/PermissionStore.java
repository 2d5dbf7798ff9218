/*
 * Checks, requests and explains runtime permissions for camera, location, phone calls and external
 * storage, chosen by an int flag that all three methods share. checkPermission reports the current
 * grant state, and requestPermission asks the system using request code 100 plus the flag.
 * showRationale shows a dialog whose allow button calls requestPermission with the same flag.
 * Requests need the stored context to be an Activity, and the result comes back to that Activity's
 * permission callback.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.laxmi.school.R;

// Permission flags: 1 camera, 2 location, 3 phone, 4 storage
public class PermissionStore {
    private Context context;

    public PermissionStore(Context context) {
        this.context = context;
    }

    /**
     * Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) from ContextCompat; an unknown flag
     * returns -1, which reads as denied.
     */
    public int checkPermission(int flag) {
        switch (flag) {

            case 2:
                return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

            case 1:
                return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);


            case 3:
                return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);

            case 4:
                return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        return -1;
    }

    /**
     * A non-Activity context makes this cast throw ClassCastException, and an unknown flag
     * requests nothing. The codes 101 to 104 tell the Activity which request a result belongs to;
     * for example, flag 2 uses 102.
     */
    public void requestPermission(int flag) {
        switch (flag) {
            case 2:
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        102);
                break;

            case 1:
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA}, 101);
                break;

            case 3:
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CALL_PHONE}, 103);
                break;

            case 4:
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                break;
        }
    }

    public void showRationale(final int permission) {
        // A flag outside 1 to 4 gets neither a message nor a title, but both buttons are still
        // shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        if (permission == 1) {
            builder.setMessage("Application needs camera permission");
            builder.setTitle("Need Permission");
        } else if (permission == 2) {
            builder.setMessage("Application requires Location permission");
            builder.setTitle("Need Permission");
        } else if (permission == 3) {
            builder.setMessage("Application needs telephone permission to make call");
            builder.setTitle("Need Permission");
        } else if (permission == 4) {
            builder.setMessage("Application needs Storage permission to make call");
            builder.setTitle("Need Permission");
        }
        // Allow passes the same flag on to requestPermission, which starts the system prompt.
        builder.setPositiveButton("allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                switch (permission) {
                    case 2:
                        requestPermission(2);
                        break;
                    case 1:
                        requestPermission(1);
                        break;
                    case 3:
                        requestPermission(3);
                        break;
                    case 4:
                        requestPermission(4);
                        break;
                }
            }
        });
        // Cancel only dismisses the dialog, and no request is made.
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }
}
