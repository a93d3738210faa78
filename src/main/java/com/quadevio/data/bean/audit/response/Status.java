package com.quadevio.data.bean.audit.response;

import Z4.c_2;

import lombok.Getter;
import lombok.Setter;

/**
 * Package-private, so only code in this package can name the type, although HeaderResponse's
 * status accessors are public.
 */
@Getter
@Setter
class Status {
    @c_2("type")
    String type;
    @c_2("code")
    String code;
    @c_2("message")
    String message;
    @c_2("msgid")
    String msgid;

    public Status(String type, String code, String message, String msgid) {
        this.type = type;
        this.code = code;
        this.message = message;
        this.msgid = msgid;
    }
}
