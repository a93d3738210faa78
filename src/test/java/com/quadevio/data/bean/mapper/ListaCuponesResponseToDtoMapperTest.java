package com.quadevio.data.bean.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quadevio.data.bean.ListaCuponesDto;
import com.quadevio.domain.bean.Cupon;
import com.quadevio.domain.bean.ListaCupones;

import org.junit.Test;

public class ListaCuponesResponseToDtoMapperTest {

    private static ListaCupones map(String json) {
        return ListaCuponesResponseToDtoMapper.toBusinessObject(new Gson().fromJson(json, ListaCuponesDto.class));
    }

    @Test
    public void mapsTheCouponReply() {
        ListaCupones lista = map("{\"auditResponse\":{\"codigoRespuesta\":\"0\",\"descripcionRespuesta\":\"OK\"},"
                + "\"cuponesNuevos\":[{\"idCupon\":7,\"titulo\":\"2x1 cine\",\"favorito\":true,"
                + "\"categoria\":{\"urlImagen\":\"cine.png\"},\"empresa\":{\"nombre\":\"Cines\"}}],"
                + "\"cuponesRecomendados\":[{\"idCupon\":8},{\"idCupon\":9}]}");

        assertEquals("0", lista.getAuditResponse().getCodigoRespuesta());
        Cupon cupon = lista.getListNuevos().get(0);
        assertEquals(7, cupon.getIdCupon());
        assertEquals("2x1 cine", cupon.getTitulo());
        assertTrue(cupon.getFavorito());
        assertEquals("cine.png", cupon.getCategoria().getUrlImagen());
        assertEquals("Cines", cupon.getEmpresa().getNombre());
        assertEquals(2, lista.getListPopular().size());
    }

    @Test
    public void aMissingListBecomesEmpty() {
        ListaCupones lista = map("{\"auditResponse\":{\"codigoRespuesta\":\"0\"},\"cuponesNuevos\":[{\"idCupon\":7}]}");

        assertEquals(1, lista.getListNuevos().size());
        assertTrue(lista.getListPopular().isEmpty());
    }
}
