package com.quadevio.domain.bean.features;

import lombok.Getter;
import lombok.Setter;

/**
 * How many times the notification permission has been asked for.
 */
@Getter
@Setter
public class NotificationPermissionPreferences {
    private int count;
}
