/*
 * Runnable that dismisses the given dialog when run; unlike the finishing variant, it calls
 * dismiss without first checking isShowing.
 */
package attendance.ui;

import androidx.appcompat.app.AlertDialog;

class DismissTask implements Runnable {
    final MarkAttendanceFragment outer;
    final AlertDialog dialog;

    DismissTask(MarkAttendanceFragment outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
