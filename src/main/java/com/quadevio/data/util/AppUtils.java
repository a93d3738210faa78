/*
 * Static helpers that the data layer uses to describe the device, network, session and customer
 * line when it builds requests and analytics parameters. Mutable static fields (phone,
 * fullSession, tokenInfo, sessionId, sucursal and others) act as process-wide session state.
 * Callers fill them through setters or by direct assignment, and methods such as getSessionType,
 * isHeaderEnrichment, getLineType and getProductDescription read them later, so those results
 * depend on that state being set first. Other methods derive identifiers and codes from Usuario,
 * Prepago, PostPago and Sucursal beans, preferring full-session user data and falling back to plan
 * details. Timestamp helpers format the current time, and two helpers turn a Retrofit call's URL
 * into a RouteException with ERROR status.
 */
package com.quadevio.data.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.quadevio.data.bean.UsuarioTokenInfoResponseDto;
import com.quadevio.data.exception.RouteException;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Declared abstract and holds only static members, so every caller in the process shares its
 * fields.
 */
public abstract class AppUtils {

    /**
     * Codes that getNetworkType2 returns and that getConnectionType compares against.
     */
    public static  int NET_WIFI=1;
    public static  int NET_MOBILE=2;
    public static  int NET_NONE=0;
    /**
     * Overwritten on every getCurrentDate call; time is overwritten the same way by
     * getCurrentTime.
     */
    static String date="";
    static  String time;

    /**
     * Read by isHeaderEnrichment, where a non-empty value outside a full session turns enrichment
     * on.
     */
    public static String phone="";

    public static String userEmail="";

    /**
     * False until setFullSession is called; it picks "1" or "2" in getSessionType and disables
     * header enrichment when true.
     */
    private static boolean fullSession;

    public static boolean enabled;

    private static UsuarioTokenInfoResponseDto tokenInfo;

    /**
     * Created lazily by getSessionId and then reused for the rest of the process.
     */
    private static String sessionId;

    /**
     * getValue returns text equal to the constant's name; every RouteException built here carries
     * ERROR.
     */
    public enum ResultStatus {
        SUCCESS("SUCCESS"),ERROR("ERROR");
        String name;
        public String getValue(){
            return this.name;
        }
        ResultStatus(String name){
            this.name=name;
        }
    }

    /**
     * Read by getLineType and getProductDescription; while it is null, both of them return an
     * empty string.
     */
    public static Sucursal sucursal;

