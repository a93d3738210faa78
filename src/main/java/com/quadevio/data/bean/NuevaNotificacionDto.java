/*
 * Gson decodes a notification document into this tree. The top level carries identifier, canal,
 * tipo, and creation and modification times, plus a messages array that becomes a list of
 * MessageDto. Each MessageDto nests Parameters, Category, Messagetray (with an optional Action)
 * and Canal, and adds seen and read times under fechaVisto and fechaLeido. The classes do no work
 * beyond storing what Gson sets. Unlike NuevaActualizaBandejaDto, messages here arrive as an
 * ordered JSON array rather than a keyed object, and the top level has no id.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


import java.util.List;

public class NuevaNotificacionDto {
	@SerializedName("identifier")
	private String identifier;
	/**
	 * Filled from a JSON array, so order and duplicates are kept as sent. An empty array gives an
	 * empty list while a missing key leaves null, and callers must tell the two apart.
	 */
	@SerializedName("messages")
	private List<NuevaNotificacionDto.MessageDto> messages;
	@SerializedName("canal")
	private String canal;
	@SerializedName("tipo")
	private String tipo;
	@SerializedName("createdOn")
	private String createdon;
	/**
	 * Stored as raw text; nothing here parses the timestamp or checks that it comes after
	 * createdOn.
	 */
	@SerializedName("modifiedOn")
	private String modifiedon;

	public String getCanal() {
		return this.canal;
	}

	public String getCreatedon() {
		return this.createdon;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public List<NuevaNotificacionDto.MessageDto> getMessages() {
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

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setMessages(List<NuevaNotificacionDto.MessageDto> messages) {
		this.messages = messages;
	}

	public void setModifiedon(String modifiedon) {
		this.modifiedon = modifiedon;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * Type and value pair reached through Messagetray.action; both stay as the raw JSON strings.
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
	 * Channel details for each message: id, status, createdOn and nombreCanal. It has no secretKey
	 * field, so Gson ignores that key if the JSON carries one.
	 */
	public static class Canal {
		@SerializedName("id")
		private String id;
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

		public void setStatus(String status) {
			this.status = status;
		}
	}

	/**
	 * Same shape as the category in NuevaActualizaBandejaDto: id, imagen, descripcion, and
	 * creation and modification times, mapped from camel-case keys to lower-case fields.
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
	 * Display content of one message: title, body, image, ttl and an optional Action.
	 */
	public static class Messagetray {
		/**
		 * Because ttl is an int, it decodes to 0 when the key is absent, so a 0 cannot be told
		 * apart from a missing value. A JSON value that is not a whole number makes Gson throw.
		 */
		@SerializedName("ttl")
		private int ttl;
		@SerializedName("action")
		private NuevaNotificacionDto.Action action;
		@SerializedName("body")
		private String body;
		@SerializedName("title")
		private String title;
		@SerializedName("image")
		private String image;

		public NuevaNotificacionDto.Action getAction() {
			return this.action;
		}

		public String getBody() {
			return this.body;
		}

		public String getImage() {
			return this.image;
		}

		public String getTitle() {
			return this.title;
		}

		public int getTtl() {
			return this.ttl;
		}

		public void setAction(NuevaNotificacionDto.Action action) {
			this.action = action;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTtl(int ttl) {
			this.ttl = ttl;
		}
	}

	/**
	 * One element of the messages list. Besides the id, status, source and type strings, it nests
	 * Parameters, Category, Messagetray and Canal, any of which is null if the JSON omits it.
	 */
	public static class MessageDto {
		@SerializedName("status")
		private String status;
		@SerializedName("source")
		private String source;
		@SerializedName("parameters")
		private NuevaNotificacionDto.Parameters parameters;
		@SerializedName("identifier")
		private String identifier;
		@SerializedName("category")
		private NuevaNotificacionDto.Category category;
		@SerializedName("messageTray")
		private NuevaNotificacionDto.Messagetray messagetray;
		@SerializedName("uid")
		private String uid;
		@SerializedName("createdOn")
		private String createdon;
		/**
		 * The JSON key fechaVisto maps to this lower-case field, and fechaLeido below works the
		 * same way; both stay null until the JSON supplies them.
		 */
		@SerializedName("fechaVisto")
		private String fechavisto;
		@SerializedName("fechaLeido")
		private String fechaleido;
		@SerializedName("canal")
		private NuevaNotificacionDto.Canal canal;
		@SerializedName("typeNotification")
		private String typenotification;
		@SerializedName("identifierType")
		private String identifiertype;
		@SerializedName("idCampania")
		private String idcampania;

		public NuevaNotificacionDto.Canal getCanal() {
			return this.canal;
		}

		public NuevaNotificacionDto.Category getCategory() {
			return this.category;
		}

		public String getCreatedon() {
			return this.createdon;
		}

		public String getFechaleido() {
			return this.fechaleido;
		}

		public String getFechavisto() {
			return this.fechavisto;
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

		public NuevaNotificacionDto.Messagetray getMessagetray() {
			return this.messagetray;
		}

		public NuevaNotificacionDto.Parameters getParameters() {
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

		public void setCanal(NuevaNotificacionDto.Canal canal) {
			this.canal = canal;
		}

		public void setCategory(NuevaNotificacionDto.Category category) {
			this.category = category;
		}

		public void setCreatedon(String createdon) {
			this.createdon = createdon;
		}

		public void setFechaleido(String fechaleido) {
			this.fechaleido = fechaleido;
		}

		public void setFechavisto(String fechavisto) {
			this.fechavisto = fechavisto;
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

		public void setMessagetray(NuevaNotificacionDto.Messagetray messagetray) {
			this.messagetray = messagetray;
		}

		public void setParameters(NuevaNotificacionDto.Parameters parameters) {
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
	 * Unlike the other nested classes, this one maps snake-case JSON keys onto differently named
	 * fields: numero_documento to documentNumber, customer_id to customerId and tipo_documento to
	 * documentType. As a result, the getter names do not match the wire names.
	 */
	public static class Parameters {
		/**
		 * The annotation fixes the key, so renaming this field keeps the mapping. Changing the
		 * annotation value instead changes which JSON key is read and written.
		 */
		@SerializedName("numero_documento")
		private String documentNumber;
		@SerializedName("customer_id")
		private String customerId;
		/**
		 * Kept as a string, so when the JSON sends it as a string, leading zeros or a plus sign
		 * survive decoding.
		 */
		@SerializedName("msisdn")
		private String msisdn;
		@SerializedName("identifier")
		private String identifier;
		@SerializedName("idxp")
		private String idxp;
		@SerializedName("tipo_documento")
		private String documentType;

		public String getCustomerId() {
			return this.customerId;
		}

		public String getDocumentNumber() {
			return this.documentNumber;
		}

		public String getDocumentType() {
			return this.documentType;
		}

		public String getIdentifier() {
			return this.identifier;
		}

		public String getIdxp() {
			return this.idxp;
		}

		public String getMsisdn() {
			return this.msisdn;
		}

		public void setCustomerId(String customerId) {
			this.customerId = customerId;
		}

		public void setDocumentNumber(String documentNumber) {
			this.documentNumber = documentNumber;
		}

		public void setDocumentType(String documentType) {
			this.documentType = documentType;
		}

		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}

		public void setIdxp(String idxp) {
			this.idxp = idxp;
		}

		public void setMsisdn(String msisdn) {
			this.msisdn = msisdn;
		}
	}
}
