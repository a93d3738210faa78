/*
 * Immutable coachmark entry: a shown flag, a position string and an image string. All three are
 * final, set once in the constructor and have no setters, with JSON keys given for Gson.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


public class Coachmarks {

    @SerializedName("isShown")
    private final boolean isShown;

    @SerializedName("position")
    private final String position;

    @SerializedName("image")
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
