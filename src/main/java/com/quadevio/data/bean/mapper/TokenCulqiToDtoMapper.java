/*
 * Converts a token DTO into TokenCulqi by serializing it to JSON with Gson and parsing that JSON
 * back, so fields pair up by JSON name.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.TokenCulqiDto;
import com.quadevio.domain.bean.TokenCulqi;
import com.google.gson.Gson;

public final class TokenCulqiToDtoMapper {

  public static TokenCulqi toBusinessObject(TokenCulqiDto sourceData) {
    TokenCulqi response = null;

    // Null input skips conversion and returns null.
    if (sourceData != null) {
      Gson gson = new Gson();
      response = gson.fromJson(gson.toJson(sourceData), TokenCulqi.class);
    }
    return response;
  }
}
