/*
 * Renders a notification inbox where each row shows a title, a body, an optional image, a read
 * state and a short send time. A row can also append the name and alias of a branch taken from a
 * separate branch list. With showBranches on, each notification's identifier and id type pick a
 * branch through indexOfBranch and findBranch, which share the same matching rules, and the index
 * fills the row's label. With it off, the first branch, if any, is appended to every title.
 * Callers set the context, notifications, branches and flag before rows bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private Context context;
    private List<BandejaNotificacion.Notificacion> notifications = new ArrayList<>();
    /**
     * May be null. indexOfBranch then returns -1, so bindNotification never reaches findBranch.
     */
    private List<Sucursal> branches;
    private boolean showBranches;

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    public void bindNotification(final NotificationViewHolder holder, int position) {

        final BandejaNotificacion.Notificacion item = notifications.get(position);

        if (showBranches) {
            String identifier = item.getIdentifier();
            String messageBody = item.getCuerpo();
            BandejaNotificacion.NotificationSucursalIdType idType = item.getNotificationSucursalIdType();
            String messageTitle = item.getTitulo();

            String branchName = "";
            // A notification with no identifier shows its own title and body without a branch
            // line.
            if (TextUtils.isEmpty(identifier)) {
                holder.title.setText(item.getTitulo());
                holder.body.setText(item.getCuerpo());
            } else {
                // The index is the branch's position in branches and is shown as the row's label.
                // A value of -1 means no match, so the title appears with no branch line.
                int index = indexOfBranch(idType, identifier);
                if (index != -1) {
                    String nombre = findBranch(idType, identifier).getNombre();
                    findBranch(idType, identifier).getTipo().equalsIgnoreCase("hogar");
                    // The branch line starts with a newline, so it sits under the title in the
                    // form "name | alias".
                    branchName = "\n" + nombre + " | " + findBranch(idType, identifier).getAlias();
                    holder.branchIndex.setText(String.valueOf(index));
                }
                holder.title.setText(messageTitle.concat(branchName));
                holder.body.setText(messageBody);
            }
        } else {
            String branchName = "";

            if (branches != null && !branches.isEmpty()) {
                branchName = "\n" + branches.get(0).getNombre() + " | " + branches.get(0).getAlias();
            }
            String messageTitle = item.getTitulo();
            holder.title.setText(messageTitle.concat(branchName));
            holder.body.setText(item.getCuerpo());
        }

        // Read notifications get a grey background and an invisible unread dot. Other states keep
        // the layout's defaults.
        if (item.getNotificationState() == BandejaNotificacion.NotificationState.READ) {
            holder.stateContainer.setBackground(ViewUtils.getDrawable(context, R.color.color_light_grey));
            holder.unreadDot.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.getUrlImagen())) {
            GlideUtils.getRequestManager(context).load(item.getUrlImagen()).into(holder.image);
        }


        // The send date is formatted as "dd/MM/yyyy hh:mm a" and split on spaces into three parts:
        // day, hour and AM/PM marker.
        Date date = ViewUtils.parseDate(item.getFechaEnvio());
        String realDate = ViewUtils.formatDate(date, "dd/MM/yyyy hh:mm a", true);
        String messageDay = realDate.split(" ")[0];
        String messageHour = realDate.split(" ")[1];
        String messageAmPm = realDate.split(" ")[2];
        String currentDate = ViewUtils.getCurrentDate("dd/MM/yyyy");

        // A message sent today shows only its time. Otherwise it shows day and month, with the day
        // parsed to int to drop a leading zero, so a day part starting 05/09 shows as 5/09.
        if (currentDate.equalsIgnoreCase(messageDay)) {
            holder.date.setText(messageHour + " " + messageAmPm);
        } else {
            int dayInt = Integer.parseInt(messageDay.split("/")[0]);
            String month = messageDay.split("/")[1];
            holder.date.setText(dayInt + "/" + month);
        }
    }

    /**
     * Returns the first branch that matches under the same rules as indexOfBranch, or null when
     * none does.
     */
    private Sucursal findBranch(BandejaNotificacion.NotificationSucursalIdType idType, String number) {
        switch (idType) {
            case MSISDN:
                for (Sucursal sucursal : branches) {
                    // A branch matches when the identifier equals its number as is or with 51
                    // prefixed. For example, number 987654321 matches identifier 987654321 or
                    // 51987654321.
                    if (sucursal.getNumero().equalsIgnoreCase(number) || ("51" + sucursal.getNumero()).equalsIgnoreCase(number)) {
                        return sucursal;
                    }
                }
                // no break: an unmatched number is also tried as a customer id
            case CUSTOMER_ID:
                for (Sucursal sucursal : branches) {
                    // A customer-id match counts only for branches whose type is hogar, ignoring
                    // case.
                    if (sucursal.getCustomerId().equalsIgnoreCase(number) && sucursal.getTipo().equalsIgnoreCase("hogar")) {
                        return sucursal;
                    }
                }
                break;
        }

        return null;
    }

    /**
     * Returns the position in branches of the first matching branch, or -1 when branches is null
     * or nothing matches. bindNotification uses -1 to skip the branch line.
     */
    private int indexOfBranch(BandejaNotificacion.NotificationSucursalIdType idType, String number) {
        if (branches == null) {
            return -1;
        }
        switch (idType) {
            case MSISDN:
                for (int i = 0; i < branches.size(); i++) {
                    if (branches.get(i).getNumero().equalsIgnoreCase(number) || ("51" + branches.get(i).getNumero()).equalsIgnoreCase(number)) {
                        return i;
                    }
                }
                // no break: an unmatched number is also tried as a customer id
            case CUSTOMER_ID:
                for (int i = 0; i < branches.size(); i++) {
                    if (branches.get(i).getCustomerId().equalsIgnoreCase(number) && branches.get(i).getTipo().equalsIgnoreCase("hogar")) {
                        return i;
                    }
                }
                break;
        }

        return -1;
    }


    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        bindNotification(holder, position);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setNotifications(List<BandejaNotificacion.Notificacion> notifications) {
        this.notifications = notifications;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setBranches(List<Sucursal> branches) {
        this.branches = branches;
    }

    /**
     * True looks up a branch for each notification; false appends the first branch to every row.
     */
    public void setShowBranches(boolean showBranches) {
        this.showBranches = showBranches;
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView body;
        TextView date;
        LinearLayout stateContainer;
        View unreadDot;
        TextView branchIndex;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.notification_image);
            title = itemView.findViewById(R.id.notification_title);
            body = itemView.findViewById(R.id.notification_body);
            date = itemView.findViewById(R.id.notification_date);
            stateContainer = itemView.findViewById(R.id.notification_state_container);
            unreadDot = itemView.findViewById(R.id.notification_state);
            branchIndex = itemView.findViewById(R.id.letter);
        }
    }
}
