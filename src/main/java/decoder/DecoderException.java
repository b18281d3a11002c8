/*
 * Checked exception raised by decoders, with constructors for a message, a cause, both, or
 * neither.
 */
package decoder;

public class DecoderException extends Exception {
    public DecoderException(String str) {
        super(str);
    }

    public DecoderException(String str, Throwable th) {
        super(str, th);
    }

    public DecoderException() {
    }

    public DecoderException(Throwable cause) {
        super(cause);
    }
}
