package app.ui.res;

import com.quadevio.miclaro.R;

/**
 * Font resource ids of the brand caption, one per script.
 */
public abstract class FontResource {
    public static final int arabic = R.font.noto_sans_arabic;
    public static final int georgian = R.font.noto_sans_georgian;
    public static final int hebrew = R.font.noto_sans_hebrew;
    public static final int japanese = R.font.noto_sans_japanese;
    public static final int khmer = R.font.noto_sans_khmer;
    public static final int korean = R.font.noto_sans_korean;
    public static final int simplifiedChinese = R.font.noto_sans_simplified_chinese;
    public static final int thai = R.font.noto_sans_thai;
    public static final int traditionalChinese = R.font.noto_sans_traditional_chinese;
    public static final int visa = R.font.visa_font;
}
