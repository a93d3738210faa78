package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ReporteFallaResponseDto;
import com.quadevio.domain.bean.ReporteFalla;

/**
 * Convierte un ReporteFallaResponseDto en ReporteFalla.
 */
public final class ReporteFallaResponseDtoMapper {

    /**
     * Devuelve un objeto ReporteFalla.
     *
     * @param reporteFallaResponse objeto de respuesta a la solicitud de reporte de falla
     * @return objeto trasladado con la información generada luego de la solicitud
     */
    public static ReporteFalla toBusinessObject(final ReporteFallaResponseDto reporteFallaResponse) {
        // Never returns null: a null response yields an empty ReporteFalla with neither code nor
        // description copied, so callers check the code instead.
        final ReporteFalla reporteFalla = new ReporteFalla();

        if (reporteFallaResponse != null) {
            reporteFalla.setResponseCode(reporteFallaResponse.getResponseCode());
            reporteFalla.setResponseDescription(reporteFallaResponse.getResponseDescription());
        }

        return reporteFalla;
    }

}
