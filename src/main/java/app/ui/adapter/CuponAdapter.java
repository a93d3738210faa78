/*
 * Binds Cupon entries into coupon cards showing title, discount, company name and an image that
 * Glide loads behind a loading overlay. Cards can also take a smaller size and extra edge margins.
 * A tap on the redeem button logs an analytics event, then opens the coupon in the club app, or
 * that app's store page when the app cannot be resolved. The context and card size come from the
 * constructor. setAnalytics is called before any redeem tap, because the click handler uses the
 * analytics field directly.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quadevio.domain.bean.Cupon;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.List;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;

public class CuponAdapter extends RecyclerView.Adapter{

    /**
     * Raw list: each element is cast to Cupon whenever it is bound, so an element of any other
     * type throws ClassCastException.
     */
    List cupones;
    ViewUtils.CardSize size;
    /**
     * Extra edge margin in dp; at 0 the whole margin block in bindCupon is skipped.
     */
    int marginDp = 0;

    Context context;
    private FirebaseManager analytics;

    public CuponAdapter(Context context, List cupones, ViewUtils.CardSize cardSize){
        this.cupones = cupones;
        this.context = context;
        this.size = cardSize;
    }

    @Override @NonNull
    public CuponAdapter.CuponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cupon_item, parent, false);
        return new CuponAdapter.CuponViewHolder(v);
    }

    public void bindCupon(CuponViewHolder holder, final int position){

        holder.title.setText(((Cupon)cupones.get(position)).getTitulo());
        holder.discount.setText(((Cupon)cupones.get(position)).getDescuento());
        // A non-empty URL is loaded with centerCrop. The listener hides the overlay on both
        // success and failure, and returns false so Glide still hands the image or the error to
        // the ImageView.
        if (!((Cupon)cupones.get(position)).getUrlImagen().isEmpty())
                ((RequestBuilder<Drawable>) GlideUtils.getRequestManager(context)
                    .load(((Cupon)cupones.get(position)).getUrlImagen()))
                    .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.loadingOverlay.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.loadingOverlay.setVisibility(View.GONE);
                    return false;
                }
            }).centerCrop().into(holder.image);
        else {
            // With no URL, the request and the drawable are cleared so that a recycled holder does
            // not keep a previous coupon's image, and the overlay is hidden because nothing will
            // load.
            GlideUtils.getRequestManager(context).clear(holder.image);
            holder.image.setImageDrawable(null);
            holder.loadingOverlay.setVisibility(View.GONE);
        }
        holder.company.setText(((Cupon)cupones.get(position)).getEmpresa().getNombre());

        // Only SMALL resizes the card: its dp width and height are multiplied by the screen
        // density, so 150 dp at density 2.0 gives 300 px. Other sizes keep the layout's own
        // dimensions.
        switch (size){
            case SMALL:
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(size.sizeWidth * context.getResources().getDisplayMetrics().density)
                        ,(int)(size.sizeHeight * context.getResources().getDisplayMetrics().density));
                holder.card.setLayoutParams(lp);
                break;
            default:
                break;
        }

        // When marginDp is set, the first card gets marginDp at its start, the last card gets 8 dp
        // at its start and marginDp at its end, and middle cards get 8 dp at the start. For
        // example, marginDp 16 at density 3.0 gives the first card a 48 px start margin. A
        // one-item list only takes the first branch.
        if (marginDp != 0)
            if (position == 0){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginStart((int)(marginDp * context.getResources().getDisplayMetrics().density));
                params.setMarginEnd(0);
                holder.root.setLayoutParams(params);
            } else if (position == cupones.size()-1){

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginStart((int)(8 * context.getResources().getDisplayMetrics().density));
                params.setMarginEnd((int)(marginDp * context.getResources().getDisplayMetrics().density));
                holder.root.setLayoutParams(params);

            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginStart((int)(8 * context.getResources().getDisplayMetrics().density));
                params.setMarginEnd(0);
                holder.root.setLayoutParams(params);

            }


        holder.redeemButton.setOnClickListener(v -> {
            // The event's benefit name is the company name, lowercased and then passed through
            // ViewUtils.normalize.
            analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("ajustes_click").setElement("canjear").setBenefitName(
                    ViewUtils.normalize(((Cupon)cupones.get(position)).getEmpresa().getNombre().toLowerCase())
            ).build());
            try {
                // Opens the coupon in the club app when it is installed, otherwise its store page
                if (context != null){
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.claro.claroclub");
                    // The app counts as installed only when it has a launch intent that resolves
                    // to an activity. The deep link it then opens carries this coupon's id.
                    if (launchIntent != null && context.getPackageManager().resolveActivity(launchIntent, PackageManager.MATCH_DEFAULT_ONLY) != null){
                        Intent activity = new Intent(Intent.ACTION_VIEW);
                        activity.setAction(Intent.ACTION_VIEW);
                        activity.setData(android.net.Uri.parse("clubapp://cupones.example/detalle?idcupon=" + ((Cupon)cupones.get(position)).getId() + "&idtipocupon=1"));
                        context.startActivity(activity);
                    } else {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.claro.claroclub")));
                    }
                }
            } catch (Exception e){
                // Any exception from the branches above is printed, and the store page is opened
                // instead.
                e.printStackTrace();
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.claro.claroclub")));
            }
        });
    }


    public void setAnalytics(FirebaseManager analytics){
        this.analytics = analytics;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (cupones != null)
            return cupones.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCupon((CuponViewHolder) holder, position);
    }

    /**
     * Non-static inner class. loadingOverlay covers the image until Glide reports back, and root
     * is the whole item view that receives the edge margins.
     */
    public class CuponViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView title;
        TextView discount;
        TextView company;
        CardView card;
        View root;
        Button redeemButton;
        RelativeLayout loadingOverlay;
        ProgressBar progressBar;


        public CuponViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            discount = itemView.findViewById(R.id.discount);
            company = itemView.findViewById(R.id.company);
            card = itemView.findViewById(R.id.card);
            root = itemView;
            loadingOverlay = itemView.findViewById(R.id.loading_container);
            progressBar = itemView.findViewById(R.id.progress_circular);
            redeemButton = itemView.findViewById(R.id.redeemButton);

        }
    }
}
