package lib.visanet.com.pe.visanetlib.data.model.response;

public class CheckResponse {
    private int reasonCode;
    private Data data;

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String payerAuthEnrollReplyPaReq;
        private String payerAuthEnrollReplyAuthenticationTransactionID;

        public String getPayerAuthEnrollReplyPaReq() {
            return payerAuthEnrollReplyPaReq;
        }

        public String getPayerAuthEnrollReplyAuthenticationTransactionID() {
            return payerAuthEnrollReplyAuthenticationTransactionID;
        }
    }
}
