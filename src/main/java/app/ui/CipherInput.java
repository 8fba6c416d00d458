package app.ui;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * Cipher input stream that reports the available bytes of the underlying stream.
 */
public class CipherInput extends CipherInputStream {
    
    public CipherInput(InputStream input, Cipher cipher) {
        super(input, cipher);
    }
    
    @Override
    public int available() throws IOException {
        return super.in.available();
    }
}
