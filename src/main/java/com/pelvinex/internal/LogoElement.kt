/*
 * Draws a logo built from tinted image layers and plays its entrance. onResult tints the two masks
 * with the backdrop color and the letter images with the foreground color. show makes the view
 * visible, and on the next pass it starts the drawable animations of the masks and three letters
 * and slides the whole view in from the right. A SlideListener receives the end of the slide along
 * with the caller's callback.
 */
package com.pelvinex.internal

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import app.ui.AnimationEndListener
import app.ui.BrandConfig
import app.ui.LoadListener
import app.ui.SlideListener
import callback.EndCallback
import app.ui.res.LayoutRes
import app.ui.res.ResourceId

class LogoElement(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), LoadListener {

    /**
     * The masks take the backdrop color, while the other images take the foreground color.
     */
    private val leftMask: ImageView
    private val leftImage: ImageView
    private val rightMask: ImageView
    private val rightImage: ImageView
    private val iImage: ImageView
    private val sImage: ImageView
    private val aImage: ImageView

    init {
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.second, this, true)
        leftMask = view.findViewById<ImageView>(ResourceId.v_left_mask)!!
        leftImage = view.findViewById<ImageView>(ResourceId.v_left)!!
        rightMask = view.findViewById<ImageView>(ResourceId.v_right_mask)!!
        rightImage = view.findViewById<ImageView>(ResourceId.v_right)!!
        iImage = view.findViewById<ImageView>(ResourceId.i)!!
        sImage = view.findViewById<ImageView>(ResourceId.s)!!
        aImage = view.findViewById<ImageView>(ResourceId.a)!!
    }

    override fun onDone() {
        visibility = GONE
    }

    override fun onResult(config: BrandConfig) {
        val backdropTint = ColorStateList.valueOf(config.backdropColor)
        leftMask.imageTintList = backdropTint
        rightMask.imageTintList = backdropTint

        val fgTint = ColorStateList.valueOf(config.foregroundColor)
        leftImage.imageTintList = fgTint
        rightImage.imageTintList = fgTint
        iImage.imageTintList = fgTint
        sImage.imageTintList = fgTint
        aImage.imageTintList = fgTint
    }

    fun animateSlide(callback: EndCallback?) {
        // This cubic curve starts slowly, rushes through the middle and eases into the end.
        val interp = PathInterpolatorCompat.create(0.9f, 0f, 0.1f, 1f)
        // The view starts a third of its width to the right and ends at 0; a width of 300 px
        // starts it near 99.9 px.
        val anim = ObjectAnimator.ofFloat(
            this,
            "translationX",
            width * 0.333f,
            0f,
        )
        anim.interpolator = interp
        anim.duration = 1250L
        anim.addListener(SlideListener(this, callback))
        // The start is posted so that it runs after the view has been made visible.
        post { anim.start() }
    }

    fun show(context: Context, callback: EndCallback?) {
        visibility = VISIBLE
        // leftImage and rightImage are tinted but not animated here; only the masks and the three
        // letter images start.
        post {
            startDrawableAnimation(this, leftMask)
            startDrawableAnimation(this, rightMask)
            startDrawableAnimation(this, iImage)
            startDrawableAnimation(this, sImage)
            startDrawableAnimation(this, aImage)
            animateSlide(callback)
        }
    }

    private companion object {
        fun startDrawableAnimation(target: LogoElement, imageView: ImageView) {
            // The cast throws ClassCastException if the drawable does not implement Animatable2.
            val animatable = imageView.drawable as Animatable2
            animatable.registerAnimationCallback(
                AnimationEndListener(null),
            )
            animatable.start()
        }
    }
}
