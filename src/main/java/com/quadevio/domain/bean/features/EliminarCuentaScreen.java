package com.quadevio.domain.bean.features;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Remote config of the account deletion screen: its rows, each of type "text", "iconText",
 * "chatbot" or "buttons".
 */
@Getter
@Setter
public class EliminarCuentaScreen {
    private List<Items> items;

    @Getter
    @Setter
    public static class Items {
        private boolean visible;
        private String type;
        private String title;
        private String description;
        private String iconItem;
    }
}
