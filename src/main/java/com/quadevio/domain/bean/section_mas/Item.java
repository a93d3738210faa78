package com.quadevio.domain.bean.section_mas;

import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;

import lombok.Getter;
import lombok.Setter;

/**
 * One entry of the "Más" menu and the action it runs.
 */
@Getter
@Setter
public class Item {
    private boolean visible;
    private String title;
    private String description;
    private String iconItem;
    private String iconLink;
    private Action action;
}
