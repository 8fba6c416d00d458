package app.ui;

/**
 * Contract for a block cipher layer.
 */
public interface BlockCipher2 {

    /** Processes one block from {@code plain} into {@code cipher}. */
    int encryptBlock(byte[] plain, int inOff, byte[] cipher, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /** Processes one block from {@code cipher} into {@code plain}. */
    int decryptBlock(byte[] cipher, int inOff, byte[] plain, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /** Block size this cipher operates on (bytes). */
    int getBlockSize();

    /** Reset internal state. */
    void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
