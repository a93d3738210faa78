/*
 * Lists Item entries as service rows. Each row shows a name or a title image, a value, a detail
 * line and an optional tooltip icon, and deco entries add a link that opens an additional-services
 * web page. showDetail decides whether the detail line shows the item's detail text or its due
 * date. The constructor's activity must implement InfoDialogListener, which receives tooltip taps.
 * setActivity, setWebOsiptel, setUsuario, setSessionToken, setSessionKey and setTooltipListener
 * supply what the deco link needs, so they are called before such a row is bound or tapped.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Item;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.List;

import listener.InfoDialogListener;

public class ServiceItemAdapter extends RecyclerView.Adapter {

    /**
     * Held as given; its size is the row count.
     */
    private List<Item> items;
    private boolean showDetail;

    private InfoDialogListener tooltipHost;
    private TooltipListener tooltipListener;
    private Activity activity;
    private ClaroWebOsiptel webOsiptel;
    private Usuario usuario;
    private String sessionToken;
    private String sessionKey;


    public ServiceItemAdapter(List<Item> items, boolean showDetail, Activity activity){
        this.items = items;
        this.showDetail = showDetail;
        // The activity must implement InfoDialogListener, or this cast throws ClassCastException. It is
        // not stored as the activity field, which comes only from setActivity.
        tooltipHost = (InfoDialogListener)activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ServiceItemViewHolder holder, int position){
        final Item item = items.get(position);
        holder.name.setText(item.getNombre());
        holder.value.setText(item.getValor());


        // An empty title image keeps the text name. Otherwise the name is hidden, any XYZ in the
        // image URL is replaced with the country code from ViewUtils, and the image is loaded into
        // titleImage.
        if (TextUtils.isEmpty(item.getImagenTitulo())){
            holder.name.setVisibility(View.VISIBLE);
            holder.titleImage.setVisibility(View.GONE);
        } else {

            holder.name.setVisibility(View.GONE);
            holder.titleImage.setVisibility(View.VISIBLE);
            String url = item.getImagenTitulo().replace("XYZ", ViewUtils.getCountryCode(holder.itemView.getContext()));
            GlideUtils.getRequestManager(holder.itemView.getContext()).load(url).into(holder.titleImage);
        }

        // The divider is hidden under the last row and shown on every other row, so a rebound
        // holder never keeps a stale divider state.
        if (position == items.size() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        // Hidden on every bind, and shown again only when the deco conditions below hold.
        holder.decoLink.setVisibility(View.GONE);
        if (showDetail){
            if (ViewUtils.isNotEmpty(item.getDetalle())){
                holder.detail.setText(item.getDetalle());
                holder.detail.setVisibility(View.VISIBLE);
            } else holder.detail.setVisibility(View.GONE);
            // The name check comes first, so webOsiptel is only read for rows whose name contains
            // "de deco"; for those rows setWebOsiptel must already have been called.
            if (item.getNombre().contains("de deco") && getWebOsiptel().getFija().getDeco().isDecoActivo()){
                holder.decoLink.setVisibility(View.VISIBLE);
                holder.decoLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Parameters of the user session for the additional services page
                        String params = "userId," + getUsuario().getEmail() + "|"
                                + "canal,1|"
                                + "tipoDocumento," + getUsuario().getTipoDocumento() + "|"
                                + "numeroDocumento," + getUsuario().getNumDocumento() + "|"
                                + "opcionWeb,4|"
                                + "tipoProducto,4|"
                                + "msisdn,|"
                                + "coId," + ViewUtils.selectedSucursal.getCoId();
                        // The pipe-separated key,value pairs, the session token and the session
                        // key go to ViewUtils.buildSessionUrl. Its result is appended to the
                        // additional-services URL, with newline characters removed.
                        String header = ViewUtils.buildSessionUrl(params, getSessionToken(), getSessionKey());
                        // The optional TooltipListener gets the final URL first. The web view
                        // titled Mis decos opens whether or not a listener is set.
                        if (getTooltipListener(ServiceItemAdapter.this) != null)
                            getTooltipListener(ServiceItemAdapter.this).onTooltipClick(getWebOsiptel().getFija().getAditionalServices().getUrl()
                                    .concat(header)
                                    .replaceAll("\\n", ""));
                        ViewUtils.openWebView(getActivity(ServiceItemAdapter.this), getWebOsiptel().getFija().getAditionalServices().getUrl()
                                .concat(header)
                                .replaceAll("\\n", ""), "Mis decos", "", true);
                    }
                });
            }
        }
        else {
            // Without showDetail, the detail line shows the due date, or is hidden when the due
            // date is empty.
            if (ViewUtils.isNotEmpty(item.getVence())) {
                holder.detail.setText(item.getVence());
                holder.detail.setVisibility(View.VISIBLE);
                } else
                    holder.detail.setVisibility(View.GONE);
        }

        // The icon is shown only for a non-empty tooltip. A tap hands that text to the InfoDialogListener
        // activity.
        if (ViewUtils.isEmpty(item.getTooltip()))
            holder.tooltipIcon.setVisibility(View.GONE);
        else {
            holder.tooltipIcon.setVisibility(View.VISIBLE);
            holder.tooltipIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTooltipHost(ServiceItemAdapter.this).showInfoDialog(item.getTooltip());
                }
            });
        }

    }

    /**
     * Receives the full URL opened when a deco link is tapped.
     */
    public interface TooltipListener {
        void onTooltipClick(String url);
    }

    @NonNull
    @Override
    public ServiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fijo_info_item, parent, false);
        return new ServiceItemViewHolder(v);
    }

    public void setTooltipListener(TooltipListener tooltipListener) {
        this.tooltipListener = tooltipListener;
    }

    public void setWebOsiptel(ClaroWebOsiptel webOsiptel) {
        this.webOsiptel = webOsiptel;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public ClaroWebOsiptel getWebOsiptel() {
        return webOsiptel;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ServiceItemAdapter.ServiceItemViewHolder) holder, position);
    }

    /**
     * The static accessors take the adapter explicitly so the anonymous click listeners can reach
     * its fields.
     */
    static private  TooltipListener getTooltipListener(ServiceItemAdapter adapter){
        return adapter.tooltipListener;
    }

    static private Activity getActivity(ServiceItemAdapter adapter){
        return adapter.activity;
    }

    static private InfoDialogListener getTooltipHost(ServiceItemAdapter adapter){
        return adapter.tooltipHost;
    }

    class ServiceItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView detail;
        TextView value;
        TextView decoLink;
        ImageView tooltipIcon;
        View divider;
        ImageView titleImage;

        public ServiceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            value = itemView.findViewById(R.id.value);
            detail = itemView.findViewById(R.id.detail);
            divider = itemView.findViewById(R.id.divider);
            titleImage = itemView.findViewById(R.id.title_image);
            decoLink = itemView.findViewById(R.id.deco_link);
            tooltipIcon = itemView.findViewById(R.id.tootip_icon);
        }
    }
}
