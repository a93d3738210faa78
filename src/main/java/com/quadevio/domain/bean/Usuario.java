/*
 * Holds the data of one user record as a mutable, serializable bean: identifiers and tokens, the
 * response code and text of the call that produced it, client type and segment, personal and
 * document data, and a set of boolean flags. Every field is read and written through plain getters
 * and setters with no checks, so values are kept exactly as set, nulls included. The only logic is
 * esUsuarioValido, which accepts the record when either the line number or the client type differs
 * from the empty string, and toString, which prints ten of the values one per line.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

/**
 * Implementing Serializable means Java serialization writes every non-transient field, so
 * errorService must hold a serializable object or null for writing to succeed; deserialization
 * restores the fields from the stream without running the constructor or the initializer on
 * isFirstChargeAllSucursalSuccess.
 */
public class Usuario implements Serializable {

    private String userId;
    private String accessToken;
    /**
     * Defaults to 0 until setCodigoRespuesta is called, so an unset code reads and prints as 0
     * rather than as null.
     */
    private int codigoRespuesta;
    private String descripcionRespuesta;
    private String tokenId;
    private String telefono;
    private String tipoCliente;
    private String tipoClienteMaintance;
    private String segmentoCliente;
    private boolean hasIFI;
    private String msisdn;
    private boolean tieneVozMasDetalle;
    private boolean tieneSmsMasDetalle;
    private boolean tieneDatosMasDetalle;
    private String mensajeDetalle;
    private String mensajeTitulo;
    private boolean tieneVozTacometro;
    private boolean tieneSmsTacometro;
    private boolean tieneDatosTacometro;
    private String nombres;
    private String apellidos;
    private String email;
    private String tipoUsuario;
    private String tipoDocumento;
    private String numDocumento;
    private String userActionOrigin;
    /**
     * Exposed as getIsNew and setIsNew, so introspection names this property isNew, whereas
     * isSmsValidated and isFirstChargeAllSucursalSuccess go through isX and setX accessors and
     * surface as smsValidated and firstChargeAllSucursalSuccess.
     */
    private boolean isNew;
    private String url_market;
    private String idxpPortal;
    private ErrorService errorService;
    private String postpagoTipoDocumento;
    private String postpagoNumeroDocumento;
    private boolean isSmsValidated;
    private String sistemaOperativo;
    private boolean sesionFull;
    private boolean flagActivarIFI;
    private String fechaSegmentoCliente;
    /**
     * The explicit false repeats the boolean default; the initializer runs only on construction,
     * while deserialization reads the stored value back instead.
     */
    private boolean isFirstChargeAllSucursalSuccess = false;
    private boolean flagMaintance;
    private boolean flagMostrarPuntos;
    private String installDate;
    private int numberAttempts;
    private String serviceDate;

    /**
     * Returns true when either getMsisdn() or getTipoCliente() is anything other than the empty
     * string. Since "".equals(null) is false, a null value counts as present: a fresh instance
     * with both null is valid, msisdn "" with tipoCliente null is valid, and only both set to ""
     * gives false. Going through the getters means a subclass override changes the result.
     */
    public boolean esUsuarioValido() {
        return !"".equals(getMsisdn()) || !"".equals(getTipoCliente());
    }

    /**
     * Sets nothing, so strings start null, ints 0 and booleans false; callers fill the bean
     * through the setters in any order, since no setter reads or changes another field.
     */
    public Usuario() {

    }

    public String getSistemaOperativo() {
        return sistemaOperativo;
    }

    public boolean isSesionFull() {
        return sesionFull;
    }

    public void setSistemaOperativo(String sistemaOperativo) {
        this.sistemaOperativo = sistemaOperativo;
    }

    public void setSesionFull(boolean sesionFull) {
        this.sesionFull = sesionFull;
    }

    public boolean isFlagActivarIFI() {
        return flagActivarIFI;
    }

    public void setFlagActivarIFI(boolean flagActivarIFI) {
        this.flagActivarIFI = flagActivarIFI;
    }

    public boolean isSmsValidated() {
        return isSmsValidated;
    }

    /**
     * Assigns without this because the parameter name differs from the field; paired with
     * isSmsValidated, the bean property is smsValidated.
     */
    public void setSmsValidated(boolean smsValidated) {
        isSmsValidated = smsValidated;
    }

    public void setPostpagoTipoDocumento(String postpagoTipoDocumento) {
        this.postpagoTipoDocumento = postpagoTipoDocumento;
    }

    public void setPostpagoNumeroDocumento(String postpagoNumeroDocumento) {
        this.postpagoNumeroDocumento = postpagoNumeroDocumento;
    }

    public String getPostpagoTipoDocumento() {
        return postpagoTipoDocumento;
    }

    public String getPostpagoNumeroDocumento() {
        return postpagoNumeroDocumento;
    }

    public void setNumberAttempts(int numberAttempts) {
        this.numberAttempts = numberAttempts;
    }

    /**
     * Stores the string as given, with no date parsing or format check; setInstallDate behaves the
     * same way.
     */
    public void setServiceDate(String dateService) {
        serviceDate = dateService;
    }

    public void setInstallDate(String dateInstall) {
        installDate = dateInstall;
    }

