package version;

/**
 * Compares dotted version names ("6.4.3") part by part as numbers; a missing part counts as 0.
 */
public class VersionComparator {

    private final String version;

    public VersionComparator(String version) {
        this.version = version;
    }

    public boolean isEqualTo(String other) {
        return compareTo(other) == 0;
    }

    public boolean isGreaterThan(String other) {
        return compareTo(other) > 0;
    }

    private int compareTo(String other) {
        String[] a = version.split("\\.");
        String[] b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
