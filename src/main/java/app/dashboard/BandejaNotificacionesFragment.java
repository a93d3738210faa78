/*
 * Shows the notification inbox as two lists: entries sent on or after the Monday of the current
 * week, and older entries. onCreateView binds the layout, registers with the presenter and calls
 * setupView. setupView reads the full-session flag into massiveMode, then either asks the
 * presenter for notifications or builds a one-entry branch list and calls showLoading. When fresh
 * data arrives in showNotificationDetail, saveNotifications sorts it, moves created entries to
 * seen, saves the merged inbox and draws the lists. Seen or read entries without the updated flag
 * are then gathered into unseenNotifications and sent back through the presenter, and
 * onInboxRefreshed flags them. Row taps mark the entry read, save the inbox and jump to a section
 * by setting static ViewUtils fields and selecting a bottom-navigation tab.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.BandejaNotificacionesBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.NotificationsPresenter;
import app.presenter.ShoppingPresenter;
import app.ui.adapter.NotificationAdapter;

import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.BandejaNotificaciones;
import com.quadevio.domain.bean.NotificationsScreenList;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.RecyclerItemTouchListener;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.WindowInsetsUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import view.ActivityCallbacks;
import view.ListDataView;

public class BandejaNotificacionesFragment extends BaseFragment implements ListDataView {

    /**
     * Null before onCreateView and after onDestroyView; showLists, setupListeners and setupView
     * return early while it is null.
     */
    BandejaNotificacionesBinding binding;
    /**
     * Built by showProgress. dismissDialog only hides it, so the retry button can show the same
     * dialog again; release and onDestroyView drop it.
     */
    Dialog progressDialog;
    /**
     * Holds the layout's own empty text, captured on the first showLists call before the fixed "no
     * notifications" text overwrites it, so it can be restored later.
     */
    CharSequence earlierEmptyText;
    /**
     * Passed as the branch list to every adapter. It is either set by showNotifications or rebuilt
     * with a single prepaid or postpaid entry in setupView.
     */
    List sucursales;
    /**
     * The hosting activity cast to ActivityCallbacks. It supplies the retry action, the bottom
     * navigation and refreshSelection, and is cleared in onDestroyView.
     */
    ActivityCallbacks host;
    Context context;
    /**
     * Copy of presenter.isSessionFull() taken in setupView. It picks the first load path, turns on
     * branch display in the adapters and makes row taps use navigateToSectionWithIndex.
     */
    boolean massiveMode;
    /**
     * Row taps use the adapter position as an index into these two lists, so each list must keep
     * the order it was handed to showLists in.
     */
    List<BandejaNotificacion.Notificacion> laterNotifications = new ArrayList<>();
    List<BandejaNotificacion.Notificacion> earlierNotifications = new ArrayList<>();
    /**
     * Entries waiting to be reported as updated, with null meaning none. collectUnseen creates the
     * list on its first match, and it is reset to null after an update, refresh, update error,
     * view creation or view destruction.
     */
    List<BandejaNotificacion.Notificacion> unseenNotifications = null;

    /**
     * Each label is passed twice into every branch entry built in setupView.
     */
    String prepagoLabel = "Prepago";
    String postpagoLabel = "Postpago";

    @Inject
    NotificationsPresenter presenter;

    @Inject
    ShoppingPresenter session;

    @Inject
    FirebaseManager analytics;

    /**
     * Puts every view back into its fully shown state, then hides parts by case. If both lists are
     * empty, only emptyText stays, with a fixed message. If only the earlier list is empty, its
     * recycler is hidden and emptyText shows the layout's original text. If only the later list is
     * empty, its header and divider stay and laterEmptyView appears. Each non-empty list gets a
     * new NotificationAdapter with the same branches and massiveMode flag.
     */
    private void showLists(List<BandejaNotificacion.Notificacion> earlierNotifications, List<BandejaNotificacion.Notificacion> laterNotifications) {

        if (binding == null) return;

        if (earlierEmptyText == null) earlierEmptyText = binding.emptyText.getText();
        // A previous call may have hidden any of these views, so the default visibility is
        // restored before the case checks run.
        binding.emptyText.setVisibility(View.GONE);

        binding.laterEmptyView.setVisibility(View.GONE);

        binding.earlierRecycler.setVisibility(View.VISIBLE);
        binding.laterRecycler.setVisibility(View.VISIBLE);

        binding.laterHeader.setVisibility(View.VISIBLE);
        binding.laterDivider.setVisibility(View.VISIBLE);
        binding.earlierHeader.setVisibility(View.VISIBLE);

        if (earlierNotifications.isEmpty() && laterNotifications.isEmpty()) {
            binding.earlierRecycler.setVisibility(View.GONE);
            binding.laterRecycler.setVisibility(View.GONE);
            binding.laterHeader.setVisibility(View.GONE);
            binding.laterDivider.setVisibility(View.GONE);
            binding.earlierHeader.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText("No tienes notificaciones");
        } else {

            if (!earlierNotifications.isEmpty()) {
                // A new adapter and layout manager are attached on every call, rather than
                // updating an existing adapter.
                NotificationAdapter adapter = new NotificationAdapter();
                adapter.setContext(getContext());
                adapter.setNotifications(earlierNotifications);
                adapter.setBranches(sucursales);
                adapter.setShowBranches(massiveMode);
                binding.earlierRecycler.setAdapter(adapter);
                binding.earlierRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.earlierRecycler.setHasFixedSize(true);
            } else {
                // The general empty text is shown with the text the layout first gave it.
                binding.earlierRecycler.setVisibility(View.GONE);
                binding.emptyText.setText(earlierEmptyText);
                binding.emptyText.setVisibility(View.VISIBLE);
            }
            if (!laterNotifications.isEmpty()) {
                NotificationAdapter adapter = new NotificationAdapter();
                adapter.setContext(getContext());
                adapter.setNotifications(laterNotifications);
                adapter.setBranches(sucursales);
                adapter.setShowBranches(massiveMode);
                binding.laterRecycler.setAdapter(adapter);
                binding.laterRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.laterRecycler.setHasFixedSize(true);
            } else {
                binding.laterRecycler.setVisibility(View.GONE);
                binding.laterHeader.setVisibility(View.VISIBLE);
                binding.laterDivider.setVisibility(View.VISIBLE);

                binding.laterEmptyView.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static BandejaNotificacionesFragment newInstance() {
        Bundle args = new Bundle();
        BandejaNotificacionesFragment fragment = new BandejaNotificacionesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Logs an error event whose detail comes from the static ViewUtils.errorDetail. With a full
     * session it also adds the 1-based index of the selected branch (index 0 logs "1") and the
     * branch name in lower case, both empty when no branch is selected.
     */
    private void trackError() {
        if (presenter.getCurrentUser().isSesionFull()) {
            analytics.logEvent(new EventParams
                    .EventParamsBuilder()
                    .setEventName("error_notificaciones")
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        } else {
            analytics.logEvent(new EventParams
                    .EventParamsBuilder()
                    .setEventName("error_notificaciones")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        }
    }

    /**
     * Empties the two list fields in place rather than replacing them.
     */
    public void clearLists() {
        earlierNotifications.clear();
        laterNotifications.clear();
    }

    /**
     * Fallback used by the error callbacks. It logs the error event, then rebuilds both lists from
     * the inbox the presenter already holds, sorting by date only and leaving states untouched.
     * Entries with an empty send date are left out. If the presenter or its saved inbox is null,
     * the lists stay empty and showLists isn't called, so the views keep what they showed before.
     */
    public void loadNotifications() {

        clearLists();

        trackError();

        dismissDialog();
        if (presenter != null) {
            BandejaNotificaciones mBandejaNotificaciones = presenter.getInbox();

            if (mBandejaNotificaciones != null) {
                // Zero defaults stand in when the Monday lookup throws.
                int actualDay = 0, actualMonth = 0, actualYear = 0;

                try {
                    // Date of the current week's Monday
                    Calendar cal = Calendar.getInstance();
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());

                    // The patterns give two-digit day and month, so Monday 15/03 gives actualDay
                    // 15 and actualMonth 3 after Integer.valueOf drops the leading zero.
                    actualDay = Integer.valueOf(new SimpleDateFormat("dd").format(cal.getTime()));
                    actualMonth = Integer.valueOf(new SimpleDateFormat("MM").format(cal.getTime()));
                    actualYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(cal.getTime()));
                } catch (Exception e) {
                }

                for (BandejaNotificacion.Notificacion notification : mBandejaNotificaciones.getListaBandeja()) {

                    // Entries with an empty send date are put in neither list.
                    if (!notification.getFechaEnvio().equalsIgnoreCase("")) {

                        // Reformatting to a fixed dd/MM/yyyy layout keeps the substring offsets
                        // valid: day at 0 to 2, month at 3 to 5, year at 6 to 10.
                        String date = ViewUtils.formatDate(ViewUtils.parseDate(notification.getFechaEnvio()), "dd/MM/yyyy", false);

                        // Entries are sorted against the Monday of the current week, not today. A
                        // later year always goes to earlierNotifications and an earlier year to
                        // laterNotifications; within the same year only month and day are
                        // compared. With Monday on 15/03, entries from 16/03 and 02/04 go
                        // to earlierNotifications, and entries from 10/03 and 28/02 go to
                        // laterNotifications. If the Monday lookup failed, all three values stay 0
                        // and every dated entry lands in earlierNotifications.
                        if (actualYear < Integer.valueOf(date.substring(6, 10))) {
                            earlierNotifications.add(notification);
                        } else {
                            if (actualYear == Integer.valueOf(date.substring(6, 10)) && actualMonth == Integer.valueOf(date.substring(3, 5))) {
                                // The test is strictly greater, so an entry dated on the Monday
                                // itself goes to earlierNotifications.
                                if (actualDay > Integer.valueOf(date.substring(0, 2))) {
                                    laterNotifications.add(notification);
                                } else {
                                    earlierNotifications.add(notification);
                                }
                            } else if (actualYear == Integer.valueOf(date.substring(6, 10)) && actualMonth < Integer.valueOf(date.substring(3, 5))) {
                                earlierNotifications.add(notification);
                            } else {
                                laterNotifications.add(notification);
                            }
                        }
                    }
                }

                showLists(earlierNotifications, laterNotifications);
            }
        }
        dismissDialog();
        // Every path reaches this line, so the error container is made visible even after the
        // lists were sorted and shown.
        binding.errorLayout.errorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Receives fresh inbox data and sorts it with the same Monday rule as loadNotifications. In
     * every branch it also moves CREATED entries to SEEN and sets the updated flag on entries
     * already READ or SEEN; other states are left alone. The earlier and later lists are merged
     * and saved as the presenter's inbox, then drawn. Entries with an empty send date end up in
     * neither list, so they are also missing from the saved inbox.
     */
    public void saveNotifications(BandejaNotificacion mBandejaNotificaciones) {

        clearLists();
        dismissDialog();

        int actualDay = 0, actualMonth = 0, actualYear = 0;

        try {
            // Date of the current week's Monday
            Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());

            actualDay = Integer.valueOf(new SimpleDateFormat("dd").format(cal.getTime()));
            actualMonth = Integer.valueOf(new SimpleDateFormat("MM").format(cal.getTime()));
            actualYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(cal.getTime()));
        } catch (Exception e) {
        }

        // With a null list, both lists stay empty, an empty inbox is saved and showLists shows the
        // no-notifications text.
        if (mBandejaNotificaciones.getNotificacion() != null) {
            for (BandejaNotificacion.Notificacion notification : mBandejaNotificaciones.getNotificacion()) {
                if (!notification.getFechaEnvio().equalsIgnoreCase("")) {

                    // The time part follows the date, so the date substrings below keep the same
                    // offsets as in loadNotifications.
                    String date = ViewUtils.formatDate(ViewUtils.parseDate(notification.getFechaEnvio()), "dd/MM/yyyy HH:mm", false);

                    if (actualYear < Integer.valueOf(date.substring(6, 10))) {
                        // A created entry becomes seen but is not flagged, so collectUnseen will
                        // later pick it up. An entry that was already seen or read is marked as
                        // updated instead.
                        if (notification.getNotificationState() == BandejaNotificacion.NotificationState.CREATED) {
                            notification.setNotificationState(BandejaNotificacion.NotificationState.SEEN);
                        } else if (notification.getNotificationState() == BandejaNotificacion.NotificationState.READ ||
                                notification.getNotificationState() == BandejaNotificacion.NotificationState.SEEN) {
                            notification.setFlagUpdated(true);
                        }

                        earlierNotifications.add(notification);
                    } else {
                        if (actualYear == Integer.valueOf(date.substring(6, 10)) && actualMonth == Integer.valueOf(date.substring(3, 5))) {
                            if (actualDay > Integer.valueOf(date.substring(0, 2))) {
                                if (notification.getNotificationState() == BandejaNotificacion.NotificationState.CREATED) {
                                    notification.setNotificationState(BandejaNotificacion.NotificationState.SEEN);
                                } else if (notification.getNotificationState() == BandejaNotificacion.NotificationState.READ ||
                                        notification.getNotificationState() == BandejaNotificacion.NotificationState.SEEN) {
                                    notification.setFlagUpdated(true);
                                }

                                laterNotifications.add(notification);
                            } else {
                                if (notification.getNotificationState() == BandejaNotificacion.NotificationState.CREATED) {
                                    notification.setNotificationState(BandejaNotificacion.NotificationState.SEEN);
                                } else if (notification.getNotificationState() == BandejaNotificacion.NotificationState.READ ||
                                        notification.getNotificationState() == BandejaNotificacion.NotificationState.SEEN) {
                                    notification.setFlagUpdated(true);
                                }

                                earlierNotifications.add(notification);
                            }
                        } else if (actualYear == Integer.valueOf(date.substring(6, 10)) && actualMonth < Integer.valueOf(date.substring(3, 5))) {
                            if (notification.getNotificationState() == BandejaNotificacion.NotificationState.CREATED) {
                                notification.setNotificationState(BandejaNotificacion.NotificationState.SEEN);
                            } else if (notification.getNotificationState() == BandejaNotificacion.NotificationState.READ ||
                                    notification.getNotificationState() == BandejaNotificacion.NotificationState.SEEN) {
                                notification.setFlagUpdated(true);
                            }

                            earlierNotifications.add(notification);
                        } else {
                            if (notification.getNotificationState() == BandejaNotificacion.NotificationState.CREATED) {
                                notification.setNotificationState(BandejaNotificacion.NotificationState.SEEN);
                            } else if (notification.getNotificationState() == BandejaNotificacion.NotificationState.READ ||
                                    notification.getNotificationState() == BandejaNotificacion.NotificationState.SEEN) {
                                notification.setFlagUpdated(true);
                            }

                            laterNotifications.add(notification);
                        }
                    }
                }
            }
        }

        // The merged order, earlier entries first and later ones after, is the order the inbox is
        // saved in.
        List<BandejaNotificacion.Notificacion> listaNotificaciones = new ArrayList<>();
        listaNotificaciones.addAll(earlierNotifications);
        listaNotificaciones.addAll(laterNotifications);

        BandejaNotificaciones bandejaNotificaciones = new BandejaNotificaciones();
        bandejaNotificaciones.setListaBandeja(listaNotificaciones);

        // Without a presenter nothing is saved, but the lists are still drawn.
        if (presenter != null) {
            presenter.saveInbox(bandejaNotificaciones);
        }

        showLists(earlierNotifications, laterNotifications);

    }

    public void onServiceCodeReceived(String serviceCode) {

    }

    @Override
    public void onInboxUpdated(ActualizaBandeja actualizaBandeja) {
        // Only the pending list is cleared; the saved inbox is not changed here.
        unseenNotifications = null;
    }

    @Override
    public void onInboxRefreshed(ActualizaBandeja bandeja) {
        // Flags the reported entries in the saved inbox, then asks for detail again; that detail
        // comes back through showNotificationDetail.
        refreshInboxAndShow();
        presenter.fetchNotificationDetail();
    }

    /**
     * For each entry in the presenter's inbox, searches unseenNotifications for an entry with the
     * same uid, both uids checked by isValidValue and compared ignoring case, and sets the updated
     * flag on the first match. For example, inbox uids "a1" and "b2" with a pending "B2" flag only
     * the second entry. The pending list is then cleared and the inbox saved.
     */
    public void refreshInboxAndShow() {

        BandejaNotificaciones bn = presenter.getInbox();

        if (unseenNotifications != null) {
            for (int i = 0; i < bn.getListaBandeja().size(); i++) {
                for (int j = 0; j < unseenNotifications.size(); j++) {
                    if (ViewUtils.isValidValue(bn.getListaBandeja().get(i).getUid()) && ViewUtils.isValidValue(unseenNotifications.get(j).getUid()) && bn.getListaBandeja().get(i).getUid().equalsIgnoreCase(unseenNotifications.get(j).getUid())) {
                        bn.getListaBandeja().get(i).setFlagUpdated(true);
                        break;
                    }
                }
            }
        }

        unseenNotifications = null;
        presenter.saveInbox(bn);

    }

    @Override
    public void onUserRegistered() {
        // If any seen or read entries are not yet flagged, they are reported first; otherwise the
        // detail is fetched straight away.
        collectUnseen();
        if (unseenNotifications != null) {
            presenter.refreshInbox(unseenNotifications);
        } else {
            presenter.fetchNotificationDetail();
        }
    }

    @Override
    public void showNotificationDetail(BandejaNotificacion bn) {
        // saveNotifications runs first, so the inbox that collectUnseen reads already holds this
        // data with its state changes.
        saveNotifications(bn);
        dismissDialog();
        collectUnseen();

        if (bn.getNotificacion() != null) {
            for (BandejaNotificacion.Notificacion notification : bn.getNotificacion()) {
                // The first entry only creates the list when collectUnseen found nothing; that
                // entry is added only if it is still CREATED.
                if (unseenNotifications == null) {
                    unseenNotifications = new ArrayList<>();

                    if (notification.getNotificationState() == BandejaNotificacion.NotificationState.CREATED) {
                        notification.setNotificationState(BandejaNotificacion.NotificationState.SEEN);
                        unseenNotifications.add(notification);
                    }
                } else {

                    // Only the first collected entry is compared
                    Iterator<BandejaNotificacion.Notificacion> iterator = unseenNotifications.iterator();
                    if (iterator.hasNext()) {
                        BandejaNotificacion.Notificacion seen = iterator.next();
                        // The uid comparison here is case-sensitive, unlike the one in
                        // refreshInboxAndShow.
                        if (notification.getUid().equals(seen.getUid())) {
                            continue;
                        }
                    }

                    if (notification.getNotificationState() == BandejaNotificacion.NotificationState.CREATED) {
                        notification.setNotificationState(BandejaNotificacion.NotificationState.SEEN);
                        unseenNotifications.add(notification);
                    }
                }
            }
        }
        // The refresh is requested only when at least one entry was collected.
        if(unseenNotifications != null && !unseenNotifications.isEmpty()) {
            presenter.refreshInboxAndShow(unseenNotifications);
        }
    }

    /**
     * Adds every saved-inbox entry that is SEEN or READ and not yet flagged. The list is created
     * only on the first match, so it stays null when nothing qualifies. Entries are appended to
     * whatever the list already holds; it is not cleared first.
     */
    public void collectUnseen() {
        if (presenter != null) {
            BandejaNotificaciones savedInbox = presenter.getInbox();
            if (savedInbox != null) {
                for (BandejaNotificacion.Notificacion item : savedInbox.getListaBandeja()) {
                    if (!item.isFlagUpdated() && (item.getNotificationState() == BandejaNotificacion.NotificationState.SEEN || item.getNotificationState() == BandejaNotificacion.NotificationState.READ)) {
                        if (unseenNotifications == null) {
                            unseenNotifications = new ArrayList<>();
                        }
                        unseenNotifications.add(item);
                    }
                }
            }
        }
    }

    @Override
    public void onInboxValidated(ValidaBandeja mValidaBandeja) {

    }

    /**
     * Full-session path for both the first load and the retry button.
     */
    public void refreshBills() {
        presenter.loadNotifications();
    }

    @Override
    public void showNotificationError(String message) {
        // Falls back to the previously saved inbox through loadNotifications.
        dismissDialog();
        loadNotifications();
    }

    /**
     * Wires the action button to the host's retry and adds tap listeners to both recyclers. In
     * each listener, position indexes straight into the matching list field.
     */
    public void setupListeners() {

        if (binding == null) return;

        binding.actionButton.setOnClickListener(v -> host.onRetryClick());

        binding.earlierRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(getContext(), binding.earlierRecycler, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ((LinearLayout) view.findViewById(R.id.notification_state_container)).setBackground(ViewUtils.getDrawableFromRes(context, R.color.notification_item_background));
                // The row's state container is repainted with the plain item colour as soon as it
                // is tapped, before any data is saved.
                View divider = view.findViewById(R.id.divider);
                TextView branchIndex = view.findViewById(R.id.letter);
                TextView notificationTitle = view.findViewById(R.id.notification_title);
                divider.setVisibility(View.INVISIBLE);

                // The position has to be inside earlierNotifications; this lookup has no range
                // guard.
                BandejaNotificacion.Notificacion notification = earlierNotifications.get(position);

                // The element is the first line of the title text, and type and value are
                // lower-cased. Both are empty strings when the entry has no action.
                analytics.logEvent(new EventParams
                        .EventParamsBuilder()
                        .setEventName("notificaciones_click")
                        .setElement(ViewUtils.extractTitle(notificationTitle.getText().toString().split("\n")[0]).toLowerCase())
                        .setNotificationType(notification.getAction() != null ? notification.getAction().getType().toLowerCase() : "")
                        .setNotificationValue(notification.getAction() != null ? notification.getAction().getValue().toLowerCase() : "")
                        .build());

                // The static idxpPortal is only overwritten when isValidValue accepts the entry's
                // value; otherwise the previous value stays.
                if (ViewUtils.isValidValue(notification.getIdxp())) {
                    ViewUtils.idxpPortal = notification.getIdxp();
                }

                // Entries whose action is WEB or APP skip section navigation. Only WEB opens the
                // action value as a URI with ACTION_VIEW; APP does nothing more here.
                if (notification.getAction() != null && (notification.getAction().getType().equalsIgnoreCase(ViewUtils.ActionType.WEB.name()) || notification.getAction().getType().equalsIgnoreCase(ViewUtils.ActionType.APP.name()))) {

                    if (notification.getAction().getType().equalsIgnoreCase(ViewUtils.ActionType.WEB.name())) {
                        Intent i = new Intent("android.intent.action.VIEW");
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(notification.getAction().getValue()));
                        context.startActivity(i);
                    }

                } else {
                    // Entries with no action, or with any other action type, navigate by section.
                    if (massiveMode) {
                        int siListIndex = -1;
                        // The text of the branchIndex view is passed on as the index. Empty text
                        // gives -1, and non-numeric text makes parseInt throw.
                        if (!branchIndex.getText().toString().isEmpty()) {
                            siListIndex = Integer.parseInt(branchIndex.getText().toString());
                        }
                        navigateToSectionWithIndex(position, siListIndex, earlierNotifications);
                    } else {
                        navigateToSection(position, earlierNotifications);
                    }
                }

                // A SEEN entry becomes READ with its updated flag cleared, so collectUnseen below
                // picks it up again and it is reported through refreshInboxAndShow. Entries
                // already READ are left as they are.
                if (earlierNotifications.get(position).getNotificationState() == BandejaNotificacion.NotificationState.SEEN) {
                    earlierNotifications.get(position).setNotificationState(BandejaNotificacion.NotificationState.READ);
                    earlierNotifications.get(position).setFlagUpdated(false);
                }

                // Rebuilt in the same earlier-then-later order that saveNotifications uses.
                List<BandejaNotificacion.Notificacion> listaNotificaciones = new ArrayList<>();
                listaNotificaciones.addAll(earlierNotifications);
                listaNotificaciones.addAll(laterNotifications);

                BandejaNotificaciones bandejaNotificaciones = new BandejaNotificaciones();
                bandejaNotificaciones.setListaBandeja(listaNotificaciones);

                presenter.saveInbox(bandejaNotificaciones);

                collectUnseen();
                if(unseenNotifications != null) {
                    presenter.refreshInboxAndShow(unseenNotifications);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Unlike the earlier list, taps here log no event and ignore the action: every tap
        // navigates by section, and the divider is hidden only in massiveMode.
        binding.laterRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(getContext(), binding.laterRecycler, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ((LinearLayout) view.findViewById(R.id.notification_state_container)).setBackground(ViewUtils.getDrawableFromRes(context, R.color.notification_item_background));
                View divider = view.findViewById(R.id.divider);
                TextView branchIndex = view.findViewById(R.id.letter);
                // The catch only covers the idxp lookup; the steps below index laterNotifications
                // again with the same position.
                try {
                    BandejaNotificacion.Notificacion notification = laterNotifications.get(position);
                    if (ViewUtils.isValidValue(notification.getIdxp())) {
                        ViewUtils.idxpPortal = notification.getIdxp();
                    }
                } catch (IndexOutOfBoundsException e) {
                }

                if (massiveMode) {
                    divider.setVisibility(View.INVISIBLE);
                    int siListIndex = -1;
                    // Empty letter text gives -1, and non-numeric text makes parseInt throw.
                    if (!branchIndex.getText().toString().isEmpty()) {
                        siListIndex = Integer.parseInt(branchIndex.getText().toString());
                    }
                    navigateToSectionWithIndex(position, siListIndex, laterNotifications);
                } else {
                    navigateToSection(position, laterNotifications);
                }

                if (laterNotifications.get(position).getNotificationState() == BandejaNotificacion.NotificationState.SEEN) {
                    laterNotifications.get(position).setNotificationState(BandejaNotificacion.NotificationState.READ);
                    laterNotifications.get(position).setFlagUpdated(false);
                }

                List<BandejaNotificacion.Notificacion> listaNotificaciones = new ArrayList<>();
                listaNotificaciones.addAll(earlierNotifications);
                listaNotificaciones.addAll(laterNotifications);

                BandejaNotificaciones bandejaNotificaciones = new BandejaNotificaciones();
                bandejaNotificaciones.setListaBandeja(listaNotificaciones);

                presenter.saveInbox(bandejaNotificaciones);

                collectUnseen();
                if(unseenNotifications != null) {
                    presenter.refreshInboxAndShow(unseenNotifications);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    @Override
    public void showEmpty() {

    }

    public void onEmptyState() {
    }

    /**
     * Asks the presenter to load the user and builds a dialog only if none is held. A held dialog
     * that dismissDialog has hidden is not shown again here.
     */
    public void showLoading() {
        presenter.loadUser();
        if (progressDialog == null)
            showProgress();
    }

    @Override
    public void release() {
        // Dropping the reference lets the next showLoading or retry build a new dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onRegisterError() {
        // Every error callback here falls back to the saved inbox through loadNotifications.
        loadNotifications();
    }

    @Override
    public void onValidationError() {
        dismissDialog();
        loadNotifications();
    }

    @Override
    public void onInboxUpdateError() {
        dismissDialog();
        loadNotifications();

        // The pending list is cleared after the fallback, so the entries will be collected again
        // on the next pass.
        unseenNotifications = null;
    }

    /**
     * Hides the dialog but keeps the reference, so the retry button can show it again.
     */
    public void dismissDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The screen view is logged and the static current tab set before the view exists.
        analytics.logScreenView("notificaciones");
        ViewUtils.currentTab = ViewUtils.TabId.BANDEJA;

        super.onCreate(savedInstanceState);
        binding = BandejaNotificacionesBinding.inflate(inflater, container, false);
        LinearLayout rootView = binding.getRoot();

        // The view is registered before setupView, which starts presenter loads.
        presenter.setView(this);

        // Both fields are needed by setupView just below, which reads the bottom navigation from
        // host. The cast throws if the activity doesn't implement ActivityCallbacks.
        host = (ActivityCallbacks) getActivity();
        context = getActivity();
        unseenNotifications = null;


        setupView();

        return rootView;

    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    /**
     * Sets up the retry button, removes the inbox tab's badge, fixes massiveMode, starts the first
     * load and then wires the row listeners. It does nothing when binding is null.
     */
    public void setupView() {


        if (binding == null) return;


        // Retry shows the loading view, hides the error container and shows a dialog, then repeats
        // the same load branch as the first load below, followed by an analytics event.
        binding.errorLayout.retryButton.setOnClickListener((e) -> {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.errorLayout.errorContainer.setVisibility(View.GONE);
            // A new dialog is built when none is held, as after hideDialog or onDestroyView.
            if (progressDialog != null) progressDialog.show();
            else showProgress();

            // massiveMode is assigned below before any click can happen, so this branch sees the
            // value chosen at setup.
            if (massiveMode) {
                refreshBills();
            } else {
                sucursales = new ArrayList<>();
                PostPago postpago = presenter.getPostPago();
                Prepago prepago = presenter.getPrepago();
                Usuario usuario = presenter.getCurrentUser();
                // A case-insensitive "PREPAGO" client type with prepaid data gives a prepaid entry
                // with "1", the negated line error flag and the plan type. Otherwise any postpaid
                // data gives an entry with "2", false and an empty string. With neither, the
                // branch list stays empty.
                if (presenter.getClientType().equalsIgnoreCase("PREPAGO") && prepago != null) {
                    sucursales.add(new Sucursal(prepago.getObtenerDatosPlan().getAlias(), prepagoLabel, usuario.getTelefono(), prepago.getObtenerDatosPlan().getNombreTarifa(), prepagoLabel, "1", !prepago.getDetalleTarifaLinea().getFlagError(), prepago.getObtenerDatosPlan().getTipoPlan()));
                } else if (postpago != null) {
                    sucursales.add(new Sucursal(postpago.getDetallePlanPostpago().getAlias(), postpagoLabel, usuario.getTelefono(), postpago.getDetallePlanPostpago().getNombrePlan(), postpagoLabel, "2", false, ""));
                }
                showLoading();
            }

            // The error detail is the text currently shown in the error layout.
            if (presenter.getCurrentUser().isSesionFull()) {
                analytics.logEvent(new EventParams
                        .EventParamsBuilder()
                        .setEventName("error_click")
                        .setElement("volver a intentar")
                        .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                        .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                        .setErrorDetail(binding.errorLayout.errorText.getText().toString())
                        .build());
            } else {
                analytics.logEvent(new EventParams
                        .EventParamsBuilder()
                        .setEventName("error_click")
                        .setElement("volver a intentar")
                        .setErrorDetail(binding.errorLayout.errorText.getText().toString())
                        .build());
            }

        });

        // The menu view is the bottom navigation's first child. The inbox item is at index 3, or
        // at index 2 when the client type is prepago or corporativo, ignoring case.
        BottomNavigationMenuView navigationMenu = (BottomNavigationMenuView) host.getBottomNavigation().getChildAt(0);
        View v;
        if (!session.getClientType().equalsIgnoreCase("prepago") && !session.getClientType().equalsIgnoreCase("corporativo")) {
            v = navigationMenu.getChildAt(3);
        } else {
            v = navigationMenu.getChildAt(2);
        }
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;

        // Remove the notification badge from the inbox tab
        View badge = itemView.findViewById(R.id.text_badge_notification);
        // Once the badge is removed, later calls find none and skip this.
        if (badge != null) {
            ViewGroup badgeParent = (ViewGroup) badge.getParent();
            badgeParent.removeView(badge);
        }

        // Assigned before the load starts and before the listeners and retry handler read it.
        massiveMode = presenter.isSessionFull();

        if (massiveMode) {
            refreshBills();
        } else {
            sucursales = new ArrayList<>();
            PostPago postpago = presenter.getPostPago();
            Prepago prepago = presenter.getPrepago();
            Usuario usuario = presenter.getCurrentUser();
            if (presenter.getClientType().equalsIgnoreCase("PREPAGO") && prepago != null) {
                sucursales.add(new Sucursal(prepago.getObtenerDatosPlan().getAlias(), prepagoLabel, usuario.getTelefono(), prepago.getObtenerDatosPlan().getNombreTarifa(), prepagoLabel, "1", !prepago.getDetalleTarifaLinea().getFlagError(), prepago.getObtenerDatosPlan().getTipoPlan()));
            } else if (postpago != null) {
                sucursales.add(new Sucursal(postpago.getDetallePlanPostpago().getAlias(), postpagoLabel, usuario.getTelefono(), postpago.getDetallePlanPostpago().getNombrePlan(), postpagoLabel, "2", false, ""));
            }
            showLoading();
        }

        // Listeners are added after the load starts; taps read whatever the callbacks have put
        // into the lists by then.
        setupListeners();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears the binding so the null guards stop view work, and gives the lists new empty objects.
     * It also drops the pending entries, destroys the presenter, closes and drops the dialog, and
     * clears host, context and session.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        laterNotifications = new ArrayList<>();
        earlierNotifications = new ArrayList<>();
        unseenNotifications = null;
        presenter.destroy();
        host = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
        context = null;
        session = null;
    }

    /**
     * Builds a new dialog on each call and replaces the field. The dialog has no title, can't be
     * cancelled, fills the width, shows an indeterminate progress bar with a loading message and
     * is padded for window insets. getContext must not be null here.
     */
    public void showProgress() {
        progressDialog = new Dialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_loading, null);
        progressDialog.setContentView(rootView);
        Window window = progressDialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
        progressBar.setIndeterminate(true);
        TextView message = progressDialog.findViewById(R.id.message);
        message.setText("Cargando bandeja...");
        WindowInsetsUtils.applyWindowInsetsPadding(rootView);
        progressDialog.show();
    }

    @Override
    public void showNotifications(List sucursales) {
        this.sucursales = sucursales;
        showLoading();
    }

    /**
     * Single-branch navigation. The screen table is massiveScreens only for a "masivo" client
     * type. The first screen whose section matches the entry's section gets any static flag for
     * that section set, then its screen object is cast to an Integer and selected as the
     * bottom-navigation item. If no screen matches, nothing happens.
     */
    public void navigateToSection(int position, List<BandejaNotificacion.Notificacion> notifications) {

        NotificationsScreenList.NotificationScreen[] notificationsSections;

        if (session.getClientType().equalsIgnoreCase("masivo")) {
            notificationsSections = ViewUtils.massiveScreens;
        } else {
            notificationsSections = ViewUtils.defaultScreens;
        }

        for (NotificationsScreenList.NotificationScreen item : notificationsSections) {
            if (item.getNotificationSection() == notifications.get(position).getNotificationSection()) {

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.DETALLE_PLAN) {
                    ViewUtils.setPendingSection("SC05");
                }

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.CLARO_CLUB) {
                    ViewUtils.openClaroClub = true;
                }

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.HISTORIAL_GIGAS) {
                    ViewUtils.openConsumoGigas = true;
                }

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.HISTORIAL_COMPRAS) {
                    ViewUtils.openHistorialCompras = true;
                }

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.MODO_CONSUMO) {
                    ViewUtils.setOpenModoConsumo(true);
                }

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.REGISTRO_LLAMADAS_POSTPAGO) {
                    ViewUtils.openRegistroLlamadas = true;
                }

                // Both call-log sections set the same flag.
                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.REGISTRO_LLAMADAS_PREFIJA) {
                    ViewUtils.openRegistroLlamadas = true;
                }

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.CONTRATAR_SERVICIOS_TV_FIJA) {
                    ViewUtils.contratarTvOpened = true;
                }

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.PORTAL_RECARGAS) {
                    ViewUtils.portalRecargasOpened = true;
                }

                if (notifications.get(position).getNotificationSection() == BandejaNotificacion.NotificationSection.MIS_OPERACIONES) {
                    ViewUtils.pendingOperations = true;
                }

                // The tab is selected only after the static fields for the section are set.
                host.getBottomNavigation().setSelectedItemId((Integer) item.getScreenObject());
                break;
            }
        }
    }

    /**
     * Multi-branch navigation. The massive table is also used when the user's session is full, not
     * only for a "masivo" client type. index comes from the row's letter text, or -1 when that
     * text is empty. Most sections store it as selectedSucursalIndex, and some also call
     * host.refreshSelection. The two portal sections store the tapped entry itself. A section with
     * no case here only switches the tab.
     */
    public void navigateToSectionWithIndex(int position, int index, List<BandejaNotificacion.Notificacion> notifications) {

        NotificationsScreenList.NotificationScreen[] notificationsSections;

        if (session.getClientType().equalsIgnoreCase("masivo") || session.getUser().isSesionFull()) {
            notificationsSections = ViewUtils.massiveScreens;
        } else {
            notificationsSections = ViewUtils.defaultScreens;
        }

        for (NotificationsScreenList.NotificationScreen item : notificationsSections) {
            if (item.getNotificationSection() == notifications.get(position).getNotificationSection()) {
                switch (notifications.get(position).getNotificationSection()) {
                    case DETALLE_PLAN:
                        // For example, letter text "2" stores index 2 here, and an empty letter
                        // stores -1.
                        ViewUtils.selectedSucursalIndex = index;
                        ViewUtils.setPendingSection("SC05");
                        break;
                    // This case and the MIS_OPERACIONES case set only a flag and leave
                    // selectedSucursalIndex as it was.
                    case CLARO_CLUB:
                        ViewUtils.openClaroClub = true;
                        break;
                    case HISTORIAL_COMPRAS:
                        ViewUtils.selectedSucursalIndex = index;
                        ViewUtils.openHistorialCompras = true;
                        host.refreshSelection();
                        break;
                    case HISTORIAL_GIGAS:
                        ViewUtils.selectedSucursalIndex = index;
                        ViewUtils.openConsumoGigas = true;
                        host.refreshSelection();
                        break;
                    // The tapped entry is stored whole rather than as a branch index.
                    case PORTAL_COMPRAS:
                        ViewUtils.selectedNotification = notifications.get(position);
                        break;
                    case PORTAL_RECARGAS:
                        ViewUtils.selectedNotification = notifications.get(position);
                        ViewUtils.portalRecargasOpened = true;
                        break;
                    case MIS_OPERACIONES:
                        ViewUtils.pendingOperations = true;
                        break;
                    case REGISTRO_LLAMADAS_POSTPAGO:
                    case REGISTRO_LLAMADAS_PREFIJA:
                        ViewUtils.selectedSucursalIndex = index;
                        ViewUtils.openRegistroLlamadas = true;
                        host.refreshSelection();
                        break;
                    case CONTRATAR_SERVICIOS_TV_FIJA:
                        ViewUtils.selectedSucursalIndex = index;
                        ViewUtils.contratarTvOpened = true;
                        host.refreshSelection();
                        break;
                    case MODO_CONSUMO:
                        ViewUtils.selectedSucursalIndex = index;
                        ViewUtils.setOpenModoConsumo(true);
                        host.refreshSelection();
                        break;
                    case SALDOS:
                        ViewUtils.selectedSucursalIndex = index;
                        break;
                    default:
                        break;
                }

                // As in navigateToSection, the tab is selected only after the static fields are
                // set.
                host.getBottomNavigation().setSelectedItemId((Integer) item.getScreenObject());
                break;
            }
        }
    }
}
