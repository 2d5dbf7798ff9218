/*
 * Feeds a ViewPager2 from a fixed list of fragments. The page count is the list size, and each
 * position returns the fragment stored at that index.
 */
package library.issuedbooks.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentAdapter extends FragmentStateAdapter {
    
    private final List<Fragment> fragments;
    
    public TabFragmentAdapter(FragmentActivity manager, List<? extends Fragment> fragments) {
        super(manager);
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        this.fragments=(List<Fragment>)fragments;
    }
    
    @Override
    public Fragment createFragment(int position) {
        // Positions outside 0 to size minus 1 throw IllegalArgumentException instead of the list's
        // own index error.
        if ((position >= 0 && position < fragments.size() ? 1 : 0)==0) {
            throw new IllegalArgumentException("Invalid position: " + position);
        }
        return fragments.get(position);
    }
    
    @Override
    public int getItemCount() {
        return fragments.size();
    }
    
}
