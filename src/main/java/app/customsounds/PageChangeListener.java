/*
 * Listens to the play menu pager and stores each newly selected position in LockPrefs.prefs;
 * PageAdapter's four pages give positions 0 to 3. Scroll and scroll-state callbacks do nothing, so
 * only a settled selection is saved.
 */
package app.customsounds;

import androidx.viewpager.widget.ViewPager;

import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

import prefs.LockPrefs;

/**
 * Saves the play menu's shown tab under "selectedPage", where PlayMenuActivity reads it when it
 * opens again.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PlayMenuActivity activity;

    public PageChangeListener(PlayMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        LockPrefs.prefs.edit().putInt("selectedPage", position).apply();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
