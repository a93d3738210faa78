/*
 * Gson builds the top-level object from a JSON record carrying an identifier, id, canal, tipo,
 * creation and modification times, and a messages object whose keys each map to a
 * Notificationdetail. Each Notificationdetail nests a Parameters, a Category, a Messagetray (which
 * nests an Action) and a Canal, so one JSON document decodes into this whole tree in a single
 * call. The classes hold no logic and share no state. Every value stays as the raw text the JSON
 * gave, and anything absent stays null, or zero for the int ttl.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


import java.util.HashMap;

public class NuevaActualizaBandejaDto {
	@SerializedName("identifier")
	private String identifier;
	/**
	 * Gson fills this from a JSON object and uses each property name as a key, so the key set is
	 * whatever the sender chose; for example {"a":{...},"b":{...}} yields two entries, a and b.
	 * HashMap does not keep insertion order, so iterating it may not follow the JSON order.
	 */
	@SerializedName("messages")
	private HashMap<String, NuevaActualizaBandejaDto.Notificationdetail> messages;
	/**
	 * The JSON key is camel-case modifiedOn while the field is all lower case, and the annotation
	 * bridges the two. Renaming the field keeps the mapping, but editing the annotation value
	 * changes which key is read.
	 */
	@SerializedName("modifiedOn")
	private String modifiedon;
	@SerializedName("id")
	private String id;
	@SerializedName("canal")
	private String canal;
	@SerializedName("tipo")
	private String tipo;
	/**
	 * Kept as the raw text from the JSON; nothing here parses it or checks its format.
	 */
	@SerializedName("createdOn")
	private String createdon;

	public String getCanal() {
		return this.canal;
	}

	public String getCreatedon() {
		return this.createdon;
	}

	public String getId() {
		return this.id;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public HashMap<String, NuevaActualizaBandejaDto.Notificationdetail> getMessages() {
		return this.messages;
	}

	public String getModifiedon() {
		return this.modifiedon;
	}

	public String getTipo() {
		return this.tipo;
	}

	public void setCanal(String canal) {
		this.canal = canal;
	}

	public void setCreatedon(String createdon) {
		this.createdon = createdon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setMessages(HashMap<String, NuevaActualizaBandejaDto.Notificationdetail> messages) {
		this.messages = messages;
	}

	public void setModifiedon(String modifiedon) {
		this.modifiedon = modifiedon;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * Nested pair of a type and a value, reached only through Messagetray.action in this class.
	 */
	public static class Action {
		@SerializedName("value")
		private String value;
		@SerializedName("type")
		private String type;

		public String getType() {
			return this.type;
		}

		public String getValue() {
			return this.value;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * Describes the channel attached to each Notificationdetail, separate from the plain string
	 * canal on the outer object. Besides id, status and creation time, it maps the JSON keys
	 * secretKey and nombreCanal onto lower-case fields.
	 */
	public static class Canal {
		@SerializedName("id")
		private String id;
		@SerializedName("secretKey")
		private String secretkey;
		@SerializedName("status")
		private String status;
		@SerializedName("createdOn")
		private String createdon;
		@SerializedName("nombreCanal")
		private String nombrecanal;

		public String getCreatedon() {
			return this.createdon;
		}

		public String getId() {
			return this.id;
		}

		public String getNombrecanal() {
			return this.nombrecanal;
		}

		public String getSecretkey() {
			return this.secretkey;
		}

		public String getStatus() {
			return this.status;
		}

		public void setCreatedon(String createdon) {
			this.createdon = createdon;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setNombrecanal(String nombrecanal) {
			this.nombrecanal = nombrecanal;
		}

		public void setSecretkey(String secretkey) {
			this.secretkey = secretkey;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	/**
	 * Category of a message detail, with an id, a descripcion, an imagen and its own creation and
	 * modification times, each mapped from the same camel-case keys the outer record uses.
	 */
	public static class Category {
		@SerializedName("id")
		private String id;
		@SerializedName("imagen")
		private String imagen;
		@SerializedName("descripcion")
		private String descripcion;
		@SerializedName("createdOn")
		private String createdon;
		@SerializedName("modifiedOn")
		private String modifiedon;

		public String getCreatedon() {
			return this.createdon;
		}

		public String getDescripcion() {
			return this.descripcion;
		}

		public String getId() {
			return this.id;
		}

		public String getImagen() {
			return this.imagen;
		}

		public String getModifiedon() {
			return this.modifiedon;
		}

		public void setCreatedon(String createdon) {
			this.createdon = createdon;
		}

		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImagen(String imagen) {
			this.imagen = imagen;
		}

		public void setModifiedon(String modifiedon) {
			this.modifiedon = modifiedon;
		}
	}

	/**
	 * Display part of a message: title, body, an optional Action and a ttl.
	 */
	public static class Messagetray {
		/**
		 * Declared as int, so a missing ttl key decodes to 0 rather than null. A value that is not
		 * a whole number, such as 1.5 or "abc", makes Gson throw instead of storing it.
		 */
		@SerializedName("ttl")
		private int ttl;
		@SerializedName("action")
		private NuevaActualizaBandejaDto.Action action;
		@SerializedName("body")
		private String body;
		@SerializedName("title")
		private String title;

		public NuevaActualizaBandejaDto.Action getAction() {
			return this.action;
		}

		public String getBody() {
			return this.body;
		}

		public String getTitle() {
			return this.title;
		}

		public int getTtl() {
			return this.ttl;
		}

		public void setAction(NuevaActualizaBandejaDto.Action action) {
			this.action = action;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTtl(int ttl) {
			this.ttl = ttl;
		}
	}

	/**
	 * One value of the messages map. It holds the identifier and identifierType, status, source,
	 * uid, typeNotification, idCampania and creation time as strings, plus nested Parameters,
	 * Category, Messagetray and Canal objects. Any nested object missing from the JSON is null, so
	 * callers must check it before dereferencing.
	 */
	public static class Notificationdetail {
		@SerializedName("status")
		private String status;
		@SerializedName("source")
		private String source;
		@SerializedName("parameters")
		private NuevaActualizaBandejaDto.Parameters parameters;
		@SerializedName("identifier")
		private String identifier;


		@SerializedName("category")
		private NuevaActualizaBandejaDto.Category category;
		@SerializedName("messageTray")
		private NuevaActualizaBandejaDto.Messagetray messagetray;
		@SerializedName("uid")
		private String uid;
		@SerializedName("createdOn")
		private String createdon;
		@SerializedName("canal")
		private NuevaActualizaBandejaDto.Canal canal;
		@SerializedName("typeNotification")
		private String typenotification;
		@SerializedName("identifierType")
		private String identifiertype;
		@SerializedName("idCampania")
		private String idcampania;

		public NuevaActualizaBandejaDto.Canal getCanal() {
			return this.canal;
		}

		public NuevaActualizaBandejaDto.Category getCategory() {
			return this.category;
		}

		public String getCreatedon() {
			return this.createdon;
		}

		public String getIdcampania() {
			return this.idcampania;
		}

		public String getIdentifier() {
			return this.identifier;
		}

		public String getIdentifiertype() {
			return this.identifiertype;
		}

		public NuevaActualizaBandejaDto.Messagetray getMessagetray() {
			return this.messagetray;
		}

		public NuevaActualizaBandejaDto.Parameters getParameters() {
			return this.parameters;
		}

		public String getSource() {
			return this.source;
		}

		public String getStatus() {
			return this.status;
		}

		public String getTypenotification() {
			return this.typenotification;
		}

		public String getUid() {
			return this.uid;
		}

		public void setCanal(NuevaActualizaBandejaDto.Canal canal) {
			this.canal = canal;
		}

		public void setCategory(NuevaActualizaBandejaDto.Category category) {
			this.category = category;
		}

		public void setCreatedon(String createdon) {
			this.createdon = createdon;
		}

		public void setIdcampania(String idcampania) {
			this.idcampania = idcampania;
		}

		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}

		public void setIdentifiertype(String identifiertype) {
			this.identifiertype = identifiertype;
		}

		public void setMessagetray(NuevaActualizaBandejaDto.Messagetray messagetray) {
			this.messagetray = messagetray;
		}

		public void setParameters(NuevaActualizaBandejaDto.Parameters parameters) {
			this.parameters = parameters;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setTypenotification(String typenotification) {
			this.typenotification = typenotification;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}
	}

	/**
	 * Holds identifier and four parameters pm0 to pm3 as strings. The JSON keys match the field
	 * names exactly, and declaring them out of pm order has no effect on decoding.
	 */
	public static class Parameters {
		@SerializedName("identifier")
		private String identifier;
		@SerializedName("pm0")
		private String pm0;
		@SerializedName("pm3")
		private String pm3;
		@SerializedName("pm2")
		private String pm2;
		@SerializedName("pm1")
		private String pm1;

		public String getIdentifier() {
			return this.identifier;
		}

		public String getPm0() {
			return this.pm0;
		}

		public String getPm1() {
			return this.pm1;
		}

		public String getPm2() {
			return this.pm2;
		}

		public String getPm3() {
			return this.pm3;
		}

		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}

		public void setPm0(String pm0) {
			this.pm0 = pm0;
		}

		public void setPm1(String pm1) {
			this.pm1 = pm1;
		}

		public void setPm2(String pm2) {
			this.pm2 = pm2;
		}

		public void setPm3(String pm3) {
			this.pm3 = pm3;
		}
	}
}
