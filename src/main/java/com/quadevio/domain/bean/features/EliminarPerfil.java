package com.quadevio.domain.bean.features;

import lombok.Getter;
import lombok.Setter;

/**
 * Remote config of the delete-account entry of the profile screen.
 */
@Getter
@Setter
public class EliminarPerfil {
    private boolean visible;
    private String title;
}
