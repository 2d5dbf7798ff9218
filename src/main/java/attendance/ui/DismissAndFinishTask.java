/*
 * Runnable that, when run and only if its dialog is still showing, dismisses it and finishes the
 * fragment's host activity through requireActivity, which throws once the fragment is detached.
 */
package attendance.ui;

import androidx.appcompat.app.AlertDialog;

class DismissAndFinishTask implements Runnable {
    final MarkAttendanceFragment outer;
    final AlertDialog dialog;

    DismissAndFinishTask(MarkAttendanceFragment outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            outer.requireActivity().finish();
        }
    }
}
