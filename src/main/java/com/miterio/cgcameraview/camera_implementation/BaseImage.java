/*
 * Holds a picture as passed in and never changes it. The byte array is kept and returned as the
 * same object, so a write to it by any holder is seen by all.
 */
package com.miterio.cgcameraview.camera_implementation;

/**
 * A taken picture: its bytes, size and format (0 NV21 preview data, 1 encoded image).
 */
public class BaseImage {
    private final byte[] data;
    private final int width;
    private final int height;
    private final int format;

    public BaseImage(byte[] data, int width, int height, int format) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public byte[] getData() { return data; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getFormat() { return format; }
}
