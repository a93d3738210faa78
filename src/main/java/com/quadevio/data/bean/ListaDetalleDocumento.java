/*
 * Holds a document-detail record made of an identifier with its type, an amount, a list of
 * ListaDocumento entries, a customer id, a tipo and a tecnologia. The single constructor fills all
 * of these at once, and the getters and setters then read or replace them. It carries no Gson
 * annotations, so any JSON mapping would use the field names as they stand.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.requestReactivacion.ListaDocumento;

import java.util.List;

public class ListaDetalleDocumento {


	    /**
	     * Package-private, so other code in com.quadevio.data.bean can read and write it directly
	     * without going through the setter.
	     */
	    String identificador;
	    String tipoIdentificador;
	    List<ListaDocumento> listaDocumentos;
	    String customerId;

	    /**
	     * This is the only constructor, so every instance needs all seven values. The list is
	     * stored by reference rather than copied, so later changes the caller makes to it show
	     * through getListaDetalleDocumentos.
	     */
	    public ListaDetalleDocumento(String identificador, String tipoIdentificador, String monto, List<ListaDocumento> listaDetalleDocumentos, String customerId, String tipo, String tecnologia) {
	        this.identificador = identificador;
	        this.tipoIdentificador = tipoIdentificador;
	        setMonto(monto);
	        this.listaDocumentos = listaDetalleDocumentos;
	        this.customerId = customerId;
	        this.tipo = tipo;
	        this.tecnologia = tecnologia;
	    }

	    private String monto;
	    private String tipo;
	    private String tecnologia;

	    public String getIdentificador() {
	        return identificador;
	    }

	    public void setIdentificador(String identificador) {
	        this.identificador = identificador;
	    }

	    public String getTipoIdentificador() {
	        return tipoIdentificador;
	    }

	    public void setTipoIdentificador(String tipoIdentificador) {
	        this.tipoIdentificador = tipoIdentificador;
	    }

	    public List<ListaDocumento> getListaDetalleDocumentos() {
	        return listaDocumentos;
	    }

	    public void setListaDetalleDocumentos(List<ListaDocumento> listaDetalleDocumentos) {
	        this.listaDocumentos = listaDetalleDocumentos;
	    }

	    public String getTipo() {
	        return tipo;
	    }

	    public void setTipo(String tipo) {
	        this.tipo = tipo;
	    }

	    public String getTecnologia() {
	        return tecnologia;
	    }

	    public void setTecnologia(String tecnologia) {
	        this.tecnologia = tecnologia;
	    }


	    public String getMonto() {
	        return monto;
	    }

	    public void setMonto(String monto) {
	        this.monto = monto;
	    }


}
