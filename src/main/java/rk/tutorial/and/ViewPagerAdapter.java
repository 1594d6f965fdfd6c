/*
 * Feeds a pager one DetailAnswer fragment per question, pairing the two lists by index and casting
 * each entry to String.
 */
package rk.tutorial.and;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    List QUESTION_LIST;
    List ANSWER_LIST;
    public ViewPagerAdapter(FragmentManager fragmentManager,List QUESTION_LIST,List ANSWER_LIST) {
        super(fragmentManager);
        
        this.QUESTION_LIST=QUESTION_LIST;
        this.ANSWER_LIST=ANSWER_LIST;
    }

    @Override
    public int getCount() {
        // The page count comes from the question list alone, so the answer list must be at least
        // as long. Page 2 shows the question and the answer at index 2.
        return QUESTION_LIST.size();
    }

    @Override
    public Fragment getItem(int position) {
        return new DetailAnswer((String) QUESTION_LIST.get(position), (String) ANSWER_LIST.get(position));
    }

}
