/*
 * Supplies a ViewPager from two parallel lists: the fragment list gives the pages and the page
 * count, and the string list gives each tab title at the same index. Every page's id is derived
 * from its fragment object, and every position reports POSITION_NONE, so a data-set change makes
 * the pager rebuild every page.
 */
package com.example.yld.ui.EntityConsumption.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> flist;
    private List<String> mlist;

    public MyPagerAdapter(@NonNull FragmentManager fm, int behavior, List<String> mlist, List<Fragment> flist) {
        super(fm, behavior);

        this.mlist = mlist;
        this.flist = flist;


    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as the fragments, so the title list must be at
        // least as long as the fragment list or this throws.
        return mlist.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return flist.get(position);

    }

    @Override
    public int getCount() {
        return flist.size();
    }

    @Override
    public long getItemId(int position) {
        // Because the id comes from the fragment's identity, putting a different fragment at the
        // same position yields a new id, so FragmentPagerAdapter does not reuse the old fragment
        // stored under the previous id.
        return System.identityHashCode(flist.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
