package com.quadevio.domain.bean.features;

import Z4.JsonName;

/**
 * Immutable: the fields are final and set only by the constructor. There are no setters and no
 * no-arg constructor.
 */
public class Coachmarks {

    @JsonName("isShown")
    private final boolean isShown;

    @JsonName("position")
    private final String position;

    @JsonName("image")
    private final String image;

    public Coachmarks(boolean isShown, String position, String image){
        this.isShown = isShown;
        this.position = position;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getPosition() {
        return position;
    }

    public boolean isShown() {
        return isShown;
    }

}
