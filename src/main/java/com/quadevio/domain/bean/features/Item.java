package com.quadevio.domain.bean.features;

import lombok.Getter;
import lombok.Setter;

/**
 * One row (image and text) of a remote-config banner: Full Claro, IFI, payment tips.
 */
@Getter
@Setter
public class Item {
    private String description;
    private String urlImage;
}
