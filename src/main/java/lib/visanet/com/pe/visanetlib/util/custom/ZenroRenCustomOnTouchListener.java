package lib.visanet.com.pe.visanetlib.util.custom;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Reports touches on the left or right compound drawable of a text field (its info icons). */
public class ZenroRenCustomOnTouchListener implements View.OnTouchListener {

    public interface DrawableClickListener {
        void onLeftItemClickListener();

        void onRightItemClickListener();
    }

    private final TextView view;
    private final DrawableClickListener listener;

    public ZenroRenCustomOnTouchListener(TextView view, DrawableClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        Drawable[] drawables = view.getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if (right != null && event.getX() >= view.getWidth() - view.getPaddingRight() - right.getBounds().width()) {
            listener.onRightItemClickListener();
            return true;
        }
        if (left != null && event.getX() <= view.getPaddingLeft() + left.getBounds().width()) {
            listener.onLeftItemClickListener();
            return true;
        }
        return false;
    }
}
