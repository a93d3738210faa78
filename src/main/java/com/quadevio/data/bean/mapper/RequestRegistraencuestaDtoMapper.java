/*
 * Converts a domain RegistraEncuesta into a RegistraEncuestaDto through a Gson JSON-tree round
 * trip, the reverse of the direction its method name suggests.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.RegistraEncuestaDto;
import com.quadevio.domain.bean.RegistraEncuesta;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class RequestRegistraencuestaDtoMapper {

    public static RegistraEncuestaDto toBusinessObject(RegistraEncuesta data) {
        if (data != null) {
            Gson gson = new Gson();

            // The DTO receives only values whose JSON field names match its own fields.
            JsonElement jsonTree = gson.toJsonTree(data);

            return gson.fromJson(jsonTree, RegistraEncuestaDto.class);
        }

        // Null input returns null instead of an empty DTO.
        return null;
    }
}
