/*
 * Converts a HeaderDto into a Header by delegating its nested header response to
 * HeaderResponseToDtoMapper.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.HeaderDto;
import com.quadevio.domain.bean.Header;

public class HeaderToDtoMapper {
    public static Header toBusinessObject(HeaderDto headerDto){
        // Built before the null check, so a null DTO returns an empty Header instead of null.
        Header header = new Header();
        if(headerDto != null){
            header.setHeaderResponse(HeaderResponseToDtoMapper.toBusinessObject(headerDto.getHeaderResponse()));
        }
        return header;
    }
}
