/*
 * Pairs each bind tool with a numeric bind type and a string resource id for its name suffix.
 */
package tw.com.belveren.core.api.res.model

import tw.com.belveren.core.R

enum class EnumBindTool(val bindType: Int, val nameSuffixStringId: Int) {
    ACL(1, R.string.text_inter_bind_tool_acl_suffix),
    CREDIT_CARD(2, R.string.text_inter_bind_tool_credit_card_suffix);
}
