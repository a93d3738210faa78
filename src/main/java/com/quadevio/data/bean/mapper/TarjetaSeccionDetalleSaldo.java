/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.quadevio.data.bean.mapper;

public class TarjetaSeccionDetalleSaldo {
}
