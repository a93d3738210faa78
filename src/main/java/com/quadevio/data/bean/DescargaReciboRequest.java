/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.quadevio.data.bean;

public class DescargaReciboRequest {
}
