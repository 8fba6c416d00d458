package tw.com.belveren.core.util.field

/**
 * Field Type Enum
 */
enum class FieldType {
    /**
     * 顯示名稱
     */
    UserCode,

    /**
     * 密碼
     */
    Pwd,

    /**
     * 使用者姓名
     */
    UserName,

    /**
     * 行動電話
     */
    Cellphone,

    /**
     * Email
     */
    Email,

    /**
     * uniqueId
     */
    IdentityNumber,

    /**
     * uniqueId
     * 居留證
     */
    ResidentIdentityNumber,

    /**
     * 居留證第二位英文代號依出生月份編號
     */
    ResidentIdentityReverseNumber,

    /**
     * PPMid
     */
    PPMid,

    /**
     * authCode
     */
    AuthCode,

    /**
     * 網路代收付服務代號
     */
    WebAuthCode,

    /**
     * 網路代收付服務代號
     */
    WebAuthCodeFuBon,

    /**
     * 網路代收付服務代號
     */
    WebAuthCodeMacoto,

    /**
     * 網路代收付服務代號
     */
    WebAuthCodeCHB,

    /**
     * 安全碼
     */
    SecurityPassword,

    /**
     * 顯示名稱
     */
    Nickname,

    /**
     * 信用卡卡號
     */
    CreditCardNumber,

    /**
     * 店家名稱
     */
    StoreName,

    /**
     * 店家名稱 - 英文
     */
    EnglishStoreName,

    /**
     * 商品敘述
     */
    CommodityDescription,

    /**
     * 網站
     */
    Website,

    /**
     * 地址
     */
    Address,

    /**
     * Youtube Id
     */
    YoutubeId,

    /**
     * QA 回答
     */
    QAAnswer,


}
