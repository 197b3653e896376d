// Stand-in for media3's ExoPlaybackException: the player error handed to the listeners, with its type and error code.
package unnamed;

public class MessageEvent extends Exception {
    // Types: 0 source (loading), 1 renderer, 2 unexpected.
    public final int type;
    public final int errorCode;

    public MessageEvent(int type, Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.type = type;
        this.errorCode = errorCode;
    }

    public final String getCodeName() {
        switch (errorCode) {
            case 1000:
                return "ERROR_CODE_UNSPECIFIED";
            case 1003:
                return "ERROR_CODE_TIMEOUT";
            case 1004:
                return "ERROR_CODE_FAILED_RUNTIME_CHECK";
            case 2000:
                return "ERROR_CODE_IO_UNSPECIFIED";
            case 2001:
                return "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
            case 2002:
                return "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
            case 2004:
                return "ERROR_CODE_IO_BAD_HTTP_STATUS";
            case 2005:
                return "ERROR_CODE_IO_FILE_NOT_FOUND";
            case 2007:
                return "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
            case 3001:
                return "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
            // Codes not listed, such as 1002, give ERROR_CODE_1002 in this stub, unlike media3,
            // which names every code it defines.
            default:
                return "ERROR_CODE_" + errorCode;
        }
    }
}
