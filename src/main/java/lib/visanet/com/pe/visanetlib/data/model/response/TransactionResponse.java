package lib.visanet.com.pe.visanetlib.data.model.response;

public class TransactionResponse {
    private String tokenId;
    private boolean mpi;
    private DataMap dataMap;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public boolean isMpi() {
        return mpi;
    }

    public void setMpi(boolean mpi) {
        this.mpi = mpi;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public void setDataMap(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public static class DataMap {
        private String orderId;
        private String cardType;
        private String jwt;

        public String getOrderId() {
            return orderId;
        }

        public String getCardType() {
            return cardType;
        }

        public String getJwt() {
            return jwt;
        }
    }
}
