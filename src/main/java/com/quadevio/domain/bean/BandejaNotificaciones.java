/*
 * Holds a plain list of BandejaNotificacion.Notificacion entries, without the audit data or total
 * count.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class BandejaNotificaciones {

	private List<BandejaNotificacion.Notificacion> listaBandeja;

	public List<BandejaNotificacion.Notificacion> getListaBandeja() {
		return listaBandeja;
	}

	public void setListaBandeja(List<BandejaNotificacion.Notificacion> listaBandeja) {
		this.listaBandeja = listaBandeja;
	}
}