    public int getNumberAttempts() {
        return numberAttempts;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getInstallDate() {
        return installDate;
    }

    public ErrorService getErrorService() {
        return errorService;
    }

    public void setErrorService(ErrorService errorService) {
        this.errorService = errorService;
    }

    public String getIdxpPortal() {
        return idxpPortal;
    }

    public void setIdxpPortal(String idxpPortal) {
        this.idxpPortal = idxpPortal;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public void setCodigoRespuesta(int codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public String getDescripcionRespuesta() {
        return descripcionRespuesta;
    }

    public void setDescripcionRespuesta(String descripcionRespuesta) {
        this.descripcionRespuesta = descripcionRespuesta;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public String getTipoClienteMaintance() {
        return tipoClienteMaintance;
    }

    public void setTipoClienteMaintance(String tipoClienteMaintance) {
        this.tipoClienteMaintance = tipoClienteMaintance;
    }

    public String getSegmentoCliente() {
        return segmentoCliente;
    }

    public void setSegmentoCliente(String segmentoCliente) {
        this.segmentoCliente = segmentoCliente;
    }


    /**
     * Shares its name with the field, which Java allows because fields and methods live in
     * separate namespaces. JavaBeans introspection does not treat a has prefix as a getter, so
     * tools relying on it see this property as write-only through setHasIFI.
     */
    public boolean hasIFI() {

        return hasIFI;
    }

    public void setHasIFI(boolean hasIFI) {
        this.hasIFI = hasIFI;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * This group of boolean getters uses the get prefix instead of is; JavaBeans introspection
     * accepts either for a boolean, so the property is still named tieneVozMasDetalle.
     */
    public boolean getTieneVozMasDetalle() {
        return tieneVozMasDetalle;
    }

    public void setTieneVozMasDetalle(boolean tieneVozMasDetalle) {
        this.tieneVozMasDetalle = tieneVozMasDetalle;
    }

    public boolean getTieneSmsMasDetalle() {
        return tieneSmsMasDetalle;
    }

    public void setTieneSmsMasDetalle(boolean tieneSmsMasDetalle) {
        this.tieneSmsMasDetalle = tieneSmsMasDetalle;
    }

    public boolean getTieneDatosMasDetalle() {
        return tieneDatosMasDetalle;
    }

    public void setTieneDatosMasDetalle(boolean tieneDatosMasDetalle) {
        this.tieneDatosMasDetalle = tieneDatosMasDetalle;
    }

    public String getMensajeDetalle() {
        return mensajeDetalle;
    }

    public void setMensajeDetalle(String mensajeDetalle) {
        this.mensajeDetalle = mensajeDetalle;
    }

    public String getMensajeTitulo() {
        return mensajeTitulo;
    }

    public void setMensajeTitulo(String mensajeTitulo) {
        this.mensajeTitulo = mensajeTitulo;
    }

    public boolean getTieneVozTacometro() {
        return tieneVozTacometro;
    }

    public void setTieneVozTacometro(boolean tieneVozTacometro) {
        this.tieneVozTacometro = tieneVozTacometro;
    }

    public boolean getTieneSmsTacometro() {
        return tieneSmsTacometro;
    }

    public void setTieneSmsTacometro(boolean tieneSmsTacometro) {
        this.tieneSmsTacometro = tieneSmsTacometro;
    }

    public boolean getTieneDatosTacometro() {
        return tieneDatosTacometro;
    }

    public void setTieneDatosTacometro(boolean tieneDatosTacometro) {
        this.tieneDatosTacometro = tieneDatosTacometro;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTipoUsuario() {
        return tipoUsuario;
    }

    public void setTipoUsuario(String tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getNumDocumento() {
        return numDocumento;
    }

    public void setNumDocumento(String numDocumento) {
        this.numDocumento = numDocumento;
    }

    public String getUserActionOrigin() {
        return userActionOrigin;
    }

    public void setUserActionOrigin(String userActionOrigin) {
        this.userActionOrigin = userActionOrigin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getUrl_market() {
        return url_market;
    }

    public void setUrl_market(String url_market) {
        this.url_market = url_market;
    }

    /**
     * Kept as text like the other date values; nothing here ties it to segmentoCliente, so setting
     * one leaves the other unchanged.
     */
    public String getFechaSegmentoCliente() {
        return fechaSegmentoCliente;
    }

    public void setFechaSegmentoCliente(String fechaSegmentoCliente) {
        this.fechaSegmentoCliente = fechaSegmentoCliente;
    }

    public boolean isFirstChargeAllSucursalSuccess() {
        return isFirstChargeAllSucursalSuccess;
    }

    public void setFirstChargeAllSucursalSuccess(boolean firstChargeAllSucursalSuccess) {
        isFirstChargeAllSucursalSuccess = firstChargeAllSucursalSuccess;
    }

    public boolean isFlagMaintance() {
        return flagMaintance;
    }

    public void setFlagMaintance(boolean flagMaintance) {
        this.flagMaintance = flagMaintance;
    }

    public boolean isFlagMostrarPuntos() {
        return flagMostrarPuntos;
    }

    public void setFlagMostrarPuntos(boolean flagMostrarPuntos) {
        this.flagMostrarPuntos = flagMostrarPuntos;
    }

    /**
     * Builds ten labelled lines in a fixed order, each ending in a newline, the last included.
     * String concatenation turns unset strings into the text null, while the int and boolean
     * values print as 0 and false when unset. Other fields, such as accessToken, email and the
     * document data, are left out.
     */
    @Override
    public String toString() {
        return "Token ID: " + getTokenId() + "\n"
                + "Telefono: " + getTelefono() + "\n"
                + "Tipo Cliente: " + getTipoCliente() + "\n"
                + "Msisdn: " + getMsisdn() + "\n"
                + "Mensaje Detalle: " + getMensajeDetalle() + "\n"
                + "Mensajte Titulo: " + getMensajeTitulo() + "\n"
                + "Url Market: " + getUrl_market() + "\n"
                + "User ID: " + getUserId() + "\n"
                + "Codigo: " + getCodigoRespuesta() + "\n"
                + "IsNew: " + getIsNew() + "\n";
    }
}
