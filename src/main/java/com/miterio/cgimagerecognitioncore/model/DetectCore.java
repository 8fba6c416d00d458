/*
 * Integer codes for detect cores. The deprecated names repeat the Server and Client values.
 */
package com.miterio.cgimagerecognitioncore.model;

public interface DetectCore {
    int CGDetectCoreServer = 1;
    @Deprecated
    int Changing1 = 1;
    @Deprecated
    int Changing2 = 2;
    int CGDetectCoreClient = 2;
    int CCInt = 4;
}
