/*
 * Copies only the security token from the data-layer token response into the domain type of the
 * same simple name.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.domain.bean.TokenNiubizResponse;

public class TokenNiubizToDtoMapper {

  public static TokenNiubizResponse toBusinessObject(com.quadevio.data.bean.TokenNiubizResponse sourceData) {
    TokenNiubizResponse businessObject = new TokenNiubizResponse();
    // Null input yields an empty object, never null.
    if (sourceData != null) {
      businessObject.setSecurityToken(sourceData.getSecurityToken());
    }
    return businessObject;
  }

}
