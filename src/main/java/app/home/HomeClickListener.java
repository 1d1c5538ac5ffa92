/*
 * Handles clicks on HomeFragment, with mode choosing the action and target holding the fragment.
 * Mode 0 flips the card the cardPager currently shows, and mode 1 opens BenefitsActivity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.t2p.developer.BBQ.R;
import com.t2p.developer.BBQ.ui.main.benefits.BenefitsActivity;


import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public HomeClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The Intent is started through the fragment, using its context.
                homeFragment.startActivity(new Intent(homeFragment.getContext(), BenefitsActivity.class));
                return;
            }
            // Any mode other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        HomeFragment homeFragment = (HomeFragment) this.target;
        ViewPager viewPager = (ViewPager) homeFragment.findCachedView(R.id.cardPager);
        // This throws if cardPager is not among the fragment's cached views.
        Intrinsics.checkNotNullExpressionValue(viewPager, "cardPager");
        // The pager's page index serves as the card index, so the third page calls flipCard(2).
        homeFragment.flipCard(viewPager.getCurrentItem());
    }
}
