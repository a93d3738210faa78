/*
 * Fills a RecyclerView with service balance rows from an ObtenerDetalle. For some technologies it
 * hides the first SaldoSucursales entry, so getItemCount and bindBalance must apply the same
 * shift. A contracted row shows its title and subtitle, and a "Teléfono" row also shows an
 * animated usage bar and remaining-balance text. Tapping a contracted row logs an analytics event
 * and opens DetalleSaldoHogarActivity with the matching detail extras. An uncontracted row shows a
 * button that asks for CALL_PHONE through Dexter and calls once it is granted. Static flags in
 * ViewUtils let rows at positions 1 and 2 click themselves again after a return.
 */
package app.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;

import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.SaldoSucursales;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.DetalleSaldoHogarActivity;
import com.quadevio.miclaro.view.util.ProgressAnimation;
import com.quadevio.miclaro.view.util.ServiceType;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.Serializable;
import java.util.List;

import view.BalanceFragment;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder> {

  private List<SaldoSucursales> balances;
  private ObtenerDetalle detail;
  private Activity activity;
  private String technology;
  private FirebaseManager tracker;
  /**
   * The constructor casts its Fragment argument to this type, so callers must pass a
   * BalanceFragment or construction throws ClassCastException.
   */
  BalanceFragment fragment;

  /**
   * The whole ObtenerDetalle is kept as well as its balance list, because the click handler later
   * reads listaDetalleServicio and listaServiciosIncluidos from it.
   */
  public BalanceAdapter(ObtenerDetalle obtenerDetalle, Activity activity, Fragment fragment,
      String technology) {
    this.balances = obtenerDetalle.getSaldoSucursales();
    this.activity = activity;
    this.technology = technology;
    this.detail = obtenerDetalle;
    this.fragment = (BalanceFragment) fragment;
  }

  @Override public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_service_balance, parent, false);
    return new BalanceViewHolder(view);
  }

  /**
   * Uses the same condition as bindBalance, so the count drops the first entry whenever binding
   * shifts indexes by one. Example: LTE with 4 balances gives 3 rows. Satelital is shifted only
   * when the first balance has a degradacion.
   */
  @Override public int getItemCount() {
    if (technology.equalsIgnoreCase("IFI") || technology.equalsIgnoreCase("LTE")
        || (technology.equalsIgnoreCase("Satelital") && detail.getSaldoSucursales().get(0)
        .getDegradacion() != null))
      return balances.size() - 1;
    else return balances.size();
  }

  @Override public void onBindViewHolder(BalanceViewHolder holder, int position) {
    bindBalance(holder, position);
  }

  /**
   * ACTION_CALL dials at once and needs CALL_PHONE, which is why this is only reached from the
   * permission-granted callback. Only IllegalStateException is caught; other exceptions from
   * startActivity propagate.
   */
  private void callPhone() {
    Intent callIntent = new Intent(Intent.ACTION_CALL);
    callIntent.setData(Uri.parse("tel:5550100"));
    try {
      activity.startActivity(callIntent);
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  /**
   * When Android wants a rationale, the request goes on to the system dialog. A denial does
   * nothing, so the button simply stays as it is.
   */
  private void requestCallPermission() {
    Dexter.withActivity(activity).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
             @Override
             public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
               startCall(BalanceAdapter.this);
             }
             @Override
             public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
             }
             @Override
             public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
               permissionToken.continuePermissionRequest();
             }
         }).check();
  }

  public void setTracker(FirebaseManager tracker) {
    this.tracker = tracker;
  }

  /**
   * Maps the adapter position to a list index with the same rule as getItemCount. Example: with
   * IFI, position 0 reads balances.get(1).
   */
  public void bindBalance(BalanceViewHolder holder, int position) {
    // Some technologies skip the first balance entry
    int realPosition = technology.equalsIgnoreCase("IFI") || technology.equalsIgnoreCase("LTE")
        || (technology.equalsIgnoreCase("Satelital") && detail.getSaldoSucursales().get(0)
        .getDegradacion() != null) ? position + 1 : position;
    SaldoSucursales saldoSucursales = balances.get(realPosition);
    // The subtitle is reset to visible first because the contracted "Teléfono" branch below hides
    // it.
    holder.subtitle.setVisibility(View.VISIBLE);
    if (saldoSucursales.getTitulo().equals("Teléfono")) {
      holder.icon.setImageResource(R.drawable.ic_phone_working);
      if (saldoSucursales.getContratado()) {
        Drawable progressDrawable = ViewUtils.getDrawable(activity, R.drawable.progress_balance);
        // Animates the bar from 0 up to porcentajeDisponible over 400 ms. The max is set to 100,
        // so the value is read as a percentage.
        Animation animation =
            new ProgressAnimation(holder.progressBar, 0,
                saldoSucursales.getPorcentajeDisponible());
        animation.setDuration(400);
        holder.progressBar.startAnimation(animation);
        holder.progressBar.setMax(100);
        holder.progressBar.setProgressDrawable(progressDrawable);
        holder.progressBar.setVisibility(View.VISIBLE);
        // With disponible 30, total 100 and unit "GB", the text reads "Te quedan 30 de 100 GB".
        holder.balanceText.setText("Te quedan "
            + saldoSucursales.getSaldos().getDisponible().getValor()
            + " de "
            + saldoSucursales.getSaldos().getTotal().getValor()
            + " "
            + saldoSucursales.getSaldos().getTotal().getUnidad());
        holder.balanceText.setVisibility(View.VISIBLE);
        holder.subtitle.setVisibility(View.GONE);
      }
    } else if (saldoSucursales.getTitulo().equals("Televisión")) {
      holder.icon.setImageResource(R.drawable.ic_tv_working);
    }
    // Contracted services get a tappable detail row. Any other service gets a message with a call
    // button.
    if (saldoSucursales.getContratado()) {
      holder.title.setText(saldoSucursales.getTitulo());
      holder.title.setVisibility(View.VISIBLE);
      holder.statusIcon.setVisibility(View.VISIBLE);
      holder.messageText.setVisibility(View.GONE);
      holder.actionButton.setVisibility(View.GONE);
      holder.subtitle.setText(saldoSucursales.getSubtitulo());
      // The service type comes from the exact title. Any title other than "Teléfono" or
      // "Televisión" is treated as Internet.
      holder.container.setOnClickListener(view -> {
        ServiceType tipoServicio;
        String tipoServicioString;
        if (saldoSucursales.getTitulo().equals("Teléfono")) {
          tipoServicio = ServiceType.TELEFONIA;
          tipoServicioString = "Teléfono";
        } else if (saldoSucursales.getTitulo().equals("Televisión")) {
          tipoServicio = ServiceType.TV;
          tipoServicioString = "Televisión";
        } else {
          tipoServicio = ServiceType.INTERNET;
          tipoServicioString = "Internet";
        }
        // The new instance is used only to get its class for the explicit Intent.
        DetalleSaldoHogarActivity activity =
            DetalleSaldoHogarActivity.newInstance(tipoServicio, tipoServicioString);
        Intent intent = new Intent(this.activity, activity.getClass());
        // Extras are added for every detail entry whose title matches. Later matches overwrite
        // earlier ones because the keys are the same.
        for (int index = 0; index < detail.getListaDetalleServicio().size(); index++) {
          if (detail.getListaDetalleServicio().get(index).getTitulo().equals(tipoServicioString)) {
            intent.putExtra("SaldoSucursales", saldoSucursales);
            intent.putExtra("tecnologia", this.technology);
            intent.putExtra("listaDetalleServicio",
                (Serializable) detail.getListaDetalleServicio().get(index));
            // Included services are attached only for TV, and only when the first included entry's
            // section is "cable".
            if (!detail.getListaServiciosIncluidos().isEmpty()
                && tipoServicioString.equals("Televisión")) {
              if (detail.getListaServiciosIncluidos()
                  .get(0)
                  .getSeccion()
                  .equals("cable"))
                intent.putExtra("listaServiciosIncluidos",
                    (Serializable) detail.getListaServiciosIncluidos().get(0));
            }
          }
        }

        // Satelital and any other technology fall through to the hogar event name.
        String event_id;
        if (technology.equalsIgnoreCase("LTE")){
          event_id = "dashboard_lte_click";
        }else if(technology.equalsIgnoreCase("IFI")){
          event_id = "dashboard_ifi_click";
        }else{
          event_id = "dashboard_hogar_click";
        }

        tracker.logEvent(new EventParams.EventParamsBuilder().setEventName(event_id)
            .setElement(ViewUtils.normalize(tipoServicioString).toLowerCase())
            .setProfileNumber(ViewUtils.selectedSucursal != null ? (ViewUtils.selectedSucursalIndex + 1) + "" : "")
            .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
            .build());
        this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
        // The fixed request code lets the host tell this result apart in onActivityResult.
        this.activity.startActivityForResult(intent, 34234);
      });
      // This checks the adapter position, not the shifted index. So with a shifted list, position
      // 1 is balances entry 2.
      if (position == 1) {
        handleTvReturn(holder.container);
      } else if (position == 2) {
        handleTelefonoReturn(holder.container);
      }
    } else {
      // Uncontracted: the service title is shown as the message and the normal title views are
      // hidden.
      holder.statusIcon.setVisibility(View.GONE);
      holder.subtitle.setVisibility(View.GONE);
      holder.title.setVisibility(View.GONE);
      holder.messageText.setVisibility(View.VISIBLE);
      holder.messageText.setText(saldoSucursales.getTitulo());
      holder.actionButton.setVisibility(View.VISIBLE);
      // The call is placed only from the Dexter grant callback, never straight from this click.
      holder.actionButton.setOnClickListener( view -> {
        requestCallPermission();
      });
    }
  }

  /**
   * A static bridge lets the anonymous permission listener reach the private callPhone on this
   * adapter.
   */
  static void startCall(BalanceAdapter adapter) {
    adapter.callPhone();
  }

  /**
   * The flag is cleared before performClick, so a later rebind of this row does not reopen the
   * detail again. The fragment is told first, then the row's own click handler runs.
   */
  private void handleTelefonoReturn(ConstraintLayout container) {
    if (ViewUtils.reopenPhoneDetail) {
      fragment.onReopenDetail();
      ViewUtils.reopenPhoneDetail = false;
      container.performClick();
    }
  }

  /**
   * Works the same as handleTelefonoReturn, but for the TV flag.
   */
  private void handleTvReturn(ConstraintLayout container) {
    if (ViewUtils.reopenTvDetail) {
      fragment.onReopenDetail();
      ViewUtils.reopenTvDetail = false;
      container.performClick();
    }
  }

  /**
   * Looks up each child view once per inflated row so binding avoids repeated findViewById calls.
   */
  class BalanceViewHolder extends RecyclerView.ViewHolder {

    TextView subtitle;
    TextView title;
    ImageView icon;
    TextView balanceText;
    ConstraintLayout container;
    ImageView statusIcon;
    TextView messageText;
    Button actionButton;
    ProgressBar progressBar;

    public BalanceViewHolder(View itemView) {
      super(itemView);
      subtitle = itemView.findViewById(R.id.text);
      title = itemView.findViewById(R.id.tv_item_service_balance_title);
      icon = itemView.findViewById(R.id.iv_item_service_balance_icon);
      balanceText = itemView.findViewById(R.id.tv_item_service_balance_balance);
      container = itemView.findViewById(R.id.cl_item_service_balance);
      statusIcon = itemView.findViewById(R.id.iv_item_service_state);
      messageText = itemView.findViewById(R.id.tv_item_service_disabled_title);
      actionButton = itemView.findViewById(R.id.b_item_service_disabled_calling);
      progressBar = itemView.findViewById(R.id.pb_progressBar);

    }
  }
}