    /**
     * A null active network, or a transport that is neither wifi nor mobile, gives NET_NONE. Any
     * exception, such as a null context, is reported as NET_MOBILE rather than NET_NONE.
     */
    public static int getNetworkType2(Context context) {
        try {
            final ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return NET_WIFI;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return NET_MOBILE;
                }
            }
            return NET_NONE;
        }catch (Exception e){
            return NET_MOBILE;
        }
    }

    public static boolean isNullOrEmpty(String value){
        if(value==null) return true;
        return value.isEmpty();

    }

    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Checks the two store packages in order, and each needs both a launch intent and an activity
     * that resolves it. The first package wins when both are present, and a null context, an
     * exception or no match falls back to "android".
     */
    public static String getStoreName(Context context){
        if(context!=null){
            try {
                Intent googleStore = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                Intent huaweiStore = context.getPackageManager().getLaunchIntentForPackage("com.huawei.appmarket");

                if(googleStore!=null && context.getPackageManager().resolveActivity(googleStore, PackageManager.MATCH_DEFAULT_ONLY) !=null){
                    return "android";
                }else if(huaweiStore!=null && context.getPackageManager().resolveActivity(huaweiStore, PackageManager.MATCH_DEFAULT_ONLY) !=null){
                    return "huawei";
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return "android";
    }

    /**
     * Uses the same detection as getStoreName, but the fallback is "none", so callers can tell
     * that no store matched.
     */
    public static String getMarketTag(Context context){
        if(context!=null){
            try {
                Intent googleStore = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                Intent huaweiStore = context.getPackageManager().getLaunchIntentForPackage("com.huawei.appmarket");

                if(googleStore!=null && context.getPackageManager().resolveActivity(googleStore, PackageManager.MATCH_DEFAULT_ONLY) !=null){
                    return "android-gms";
                }else if(huaweiStore!=null && context.getPackageManager().resolveActivity(huaweiStore, PackageManager.MATCH_DEFAULT_ONLY) !=null){
                    return "android-hms";
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return "none";
    }

    public static boolean isNotEmpty(String value){
        return ! isNullOrEmpty(value);
    }

    /**
     * True when idf equals any of the four StatusCode codes listed; the other isIdf helpers below
     * work the same way with their own sets.
     */
    public static boolean isIdf0456(int idf){
        return idf == StatusCode.IDF0.getCodigo()
                || idf == StatusCode.IDF4.getCodigo()
                || idf == StatusCode.IDF5.getCodigo()
                || idf == StatusCode.IDF6.getCodigo();
    }
    public static boolean isIdf0(int idf){
        return idf == StatusCode.IDF0.getCodigo();
    }
    public static boolean isIdf0567(int idf){
        return idf == StatusCode.IDF0.getCodigo()
                || idf == StatusCode.IDF5.getCodigo()
                || idf == StatusCode.IDF6.getCodigo()
                || idf == StatusCode.IDF7.getCodigo();
    }
    public static boolean isIdf0234(int idf){
        return idf == StatusCode.IDF0.getCodigo()
                || idf == StatusCode.IDF3.getCodigo()
                || idf == StatusCode.IDF2.getCodigo()
                || idf == StatusCode.IDF4.getCodigo();
    }

    /**
     * Takes characters 0 to 9 of getTimestamp, which is the yyyy-MM-dd part, and caches them in
     * date as a side effect.
     */
    public static String getCurrentDate() {
        setDate(getTimestamp().substring(0,10));
        return date;
    }

    public static void setDate(String date) {
        AppUtils.date = date;
    }

    /**
     * substring(11,23) skips the T at index 10 and stops before the Z at index 23, giving
     * HH:mm:ss.SSS.
     */
    public static String getCurrentTime() {
        setTime(getTimestamp().substring(11,23));
        return time;
    }

    public static void setTime(String time) {
        AppUtils.time = time;
    }

    /**
     * Formats in the default time zone, while getIsoTimestamp sets UTC; the Z is literal text in
     * the pattern. A new formatter is built on each call, so no SimpleDateFormat instance is
     * shared between threads.
     */
    public static String getTimestamp(){
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return s.format(Calendar.getInstance().getTime());
    }
    /**
     * Formats in UTC with milliseconds; getUtcTimestamp below does the same without the
     * milliseconds.
     */
    public static String getIsoTimestamp(){
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        formatter.setTimeZone(tz);
        String nowAsISO = formatter.format(new Date());
        return nowAsISO;
    }
    public static String getUtcTimestamp(){
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        formatter.setTimeZone(tz);
        String nowAsISO = formatter.format(new Date());
        return nowAsISO;
    }

    /**
     * Any exception, such as an unknown id or a null context, yields an empty string instead of
     * propagating.
     */
    public static String getResourceString(Context context, int id){
        try{
            return  context.getString(id);
        }catch (Exception e){return "";}
    }

    /**
     * Pairs the given message with the call's request URL; the call must be non-null.
     */
    public static RouteException buildResponseError(retrofit2.Call call, String error){
        return new RouteException(error,call.request().url().toString(), ResultStatus.ERROR);
    }
    /**
     * The throwable's message is passed through as it is, so it may be null.
     */
    public static RouteException buildThrowableError(retrofit2.Call call, Throwable throwable){
        return new RouteException(throwable.getMessage(),call.request().url().toString(),ResultStatus.ERROR);
    }

    /**
     * three is returned as it is when the first two are null or empty, even if three is empty too.
     */
    public static String firstNotEmpty(String one, String two, String three){
        if(isNotEmpty(one)) return one;
        if(isNotEmpty(two)) return two;
        return three;
    }

    public static String getSessionType(){
        if(fullSession) return "1";
        else return "2";
    }

    /**
     * Wifi is checked first. Otherwise, on API level 29 or lower, the telephony network type is
     * classified even when getNetworkType2 returned NET_NONE, and any type not listed, including
     * 5G, gives "Unknown". On newer levels the result is an empty string.
     */
    public static String getConnectionType(Context context){
        if(getNetworkType2(context) == NET_WIFI){
            return "wifi";
        }
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
            switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "3G";
                case TelephonyManager .NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    return "Unknown";
            }
        }else{
            return "";
        }
    }

    /**
     * "movil" in any letter case maps to "2" and every other value to "3"; a null lineType throws.
     */
    public static String getLineTypeCode(String lineType) {
        if(lineType.equalsIgnoreCase("movil")) return "2";
        else return "3";
  }
    /**
     * A full session uses the user's own document type. Otherwise prepaid plan data is tried
     * before postpaid, and an empty string is returned when neither is available.
     */
    public static String getDocumentType(Usuario usuario, Prepago prepago, PostPago postPago) {
        if(usuario.isSesionFull()) return usuario.getTipoDocumento();
        else{
            if(prepago!=null && prepago.getObtenerDatosPlan() !=null ) return prepago.getObtenerDatosPlan().getDocumento().getCodigo();
            else if(postPago!=null && postPago.getDetallePlanPostpago()!=null)
                return postPago.getDetallePlanPostpago().getDocumento().getCodigo();
            else return "";
        }
    }
    /**
     * Only "001", in any case, maps to "2"; every other value maps to "1".
     */
    public static String getDocTypeCode(String docType){
        if(docType.equalsIgnoreCase("001")) return "2";
        else return "1";
    }

    /**
     * For a full session the result joins type and number with a dash, for example "001" and "123"
     * give "001-123". A null part makes concat throw.
     */
    public static String getUserIdentifier(Usuario usuario) {
        if(usuario.isSesionFull()) return usuario.getTipoDocumento().concat("-").concat(usuario.getNumDocumento());
        else return usuario.getTelefono();
    }

    /**
     * The returned texts must match what consumers expect, so they are kept exactly as written.
     */
    public static String getIdentifierType(Usuario usuario) {
        if(usuario.isSesionFull()) return "INDENTIFIER_NUMBER";
        else return "PHONE_NUMBER";
    }

    /**
     * Mirrors getDocumentType but returns the document number from the same sources in the same
     * order.
     */
    public static String getDocumentNumber(Usuario usuario, Prepago prepago, PostPago postPago) {
        if(usuario.isSesionFull()) return usuario.getNumDocumento();
        else{
            if(prepago!=null && prepago.getObtenerDatosPlan() !=null ) return prepago.getObtenerDatosPlan().getDocumento().getNumero();
            else if(postPago!=null && postPago.getDetallePlanPostpago()!=null)
                return postPago.getDetallePlanPostpago().getDocumento().getNumero();
            else return "";
        }
    }

    /**
     * "hogar" in any case gives "3" before the service type is checked. PREPAGO gives "1" and
     * anything else gives "2", and getProductDescription switches on these codes.
     */
    public static String getLineType() {
        if(sucursal!=null){
            if(sucursal.getTipo().equalsIgnoreCase("hogar")) return "3";
            else if(sucursal.getTipoServicio().equalsIgnoreCase("PREPAGO")) return "1";
            else return "2";
        }else{
            return "";
        }
    }

    /**
     * Prepaid plan data is tested first and yields an empty string, so a postpaid email is only
     * used when no prepaid plan data is given.
     */
    public static String getUserEmail(Usuario usuario, Prepago prepago, PostPago postPago){
        if(usuario.isSesionFull()) return usuario.getEmail();
        else{
            if(prepago!=null && prepago.getObtenerDatosPlan()!=null) return "";
            else if(postPago!=null && postPago.getDetallePlanPostpago()!=null) {
                return postPago.getDetallePlanPostpago().getEmail();
            }else return "";
        }
    }

    /**
     * A full session uses the sucursal's number. Otherwise the msisdn is used unless it is empty,
     * in which case telefono is used.
     */
    public static String getUserPhone(Usuario usuario, Sucursal sucursal){
        if(usuario.isSesionFull()) return sucursal.getNumero();
        else{
            return usuario.getMsisdn().isEmpty() ? usuario.getTelefono() : usuario.getMsisdn();
        }
    }
    /**
     * Line "2" with plan name X gives "POSTPAGO-X", with a dash, while buildPlanParams uses a
     * space. Any other code leaves the result empty.
     */
    public static String getProductDescription(){
        String infoProduct = "";
        switch (getLineType()) {
            case "1":
                infoProduct = "PREPAGO";
                break;
            case "2":
                infoProduct = "POSTPAGO-"+sucursal.getNombrePlan();
                break;
            case "3":
                infoProduct = sucursal.getTecnologia()+ "-"+sucursal.getNombre();
                break;
        }
        return infoProduct;
    }
    /**
     * A logged-out caller always gets an empty string. For Fijo, a non-IFI technology returns
     * getCoId, an IFI technology returns the number, and a null sucursal gives an empty string.
     * Every other product type returns the number.
     */
    public static String getProductId(boolean isLogged, String productType, Sucursal sucursal){
        String productId = "";
        if(isLogged){
            if(productType.equalsIgnoreCase("Fijo")){
                if(sucursal != null && !sucursal.getTecnologia().equalsIgnoreCase("IFI")){
                    return sucursal.getCoId();
                }else if(sucursal != null){
                    return sucursal.getNumero();
                }
            }else{
                return sucursal.getNumero();
            }
        }
        return productId;
    }

    /**
     * Builds a raw map with the keys tipoLinea and tipoProducto, using the same line codes as
     * getLineType. When sucursal is null, Fijo falls into the postpaid branch.
     */
    public static Map buildPlanParams(String productType, Sucursal sucursal){
        Map planParams= new HashMap();
        if(sucursal!=null){
            if(productType.equalsIgnoreCase("Fijo")) {
                planParams.put("tipoLinea","3");
                planParams.put("tipoProducto",(sucursal.getTecnologia()).equalsIgnoreCase("IFI")? "IFI":(sucursal.getTecnologia() + "-" + sucursal.getNombre()));
            }
            else if(productType.equalsIgnoreCase("Prepago")) {
                planParams.put("tipoLinea","1");
                planParams.put("tipoProducto","PREPAGO");
            }
            else{
                planParams.put("tipoLinea","2");
                planParams.put("tipoProducto","POSTPAGO "+sucursal.getNombrePlan());
            }
        }else{
            if(productType.equalsIgnoreCase("Prepago")) {
                planParams.put("tipoLinea","1");
                planParams.put("tipoProducto","PREPAGO");
            }
            else{
                planParams.put("tipoLinea","2");
                planParams.put("tipoProducto","POSTPAGO");
            }
        }
        return planParams;
    }

    /**
     * Scans bills in order and returns the first product of the first POSTPAGO service. Any
     * exception, such as a null list or an empty product list, is caught and yields an empty
     * string.
     */
    public static String getPostpaidProduct(List<RecibosHistoria.TarjetaPendiente> listBillsToPay){
        try{
            for(int i=0; i< listBillsToPay.size(); i++){
                if(listBillsToPay.get(i).getServicios() != null){
                    for(int j=0; j< listBillsToPay.get(i).getServicios().size(); j++){
                        if(listBillsToPay.get(i).getServicios().get(j).getTipo().equals("POSTPAGO")){
                            return listBillsToPay.get(i).getServicios().get(j).getProductos().get(0);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null context or an unknown package name yields an empty string.
     */
    public static String getAppVersionName(Context context){
        if(context != null){
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Produces day-month-year with dashes, with the day first.
     */
    public static String getFormattedDate(){
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String nowAsISO = formatter.format(new Date());
        return nowAsISO;
    }

    /**
     * Only the empty string is replaced, so whitespace is kept and a null str throws.
     */
    public static String defaultIfEmpty(String str, String defautValue){
      if(str.isEmpty()) return defautValue;
      else return str;
    }

    public static UsuarioTokenInfoResponseDto getTokenInfo() {
        return tokenInfo;
    }

    public static boolean isFullSession() {
        return fullSession;
    }

    public static void setFullSession(boolean lFullSession) {
        AppUtils.fullSession = lFullSession;
    }

    public static void setTokenInfo(UsuarioTokenInfoResponseDto tokenInfo) {
        AppUtils.tokenInfo = tokenInfo;
    }

    /**
     * Same test as isIdf0.
     */
    public static boolean isSuccessCode(int code) {
        return code == StatusCode.IDF0.getCodigo();
    }

    public static boolean hasFecha(String fecha) {
        return isNotEmpty(fecha);
    }

    /**
     * True only outside a full session and only when phone has been set to a non-empty value.
     */
    public static boolean isHeaderEnrichment() {
        return !fullSession && isNotEmpty(phone);
    }

    public static String getDeviceInfo(Context context) {
        return "Android " + getOsVersion() + " | " + getAppVersionName(context);
    }

    /**
     * The UUID is made on the first call and returned unchanged afterwards, whatever context is
     * passed.
     */
    public static String getSessionId(Context context) {
        if (sessionId == null) sessionId = java.util.UUID.randomUUID().toString();
        return sessionId;
    }

    /**
     * If the WebView user agent cannot be read, the http.agent system property is used, or an
     * empty string when that property is absent.
     */
    public static String getUserAgent(Context context) {
        try {
            return android.webkit.WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return System.getProperty("http.agent", "");
        }
    }

    /**
     * String.valueOf turns a null channel into the text "null".
     */
    public static String getChannelId(Context context, Object channel) {
        return String.valueOf(channel);
    }

    /**
     * Returns the shared id when all receipts agree, and a null id counts as an empty string. For
     * example, ids "A" and "A" give "A", ids "A" and "B" give an empty string, and an empty list
     * gives an empty string.
     */
    public static String getCustomerId(List<RecibosHistoria.TarjetaPendiente> selected) {
        String customerId = null;
        for (RecibosHistoria.TarjetaPendiente receipt : selected) {
            String id = receipt.getCustomerId() == null ? "" : receipt.getCustomerId();
            if (customerId == null) customerId = id;
            else if (!customerId.equals(id)) return "";
        }
        return customerId == null ? "" : customerId;
    }
}
