/*
 * Converts an ErrorPagoDto into an ErrorPago by writing it to a Gson JSON tree and reading the
 * tree back as the domain type.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ErrorPagoDto;
import com.quadevio.domain.bean.ErrorPago;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class RegistraErrorPagoResponseToDtoMapper {

    public static ErrorPago toBusinessObject(ErrorPagoDto data) {
        if (data != null) {
            Gson gson = new Gson();

            JsonElement jsonTree = gson.toJsonTree(data);

            // Fields are matched by their JSON names, so unmatched domain fields keep their
            // defaults.
            return gson.fromJson(jsonTree, ErrorPago.class);
        }

        // Null input returns null, not an empty ErrorPago.
        return null;
    }
}
