// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): the cards the SDK holds after a sync.
package my.com.elnefen.SSMobileWalletKit.vo;

import java.util.ArrayList;
import java.util.List;

public class SSSyncDataVO extends SSResponseVO {
    private String payTenCode;
    private String bankId;
    private List<SSCardVO> cards = new ArrayList<>();
    public String getPayTenCode() { return payTenCode; }
    public void setPayTenCode(String v) { payTenCode = v; }
    public String getBankId() { return bankId; }
    public void setBankId(String v) { bankId = v; }
    public List<SSCardVO> getCards() { return cards; }
    public void setCards(List<SSCardVO> v) { cards = v; }
}
