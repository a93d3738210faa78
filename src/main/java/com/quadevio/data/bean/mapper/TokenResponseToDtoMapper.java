/*
 * Produces a FirebaseToken from one of two DTO types; only the FirebaseTokenDto overload copies
 * anything, namely its audit response.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.FirebaseTokenDto;
import com.quadevio.data.bean.MigraDto;
import com.quadevio.domain.bean.FirebaseToken;

public final class TokenResponseToDtoMapper {

  public static FirebaseToken toBusinessObject(FirebaseTokenDto sourceData) {
    FirebaseToken response;
    response = new FirebaseToken();
    // Null input still returns a new, empty token.
    if (sourceData != null) {
      response.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(sourceData.getAuditResponseDto()));
    }
    return response;
  }

  public static FirebaseToken toBusinessObject(MigraDto sourceData) {

    return new FirebaseToken();
  }

}
