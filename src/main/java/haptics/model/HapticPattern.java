package haptics.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** An AHAP haptics document: its list of pattern entries. */
public class HapticPattern {
    @SerializedName("Pattern")
    public List<HapticPatternItem> pattern;
}
