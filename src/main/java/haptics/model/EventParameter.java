package haptics.model;

import com.google.gson.annotations.SerializedName;

public class EventParameter {
    @SerializedName("ParameterID")
    public String parameterId;

    @SerializedName("ParameterValue")
    public Double parameterValue;
}
