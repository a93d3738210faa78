/*
 * Pairs an AuditResponseDto with a list of SucursalEntity rows. Both start null, and setServicios
 * stores the caller's list itself, so later changes to that list show through getServicios.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.data.bean.tables.SucursalEntity;

import java.util.List;

public class ServiciosLineasDto {
    private AuditResponseDto auditResponse;
    private List<SucursalEntity> servicios;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public List<SucursalEntity> getServicios() {
        return servicios;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setServicios(List<SucursalEntity> servicios) {
        this.servicios = servicios;
    }
}
