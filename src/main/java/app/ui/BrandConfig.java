package app.ui;

import android.graphics.Color;

import java.util.Map;

import app.ui.res.CheckIndicator;
import checkmark.CheckmarkLabel;

/**
 * What the brand animation shows: white marks on the brand colour, the check mark style, and the
 * caption in the language given by its code, with that language's font.
 */
public final class BrandConfig {

	/** Languages by code: the caption's text key and the font file it is drawn in. */
	public static final Languages languagesTable = new Languages(Map.of(
			"en", new Language("en", "visa_font"),
			"es", new Language("es", "visa_font")));

	public final int foregroundColor = Color.WHITE;
	public final int backdropColor = BrandColors.primaryColor;
	public final Languages languages = languagesTable;
	public final String code;
	public final CheckmarkLabel texts;
	public final CheckIndicator indicator;

	public BrandConfig(String code, CheckmarkLabel texts, CheckIndicator indicator) {
		this.code = code;
		this.texts = texts;
		this.indicator = indicator;
	}

	public static final class Languages {
		public final Map<String, Language> entries;

		Languages(Map<String, Language> entries) {
			this.entries = entries;
		}
	}

	public static final class Language {
		public final String textKey;
		public final String fontFile;

		Language(String textKey, String fontFile) {
			this.textKey = textKey;
			this.fontFile = fontFile;
		}
	}
}
