package app.ui;

/**
 * Transforms byte arrays.
 */
public interface ByteTransform {

    /** Transforms {@code length} bytes of {@code data} starting at {@code offset}. */
    byte[] transformRange(byte[] data, int offset, int length) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /** Transform all bytes. */
    byte[] transformAll(byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int measureOutput(byte[] data);
}
