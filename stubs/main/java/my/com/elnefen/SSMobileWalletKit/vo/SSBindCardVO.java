// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): a card bound (or to bind) to a member.
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSBindCardVO extends SSResponseVO {
    private String pac, memberId;
    private SSCardVO card;
    public String getPac() { return pac; }
    public void setPac(String v) { pac = v; }
    public String getMemberId() { return memberId; }
    public void setMemberId(String v) { memberId = v; }
    public SSCardVO getCard() { return card; }
    public void setCard(SSCardVO v) { card = v; }
}
