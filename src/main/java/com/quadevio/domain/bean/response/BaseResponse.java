/*
 * Empty class with no fields or methods of its own.
 */
package com.quadevio.domain.bean.response;

public class BaseResponse {
}
