/*
 * Holds the reply to a plan change submission: audit data plus an advisor message and a credit
 * evaluation message. Plain accessors set and read these values.
 */
package com.quadevio.domain.bean.cambioplan;

import com.quadevio.domain.bean.AuditResponse;

public class EnviaCambioPlan {

    private AuditResponse auditResponse;
    private String mensajeAsesor;
    /**
     * Like mensajeAsesor, this is null until its setter is called, and nothing here fills a
     * default.
     */
    private String mensajeEvaluacionCrediticia;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public String getMensajeAsesor() {
        return mensajeAsesor;
    }

    public String getMensajeEvaluacionCrediticia() {
        return mensajeEvaluacionCrediticia;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setMensajeAsesor(String mensajeAsesor) {
        this.mensajeAsesor = mensajeAsesor;
    }

    public void setMensajeEvaluacionCrediticia(String mensajeEvaluacionCrediticia) {
        this.mensajeEvaluacionCrediticia = mensajeEvaluacionCrediticia;
    }
}
