/*
 * Animation that moves a ProgressBar's progress from `from` toward `to` in step with the
 * interpolated time, setting the bar once per frame.
 */
package com.quadevio.miclaro.view.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressAnimation extends Animation {

    private ProgressBar progressBar;
    private float from;
    private float to;

    public ProgressAnimation(ProgressBar progressBar, float from, float to) {

        super();
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // For example, from 20 and to 80 at time 0.5 gives 50; the int cast truncates, so 49.9
        // sets 49.
        float value = from + (to - from) * interpolatedTime;
        progressBar.setProgress((int) value);
    }
}
