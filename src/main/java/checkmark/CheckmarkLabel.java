package checkmark;

import java.util.Map;

/**
 * The caption shown under the check mark, by language text key (see app.ui.BrandConfig).
 */
public enum CheckmarkLabel {
    APPROVE(Map.of("es", "Aprobado", "en", "Approved"));

    private final Map<String, String> strings;

    CheckmarkLabel(Map<String, String> strings) {
        this.strings = strings;
    }

    public Map<String, String> strings() {
        return strings;
    }
}
