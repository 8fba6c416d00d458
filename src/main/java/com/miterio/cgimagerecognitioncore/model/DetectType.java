/*
 * Integer codes naming the kinds of document to recognize. No two names share a value: 0 to 9
 * cover the card and document kinds, and 101 and 102 cover the secondary certificate and the
 * original image.
 */
package com.miterio.cgimagerecognitioncore.model;

public interface DetectType {
    /**
     * 信用卡
     */
    int CreditCard = 8;
    /**
     * 健保卡
     */
    int HealthCard = 2;
    /**
     * 身分證
     */
    int IDCard = 1;
    /**
     * 駕照
     */
    int DriverLicense = 4;
    /**
     * 機車行照
     */
    int ScooterVehicleLicense = 5;
    /**
     * 汽車行照
     */
    int CarVehicleLicense = 6;
    /**
     * 文件
     */
    int Document = 7;
    /**
     * 辨識護照MRZ
     */
    int PassportMRZ = 3;
    /**
     * 辨識居留證MRZ
     */
    int ResidentCertificateMRZ = 9;
    /**
     * 卡片
     */
    int Card = 0;
    /**
     * 第二證件
     */
    int SecondaryCertificate = 101;
    /**
     * 原始影像
     */
    int OriginalImage = 102;
}
