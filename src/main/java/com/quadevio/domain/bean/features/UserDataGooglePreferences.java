/*
 * Models a Gson-read screen description: a title, subtitle, message, logo, button text, a required
 * flag, and a list of items, each with its own icon, title and subtitle. The fields version and
 * showModal have no @SerializedName, so they match by field name and start from the defaults set
 * in their declarations.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


import java.util.List;

public class UserDataGooglePreferences{


	@SerializedName("items")
	private List<Item> items;

	@SerializedName("subtitle")
	private String subtitle;

	@SerializedName("logo")
	private String logo;

	@SerializedName("message")
	private String message;

	/**
	 * A primitive boolean, so it reads false when the JSON leaves it out.
	 */
	@SerializedName("flagRequired")
	private boolean flagRequired;

	@SerializedName("title")
	private String title;

	@SerializedName("button")
	private String button;

	/**
	 * Starts as an empty string rather than null, so reading it before any JSON value or setter
	 * call gives "".
	 */
	private String version = "";

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Defaults to true. The class has only the implicit no-arg constructor, so this value stays
	 * when nothing overwrites it.
	 */
	private boolean showModal=true;

	public boolean isShowModal() {
		return showModal;
	}

	public void setShowModal(boolean showModal) {
		this.showModal = showModal;
	}


	public List<Item> getItems(){
		return items;
	}

	public String getSubtitle(){
		return subtitle;
	}

	public String getLogo(){
		return logo;
	}

	public String getMessage(){
		return message;
	}

	public boolean isFlagRequired(){
		return flagRequired;
	}

	public String getTitle(){
		return title;
	}

	public String getButton(){
		return button;
	}

	public void setButton(String button) {
		this.button = button;
	}

	public void setFlagRequired(boolean flagRequired) {
		this.flagRequired = flagRequired;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Item is a non-static inner class, so creating one with new needs an enclosing
	 * UserDataGooglePreferences instance.
	 */
	public class Item{

		@SerializedName("icon")
		private String icon;

		@SerializedName("subtitle")
		private String subtitle;

		@SerializedName("title")
		private String title;

		public String getIcon(){
			return icon;
		}

		public String getSubtitle(){
			return subtitle;
		}

		public String getTitle(){
			return title;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
