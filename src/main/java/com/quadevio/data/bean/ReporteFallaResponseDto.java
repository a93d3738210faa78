package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply of the feedback host to a failure report.
 */
@Getter
@Setter
public class ReporteFallaResponseDto {
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("responseDescription")
    private String responseDescription;
}
