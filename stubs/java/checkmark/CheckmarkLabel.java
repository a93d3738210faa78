// Stand-in for the Visa sensory branding SDK, which is not served here: called members only.
// It shows a plain check mark with its caption, with no animation, sound or haptics.
package checkmark;

public enum CheckmarkLabel {
    APPROVE("Aprobado", "Approved");

    private final String spanish;
    private final String english;

    CheckmarkLabel(String spanish, String english) {
        this.spanish = spanish;
        this.english = english;
    }

    public String text(String languageCode) {
        return "en".equals(languageCode) ? english : spanish;
    }
}
