package lib.visanet.com.pe.visanetlib.data.model.response;

import java.util.Map;

public class AuthorizationResponse {
    private Map<String,Object> header;
    private Map<String,Object> order;
    private Map<String,Object> dataMap;

    public Map<String,Object> getHeader() {
        return header;
    }

    public void setHeader(Map<String,Object> header) {
        this.header = header;
    }

    public Map<String,Object> getOrder() {
        return order;
    }

    public void setOrder(Map<String,Object> order) {
        this.order = order;
    }

    public Map<String,Object> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String,Object> dataMap) {
        this.dataMap = dataMap;
    }
}
