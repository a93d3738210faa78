package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply of the feedback host to a failure report.
 */
@Getter
@Setter
public class ReporteFalla {
    private String responseCode;
    private String responseDescription;
}
