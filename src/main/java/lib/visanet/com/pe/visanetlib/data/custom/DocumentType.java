package lib.visanet.com.pe.visanetlib.data.custom;

public enum DocumentType {
    DNI
}
