package com.quadevio.data.bean;

/**
 * Common root of the reply DTOs, parameterised with the reply's own type. Each reply declares its
 * own audit block, since their shapes differ.
 */
public abstract class BaseResponseDto<T> {
}
