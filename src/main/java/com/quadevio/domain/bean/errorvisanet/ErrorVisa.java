package com.quadevio.domain.bean.errorvisanet;

import lombok.Getter;
import lombok.Setter;

/**
 * The error JSON that the payment screen hands back under "keyError".
 */
@Getter
@Setter
public class ErrorVisa {
    private Header header;
    private Data data;
}
