/*
 * Supplies the two pages of a ViewPager2: position 0 is the teacher timetable, position 1 the
 * substitutions view.
 */
package app.timetable.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.timetable.ui2.SubstitutionsFragment;
import app.timetable.ui2.TeacherTimetableFragment;

public final class TimetableTabsAdapter extends FragmentStateAdapter {
    public TimetableTabsAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int i) {
        if (i == 0) {
            return new TeacherTimetableFragment();
        }
        if (i == 1) {
            return new SubstitutionsFragment();
        }
        // ViewPager2 only asks for positions below getItemCount, so reaching this means the count
        // and the cases above no longer agree.
        throw new IllegalArgumentException("Invalid position: " + i);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
