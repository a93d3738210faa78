/*
 * Converts a ValidaFullClaroDto into a ValidaFullClaro across three levels of nesting, building
 * each domain part only when its DTO part exists. A null DTO gives an empty ValidaFullClaro, never
 * null. Once the DTO exists, the audit response always goes to AuditResponseDtoMapper; the full
 * response, its required plans and its benefits are each skipped when null, which leaves that
 * property unset.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ValidaFullClaroDto;
import com.quadevio.domain.bean.ValidaFullClaro;

public final class ValidaFullClaroToDtoMapper {

    public static ValidaFullClaro toBusinessObject(ValidaFullClaroDto validaFullClaroDto) {
        ValidaFullClaro validaFullClaro = new ValidaFullClaro();
        if (validaFullClaroDto != null) {

            // Called even when getAuditResponse() is null, so how a null is handled is up to
            // AuditResponseDtoMapper.
            validaFullClaro.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(validaFullClaroDto.getAuditResponse()));
            if (validaFullClaroDto.getFullClaroResponse() != null) {
                ValidaFullClaro.FullClaroResponse fullClaroResponse = new ValidaFullClaro.FullClaroResponse();

                fullClaroResponse.setBtnFullClaro(validaFullClaroDto.getFullClaroResponse().getBtnFullClaro());
                fullClaroResponse.setDescripcionFullClaro(validaFullClaroDto.getFullClaroResponse().getDescripcionFullClaro());
                fullClaroResponse.setFlagbtnFullClaro(validaFullClaroDto.getFullClaroResponse().isFlagbtnFullClaro());
                fullClaroResponse.setLinkWebClaro(validaFullClaroDto.getFullClaroResponse().getLinkWebClaro());
                fullClaroResponse.setMsjLogin(validaFullClaroDto.getFullClaroResponse().getMsjLogin());
                fullClaroResponse.setUrlLinkWebClaro(validaFullClaroDto.getFullClaroResponse().getUrlLinkWebClaro());
                fullClaroResponse.setUrlWebViewFullClaro(validaFullClaroDto.getFullClaroResponse().getUrlWebViewFullClaro());

                // Title, type and request are copied whenever the required-plans part exists; the
                // detail list has its own check below.
                if (validaFullClaroDto.getFullClaroResponse().getPlanesRequeridos() != null) {
                    ValidaFullClaro.PlanesRequeridos planesRequeridos = new ValidaFullClaro.PlanesRequeridos();
                    planesRequeridos.setTitulo(validaFullClaroDto.getFullClaroResponse().getPlanesRequeridos().getTitulo());
                    planesRequeridos.setTipo(validaFullClaroDto.getFullClaroResponse().getPlanesRequeridos().getTipo());
                    planesRequeridos.setSolicitud(validaFullClaroDto.getFullClaroResponse().getPlanesRequeridos().getSolicitud());

                    // A null or empty detail list is not passed on, so for example a list of size
                    // 0 leaves setDetalle uncalled and planesRequeridos keeps whatever detail it
                    // had after construction.
                    if (validaFullClaroDto.getFullClaroResponse().getPlanesRequeridos().getDetalle() != null &&
                            validaFullClaroDto.getFullClaroResponse().getPlanesRequeridos().getDetalle().size() != 0) {
                        planesRequeridos.setDetalle(validaFullClaroDto.getFullClaroResponse().getPlanesRequeridos().getDetalle());
                    }

                    fullClaroResponse.setPlanesRequeridos(planesRequeridos);
                }
                // Benefits are checked separately from required plans, so either can be present
                // without the other.
                if (validaFullClaroDto.getFullClaroResponse().getBeneficios() != null) {
                    ValidaFullClaro.Beneficios beneficios = new ValidaFullClaro.Beneficios();

                    beneficios.setDescripcion(validaFullClaroDto.getFullClaroResponse().getBeneficios().getDescripcion());
                    beneficios.setGigas(validaFullClaroDto.getFullClaroResponse().getBeneficios().getGigas());
                    beneficios.setUrlImgGigas(validaFullClaroDto.getFullClaroResponse().getBeneficios().getUrlImgGigas());
                    beneficios.setUrlImgVelocidad(validaFullClaroDto.getFullClaroResponse().getBeneficios().getUrlImgVelocidad());
                    beneficios.setVelocidad(validaFullClaroDto.getFullClaroResponse().getBeneficios().getVelocidad());

                    fullClaroResponse.setBeneficios(beneficios);
                }

                // Attached only after both optional parts are filled, so callers see a complete
                // FullClaroResponse.
                validaFullClaro.setFullClaroResponse(fullClaroResponse);
            }
        }
        return validaFullClaro;
    }
}
