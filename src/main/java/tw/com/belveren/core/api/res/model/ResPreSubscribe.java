/*
 * Holds the pre-subscription answer as public fields; OrderAmount and MonthExpendLimit are boxed,
 * so an absent value stays null, while TermsType falls back to 0.
 */
package tw.com.belveren.core.api.res.model;

/**
 * Answer of PreSubscription: the subscription the member is asked to confirm (read by Moshi field by
 * field).
 */
public class ResPreSubscribe extends BaseResponse {
    public int TermsType;
    public String MerchantName;
    public String PlatformLogo;
    public String SubscriptionCommodity;
    public Integer OrderAmount;
    public String PaymentCycle;
    public String PaymentCycleDesc;
    public Integer MonthExpendLimit;

    public int getTermsType() {
        return TermsType;
    }
}
