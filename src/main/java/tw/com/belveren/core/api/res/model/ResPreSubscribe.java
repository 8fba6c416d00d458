package tw.com.belveren.core.api.res.model;

/**
 * Answer of PreSubscription: the common return code and message only (read by Moshi field by field).
 */
public class ResPreSubscribe extends BaseResponse {
}
