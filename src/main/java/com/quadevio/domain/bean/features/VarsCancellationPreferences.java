package com.quadevio.domain.bean.features;

import lombok.Getter;
import lombok.Setter;

/**
 * Remote config of the texts shown once a cancellation is undone.
 */
@Getter
@Setter
public class VarsCancellationPreferences {
    private Success success;

    @Getter
    @Setter
    public static class Success {
        private String title;
        private String subtitle;
    }
}
