/*
 * Converts a notification-inbox response into a BandejaNotificacion holding a list of Notificacion
 * items and their count. toBusinessObject calls transformNotificationList, which calls
 * transformNotification for each message. transformNotification copies title, body, send date,
 * uid, image, identifier, idxp and action, and uses getSection and getNotificationState to turn
 * the server's strings into enum values. All methods are static and share no state, so they can be
 * called in any order.
 */
package com.quadevio.data.bean.mapper;

import android.text.TextUtils;

import com.quadevio.data.bean.NuevaNotificacionDto;
import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.BandejaNotificacion;

import java.util.ArrayList;
import java.util.List;

public final class ObtenerBandejaNotificacionesDtoMapper {

  /**
   * A null response yields an empty BandejaNotificacion. Otherwise the total equals the number of
   * messages, and a null message list gives a total of 0 and an empty notification list.
   */
  public static BandejaNotificacion toBusinessObject(NuevaNotificacionDto obtenerBandejaNotificacionesDto) {

    BandejaNotificacion bandejaNotificaciones = new BandejaNotificacion();

    if (obtenerBandejaNotificacionesDto != null) {

      bandejaNotificaciones.setNotificacion(transformNotificationList(obtenerBandejaNotificacionesDto.getMessages()));
      bandejaNotificaciones.setTotalNotificaciones(obtenerBandejaNotificacionesDto.getMessages() != null ? obtenerBandejaNotificacionesDto.getMessages().size() : 0);
    }

    return bandejaNotificaciones;
  }

  public static BandejaNotificacion.Notificacion transformNotification(NuevaNotificacionDto.MessageDto notificacionBandejaDatoDto) {
    BandejaNotificacion.Notificacion bandejaNotificacion = new BandejaNotificacion.Notificacion();
    // The identifier stays empty, and the id type stays unset, when parameters are null or when
    // both msisdn and customer id are empty.
    String identifier = "";
    if (notificacionBandejaDatoDto != null) {
      bandejaNotificacion.setTitulo(notificacionBandejaDatoDto.getMessagetray() != null ? notificacionBandejaDatoDto.getMessagetray().getTitle() : "");
      if (notificacionBandejaDatoDto.getParameters() != null) {
        // Msisdn takes precedence: when both msisdn and customer id are present, the type is
        // MSISDN and the customer id is ignored.
        if (!TextUtils.isEmpty(notificacionBandejaDatoDto.getParameters().getMsisdn())) {
          identifier = notificacionBandejaDatoDto.getParameters().getMsisdn();
          bandejaNotificacion.setNotificationSucursalIdType(BandejaNotificacion.NotificationSucursalIdType.MSISDN);
        } else if (!TextUtils.isEmpty(notificacionBandejaDatoDto.getParameters().getCustomerId())) {
          bandejaNotificacion.setNotificationSucursalIdType(BandejaNotificacion.NotificationSucursalIdType.CUSTOMER_ID);
          identifier = notificacionBandejaDatoDto.getParameters().getCustomerId();
        }
        // The idxp value is stored as a query-style pair, so "42" becomes "idxp=42". When idxp is
        // empty, the field is not set at all.
        if (AppUtils.isNotEmpty(notificacionBandejaDatoDto.getParameters().getIdxp())){
          bandejaNotificacion.setIdxp("idxp="+ notificacionBandejaDatoDto.getParameters().getIdxp());
        }
      }
      bandejaNotificacion.setIdentifier(identifier);
      // Title and body both fall back to "" when the message tray is null, so the tray's absence
      // never leaves them null.
      bandejaNotificacion.setCuerpo(notificacionBandejaDatoDto.getMessagetray() != null ? notificacionBandejaDatoDto.getMessagetray().getBody() : "");
      bandejaNotificacion.setFechaEnvio(notificacionBandejaDatoDto.getCreatedon());
      bandejaNotificacion.setUid(notificacionBandejaDatoDto.getUid());
      bandejaNotificacion.setUrlImagen(notificacionBandejaDatoDto.getCategory().getImagen());
      // The section and state come from the raw tray and status strings and are resolved by the
      // helper methods below.
      bandejaNotificacion.setNotificationSection(getSection(notificacionBandejaDatoDto.getMessagetray()));
      bandejaNotificacion.setNotificationState(getNotificationState(notificacionBandejaDatoDto.getStatus()));
      // The action is copied only when both the tray and its action exist; otherwise the
      // Notificacion's action stays unset.
      if (notificacionBandejaDatoDto.getMessagetray() != null && notificacionBandejaDatoDto.getMessagetray().getAction() != null) {
        BandejaNotificacion.Action action = new BandejaNotificacion.Action();
        action.setType(notificacionBandejaDatoDto.getMessagetray().getAction().getType());
        action.setValue(notificacionBandejaDatoDto.getMessagetray().getAction().getValue());
        bandejaNotificacion.setAction(action);
      }
    }
    return bandejaNotificacion;
  }

