package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply of the inbox counter (notificaciones bandeja/contador): the unread count.
 */
@Getter
@Setter
public class NuevaValidaBandejaDto {
    @SerializedName("count")
    private int count;
}
