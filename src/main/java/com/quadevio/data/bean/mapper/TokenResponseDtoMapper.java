/*
 * Parses a JSON string into a UsuarioTokenInfoResponseDto, using a new Gson instance and a
 * TypeToken for the target type. Gson returns null for a null or empty string and throws on
 * malformed JSON.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.UsuarioTokenInfoResponseDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TokenResponseDtoMapper {

    public static UsuarioTokenInfoResponseDto transformTokenUserEntity(String responseToken) {
        UsuarioTokenInfoResponseDto usuarioTokenInfoDto = null;
        Gson usuarioTokenGSon = new Gson();
        Type tipo = new TypeToken<UsuarioTokenInfoResponseDto>() {}.getType();
        usuarioTokenInfoDto = usuarioTokenGSon.fromJson(responseToken, tipo);
        return usuarioTokenInfoDto;
    }
}