  /**
   * Keeps input order with one output per element, and null elements become empty Notificacion
   * objects. A null list gives an empty list.
   */
  public static ArrayList<BandejaNotificacion.Notificacion> transformNotificationList(List<NuevaNotificacionDto.MessageDto> notificacionBandejaDatoDtoList) {
    ArrayList<BandejaNotificacion.Notificacion> notificaciones = new ArrayList<>();

    if (notificacionBandejaDatoDtoList != null) {
      for (NuevaNotificacionDto.MessageDto datoDto : notificacionBandejaDatoDtoList) {
        notificaciones.add(transformNotification(datoDto));
      }
    }
    return notificaciones;
  }

  /**
   * Only an action whose type equals "SECTION", ignoring case, selects a section, and its value
   * must then match a label exactly, including case and spaces. For example, type "section" with
   * value "Recibos" gives PAGOS, but value "recibos" or type "LINK" gives NO_SECTION. A null tray
   * or null action also gives NO_SECTION.
   */
  private static BandejaNotificacion.NotificationSection getSection(NuevaNotificacionDto.Messagetray messagetray) {
    if (messagetray == null || messagetray.getAction() == null) {
      return BandejaNotificacion.NotificationSection.NO_SECTION;
    }
    if (messagetray.getAction().getType().equalsIgnoreCase("SECTION")) {
      switch (messagetray.getAction().getValue()) {
        case "Bandeja":
          return BandejaNotificacion.NotificationSection.BANDEJA;
        case "Mis Operaciones":
          return BandejaNotificacion.NotificationSection.MIS_OPERACIONES;
        case "Recargas":
          return BandejaNotificacion.NotificationSection.PORTAL_RECARGAS;
        case "Compras":
          return BandejaNotificacion.NotificationSection.PORTAL_COMPRAS;
        case "Recibos":
          return BandejaNotificacion.NotificationSection.PAGOS;
        case "Modo Consumo":
          return BandejaNotificacion.NotificationSection.MODO_CONSUMO;
        case "Llamadas Prefija":
          return BandejaNotificacion.NotificationSection.REGISTRO_LLAMADAS_PREFIJA;
        case "Llamadas Postpago":
          return BandejaNotificacion.NotificationSection.REGISTRO_LLAMADAS_POSTPAGO;
        case "Para Ti":
          return BandejaNotificacion.NotificationSection.PARA_TI;
        case "Cupones":
          return BandejaNotificacion.NotificationSection.CLARO_CLUB;
        case "Historial Gigas":
          return BandejaNotificacion.NotificationSection.HISTORIAL_GIGAS;
        case "Historial Compras":
          return BandejaNotificacion.NotificationSection.HISTORIAL_COMPRAS;
        case "Saldos":
          return BandejaNotificacion.NotificationSection.SALDOS;
        case "Detalle de plan":
          return BandejaNotificacion.NotificationSection.DETALLE_PLAN;
        case "Contratar Servicios":
          return BandejaNotificacion.NotificationSection.CONTRATAR_SERVICIOS_TV_FIJA;
      }
    }
    return BandejaNotificacion.NotificationSection.NO_SECTION;
  }

  /**
   * Matching is exact and case-sensitive: "VISTO" gives SEEN and "LEIDO" gives READ. Null or any
   * other text, including "visto", gives CREATED.
   */
  private static BandejaNotificacion.NotificationState getNotificationState(String notificationStateStr) {
    if (notificationStateStr == null) {
      return BandejaNotificacion.NotificationState.CREATED;
    }
    switch (notificationStateStr) {
      case "VISTO":
        return BandejaNotificacion.NotificationState.SEEN;
      case "LEIDO":
        return BandejaNotificacion.NotificationState.READ;
      default:
        return BandejaNotificacion.NotificationState.CREATED;
    }
  }


}
