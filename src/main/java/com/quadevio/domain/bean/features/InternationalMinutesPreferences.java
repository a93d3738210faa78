package com.quadevio.domain.bean.features;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * Remote config of the international minutes dialog; flags are the image links of the countries.
 */
@Getter
@Setter
public class InternationalMinutesPreferences {
    private String title;
    private String description;
    private String button;
    private ArrayList<String> flags;
}
