/*
 * Holds the request body for the card recognition call. Gson serializes it by field name, so the
 * JSON keys are the capitalized names such as CardSide and AutoCut. By Gson's default, null
 * strings are left out, while Timeout sends 0 and each flag sends false unless set.
 */
package com.miterio.cgimagerecognitioncore.control.recognizer.cg;

/**
 * The getters and setters read and write the fields directly with no validation, so any value,
 * including a null string, is accepted.
 */
public class OCRContent {
    private String CardSide;    // 卡片面向
    private String CardType;    // 卡片種類
    private String ScanDevice;      // 掃描器
    private String ImageType;   // 影像類型
    private String Image;
    private int Timeout;
    private boolean AutoRotateDirection;    // 是否自動校正方向
    private boolean ValidateFullColor;  // 是否驗證全彩
    private boolean AutoCut;    // 是否自動切圖

    public String getCardSide() {
        return CardSide;
    }

    public void setCardSide(String cardSide) {
        CardSide = cardSide;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getScanDevice() {
        return ScanDevice;
    }

    public void setScanDevice(String scanDevice) {
        ScanDevice = scanDevice;
    }

    public String getImageType() {
        return ImageType;
    }

    public void setImageType(String imageType) {
        ImageType = imageType;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public int getTimeout() {
        return Timeout;
    }

    public void setTimeout(int timeout) {
        Timeout = timeout;
    }

    public boolean isAutoRotateDirection() {
        return AutoRotateDirection;
    }

    public void setAutoRotateDirection(boolean autoRotateDirection) {
        AutoRotateDirection = autoRotateDirection;
    }

    public boolean isValidateFullColor() {
        return ValidateFullColor;
    }

    public void setValidateFullColor(boolean validateFullColor) {
        ValidateFullColor = validateFullColor;
    }

    public boolean isAutoCut() {
        return AutoCut;
    }

    public void setAutoCut(boolean autoCut) {
        AutoCut = autoCut;
    }

    @Override
    public String toString() {
        return "OCRContent{" +
                "CardType='" + CardType + '\'' +
                ", CardSide='" + CardSide + '\'' +
                ", ScanDevice='" + ScanDevice + '\'' +
                ", ImageType='" + ImageType + '\'' +
                ", Timeout=" + Timeout +
                ", AutoRotateDirection=" + AutoRotateDirection +
                ", ValidateFullColor=" + ValidateFullColor +
                ", AutoCut=" + AutoCut +
                '}';
    }
}
