/*
 * Scales and raises the two cards involved in a pager scroll, and reports settled pages to the
 * adapter. The constructor registers it as the pager's page-change listener and sets a 32 dp page
 * margin. onPageScrolled reads card views through CardAdapter.getCardAt and skips any that are
 * null. onPageSelected forwards the position to the adapter's onPageChanged, while transformPage
 * and onPageScrollStateChanged do nothing.
 */
package app.cards;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class CardPageListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * Offset from the previous scroll callback; comparing it with the new one gives the scroll
     * direction.
     */
    private float lastOffset;

    /**
     * Starts true, and nothing in this class changes it.
     */
    private boolean scaleEnabled = true;

    private ViewPager pager;
    private LinearLayout layout;
    private ViewPager sidePager;
    private CardAdapter adapter;

    public CardPageListener(ViewPager pager, CardAdapter adapter) {
        this.pager = pager;
        this.layout = layout;
        this.sidePager = sidePager;
        this.pager.addOnPageChangeListener(this);
        // The selected card grows to 1.24 (a 12 % of its width on each side): the gap keeps the next card off it.
        this.pager.setPageMargin((int) (32 * pager.getResources().getDisplayMetrics().density));
        this.adapter = adapter;

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        adapter.getScale();
        float realCurrentOffset;
        int current;
        int next;
        // A falling offset means moving back toward position, so that page is current and
        // realCurrentOffset = 1 - offset measures how far it has come in. Otherwise position + 1
        // is current, with the offset itself.
        if (lastOffset > offset) {

            current = position;
            next = position + 1;
            realCurrentOffset = 1 - offset;

        } else {

            current = position + 1;
            next = position;
            realCurrentOffset = offset;
        }
        // Guards the last page, where position + 1 is past the end.
        if (next > adapter.getCount() - 1 || current > adapter.getCount() - 1) {
            return;
        }
        CardView nextCard = adapter.getCardAt(next);
        if (nextCard != null) {

            if (this.scaleEnabled) {
                // Past 0.86 the cards snap: the leaving card to 1.0 and the arriving one to 1.24.
                // Below it both scale linearly: at realCurrentOffset 0.5 the next card gets (2 -
                // 0.5) * 0.1 + 1.04 = 1.19 and the current card gets 0.5 * 0.1 + 1 = 1.05.
                if (realCurrentOffset > 0.86) {
                    nextCard.setScaleX(1.0F);
                    nextCard.setScaleY(1.0F);
                } else{
                    float newScaleNext = (float) ((2 - realCurrentOffset) * 0.1 + 1.04);
                    nextCard.setScaleX(newScaleNext);
                    nextCard.setScaleY(newScaleNext);
                }
            }
            nextCard.setCardElevation(20);
        }

        CardView currentCard = adapter.getCardAt(current);

        if (currentCard != null) {

            if (this.scaleEnabled) {

                if (realCurrentOffset > 0.86) {
                    currentCard.setScaleX(1.24F);
                    currentCard.setScaleY(1.24F);

                }else{
                    float newScaleCurrent = (float) (realCurrentOffset * 0.1 + 1);
                    currentCard.setScaleX(newScaleCurrent);
                    currentCard.setScaleY(newScaleCurrent);
                }
            }
            currentCard.setCardElevation(20);
        }
        // Saved for the next call's direction check.
        lastOffset = offset;
    }



    @Override
    public void onPageScrollStateChanged(int state) { }
    @Override
    public void transformPage(View view, float position) {   }

    @Override
    public void onPageSelected(int position) {
        adapter.onPageChanged(position,"Hello World");
    }

    /**
     * With scaling on and microfronts hidden, animates the current card back to full size; the
     * branch that doubles it needs scaling off.
     */
    public void animateScale(boolean microfrontsVisibles) {
        if (scaleEnabled && !microfrontsVisibles) {
            CardView current = adapter.getCardAt(pager.getCurrentItem());
            if (current != null) {
                current.animate().scaleY(1);
                current.animate().scaleX(1);
            }
        } else if (!scaleEnabled && microfrontsVisibles) {
            CardView current = adapter.getCardAt(pager.getCurrentItem());
            if (current != null) {
                current.animate().scaleY(2f);
                current.animate().scaleX(2f);
            }
        }
    }
}
