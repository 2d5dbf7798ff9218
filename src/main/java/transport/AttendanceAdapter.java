/*
 * Lists the students on a bus with a present/absent radio group for each, preselected from a
 * register of attendance already marked. bind first detaches the group listener. It then checks
 * the radio matching the student's register entry or clears the group, and fills the name and
 * class labels. Last, it attaches a listener that passes the student, the group and the checked id
 * to the AttendanceListener. setAttendanceRegister swaps the register and rebinds every row, so
 * marks loaded later appear on rows already shown.
 */
package transport;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.transport.models.BusAttendanceStudentReponse;
import org.lannerel.mitra.revamp.transport.models.MarkedAttendanceReponse;

import app.binding.BusAttendanceRowBinding;

public final class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> {
    private final List<BusAttendanceStudentReponse.StudentDetail> busStudents;
    private final AttendanceListener listener;
    /**
     * Not final because setAttendanceRegister replaces it; it must be non-null, since bind calls
     * isEmpty on it.
     */
    private List<MarkedAttendanceReponse.AttedanceDetails.AttendanceRegister> attendanceRegister;

    public interface AttendanceListener {
        void onAttendanceChanged(BusAttendanceStudentReponse.StudentDetail student, RadioGroup group, int checkedId);
    }

    public AttendanceAdapter(List<BusAttendanceStudentReponse.StudentDetail> dataset, AttendanceListener listener,
            List<MarkedAttendanceReponse.AttedanceDetails.AttendanceRegister> attendanceRegister) {
        this.busStudents = dataset;
        this.listener = listener;
        this.attendanceRegister = attendanceRegister;
    }

    public static final class AttendanceViewHolder extends RecyclerView.ViewHolder {
        private final BusAttendanceRowBinding binding;

        public AttendanceViewHolder(BusAttendanceRowBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        private static final void onRadioChecked(AttendanceListener listener, BusAttendanceStudentReponse.StudentDetail busStudent,
                RadioGroup group, int checkedId) {
            listener.onAttendanceChanged(busStudent, group, checkedId);
        }

        public final void bind(BusAttendanceStudentReponse.StudentDetail student, AttendanceListener listener,
                List<MarkedAttendanceReponse.AttedanceDetails.AttendanceRegister> attendanceRegister) {
            // Detach the listener so restoring the saved state does not report a change
            this.binding.attendanceGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) null);
            // Each bind scans the register in order, and the first entry whose user id equals the
            // student's source id wins; Objects.equals also counts two null ids as equal.
            if (!attendanceRegister.isEmpty()) {
                MarkedAttendanceReponse.AttedanceDetails.AttendanceRegister currentAttedance = null;
                for (MarkedAttendanceReponse.AttedanceDetails.AttendanceRegister register : attendanceRegister) {
                    if (Objects.equals(register.getUserId(), student.getSourceId())) {
                        currentAttedance = register;
                        break;
                    }
                }
                if (currentAttedance != null) {
                    // An entry flagged absent checks absent_radio; any other matched entry checks
                    // present_radio.
                    this.binding.attendanceGroup.check(currentAttedance.isAbsent() ? R.id.absent_radio : R.id.present_radio);
                } else {
                    // With no entry for this student both radios stay unchecked, so a recycled row
                    // keeps no choice from the student it showed before.
                    this.binding.attendanceGroup.clearCheck();
                }
            } else {
                this.binding.attendanceGroup.clearCheck();
            }
            this.binding.dayLabel.setText(student.getFirstName() + ' ' + student.getLastName());
            BusAttendanceStudentReponse.StudentDetail.Student studentDetail = student.getStudent();
            if (studentDetail != null) {
                this.binding.dateLabel.setText("Class : " + studentDetail.getStd() + " Section : " + studentDetail.getSection());
            }
            // Attached last, so only changes made after the row is filled reach the listener; the
            // lambda captures this row's student, so the callback names the right one.
            this.binding.attendanceGroup.setOnCheckedChangeListener(
                    (group, checkedId) -> onRadioChecked(listener, student, group, checkedId));
        }
    }

    @Override
    public int getItemCount() {
        return this.busStudents.size();
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        holder.bind(this.busStudents.get(position), this.listener, this.attendanceRegister);
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BusAttendanceRowBinding inflate = BusAttendanceRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AttendanceViewHolder(inflate);
    }

    public final void setAttendanceRegister(List<MarkedAttendanceReponse.AttedanceDetails.AttendanceRegister> attendanceRegister) {
        this.attendanceRegister = attendanceRegister;
        // notifyDataSetChanged rebinds every visible row, and each row runs the register lookup
        // again against the new list.
        notifyDataSetChanged();
    }
}
