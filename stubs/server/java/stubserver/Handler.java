package stubserver;

/**
 * One API path: answers a call from the server's state, changing it on writes.
 */
public interface Handler {

    Reply handle(Call call) throws ApiException;
}
