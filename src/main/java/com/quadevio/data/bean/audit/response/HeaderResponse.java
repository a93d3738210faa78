package com.quadevio.data.bean.audit.response;

import Z4.c_2;

import lombok.Getter;
import lombok.Setter;

/**
 * Status and varArg stay null unless set, since there is no constructor.
 */
@Getter
@Setter
public class HeaderResponse {
    String consumer;
    String pid;
    @c_2("status")
    Status status;
    @c_2("timestamp")
    String timestamp;
    @c_2("varArg")
    String varArg;
}
