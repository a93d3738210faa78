package com.quadevio.domain.bean.section_mas;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The entries of the "Más" menu, read from remote config.
 */
@Getter
@Setter
public class MenuMas {
    private List<Item> items;
}
