package com.quadevio.data.bean.audit.response;

/**
 * 
 * Clase BaseResponse
 * 
 *
 */
public class BaseResponse {
}
