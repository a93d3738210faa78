package com.quadevio.domain.bean.features;

import lombok.Getter;
import lombok.Setter;

/**
 * Remote config of the operations alert icon in the home header and the web page it opens.
 */
@Getter
@Setter
public class IconoAlertaOperaciones {
    private boolean showIcon;
    private String icon;
    private String url;
    private String title;
}
