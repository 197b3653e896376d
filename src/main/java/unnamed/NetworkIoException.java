/*
 * I/O exception carrying an error code and a sourceType. Each constructor rewrites code 2000 to
 * 2001, the first one only when sourceType is 1. fromIOException maps a raw IOException to a code
 * based on its type and message.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.Locale;

public class NetworkIoException extends StatusIOException {
    public final int sourceType;

    /**
     * Example: errorCode 2000 with sourceType 1 stores 2001, but with sourceType 2 it stores 2000
     * unchanged.
     */
    public NetworkIoException(IOException iOException, int errorCode, int sourceType) {
        super(iOException, errorCode == 2000 && sourceType == 1 ? 2001 : errorCode);
        this.sourceType = sourceType;
    }

    public static NetworkIoException fromIOException(IOException iOException, int sourceType) {
        int errorCodeFromIOException;
        String message = iOException.getMessage();
        // SocketTimeoutException is a subclass of InterruptedIOException, so it must be tested
        // first to get 2002 rather than 1004.
        if (iOException instanceof SocketTimeoutException) {
            errorCodeFromIOException = 2002;
        } else if (iOException instanceof InterruptedIOException) {
            errorCodeFromIOException = 1004;
        } else if (message == null || !message.toLowerCase(Locale.ROOT).matches("cleartext.*not permitted.*")) {
            errorCodeFromIOException = 2001;
        } else {
            errorCodeFromIOException = 2007;
        }
        if (errorCodeFromIOException == 2007) {
            // The cleartext case returns code 2007, and sourceType is not passed on.
            return new NetworkIoException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", iOException, 2007);
        }
        return new NetworkIoException(iOException, errorCodeFromIOException, sourceType);
    }

    /**
     * This constructor and the two below always store sourceType 1.
     */
    public NetworkIoException(int errorCode, String message) {
        super(errorCode == 2000 ? 2001 : errorCode, message);
        this.sourceType = 1;
    }

    /**
     * The no-argument form always uses code 2008.
     */
    public NetworkIoException() {
        super(2008);
        this.sourceType = 1;
    }

    public NetworkIoException(String message, IOException iOException, int errorCode) {
        super(message, iOException, errorCode == 2000 ? 2001 : errorCode);
        this.sourceType = 1;
    }
}
