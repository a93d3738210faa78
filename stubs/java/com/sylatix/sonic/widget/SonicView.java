// Stand-in for the Sonic SDK's animation view (the SDK is not served): draws the current SVG frame.
package com.sylatix.sonic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.caverock.androidsvg.SVG;

public class SonicView extends View {
    private SVG svg;

    public SonicView(Context context) {
        super(context);
    }

    public void setSvg(SVG svg) {
        this.svg = svg;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (svg != null) {
            svg.renderToCanvas(canvas, new RectF(0, 0, getWidth(), getHeight()));
        }
    }
}
