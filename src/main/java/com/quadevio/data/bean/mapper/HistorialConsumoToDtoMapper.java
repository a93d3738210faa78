/*
 * Converts a HistorialConsumoDto into a HistorialConsumo by serializing it to a Gson JSON tree and
 * reading that tree back as the domain class.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.HistorialConsumoDto;
import com.quadevio.domain.bean.HistorialConsumo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class HistorialConsumoToDtoMapper {
    public static HistorialConsumo toBusinessObject(HistorialConsumoDto data){
        if (data != null) {
            Gson gson = new Gson();

            // The round trip matches fields by their JSON names, so domain fields with no matching
            // name stay at their defaults.
            JsonElement jsonTree = gson.toJsonTree(data);

            HistorialConsumo cliente = gson.fromJson(jsonTree, HistorialConsumo.class);

            return cliente;
        }

        // Unlike the setter-based mappers, null input returns null rather than an empty object.
        return null;
    }
}
