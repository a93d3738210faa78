package com.quadevio.domain.bean;

/**
 * Groups one Fija, one Internet and one Tv entry; each one is null until its setter is called.
 */
public class DetalleServicios {

	private Fija fija;
	private Internet internet;
	private Tv tv;

	public Fija getFija() {
		return fija;
	}

	public Internet getInternet() {
		return internet;
	}

	public Tv getTv() {
		return tv;
	}

	public void setFija(Fija fija) {
		this.fija = fija;
	}

	public void setInternet(Internet internet) {
		this.internet = internet;
	}

	public void setTv(Tv tv) {
		this.tv = tv;
	}

}
