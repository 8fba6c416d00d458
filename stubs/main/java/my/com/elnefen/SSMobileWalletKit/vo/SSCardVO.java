// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): one bank card.
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSCardVO {
    private String cardId, maskedPAN, issuerName, status;
    public String getCardId() { return cardId; }
    public void setCardId(String v) { cardId = v; }
    public String getMaskedPAN() { return maskedPAN; }
    public void setMaskedPAN(String v) { maskedPAN = v; }
    public String getIssuerName() { return issuerName; }
    public void setIssuerName(String v) { issuerName = v; }
    public String getStatus() { return status; }
    public void setStatus(String v) { status = v; }
}
