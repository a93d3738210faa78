package lib.visanet.com.pe.visanetlib.data.model.response.queryBin;

public class Messages {
    private String en;
    private String es;

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es;
    }
}
