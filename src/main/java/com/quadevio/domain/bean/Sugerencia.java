package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply of the feedback host to a suggestion.
 */
@Getter
@Setter
public class Sugerencia {
    private String responseCode;
}
