package stubserver;

/**
 * A reply with a status other than 200: thrown by a handler, answered as {status, msg, data: {}}.
 */
public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    public final int status;

    public ApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    /** A rule of the request was broken (status 400), e.g. a wrong code or a missing field. */
    public static ApiException bad(String msg) {
        return new ApiException(400, msg);
    }
}
