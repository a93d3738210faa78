/*
 * Backs an AdapterView with ComplaintOption items, showing each option's description in a single
 * label row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.model.ComplaintOption;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {
    private Context context;
    private List items;
    LayoutInflater inflater;

    public ListItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is ignored. Because the
        // parent is null, the layout params of the row's root are not applied.
        view = inflater.inflate(R.layout.item_complaint_category,null);
        TextView text = view.findViewById(R.id.label);
        // Every item must be a ComplaintOption, or this cast throws.
        ComplaintOption complaintOption = (ComplaintOption) items.get(i);
        text.setText(complaintOption.getDescription());
        return view;
    }
}
