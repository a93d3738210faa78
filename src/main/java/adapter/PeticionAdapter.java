package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quadevio.data.bean.audit.Body;
import com.quadevio.data.bean.audit.Request;

import java.util.List;

/**
 * The audit records listed by ResumenAuditoriaActivity, one row each: the operation and its state,
 * then the date and time it was recorded.
 */
public class PeticionAdapter extends ArrayAdapter<Request> {

    public PeticionAdapter(Context context, List<Request> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Body body = getItem(position).getMessageRequest().getBody();
        ((TextView) row.findViewById(android.R.id.text1)).setText(
                body.getOperationCode() + " " + body.getDescripcionOperacion() + " · " + body.getEstado());
        ((TextView) row.findViewById(android.R.id.text2)).setText(body.getFecha() + " " + body.getHora());
        return row;
    }
}
