package com.quadevio.miclaro.view.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quadevio.data.util.AppUtils;
import com.quadevio.data.util.NetworkUtils;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.NotificationsScreenList;
import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.section_mas.MenuMas;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.WebviewActivity;

import app.analytics.FirebaseManager;
import app.analytics.FirebaseManager.RemoteConfigKey;

import java.nio.charset.StandardCharsets;
import java.security.spec.KeySpec;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The screens' shared state (selected line, selected tab, pending-navigation flags, badge count,
 * feature flags) and their view, validation, formatting, system and navigation helpers. Each piece
 * of state has one field, which every screen reads and writes.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    // ---------------------------------------------------------------- enums and small types

    /** The main screen's bottom tabs, in menu order, with the result code a secondary screen returns. */
    public enum TabId {
        HOME(0, R.id.navigation_home, 1),
        COMPRAS(1, R.id.navigation_purchase, 3),
        PARATI(2, R.id.navigation_for_you, 4),
        PAGOS(3, R.id.navigation_mis_consultas_pagos, 2),
        MAS(4, R.id.navigation_more, 5),
        BANDEJA(0, R.id.navigation_home, 1);

        private final int position;
        private final int itemId;
        private final int resultCode;

        TabId(int position, int itemId, int resultCode) {
            this.position = position;
            this.itemId = itemId;
            this.resultCode = resultCode;
        }

        public int getPosition() {
            return position;
        }

        public int getItemId() {
            return itemId;
        }

        public static TabId fromPosition(int position) {
            for (TabId tab : values()) {
                if (tab.position == position) return tab;
            }
            return HOME;
        }

        static TabId fromItemId(int itemId) {
            for (TabId tab : values()) {
                if (tab.itemId == itemId) return tab;
            }
            return null;
        }
    }

    /** What a configured action ({tipo, valor}) does: open an app, a web page, a JWT web section, a section of the app or the signed web portal. */
    public enum ActionType {
        APP, WEB, JWT, SECTION, MICLARO_WEB, NONE;

        public static ActionType fromValue(String value) {
            for (ActionType type : values()) {
                if (type.name().equalsIgnoreCase(value == null ? "" : value.trim())) return type;
            }
            return NONE;
        }

        public static ActionType fromType(String type) {
            return fromValue(type);
        }
    }

    /**
     * Fills the panel that stands in for the balances while the line is blocked or under
     * maintenance: the block's title and description, or nothing more when there is no block.
     */
    public static void showMaintenance(Activity activity, com.quadevio.domain.bean.ChipConsulta.BloqueoReposicion block,
                                       LinearLayout container, view.ActivityCallbacks callbacks) {
        container.removeAllViews();
        if (block == null) return;
        for (String text : new String[]{block.getTitulo(), block.getDescripcion()}) {
            TextView line = new TextView(activity);
            line.setText(text == null ? "" : text);
            container.addView(line);
        }
    }

    /** Card sizes in dp; only SMALL's size is applied, the others keep the layout's. */
    public enum CardSize {
        SMALL(150, 150), MEDIUM(0, 0), LARGE(0, 0);

        public final int sizeWidth;
        public final int sizeHeight;

        CardSize(int sizeWidth, int sizeHeight) {
            this.sizeWidth = sizeWidth;
            this.sizeHeight = sizeHeight;
        }
    }

    /** A font family and a typeface style, applied through TypefaceSpan and StyleSpan. */
    public static class FontStyle {
        private String family;
        private int style;

        public FontStyle() {
            this("sans-serif", Typeface.NORMAL);
        }

        public FontStyle(String family, int style) {
            this.family = family;
            this.style = style;
        }

        public String getFamily() {
            return family;
        }

        public String getFontFamily() {
            return family;
        }

        public int getStyle() {
            return style;
        }

        public int getTypefaceStyle() {
            return style;
        }
    }

    /** Light, medium, italic, bold and regular. */
    public static final FontStyle[] fontStyles = {
            new FontStyle("sans-serif-light", Typeface.NORMAL),
            new FontStyle("sans-serif-medium", Typeface.BOLD),
            new FontStyle("sans-serif", Typeface.ITALIC),
            new FontStyle("sans-serif", Typeface.BOLD),
            new FontStyle("sans-serif", Typeface.NORMAL)
    };
    public static final FontStyle[] textStyles = fontStyles;
    public static final FontStyle[] fonts = fontStyles;
    public static final FontStyle[] FONTS = fontStyles;

    /** The style for a server text part type ("bold", "italic", "light" ...); emphasis turns regular text medium. */
    public static FontStyle getFontStyle(String type, boolean emphasis) {
        String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (t.contains("bold") || t.contains("negrita")) return fontStyles[3];
        if (t.contains("italic") || t.contains("cursiva")) return fontStyles[2];
        if (t.contains("light")) return fontStyles[0];
        if (t.contains("medium") || emphasis) return fontStyles[1];
        return fontStyles[4];
    }

    // ---------------------------------------------------------------- constants

    public static final int NET_NONE = NetworkUtils.NET_NONE;
    public static final int NET_WIFI = NetworkUtils.NET_WIFI;
    public static final int NET_MOBILE = NetworkUtils.NET_MOBILE;

    public static final int CONNECTION_NONE = NET_NONE;
    public static final int CONNECTION_WIFI = NET_WIFI;
    public static final int CONNECTION_MOBILE = NET_MOBILE;
    public static final int TYPE_WIFI = NET_WIFI;
    public static final int TYPE_MOBILE = NET_MOBILE;
    public static final int noConnection = NET_NONE;
    public static final int connectionNone = NET_NONE;
    public static final int connectionWifi = NET_WIFI;
    public static final int connectionMobile = NET_MOBILE;
    public static final int connectionMobileData = NET_MOBILE;
    /** Any connection other than wifi and mobile data; getConnectionType never returns it. */
    public static final int connectionOther = 3;
    /** Prepaid lines query their data over the mobile network. */
    public static final int prepagoType = NET_MOBILE;

    public static final int MODE_LITE = 0;
    public static final int MODE_FULL = 1;

    public static final int DEFAULT_BADGE = 0;

    public static final int DEFAULT_MENU_THEME = NavigationBarView.LABEL_VISIBILITY_LABELED;
    public static final int BOTTOM_NAV_STYLE = DEFAULT_MENU_THEME;
    public static final int bottomNavStyle = DEFAULT_MENU_THEME;
    public static final int bottomNavigationMode = DEFAULT_MENU_THEME;

    public static final String originCard = "card";

    // ---------------------------------------------------------------- app state

    /** The line the user is working on, and its position in the home cards. */
    public static Sucursal selectedSucursal;
    public static int selectedSucursalIndex;
    /** The line picked for a service transfer. */
    public static Sucursal transferBranch;
    public static PostPago selectedPostpago;
    public static Prepago selectedPrepago;
    public static String customerId = "";
    public static String serviceStatus = "";
    public static String navType = "NAV";
    public static String currentLanguage = "ES";
    public static String currentOrigin = "";

    /** The main screen's current tab, and the tab item to re-check when a dialog is closed (0: none). */
    public static TabId currentTab = TabId.HOME;
    public static int previousItemId;
    public static int pendingTab;
    public static int navigationCounter;

    /** Unread notifications shown on the bottom navigation. */
    public static int badgeCount;
    public static int overdueReceiptCount;

    /** Detail of the last error screen, sent with the analytics events. */
    public static String errorDetail = "";
    public static String auditValue = "";
    public static String bannerDescription = "";

    // Pending navigation: set where the user asks for a screen, consumed where it opens.
    public static NotificationsScreenList.NotificationScreen pendingScreen;
    public static int pendingPosition = -1;
    public static BandejaNotificacion.Notificacion pendingNotification;
    public static BandejaNotificacion.Notificacion selectedNotification;
    public static String pendingLink = "";
    public static String idxpPortal = "";
    public static boolean openConsumoGigas;
    public static boolean showGigasHistory;
    public static boolean openHistorialCompras;
    public static boolean openRegistroLlamadas;
    public static boolean openClaroClub;
    public static boolean contratarTvOpened;
    public static boolean portalRecargasOpened;
    public static boolean openParaTi;
    public static boolean paraTiOpened;
    public static boolean pendingOperations;
    public static boolean pendingProfile;
    public static boolean keepProfileOpen;
    public static boolean pendingSuspension;
    public static boolean pendingCambioNumero;
    public static boolean pendingOpenInbox;
    public static boolean pendingFullClaro;
    public static boolean pendingEditNameOpen;
    public static boolean pendingHostNavigation;
    public static boolean pendingDeepLink;
    public static boolean pendingPushAction;
    public static boolean pendingLinkAction;
    public static boolean pendingRetry;
    public static boolean pendingReload;
    public static boolean pendingCheck;
    public static boolean pendingChangePlanClick;
    public static boolean openChangePlanPending;
    public static boolean expandDetailsPending;
    public static boolean expandPlanDetailsOnLoad;
    public static boolean pendingDataDetail;
    public static boolean pendingDataDetailSecondary;
    public static boolean pendingMinSmsDetail;
    public static boolean dataDetailSilent;
    public static boolean dataDetailOpened;
    public static boolean dataDetailSecondaryOpened;
    public static boolean minSmsDetailOpened;
    public static boolean reopenPhoneDetail;
    public static boolean reopenTvDetail;
    public static boolean showPlanSection;
    public static boolean showCambioPlan;
    public static boolean showMinutesDetail;
    public static boolean reloadPlan;
    public static boolean returningFromSettings;
    public static boolean returnToLogin;
    public static boolean openLoginOnBack;
    public static boolean loginFromFullClaro;
    public static boolean loginFromPagos;

    // Flags read from the back end or remote config.
    public static boolean flagBiometrico = true;
    public static boolean chipFailed;
    public static boolean replacementBlocked;
    public static boolean maintenanceMode;
    public static boolean isFallbackMode;
    public static boolean isLiteMode;
    public static boolean isLoadingBalance;
    public static boolean webviewDynamic;
    public static boolean sessionActive;
    public static int sessionRetries;
    public static boolean onboardingCompleted;
    /** The web view screen showing now, if any. */
    public static WebviewActivity webView;

    private static String pendingSection = "";
    private static String deepLinkAction = "";
    private static String portalComprasQuery = "";
    private static Activity currentActivity;
    private static ObtenerDetalle detalle;
    private static ResumenAlertaRecibo.Detalle detalleRecibo;
    private static boolean registerPending;
    private static boolean agendaPending;
    private static boolean autoDebitRequested;
    private static boolean openModoConsumo;
    private static boolean openPasswordRecovery;
    private static boolean balanceRefreshPending;
    private static boolean purchasePending;
    private static boolean rechargePending;
    private static boolean pendingPlanChange;
    private static boolean planChangeAvailable = true;
    private static boolean loginRequired;
    private static boolean profileRequested;
    private static boolean autoOpenEditName;
    private static boolean pendingAction;
    private static boolean advisorMessagePending;
    private static boolean surveyLoading;
    private static boolean refreshSession;
    private static boolean promptNotifications = true;
    private static boolean accountUpdated;
    private static boolean ratingRequested;
    private static boolean migrating;
    private static boolean shouldReturnHome;
    private static boolean annulment;

    public static void setSelectedSucursal(Sucursal sucursal) {
        selectedSucursal = sucursal;
    }

    public static void setPendingSection(String section) {
        pendingSection = section == null ? "" : section;
    }

    public static String getPendingSection() {
        return pendingSection;
    }

    public static void setDeepLinkAction(String action) {
        deepLinkAction = action == null ? "" : action;
    }

    /** The action of the intent that started the app, matched against the notification tables. */
    public static String getNotificationAction() {
        return deepLinkAction;
    }

    public static void setPortalComprasQuery(String query) {
        portalComprasQuery = query;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static void saveDetalle(ObtenerDetalle response) {
        detalle = response;
    }

    public static void saveDetalleRecibo(ResumenAlertaRecibo.Detalle response) {
        detalleRecibo = response;
    }

    public static void clearPendingLink() {
        pendingLink = "";
    }

    public static void setRegisterPending(boolean value) { registerPending = value; }
    public static boolean isRegisterPending() { return registerPending; }
    public static void setAgendaPending(boolean value) { agendaPending = value; }
    public static boolean isAgendaPending() { return agendaPending; }
    public static void setAutoDebitRequested(boolean value) { autoDebitRequested = value; }
    public static boolean isAutoDebitRequested() { return autoDebitRequested; }
    public static void setOpenModoConsumo(boolean value) { openModoConsumo = value; }
    public static void setOpenPasswordRecovery(boolean value) { openPasswordRecovery = value; }
    public static void setBalanceRefreshPending(boolean value) { balanceRefreshPending = value; }
    public static boolean isBalanceRefreshPending() { return balanceRefreshPending; }
    public static void setPurchasePending(boolean value) { purchasePending = value; }
    public static boolean isPurchasePending() { return purchasePending; }
    public static void setRechargePending(boolean value) { rechargePending = value; }
    public static boolean isRechargePending() { return rechargePending; }
    public static void setPendingPlanChange(boolean value) { pendingPlanChange = value; }
    public static boolean hasPendingPlanChange() { return pendingPlanChange; }
    public static void setPlanChangeAvailable(boolean value) { planChangeAvailable = value; }
    public static void setLoginRequired(boolean value) { loginRequired = value; }
    public static boolean isLoginRequested() { return loginRequired; }
    public static boolean isProfileRequested() { return profileRequested; }
    public static boolean shouldAutoOpenEditName() { return autoOpenEditName; }
    public static void setPendingAction(boolean value) { pendingAction = value; }
    public static boolean hasPendingAction() { return pendingAction; }
    public static void setAdvisorMessagePending(boolean value) { advisorMessagePending = value; }
    public static boolean isAdvisorMessagePending() { return advisorMessagePending; }
    public static void setSurveyLoading(boolean value) { surveyLoading = value; }
    public static boolean isSurveyLoading() { return surveyLoading; }
    public static void setRefreshSession(boolean value) { refreshSession = value; }
    public static boolean shouldRefreshSession() { return refreshSession; }
    public static void setPromptNotifications(boolean value) { promptNotifications = value; }
    public static boolean shouldPromptNotifications() { return promptNotifications; }
    public static void setAccountUpdated(boolean value) { accountUpdated = value; }
    public static void setRatingRequested(boolean value) { ratingRequested = value; }
    public static void setMigrating(boolean value) { migrating = value; }
    public static void setShouldReturnHome(boolean value) { shouldReturnHome = value; }
    public static boolean isAnnulment() { return annulment; }

    /** Forgets the session's selection and pending navigation, as on logout or a new login. */
    public static void resetState() {
        selectedSucursal = null;
        selectedSucursalIndex = 0;
        selectedPostpago = null;
        selectedPrepago = null;
        customerId = "";
        currentTab = TabId.HOME;
        previousItemId = 0;
        badgeCount = 0;
        pendingScreen = null;
        pendingPosition = -1;
        pendingNotification = null;
        pendingSection = "";
        pendingLink = "";
        openConsumoGigas = openHistorialCompras = openRegistroLlamadas = openClaroClub = false;
        pendingOperations = pendingProfile = pendingSuspension = pendingCambioNumero = pendingOpenInbox = false;
        showPlanSection = showCambioPlan = false;
        registerPending = agendaPending = autoDebitRequested = openModoConsumo = loginRequired = false;
    }

    // ---------------------------------------------------------------- notification-screen tables

    /** Where each notification section leads: the bottom-navigation item that shows it. Index 1 is the payments tab. */
    public static final NotificationsScreenList.NotificationScreen[] massiveScreens = {
            screen(BandejaNotificacion.NotificationSection.DETALLE_PLAN, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.PAGOS, R.id.navigation_mis_consultas_pagos),
            screen(BandejaNotificacion.NotificationSection.NO_SECTION, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.SALDOS, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.PORTAL_COMPRAS, R.id.navigation_purchase),
            screen(BandejaNotificacion.NotificationSection.PORTAL_RECARGAS, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.BANDEJA, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.CLARO_CLUB, R.id.navigation_more),
            screen(BandejaNotificacion.NotificationSection.FULL_CLARO, R.id.navigation_more),
            screen(BandejaNotificacion.NotificationSection.PERFIL, R.id.navigation_more),
            screen(BandejaNotificacion.NotificationSection.MIS_OPERACIONES, R.id.navigation_more),
            screen(BandejaNotificacion.NotificationSection.PARA_TI, R.id.navigation_for_you),
            screen(BandejaNotificacion.NotificationSection.HISTORIAL_GIGAS, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.HISTORIAL_COMPRAS, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.MODO_CONSUMO, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.REGISTRO_LLAMADAS_POSTPAGO, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.REGISTRO_LLAMADAS_PREFIJA, R.id.navigation_home),
            screen(BandejaNotificacion.NotificationSection.CONTRATAR_SERVICIOS_TV_FIJA, R.id.navigation_home)
    };
    /** The sections a lite session without the masivo client type can open. */
    public static final NotificationsScreenList.NotificationScreen[] defaultScreens = Arrays.copyOf(massiveScreens, 7);
    public static final NotificationsScreenList.NotificationScreen[] navItems = massiveScreens;

    private static NotificationsScreenList.NotificationScreen screen(BandejaNotificacion.NotificationSection section, int itemId) {
        NotificationsScreenList.NotificationScreen screen = new NotificationsScreenList.NotificationScreen();
        screen.setNotificationSection(section);
        screen.setScreenObject(itemId);
        screen.setScreenType(NotificationsScreenList.ScreenType.FRAGMENT);
        return screen;
    }

    /** Intents of the system's notification settings screens, tried in order. */
    public static final Intent[] notificationSettingsIntents = {
            new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS),
            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    };

    // ---------------------------------------------------------------- text checks

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isNullOrEmpty(value);
    }

    public static boolean isEmpty(String value) {
        return isNullOrEmpty(value);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean hasText(String value) {
        return !isBlank(value);
    }

    public static boolean hasValue(String value) {
        return hasText(value);
    }

    public static boolean isValid(String value) {
        return hasText(value);
    }

    public static boolean isValidText(String value) {
        return hasText(value);
    }

    public static boolean isValidValue(String value) {
        return hasText(value) && !"null".equalsIgnoreCase(value.trim());
    }

    public static boolean isEmptyValue(Object value) {
        return value == null || (value instanceof String && isBlank((String) value));
    }

    public static boolean isInstallDateEmpty(String installDate) {
        return isBlank(installDate);
    }

    public static boolean isValidConfig(String json) {
        return hasText(json);
    }

    public static boolean isValid(ClaroWebOsiptel config) {
        return config != null;
    }

    public static boolean isNotEmpty(ClaroWebOsiptel config) {
        return config != null;
    }

    public static boolean isValidUrl(String url) {
        return hasText(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static boolean isValidSegment(String segment) {
        return isValidValue(segment);
    }

    public static boolean isValidCustomerType(String type) {
        return isValidValue(type);
    }

    /** True when a response code (as text) is the expected number. */
    public static boolean isCode(String code, int expected) {
        return String.valueOf(expected).equals(code == null ? null : code.trim());
    }

    public static boolean isMatchingCode(String code, int expected) {
        return isCode(code, expected);
    }

    public static boolean allValid(List<?> flags) {
        for (Object flag : flags) {
            if (!Boolean.TRUE.equals(flag)) return false;
        }
        return true;
    }

    public static boolean allTrue(List<?> flags) {
        return allValid(flags);
    }

    public static boolean areAllValid(List<?> flags) {
        return allValid(flags);
    }

    // ---------------------------------------------------------------- validation

    public static boolean isValidEmail(String email) {
        return hasText(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** A mobile number: 9 digits starting with 9, optionally after the country code 51. */
    public static boolean isValidMsisdn(String msisdn) {
        return msisdn != null && msisdn.trim().matches("(51)?9\\d{8}");
    }

    /** The password rules, in the order of the screens' rule labels: 8 to 16 characters, letters and digits, nothing else. */
    static boolean[] passwordRules(String password) {
        String p = password == null ? "" : password;
        return new boolean[]{
                p.length() >= 8 && p.length() <= 16,
                p.matches(".*[A-Za-z].*") && p.matches(".*\\d.*"),
                !p.isEmpty() && p.matches("[A-Za-z0-9]+")
        };
    }

    /**
     * Checks the password against each rule, stores the results in flags and colours each rule's
     * label green or red (grey while empty).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void validatePassword(String password, Context context, List flags, View message, List labels) {
        boolean[] rules = passwordRules(password);
        boolean all = true;
        for (int i = 0; i < rules.length; i++) {
            if (flags != null && i < flags.size()) flags.set(i, rules[i]);
            if (labels != null && i < labels.size() && labels.get(i) instanceof TextView) {
                ((TextView) labels.get(i)).setTextColor(ContextCompat.getColor(context,
                        isNullOrEmpty(password) ? R.color.gris8 : rules[i] ? R.color.greenClaro : R.color.crimson));
            }
            all &= rules[i];
        }
        // An icon is a check mark shown once every rule passes; a text is the warning shown until then.
        if (message instanceof ImageView) message.setVisibility(all ? View.VISIBLE : View.GONE);
        else if (message != null) message.setVisibility(all || isNullOrEmpty(password) ? View.GONE : View.VISIBLE);
    }

    @SuppressWarnings("rawtypes")
    public static void updatePasswordStrength(String password, Context context, List flags, ImageView icon, List labels) {
        validatePassword(password, context, flags, icon, labels);
    }

    @SuppressWarnings("rawtypes")
    public static void checkPasswordStrength(String password, Context context, List flags, ImageView icon, List labels) {
        validatePassword(password, context, flags, icon, labels);
    }

    /**
     * On a change of the new password, shows the mismatch label when the confirmation (the second
     * input) is filled in and differs from the first input.
     */
    @SuppressWarnings("rawtypes")
    public static void validateNewPassword(List inputs, List layouts, TextView mismatchLabel, CharSequence password,
                                           List flags, ImageView icon, List labels) {
        if (inputs == null || inputs.size() < 2) return;
        String confirm = ((EditText) inputs.get(1)).getText().toString();
        boolean mismatch = confirm.length() > 0 && !confirm.equals(String.valueOf(password));
        mismatchLabel.setVisibility(mismatch ? View.VISIBLE : View.GONE);
        if (!mismatch && layouts != null && layouts.size() > 1) ((TextInputLayout) layouts.get(1)).setErrorEnabled(false);
    }

    @SuppressWarnings("rawtypes")
    public static void validatePasswordFields(List inputs, List layouts, TextView mismatchLabel, CharSequence password,
                                              List flags, ImageView icon, List labels) {
        validateNewPassword(inputs, layouts, mismatchLabel, password, flags, icon, labels);
    }

    public static List<View> asViewList(View... views) {
        return new ArrayList<>(Arrays.asList(views));
    }

    public static List<TextView> createErrorList(TextView... views) {
        return new ArrayList<>(Arrays.asList(views));
    }

    public static List<TextView> collectTextViews(TextView... views) {
        return new ArrayList<>(Arrays.asList(views));
    }

    public static void setButtonEnabled(boolean enabled, View button, Context context) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    // ---------------------------------------------------------------- formatting

    /** Hides all but the first two characters of the name: "juan@mail.com" gives "ju**@mail.com". */
    public static String maskEmail(String email) {
        if (email == null) return "";
        int at = email.indexOf('@');
        if (at <= 0) return email;
        int visible = Math.min(2, at);
        StringBuilder masked = new StringBuilder(email.substring(0, visible));
        for (int i = visible; i < at; i++) masked.append('*');
        return masked.append(email.substring(at)).toString();
    }

    /** Hides all but the last three digits: "987654321" gives "******321". */
    public static String maskPhone(String phone) {
        if (phone == null) return "";
        String digits = phone.trim();
        if (digits.length() <= 3) return digits;
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < digits.length() - 3; i++) masked.append('*');
        return masked.append(digits.substring(digits.length() - 3)).toString();
    }

    public static String formatEmail(String email) {
        return maskEmail(email);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    /** The number with the country code: "987654321" gives "51987654321". */
    public static String formatMsisdn(String number) {
        if (number == null) return "";
        String n = number.replaceAll("[^0-9]", "");
        return n.length() == 9 ? "51" + n : n;
    }

    public static String formatNumber(String number) {
        return formatMsisdn(number);
    }

    /** The local number grouped for display: "51987654321" gives "987 654 321". */
    public static String formatPhoneNumber(String msisdn) {
        if (msisdn == null) return "";
        String n = msisdn.replaceAll("[^0-9]", "");
        if (n.length() == 11 && n.startsWith("51")) n = n.substring(2);
        if (n.length() != 9) return n;
        return n.substring(0, 3) + " " + n.substring(3, 6) + " " + n.substring(6);
    }

    public static String resolvePhoneNumber(String telefono, String msisdn) {
        return hasText(msisdn) ? msisdn : telefono == null ? "" : telefono;
    }

    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "yyyy-MM-dd", "dd/MM/yyyy"
    };

    /** Reads a server date in any of the formats the back end sends; null when none fits. */
    public static Date parseDate(String value) {
        if (isBlank(value)) return null;
        for (String pattern : DATE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                if (pattern.endsWith("'Z'")) format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(value.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** The date in the pattern; english gives "AM"/"PM" instead of the Spanish "a. m.". */
    public static String formatDate(Date date, String pattern, boolean english) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, english ? Locale.US : new Locale("es", "PE")).format(date);
    }

    /** The date and the time of an instant, as {"dd/MM/yyyy", "HH:mm"}. */
    public static String[] formatDate(long millis) {
        Date date = new Date(millis);
        return new String[]{formatDate(date, "dd/MM/yyyy", false), formatDate(date, "HH:mm", false)};
    }

    public static String getCurrentDate() {
        return getCurrentDate("dd/MM/yyyy");
    }

    public static String getCurrentDate(String pattern) {
        return formatDate(new Date(), pattern, false);
    }

    /** Today's date and time, as {"dd/MM/yyyy", "HH:mm"}. */
    public static String[] readDateTime() {
        Date now = new Date();
        return new String[]{formatDate(now, "dd/MM/yyyy", false), formatDate(now, "HH:mm", false)};
    }

    /** Whole days from the second date to the first; 0 when either can't be read. */
    public static long daysBetween(String date, String since) {
        Date end = parseDate(date);
        Date start = parseDate(since);
        if (end == null || start == null) return 0L;
        return TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    public static String capitalize(String text) {
        if (isBlank(text)) return text == null ? "" : text;
        String t = text.trim().toLowerCase(Locale.ROOT);
        return Character.toUpperCase(t.charAt(0)) + t.substring(1);
    }

    /** Drops accents, so analytics labels are plain: "Suspensión" gives "Suspension". */
    public static String normalizeText(String text) {
        if (text == null) return "";
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    public static String normalize(String text) {
        return normalizeText(text);
    }

    /** The title part of a notification heading, before any date or counter after a separator. */
    public static String extractTitle(String heading) {
        if (heading == null) return "";
        String[] parts = heading.split("\\s[|\\-·]\\s");
        return parts[0].trim();
    }

    public static String getPlanLabel(String planType) {
        return "prepagado".equalsIgnoreCase(planType) ? "Plan prepagado" : "Plan prepago";
    }

    public static List<String> toZoneList(List<PostPago.Zonas> zonas) {
        List<String> names = new ArrayList<>();
        if (zonas != null) {
            for (PostPago.Zonas zona : zonas) names.add(zona.getZona());
        }
        return names;
    }

    /** The position of the package with that code and name; the first one when none matches. */
    public static int findPackageIndex(List<PostPago.DetallePaquetes> packages, String code, String name) {
        for (int i = 0; i < packages.size(); i++) {
            PostPago.DetallePaquetes p = packages.get(i);
            if ((code == null || code.equalsIgnoreCase(p.getCodigo())) && (name == null || name.equalsIgnoreCase(p.getNombre()))) return i;
        }
        for (int i = 0; i < packages.size(); i++) {
            if (name != null && name.equalsIgnoreCase(packages.get(i).getNombre())) return i;
        }
        return 0;
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    public static String serializeBestFingers(Object fingers) {
        return toJson(fingers);
    }

    /** A purchase order number for the payment gateway: the last ten digits of the current time. */
    public static String generateOrderNumber() {
        return String.valueOf(System.currentTimeMillis() % 10_000_000_000L);
    }

    /** The verification code (4 to 6 digits) in an SMS text, or "". */
    public static String extractCode(String message) {
        if (message == null) return "";
        Matcher matcher = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)").matcher(message);
        return matcher.find() ? matcher.group(1) : "";
    }

    public static boolean isCodeMessage(String message) {
        return !extractCode(message).isEmpty();
    }

    public static boolean isVerificationSms(String message) {
        return isCodeMessage(message);
    }

    /** The text of an SMS broadcast: the retriever's message, or the joined bodies of SMS_RECEIVED. */
    public static String getSmsBody(Intent intent) {
        if (intent == null || intent.getExtras() == null) return "";
        String retrieved = intent.getExtras().getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        if (retrieved != null) return retrieved;
        StringBuilder body = new StringBuilder();
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages != null) {
            for (SmsMessage message : messages) {
                if (message != null) body.append(message.getMessageBody());
            }
        }
        return body.toString();
    }

    // ---------------------------------------------------------------- styled text

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static SpannableStringBuilder toSpannable(CharSequence text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    public static SpannableStringBuilder toSpannableBuilder(CharSequence text) {
        return toSpannable(text);
    }

    public static Spanned formatTitle(String title) {
        return fromHtml(title);
    }

    public static Spanned formatDescription(String description) {
        return fromHtml(description);
    }

    /** The text in fontStyles[fontIndex] and the given colour. */
    public static SpannableString buildStyledText(Context context, String text, int fontIndex, int colorRes) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        FontStyle style = fontStyles[Math.max(0, Math.min(fontIndex, fontStyles.length - 1))];
        s.setSpan(new TypefaceSpan(style.getFamily()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(style.getStyle()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getColor(context, colorRes)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static void setStyledText(Context context, TextView view, String text, int fontIndex, int colorRes) {
        view.setText(buildStyledText(context, text, fontIndex, colorRes));
    }

    /** The text in bold. */
    public static void setStyledText(TextView view, String text) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s);
    }

    /** A regular prefix followed by a bold text. */
    public static void setStyledText(TextView view, String prefix, String bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix == null ? "" : prefix).append(' ');
        int start = builder.length();
        builder.append(bold == null ? "" : bold);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    // ---------------------------------------------------------------- view helpers

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int getColorRes(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable getDrawableCompat(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public static Drawable getDrawableRes(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public static Drawable getDrawableFromRes(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public static Drawable getPlaceholder(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public static void setImage(ImageView view, int drawableRes) {
        if (view != null) view.setImageResource(drawableRes);
    }

    public static void setTextColorRes(Context context, TextView view, int colorRes) {
        view.setTextColor(getColor(context, colorRes));
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the text when there is one; null or empty text leaves the view as it is. */
    public static void setText(TextView view, String text) {
        if (view != null && text != null) view.setText(text);
    }

    public static void setTextSafe(TextView view, String text) {
        setText(view, text);
    }

    public static void setTextSafely(TextView view, String text) {
        setText(view, text);
    }

    public static void setTextIfPresent(TextView view, String text) {
        if (hasText(text)) setText(view, text);
    }

    public static void applyText(TextView view, String text) {
        setTextIfPresent(view, text);
    }

    public static void bindText(TextView view, String text) {
        if (view != null) view.setText(fromHtml(text));
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setTextOrHide(TextView view, String text) {
        if (view == null) return;
        view.setVisibility(hasText(text) ? View.VISIBLE : View.GONE);
        if (hasText(text)) view.setText(text);
    }

    public static void setHtmlText(TextView view, String html) {
        if (view != null && html != null) view.setText(fromHtml(html));
    }

    public static void setFormattedText(TextView view, String html) {
        setHtmlText(view, html);
    }

    /** The string resource filled with the text, as HTML. */
    public static void setFormattedText(TextView view, Context context, int stringRes, String text, FirebaseManager config) {
        if (view != null) view.setText(fromHtml(context.getString(stringRes, text == null ? "" : text)));
    }

    public static void bindDescription(TextView view, Context context, int stringRes, String text, FirebaseManager config) {
        setFormattedText(view, context, stringRes, text, config);
    }

    public static void showInfoPopup(TextView view, Context context, int stringRes, String text, FirebaseManager config) {
        view.setVisibility(View.VISIBLE);
        setFormattedText(view, context, stringRes, text, config);
    }

    /** Loads the error's icon, title and message into the three views. */
    public static void showErrorService(Context context, ErrorService error, ImageView icon, TextView title, TextView message) {
        if (error == null) return;
        if (icon != null && hasText(error.getIcono())) Glide.with(context).load(error.getIcono()).into(icon);
        setHtmlText(title, error.getTitulo());
        setHtmlText(message, error.getMensaje());
    }

    public static void showErrorService(Context context, ErrorService error, TextView message, TextView title, ImageView icon) {
        showErrorService(context, error, icon, title, message);
    }

    public static void bindErrorService(Context context, ErrorService error, TextView message, TextView title, ImageView icon) {
        showErrorService(context, error, icon, title, message);
    }

    public static void showErrorDialog(Context context, ErrorService error, TextView message, TextView title, ImageView icon) {
        showErrorService(context, error, icon, title, message);
    }

    public static void showError(Context context, ErrorService error, ImageView icon, TextView title, TextView message) {
        showErrorService(context, error, icon, title, message);
    }

    /** The service status of a fixed line: its image, message, title and detail, in the given typeface. */
    public static void showServiceStatus(ImageView icon, TextView body, TextView title, TextView message,
                                         ObtenerDetalle detail, Context context, Typeface typeface) {
        if (detail == null || detail.getEstadoServicio() == null) return;
        ObtenerDetalle.EstadoServicio status = detail.getEstadoServicio();
        if (icon != null && hasText(status.getImageUrl())) Glide.with(context).load(status.getImageUrl()).into(icon);
        setHtmlText(body, status.getMensaje());
        setHtmlText(title, status.getTitulo());
        setHtmlText(message, status.getDetalle());
        for (TextView view : new TextView[]{body, title, message}) {
            if (view != null && typeface != null) view.setTypeface(typeface);
        }
    }

    public static void bindServiceStatus(ImageView icon, TextView body, TextView title, TextView message,
                                         ObtenerDetalle detail, Context context, Typeface typeface) {
        showServiceStatus(icon, body, title, message, detail, context, typeface);
    }

    /** A dialog with the legal text; accepting it ticks the check box. */
    public static void showTermsDialog(Context context, String title, String text, String accept, CheckBox checkBox) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(fromHtml(text))
                .setPositiveButton(accept, (dialog, which) -> {
                    if (checkBox != null) checkBox.setChecked(true);
                })
                .show();
    }

    public static void showInfoDialog(Context context, String title, String text, String accept, Runnable onAccept) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(fromHtml(text))
                .setPositiveButton(accept, (dialog, which) -> {
                    if (onAccept != null) onAccept.run();
                })
                .show();
    }

    /** A QR code of the text, black on white, 512 pixels wide; null if it can't be encoded. */
    public static Bitmap generateQrBitmap(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- bottom navigation

    /**
     * Fills the bottom navigation with the menu for the line (prepaid or not) and puts
     * the screen's container, whose children the screen switches between, in the frame once.
     */
    public static LinearLayout setupMenuContainer(Usuario user, BottomNavigationView navigation, FrameLayout frame,
                                                  LinearLayout container, Activity activity) {
        if (navigation.getMenu().size() == 0) {
            navigation.inflateMenu(user == null || !"prepago".equalsIgnoreCase(user.getTipoCliente())
                    ? R.menu.menu_bottom_navigaton : R.menu.menu_bottom_navigaton_prepago);
        }
        BottomNavigationHelper.disableShiftMode(navigation);
        if (container == null) {
            container = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.drawer_layout, frame, false);
            frame.addView(container);
        }
        return container;
    }

    public static LinearLayout setupLiteMenu(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    public static LinearLayout buildBottomMenu(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    public static LinearLayout buildMenuLayout(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    public static LinearLayout buildNavContainer(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    public static LinearLayout inflateHeader(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    public static LinearLayout setupNavigation(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    public static LinearLayout setupNavigationMenu(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    public static LinearLayout setupUserMenu(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    public static LinearLayout setupBottomNavigationMenu(Usuario user, BottomNavigationView navigation, FrameLayout frame, LinearLayout container, Activity activity) {
        return setupMenuContainer(user, navigation, frame, container, activity);
    }

    /**
     * Shows the tabs the session may use: "Para ti" in any session (a lite one opens it with lite
     * params or its log-in prompt), and the payments tab except for prepaid lines, which have no bills.
     */
    public static void configureBottomNav(boolean fullSession, String customerType, BottomNavigationView navigation,
                                          Activity activity, String segment) {
        Menu menu = navigation.getMenu();
        MenuItem payments = menu.findItem(R.id.navigation_mis_consultas_pagos);
        if (payments != null) payments.setVisible(fullSession || !"prepago".equalsIgnoreCase(customerType));
    }

    public static void configureMenu(boolean fullSession, String customerType, BottomNavigationView navigation, Activity activity, String segment) {
        configureBottomNav(fullSession, customerType, navigation, activity, segment);
    }

    public static void configureMenuItems(boolean fullSession, String customerType, BottomNavigationView navigation, Activity activity, String segment) {
        configureBottomNav(fullSession, customerType, navigation, activity, segment);
    }

    public static void configureNavigation(boolean fullSession, String customerType, BottomNavigationView navigation, Activity activity, String segment) {
        configureBottomNav(fullSession, customerType, navigation, activity, segment);
    }

    public static void setupBottomMenu(boolean fullSession, String customerType, BottomNavigationView navigation, Activity activity, String segment) {
        configureBottomNav(fullSession, customerType, navigation, activity, segment);
    }

    public static void setupBottomNavigation(boolean fullSession, String customerType, BottomNavigationView navigation, Activity activity, String segment) {
        configureBottomNav(fullSession, customerType, navigation, activity, segment);
    }

    public static void trackScreen(boolean fullSession, String customerType, BottomNavigationView navigation, Activity activity, String segment) {
        configureBottomNav(fullSession, customerType, navigation, activity, segment);
    }

    /** Label visibility of the bottom navigation. */
    public static void applyBottomNavStyle(BottomNavigationView navigation, int labelMode, Context context) {
        navigation.setLabelVisibilityMode(labelMode);
    }

    public static void applyMenuStyle(BottomNavigationView navigation) {
        applyBottomNavStyle(navigation, DEFAULT_MENU_THEME, navigation.getContext());
    }

    public static void configureNavigationMenu(BottomNavigationView navigation, int labelMode, Context context) {
        applyBottomNavStyle(navigation, labelMode, context);
    }

    public static void setupNavigation(BottomNavigationView navigation, int labelMode, Context context) {
        applyBottomNavStyle(navigation, labelMode, context);
    }

    public static void styleBottomNavigation(BottomNavigationView navigation, int labelMode, Context context) {
        applyBottomNavStyle(navigation, labelMode, context);
    }

    /** Checks the item of the main screen's current tab. */
    public static void setNavigationTab(BottomNavigationView navigation, TabId tab, Context context) {
        MenuItem item = navigation.getMenu().findItem((tab == null ? TabId.HOME : tab).getItemId());
        if (item != null) item.setChecked(true);
    }

    public static void selectTab(BottomNavigationView navigation, TabId tab, Context context) {
        setNavigationTab(navigation, tab, context);
    }

    public static void selectMenuItem(BottomNavigationView navigation, TabId tab, Context context) {
        setNavigationTab(navigation, tab, context);
    }

    public static void markSelectedMenuItem(BottomNavigationView navigation, TabId tab, Context context) {
        setNavigationTab(navigation, tab, context);
    }

    public static void selectBottomNavigationItem(BottomNavigationView navigation, TabId tab, Context context) {
        setNavigationTab(navigation, tab, context);
    }

    /**
     * A tab picked on a secondary screen: that screen closes with the tab's result code, which the
     * main screen turns back into the tab (onActivityResult).
     */
    public static boolean handleMenuItem(MenuItem item, Intent data, Usuario user, Activity activity) {
        TabId tab = TabId.fromItemId(item.getItemId());
        if (tab == null) return false;
        activity.setResult(tab.resultCode, data == null ? new Intent() : data);
        activity.finish();
        return true;
    }

    public static boolean handleMenuSelection(MenuItem item, Intent data, Usuario user, Activity activity) {
        return handleMenuItem(item, data, user, activity);
    }

    public static boolean handleNavigationItem(MenuItem item, Intent data, Usuario user, Activity activity) {
        return handleMenuItem(item, data, user, activity);
    }

    public static boolean onMenuItemSelected(MenuItem item, Intent data, Usuario user, Activity activity) {
        return handleMenuItem(item, data, user, activity);
    }

    /** The unread count on the notifications' tab (home); 0 hides the badge. */
    public static void setBadge(BottomNavigationView navigation, int count, Context context) {
        if (count > 0) {
            BadgeDrawable badge = navigation.getOrCreateBadge(R.id.navigation_home);
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            navigation.removeBadge(R.id.navigation_home);
        }
    }

    public static void showBadge(BottomNavigationView navigation, int count, Context context) {
        setBadge(navigation, count, context);
    }

    // ---------------------------------------------------------------- remote configuration

    /** The web options' key for the customer segment. */
    private static RemoteConfigKey osiptelKey(String segment) {
        String s = segment == null ? "" : segment.toLowerCase(Locale.ROOT);
        if (s.contains("negocio")) return RemoteConfigKey.MICLAROOPSITELWEBOPTIONS_NEGOCIOS;
        if (s.contains("mayor")) return RemoteConfigKey.MICLAROOPSITELWEBOPTIONS_MAYORES;
        if (s.contains("empresa")) return RemoteConfigKey.MICLAROOPSITELWEBOPTIONS_EMPRESAS;
        return RemoteConfigKey.MICLAROOPSITELWEBOPTIONS;
    }

    /** The segment's web options, as the JSON text of remote config ("" when absent). */
    public static String getOsiptelConfigValue(String segment, FirebaseManager config) {
        return config.getString(osiptelKey(segment));
    }

    public static String getClaroWebOsiptelConfig(String segment, FirebaseManager config) {
        return getOsiptelConfigValue(segment, config);
    }

    public static String getWebOsiptelJson(String segment, FirebaseManager config) {
        return getOsiptelConfigValue(segment, config);
    }

    public static String resolveOsiptelKey(String segment, FirebaseManager config) {
        return getOsiptelConfigValue(segment, config);
    }

    public static String getClaroWebConfig(String segment, FirebaseManager config) {
        return getOsiptelConfigValue(segment, config);
    }

    public static String getSegmentKey(String segment, FirebaseManager config) {
        return getOsiptelConfigValue(segment, config);
    }

    public static String getSegmentConfig(String segment, FirebaseManager config) {
        return getOsiptelConfigValue(segment, config);
    }

    /** The segment's web options; null when remote config has none or they can't be read. */
    public static ClaroWebOsiptel getClaroWebOsiptel(String segment, FirebaseManager config) {
        return (ClaroWebOsiptel) config.getObject(osiptelKey(segment), ClaroWebOsiptel.class);
    }

    public static ClaroWebOsiptel getOsiptelConfig(String segment, FirebaseManager config) {
        return getClaroWebOsiptel(segment, config);
    }

    public static ClaroWebOsiptel getOsiptelInfo(String segment, FirebaseManager config) {
        return getClaroWebOsiptel(segment, config);
    }

    public static ClaroWebOsiptel getWebOsiptel(String segment, FirebaseManager config) {
        return getClaroWebOsiptel(segment, config);
    }

    public static ClaroWebOsiptel parseClaroWebOsiptel(String segment, FirebaseManager config) {
        return getClaroWebOsiptel(segment, config);
    }

    public static ClaroWebOsiptel getWebFeatures(String segment, FirebaseManager config) {
        return getClaroWebOsiptel(segment, config);
    }

    public static ClaroWebOsiptel resolveWebLinks(String segment, FirebaseManager config) {
        return getClaroWebOsiptel(segment, config);
    }

    public static ClaroWebOsiptel getOsiptelFeatures(String segment, FirebaseManager config) {
        return getClaroWebOsiptel(segment, config);
    }

    /** A remote config value read by the parameter name its caller gives (0 when absent). */
    public static int getRemoteInt(String name, FirebaseManager config) {
        return (int) config.getRemoteConfig().getLong(name);
    }

    /** The visibility (View.VISIBLE, INVISIBLE or GONE) that remote config gives a feature. */
    public static int getFeatureVisibility(String name, FirebaseManager config) {
        return getRemoteInt(name, config);
    }

    public static int featureVisibility(String name, FirebaseManager config) {
        return getFeatureVisibility(name, config);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getRemoteObject(FirebaseManager config, RemoteConfigKey key, Class<T> type) {
        return (T) config.getObject(key, type);
    }

    /** The "more" menu for the session (full or lite) and the customer segment. */
    public static MenuMas buildMainMenu(Usuario user, FirebaseManager config) {
        boolean full = user != null && user.isSesionFull();
        String s = user == null || user.getSegmentoCliente() == null ? "" : user.getSegmentoCliente().toLowerCase(Locale.ROOT);
        RemoteConfigKey key;
        if (s.contains("negocio")) key = full ? RemoteConfigKey.MICLAROSCREENMENUMASFULLNEGOCIO : RemoteConfigKey.MICLAROSCREENMENUMASLITENEGOCIO;
        else if (s.contains("empresa")) key = full ? RemoteConfigKey.MICLAROSCREENMENUMASFULLEMPRESAS : RemoteConfigKey.MICLAROSCREENMENUMASLITEEMPRESAS;
        else if (s.contains("mayor")) key = full ? RemoteConfigKey.MICLAROSCREENMENUMASFULLMAYORES : RemoteConfigKey.MICLAROSCREENMENUMASLITEMAYORES;
        else key = full ? RemoteConfigKey.MICLAROSCREENMENUMASFULL : RemoteConfigKey.MICLAROSCREENMENUMASLITE;
        return (MenuMas) config.getObject(key, MenuMas.class);
    }

    /** Start-up dialogs wait until the session's preferences are loaded. */
    public static boolean isPreferencesBlocked(OtherPreferences preferences, Context context) {
        return preferences == null;
    }

    /**
     * The Google user-data form is asked for when its preferences say to show it; none saved yet
     * counts as a new UserDataGooglePreferences, which shows it.
     */
    public static boolean shouldLoadUserdata(OtherPreferences preferences, Context context) {
        return preferences == null || preferences.getUserDataGooglePreferences() == null
                || preferences.getUserDataGooglePreferences().isShowModal();
    }

    public static boolean isMovilUser(Usuario user) {
        return user != null && (isValidMsisdn(user.getMsisdn()) || isValidMsisdn(user.getTelefono()));
    }

    public static int getLoginMode(Context context) {
        return ((AndroidApplication) context.getApplicationContext()).getAppComponent().sessionStorage().getUser().isSesionFull() ? MODE_FULL : MODE_LITE;
    }

    // ---------------------------------------------------------------- web parameters

    /** Web sections that stay inside the app's web view. */
    public static boolean isInternalSection(String section) {
        for (WebviewActivity.Section s : new WebviewActivity.Section[]{WebviewActivity.Section.PARA_TI,
                WebviewActivity.Section.OPERACIONES, WebviewActivity.Section.AGENDAMIENTO,
                WebviewActivity.Section.HISTORIAL_TRANSACCIONES, WebviewActivity.Section.MICROFRONT_PAGOS}) {
            if (s.getName().equalsIgnoreCase(section)) return true;
        }
        return false;
    }

    private static Map<String, String> field(String name, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("campo", name);
        map.put("valor", value == null ? "" : value);
        return map;
    }

    /** The token request's parameters for a full session: the user's document and the selected line. */
    @SuppressWarnings("rawtypes")
    public static List buildFullParams(Usuario user, String section) {
        List<Object> params = new ArrayList<>();
        params.add(field("tipoDocumento", user.getTipoDocumento()));
        params.add(field("numeroDocumento", user.getNumDocumento()));
        if (selectedSucursal != null) {
            params.add(field("numero", selectedSucursal.getNumero()));
            params.add(field("coId", selectedSucursal.getCoId()));
            params.add(field("tipoLinea", selectedSucursal.getTipo()));
        }
        return params;
    }

    /** The token request's parameters for a lite session: the line and the plan's document. */
    @SuppressWarnings("rawtypes")
    public static List buildLiteParams(Usuario user, PostPago postPago, Prepago prepago, String section) {
        List<Object> params = new ArrayList<>();
        params.add(field("numero", resolvePhoneNumber(user.getTelefono(), user.getMsisdn())));
        params.add(field("tipoCliente", user.getTipoCliente()));
        params.add(field("tipoDocumento", AppUtils.getDocumentType(user, prepago, postPago)));
        params.add(field("numeroDocumento", AppUtils.getDocumentNumber(user, prepago, postPago)));
        return params;
    }

    @SuppressWarnings("rawtypes")
    public static List getFullSessionParams(Usuario user, String section) {
        return buildFullParams(user, section);
    }

    @SuppressWarnings("rawtypes")
    public static List getSessionParams(Usuario user, PostPago postPago, Prepago prepago, String section) {
        return buildLiteParams(user, postPago, prepago, section);
    }

    @SuppressWarnings("rawtypes")
    public static List buildSucursalesList(Usuario user, String section) {
        return buildFullParams(user, section);
    }

    @SuppressWarnings("rawtypes")
    public static List getSectionParams(Usuario user, String section) {
        return buildFullParams(user, section);
    }

    @SuppressWarnings("rawtypes")
    public static List getSucursalesBySection(Usuario user, String section) {
        return buildFullParams(user, section);
    }

    @SuppressWarnings("rawtypes")
    public static List getSucursalesForSection(Usuario user, String section) {
        return buildFullParams(user, section);
    }

    @SuppressWarnings("rawtypes")
    public static List buildSectionList(Usuario user, String postpaidType, String prepaidType, String section) {
        return buildFullParams(user, section);
    }

    /** The query the chat pages get: the selected line's number. */
    public static String getChatbotParams() {
        return "?msisdn=" + (selectedSucursal == null ? "" : formatMsisdn(selectedSucursal.getNumero()));
    }

    public static String getUrlParams() {
        return getChatbotParams();
    }

    public static String getUrlSuffix() {
        return getChatbotParams();
    }

    /**
     * Encrypts the web portal's "key,value|key,value" parameters with AES-256/CBC under a key
     * derived (PBKDF2-HMAC-SHA256) from the portal's secret and salt, which come from remote
     * config; the IV is zero, as the portal expects a fixed one. The result is Base64 text.
     */
    public static String encrypt(String text, String secret, String salt) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            KeySpec spec = new PBEKeySpec(secret.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 65536, 256);
            SecretKeySpec key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[16]));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    public static String encryptParams(String text, String secret, String salt) {
        return encrypt(text, secret, salt);
    }

    public static String signParams(String text, String secret, String salt) {
        return encrypt(text, secret, salt);
    }

    public static String buildSessionUrl(String text, String secret, String salt) {
        return encrypt(text, secret, salt);
    }

    // ---------------------------------------------------------------- system

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }

    public static int getConnectionType(Context context) {
        return getNetworkType(context);
    }

    public static int getConnectionState(Context context) {
        return getNetworkType(context);
    }

    /** Registers a receiver of the app's own broadcasts, not exported on Android 13 and later. */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverSafe(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context != null) registerReceiverCompat(context, receiver, filter);
    }

    /**
     * Removes a scroll listener that a view of the activity's window added to its tree observer. A
     * view taken off the window, as in onDestroyView, gets a new, empty observer of its own; the
     * listener sits in the window's observer, which the decor view still reaches.
     */
    public static void removeScrollListener(Activity activity, ViewTreeObserver.OnScrollChangedListener listener) {
        if (activity == null || listener == null) return;
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnScrollChangedListener(listener);
        }
    }

    /** Registers a receiver of system broadcasts (SMS), which must be exported. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion(Context context) {
        return getAppVersion(context);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Maker and model, e.g. "samsung SM-N9600". */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        return getDeviceModel();
    }

    /** The density bucket ("mdpi" ... "xxxhdpi") that replaces "XYZ" in image URLs. */
    public static String getScreenDensity(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4f) return "xxxhdpi";
        if (density >= 3f) return "xxhdpi";
        if (density >= 2f) return "xhdpi";
        if (density >= 1.5f) return "hdpi";
        return "mdpi";
    }

    public static String getImageVariant(Context context) {
        return getScreenDensity(context);
    }

    public static String getCountryCode(Context context) {
        return getScreenDensity(context);
    }

    // ---------------------------------------------------------------- navigation

    /**
     * Opens the page in the app's web view, with its section, title and token, when it is to stay
     * in the app (inApp) or the dynamic web view is on; otherwise in a browser tab.
     */
    public static void openWebView(Activity activity, String url, String section, String title, String token, boolean inApp) {
        if (activity == null || isBlank(url)) return;
        if (!inApp && !webviewDynamic) {
            openBrowser(url, activity);
            return;
        }
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("webiewSection", section == null ? "" : section);
        intent.putExtra("titulo", title == null ? "" : title);
        intent.putExtra("JsonWebToken", token == null ? "" : token);
        activity.startActivity(intent);
    }

    public static void openWebView(Activity activity, String url, String title, String token, boolean inApp) {
        openWebView(activity, url, "", title, token, inApp);
    }

    public static void openWebview(Activity activity, String url, String section, String title, String token, boolean inApp) {
        openWebView(activity, url, section, title, token, inApp);
    }

    public static void openWebview(Activity activity, String url, String title, String token, boolean inApp) {
        openWebView(activity, url, title, token, inApp);
    }

    public static void openWebviewWithToken(Activity activity, String url, String section, String title, String token, boolean inApp) {
        openWebView(activity, url, section, title, token, inApp);
    }

    public static void openTokenWebview(Activity activity, String url, String section, String title, String token, boolean inApp) {
        openWebView(activity, url, section, title, token, inApp);
    }

    public static void openSecureWebview(Activity activity, String url, String section, String title, String token, boolean inApp) {
        openWebView(activity, url, section, title, token, inApp);
    }

    public static void openWebPage(Activity activity, String url, String title, String token, boolean inApp) {
        openWebView(activity, url, title, token, inApp);
    }

    public static void openUrl(Activity activity, String url, String title, String token, boolean inApp) {
        openWebView(activity, url, title, token, inApp);
    }

    /** The page in the app's web view, under a title. */
    public static void openUrl(Activity activity, String url, String title) {
        openWebView(activity, url, title, "", true);
    }

    /** The purchase portal (with its encrypted parameters already in the URL) in the app's web view. */
    public static void openPurchasePage(Activity activity, String url) {
        openWebView(activity, url, WebviewActivity.Section.PORTAL_COMPRAS.getName(), "", "", true);
    }

    /** The page in a browser tab, or in any app that handles its scheme. */
    public static void openBrowser(String url, Context context) {
        if (context == null || isBlank(url)) return;
        Uri uri = Uri.parse(url.trim());
        try {
            if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
                new CustomTabsIntent.Builder().build().launchUrl(context, uri);
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /**
     * Wires a change-plan banner's button to the card's action: WEB opens the action's address in
     * a browser tab, JWT and SECTION open the prepaid plan-change section through the dashboard.
     * Other types leave the button as it is.
     */
    public static void bindBannerButton(com.quadevio.domain.bean.cambioplan.BannerMiClaro.Card card, TextView button,
                                        view.DashboardHost host, Context context, String webviewTitle) {
        if (card == null || card.getAccion() == null) return;
        switch (ActionType.fromValue(card.getAccion().getTipo())) {
            case WEB:
                button.setOnClickListener(v -> {
                    if (isNotEmpty(card.getAccion().getValor())) {
                        host.onChangePlanSelected();
                        openBrowser(card.getAccion().getValor(), context);
                    }
                });
                break;
            case JWT:
            case SECTION:
                button.setOnClickListener(v -> {
                    host.onChangePlanSelected();
                    host.openJwtWebview(WebviewActivity.Section.CAMBIO_PLAN_PREPAGO, webviewTitle);
                });
                break;
            default:
                break;
        }
    }

    /** An action value: a phone number is dialled, anything else is opened as a link. */
    public static void openAction(Context context, String action) {
        if (action != null && action.trim().matches("(tel:)?[+0-9*#]+")) dialNumber(context, action.trim());
        else openBrowser(action, context);
    }

    /** The dialler with the number ready; the user places the call. */
    public static void dialNumber(Context context, String number) {
        if (context == null || number == null) return;
        String uri = number.startsWith("tel:") ? number : "tel:" + number;
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void callNumber(Context context, String number) {
        dialNumber(context, number);
    }

    /** The other app when it is installed; else its page in Google Play, or AppGallery on devices without Play. */
    public static void openApp(Context context, String packageName, String playStoreUrl, String appGalleryUrl) {
        if (context == null) return;
        Intent launch = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        boolean huawei = AppUtils.getMarketTag(context).contains("hms");
        openBrowser(huawei && hasText(appGalleryUrl) ? appGalleryUrl : playStoreUrl, context);
    }

    public static void openAppOrStore(Context context, String packageName, String playStoreUrl, String appGalleryUrl) {
        openApp(context, packageName, playStoreUrl, appGalleryUrl);
    }

    public static void openStore(Context context, String packageName, String playStoreUrl, String appGalleryUrl) {
        openApp(context, packageName, playStoreUrl, appGalleryUrl);
    }

    public static void openInStore(Context context, String packageName, String playStoreUrl, String appGalleryUrl) {
        openApp(context, packageName, playStoreUrl, appGalleryUrl);
    }

    /** Leaving for another app or the browser: the main screen is to come back to home. */
    public static void prepareExternalNavigation(Context context) {
        previousItemId = 0;
        currentTab = TabId.HOME;
    }
}
