/*
 * Supplies one CardFragment page per line to a ViewPager and keeps a parallel list of cards for
 * CardPageListener. The constructor and setSucursales size that list with empty placeholder cards,
 * and getCount reports its size. instantiateItem swaps in the fragment the base adapter actually
 * shows, made by getItem or restored from state. Placeholders have no view.
 */
package app.cards;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import view.PageCallback;

public class CardPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    /**
     * Index-aligned with the pager pages; getCount reads its size, so it must match the line list.
     */
    private List cards = new ArrayList();
    private float scale;
    private CardSelectionListener listener;
    private List sucursales;
    private LinearLayout layout;
    private ViewPager pager;
    private PageCallback callback;
    /**
     * Static, shared by every adapter and read by CardFragment when saving an alias. Each new
     * adapter starts it at 0, the pager's first card, and it changes only in onPageChanged.
     */
    private static int currentPosition;

    public CardPagerAdapter(FragmentManager fm, float scale, CardSelectionListener cardListener, List suc, LinearLayout tabLayout, ViewPager vp, PageCallback callback) {
        super(fm);
        this.scale = scale;
        this.listener = cardListener;
        this.sucursales = suc;
        this.layout = tabLayout;
        this.pager = vp;
        this.callback = callback;
        currentPosition = 0;

        for (int i = 0; i < sucursales.size(); i++) {
            addCard(new CardFragment());
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object item = super.instantiateItem(container,position);
        // Swaps the placeholder for the fragment actually shown at this position.
        cards.set(position,(CardFragment)item);
        return item;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    public void addCard(CardFragment fragment) {
        cards.add(fragment);
    }

    public CardFragment getCurrentCard() {
        return (CardFragment) cards.get(currentPosition);
    }

    public static int getCurrentPosition() { return currentPosition;    }

    /**
     * Resizes cards to the new list size, so getCount matches it.
     */
    public void setSucursales(List sucursales){
        this.sucursales = sucursales;
        // Example: going from 3 lines to 5 adds two placeholders, and going from 5 to 3 drops the
        // last two; then the pager is told to refresh.
        while (cards.size() < sucursales.size()) {
            addCard(new CardFragment());
        }
        while (cards.size() > sucursales.size()) {
            cards.remove(cards.size() - 1);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {

        // Each page gets the live line list; newInstance copies it into the arguments.
        return CardFragment.newInstance(i,sucursales,layout,pager,listener,callback);

    }

    /**
     * Failures are ignored, for example when the card at the current position has no view or line
     * yet.
     */
    public void openCurrentModoConsumo() {
        try {
            ((CardFragment) cards.get(currentPosition)).openModoConsumo();
        } catch (Exception ignored) {

        }
    }

    @Override
    public CardView getCardAt(int position) {
        // Null for a placeholder or for a card whose view was destroyed.
        return ((CardFragment) cards.get(position)).getCardView();
    }

    @Override
    public float getScale() {
        return scale;
    }

    /**
     * Stores the settled position for getCurrentCard and the alias save, then tells the selection
     * listener; an exception from that call is only printed.
     */
    @Override
    public void onPageChanged(int position, String message) {
        try{
            currentPosition = position;
            this.listener.onCardSelected(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
