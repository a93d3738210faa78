/*
 * Shows a brand confirmation: a tinted tick, optionally with localized text. onResult must run
 * first, because it stores the config that show and animateIn read, and it sets colors, the text,
 * the font and the layout weights. animateIn announces the text for accessibility and then either
 * ends at once or calls show. show makes the views visible and, after a fixed delay, hides
 * everything through onDone and then fires the callback.
 */
package com.pelvinex.internal

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.ui.BrandConfig
import app.ui.LoadListener
import callback.EndCallback
import app.ui.res.CheckIndicator
import app.ui.res.FontResource
import app.ui.res.LayoutRes
import app.ui.res.ResourceId

class CheckmarkElement(
    context: Context?,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), LoadListener {

    companion object {
        /**
         * This is the delay between show and the end callback.
         */
        private const val TICK_DURATION_MS = 667L

        /**
         * This maps a language entry's font file name to a bundled font resource; any name not
         * listed keeps the system font.
         */
        private val fontFiles: Map<String, Int> = mapOf(
            "noto_sans_arabic" to FontResource.arabic,
            "noto_sans_georgian" to FontResource.georgian,
            "noto_sans_hebrew" to FontResource.hebrew,
            "noto_sans_japanese" to FontResource.japanese,
            "noto_sans_khmer" to FontResource.khmer,
            "noto_sans_korean" to FontResource.korean,
            "noto_sans_simplified_chinese" to FontResource.simplifiedChinese,
            "noto_sans_thai" to FontResource.thai,
            "noto_sans_traditional_chinese" to FontResource.traditionalChinese,
            "visa_font" to FontResource.visa,
        )
    }

    /**
     * The view sets this only in onResult; calling show or animateIn earlier throws
     * UninitializedPropertyAccessException when the posted block reads it.
     */
    private lateinit var config: BrandConfig
    private val tickImage: ImageView
    private val spaceView: View
    private val textView: TextView
    private val topSpacer: Space
    private val bottomSpacer: Space

    init {
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.first, this, true)
        tickImage = view.findViewById<ImageView>(ResourceId.checkmark_tick)!!
        spaceView = view.findViewById<View>(ResourceId.checkmark_space)!!
        textView = view.findViewById<TextView>(ResourceId.checkmark_text)!!
        topSpacer = view.findViewById<Space>(ResourceId.checkmark_top_spacer)!!
        bottomSpacer = view.findViewById<Space>(ResourceId.checkmark_bottom_spacer)!!

        // Text shrinks or grows in 1 dp steps between 1 and 2048 dp to fit its bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView, 1, 2048,
            1, TypedValue.COMPLEX_UNIT_DIP,
        )

        orientation = VERTICAL
        // The view stays hidden until show makes it visible.
        visibility = GONE
    }

    override fun onDone() {
        visibility = GONE
        tickImage.visibility = GONE
        spaceView.visibility = GONE
        textView.visibility = GONE
    }

    override fun onResult(config: BrandConfig) {
        this.config = config
        val fg = ColorStateList.valueOf(config.foregroundColor)
        tickImage.imageTintList = fg
        textView.setTextColor(config.foregroundColor)

        // An unknown language code falls back to the "en" entry; if that entry is also missing,
        // the !! throws.
        val lang = config.languages.entries[config.code]
            ?: run {
                val fallback = config.languages.entries["en"]!!
                Log.e(
                    "VisaSensoryBranding",
                    "The language code is not recognized by VisaSensoryBranding SDK, " +
                        "fallback to [en] instead.",
                )
                fallback
            }

        // The text is looked up by the language's key, so a missing key leaves the text null.
        textView.text = config.texts.strings()[lang.textKey]

        val resId = fontFiles[lang.fontFile]
        if (resId == null) {
            Log.e(
                "VisaSensoryBranding",
                "The font file ${lang.fontFile} is not found by the SDK, " +
                    "fallback to system font instead.",
            )
        } else {
            textView.typeface = ResourcesCompat.getFont(
                context, resId,
            )
        }

        val space = spaceView.layoutParams as LayoutParams
        // Both branches keep the total weight at 66: "ar" gives 6 to the space and 60 to the text,
        // and every other code gives 20 and 46.
        if (config.code == "ar") {
            space.weight = 6f
            (textView.layoutParams as LayoutParams).weight = 60f
        } else {
            space.weight = 20f
            (textView.layoutParams as LayoutParams).weight = 46f
        }
    }

    /**
     * The view becomes visible at once, and its children are set on the next message loop pass.
     * The end fires TICK_DURATION_MS after this call.
     */
    fun show(callback: EndCallback?) {
        visibility = VISIBLE

        post {
            // CHECKMARK shows the tick alone. Every other indicator value also shows the text and
            // both spacers.
            if (config.indicator == CheckIndicator.CHECKMARK) {
                spaceView.visibility = GONE
                textView.visibility = GONE
                topSpacer.visibility = GONE
                bottomSpacer.visibility = GONE
            } else {
                spaceView.visibility = VISIBLE
                textView.visibility = VISIBLE
                topSpacer.visibility = VISIBLE
                bottomSpacer.visibility = VISIBLE
            }
            tickImage.visibility = VISIBLE
        }

        postDelayed({
            onDone()
            callback?.onEnd()
        }, TICK_DURATION_MS)
    }

    fun animateIn(context: Context, callback: EndCallback?) {
        post {
            announceForAccessibility(textView.text)

            // With NONE nothing is shown; the views are hidden and the callback fires at once.
            if (config.indicator == CheckIndicator.NONE) {
                onDone()
                callback?.onEnd()
            } else {
                show(callback)
            }
        }
    }
}
