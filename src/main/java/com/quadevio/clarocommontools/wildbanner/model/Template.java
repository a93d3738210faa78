/*
 * Maps each banner template to its layout resource. WildBannerActivity selects a template by a
 * one-based number, so ONE is 1, TWO is 2 and THREE is 3.
 */
package com.quadevio.clarocommontools.wildbanner.model;

import com.quadevio.clarocommontools.wildbanner.R;

public enum Template {

    ONE(R.layout.banner_template_first),
    TWO(R.layout.banner_template_second),
    THREE(R.layout.banner_template_third);

    private int layout;

    Template(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }
}
