/*
 * Copies the access token, expiry, scope and token type from the data-layer TokenClaroResponse
 * into the domain class of the same simple name, which is why the parameter type is fully
 * qualified. A null input yields a domain object with none of these fields set.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.domain.bean.TokenClaroResponse;

public class TokenClaroToDtoMapper {

    public static TokenClaroResponse toBusinessObject(com.quadevio.data.bean.TokenClaroResponse tokenClaroResponse){
        TokenClaroResponse tokenClaroResponseBO = new TokenClaroResponse();

        if (tokenClaroResponse != null) {
            tokenClaroResponseBO.setAccessToken(tokenClaroResponse.getAccessToken());
            tokenClaroResponseBO.setExpiresIn(tokenClaroResponse.getExpiresIn());
            tokenClaroResponseBO.setScope(tokenClaroResponse.getScope());
            tokenClaroResponseBO.setTokenType(tokenClaroResponse.getTokenType());

        }

        return  tokenClaroResponseBO;
    }
}
