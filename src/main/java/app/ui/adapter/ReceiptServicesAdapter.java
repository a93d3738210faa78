/*
 * Lists the services on a receipt, each with a formatted type name and a nested list of its
 * products shown through TruncatedTextAdapter. The highlighted flag, fixed at construction, turns
 * every title blue and is passed on to each nested adapter. Two static helpers format the titles:
 * capitalizeWords handles the "1 PLAY", "2 PLAY" and "3 PLAY" types, and capitalize handles
 * everything else after it is lowercased.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiptServicesAdapter extends RecyclerView.Adapter {

    private List items;
    private Context context;
    private boolean highlighted;
    /**
     * Holds only the adapter most recently built by bindItem. Each row's nested list keeps its own
     * adapter.
     */
    TruncatedTextAdapter productAdapter;

    public ReceiptServicesAdapter(List lista, boolean highlighted, Context context) {
        new ArrayList();
        this.highlighted = highlighted;
        this.items = lista;
        this.context = context;
    }

    /**
     * Title-cases the first character after each space character and lowercases the rest. For
     * example, "2 PLAY" becomes "2 Play" and "hOME net" becomes "Home Net". Null and empty input
     * are returned unchanged.
     */
    public static String capitalizeWords(String str){
        if (str == null || str.isEmpty()) return str;

        StringBuilder ret = new StringBuilder();
        final char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;

        for (char character : buffer){
            if (Character.isSpaceChar(character)) capitalizeNext = true;
            else if (capitalizeNext) {
                character = Character.toTitleCase(character);
                capitalizeNext = false;
            } else character = Character.toLowerCase(character);

            ret.append(character);
        }

        return ret.toString();
    }

    /**
     * Uppercases only the first character and leaves the rest as given. Unlike capitalizeWords, it
     * does not accept null.
     */
    public static String capitalize(String s) {
        if (s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public void bindItem(@NonNull ReceiptServiceViewHolder holder, int position) {
        try {

            RecibosHistoria.Servicios servicio = (RecibosHistoria.Servicios) items.get(position);

            // The type check ignores case, so "3 play" becomes "3 Play". Any other type, such as
            // "INTERNET FIJO", is lowercased and then capitalized to "Internet fijo". A null type
            // throws and is caught below.
            if (
                    servicio.getTipo().equalsIgnoreCase("1 PLAY")
                            || servicio.getTipo().equalsIgnoreCase("2 PLAY")
                            || servicio.getTipo().equalsIgnoreCase("3 PLAY")
            ) {
                holder.titleView.setText(capitalizeWords(servicio.getTipo()));
            } else {
                holder.titleView.setText(capitalize(servicio.getTipo().toLowerCase()));
            }

            // highlighted is fixed for the whole adapter, so either every title gets the blue
            // colour or none does.
            if (highlighted)
                holder.titleView.setTextColor(ViewUtils.getColor(context, R.color.colorTrueBlue));

            // Set the adapter
            holder.productList.setLayoutManager(new LinearLayoutManager(context));
            // Tells the nested list that its own size does not depend on its adapter's content.
            holder.productList.setHasFixedSize(true);
            // A service without products gets a null adapter, which clears any adapter the nested
            // list had before.
            if (servicio.getProductos() != null)
                productAdapter = new TruncatedTextAdapter(servicio.getProductos(), highlighted, context);
            else
                productAdapter = null;
            holder.productList.setAdapter(productAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ReceiptServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceiptServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_service, parent, false));
    }

    // Overrides
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ReceiptServiceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return items.size();
    }

    // Subclasses
    class ReceiptServiceViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView productList;

        public ReceiptServiceViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            productList = itemView.findViewById(R.id.item_list);

        }
    }
}
