/*
 * Holds one constant service address built by joining three string parts.
 */
package app.config;

public abstract class ServiceUrls {

	public final static String tipoClienteUrl =
			"https://" + "api.example/" + "app/identificausuario/obtenertipocliente";

}
