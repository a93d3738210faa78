package lib.visanet.com.pe.visanetlib.data.model.response.queryBin;

import java.util.List;

public class QueryBinResponse {
    private String binType;
    private boolean hasInstallments;
    private List<Integer> installments;
    private List<String> mccList;
    private Messages messages;

    public String getBinType() {
        return binType;
    }

    public void setBinType(String binType) {
        this.binType = binType;
    }

    public boolean isHasInstallments() {
        return hasInstallments;
    }

    public void setHasInstallments(boolean hasInstallments) {
        this.hasInstallments = hasInstallments;
    }

    public List<Integer> getInstallments() {
        return installments;
    }

    public void setInstallments(List<Integer> installments) {
        this.installments = installments;
    }

    public List<String> getMccList() {
        return mccList;
    }

    public void setMccList(List<String> mccList) {
        this.mccList = mccList;
    }

    public Messages getMessages() {
        return messages;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }
}
