// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): a member's card.
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSCardInfoVO {
    private String memberId;
    private SSCardVO card;
    public String getMemberId() { return memberId; }
    public void setMemberId(String v) { memberId = v; }
    public SSCardVO getCard() { return card; }
    public void setCard(SSCardVO v) { card = v; }
}
