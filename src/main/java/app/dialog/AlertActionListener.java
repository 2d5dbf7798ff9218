/*
 * Declares one callback that receives an AlertDialog, an action string and a position.
 */
package app.dialog;

import android.app.AlertDialog;

public interface AlertActionListener {
    void onDialogAction(AlertDialog dialog, String action, int position);
}
