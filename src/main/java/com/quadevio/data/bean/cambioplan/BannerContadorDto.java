/*
 * Carries a single AuditResponse field, with a Lombok-generated getter and setter.
 */
package com.quadevio.data.bean.cambioplan;

import com.quadevio.domain.bean.AuditResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BannerContadorDto {
    private AuditResponse auditResponse;
}
