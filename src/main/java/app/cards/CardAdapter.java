package app.cards;

import androidx.cardview.widget.CardView;

/**
 * The card pager as CardPageListener scales and reports its pages.
 */
public interface CardAdapter {
    CardView getCardAt(int position);

    float getScale();

    int getCount();

    void onPageChanged(int position, String message);
}
