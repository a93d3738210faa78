package com.quadevio.domain.bean;

/**
 * The field comments mark which values apply only to credit cards; for debit, the expiration and
 * holder fields may stay unset.
 */
public class Card {

	/**
	 * card_number	String	false	Número de tarjeta de debito/crédito.
	 */
	private String card_number;
	
	/**
	 * cvv	String	true	Número de verificación de tarjeta.
	 */
	private String cvv;
	
	/**
	 * expiration_month	Int	false	Mes de vencimiento de la tarjeta solo válido para crédito.
	 */
	private int expiration_month;
	
	/**
	 * expiration_year	int	false	Año de vencimiento de la tarjeta. Formato AA solo válido para 
	 * crédito.
	 */
	private int expiration_year;
	
	/**
	 * email 	String 	true 	Correo electrónico del usuario solo válido para crédito.
	 */
	private String email;
	
	/**
	 * card_holder_name 	String 	true Nombre del titular de la tarjeta de crédito solo válido para 
	 * crédito.
	 */
	private String nombre;
	
	/**
	 * card_holder_Last_name 	String 	true Apellido del titular de la tarjeta de crédito solo válido para 
	 * crédito
	 */
	private String apellido;
	
	/**
	 * La llave pública suministrada por Openpay.
	 */
	private String key;
	
	/**
	 * URL de Openpay para generar el Token.
	 */
	private String urlGeneraToken;
	
	public String getApellido() {
		return apellido;
	}
	public String getCard_number() {
		return card_number;
	}

	public String getCvv() {
		return cvv;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Unset month or year reads as 0, not null, since both are primitive ints; callers cannot tell
	 * missing from zero.
	 */
	public int getExpiration_month() {
		return expiration_month;
	}

	public int getExpiration_year() {
		return expiration_year;
	}

	public String getKey() {
		return key;
	}

	public String getNombre() {
		return nombre;
	}

	public String getUrlGeneraToken() {
		return urlGeneraToken;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	public void setCard_number(String card_number) {
		this.card_number = card_number;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExpiration_month(int expiration_month) {
		this.expiration_month = expiration_month;
	}

	/**
	 * No range check: any int is accepted, including months outside 1 to 12 or four-digit years.
	 */
	public void setExpiration_year(int expiration_year) {
		this.expiration_year = expiration_year;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setUrlGeneraToken(String urlGeneraToken) {
		this.urlGeneraToken = urlGeneraToken;
	}

}
