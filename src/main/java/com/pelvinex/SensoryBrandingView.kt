package com.pelvinex

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.SoundEffectConstants
import android.widget.FrameLayout
import app.ui.BrandColors
import app.ui.BrandConfig
import app.ui.res.CheckIndicator
import app.ui.res.LayoutRes
import app.ui.res.ResourceId
import checkmark.CheckmarkLabel
import com.pelvinex.internal.CheckmarkElement
import com.pelvinex.internal.LogoElement

/**
 * The Visa brand animation: the logo slides in, then the check mark shows (with its caption unless
 * the mode is CHECKMARK), with a haptic tick and a sound when they are enabled.
 */
class SensoryBrandingView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    var languageCode: String = "en"
    var hapticEnabled: Boolean = true
    var soundEnabled: Boolean = true
    var checkmarkMode: CheckIndicator = CheckIndicator.CHECKMARK
    var checkmarkText: CheckmarkLabel = CheckmarkLabel.APPROVE

    private val logo: LogoElement
    private val checkmark: CheckmarkElement

    init {
        val view = LayoutInflater.from(context).inflate(LayoutRes.third, this, true)
        logo = view.findViewById<LogoElement>(ResourceId.brand_logo)!!
        checkmark = view.findViewById<CheckmarkElement>(ResourceId.brand_checkmark)!!
        setBackgroundColor(BrandColors.primaryColor)
    }

    /**
     * Plays the animation. The completion gets null once the check mark is done, or the error that
     * kept the animation from starting.
     */
    fun animate(completion: (Throwable?) -> Unit) {
        try {
            val config = BrandConfig(languageCode, checkmarkText, checkmarkMode)
            logo.onResult(config)
            checkmark.onResult(config)
            logo.show(context) {
                if (hapticEnabled) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                if (soundEnabled) playSoundEffect(SoundEffectConstants.CLICK)
                checkmark.animateIn(context) { completion(null) }
            }
        } catch (e: RuntimeException) {
            completion(e)
        }
    }
}
