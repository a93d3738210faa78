/*
 * Given the index of each settled pager page by CardPagerAdapter.onPageChanged.
 */
package app.cards;

public interface CardSelectionListener {

    void onCardSelected(int position);

}
