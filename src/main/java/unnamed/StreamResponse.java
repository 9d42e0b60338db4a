package unnamed;

import java.io.InputStream;
import java.util.List;

/**
 * Holds a response's status code, headers, length and body stream; the stream is passed through
 * and never read here.
 */
public final class StreamResponse {
    public final int statusCode;
    public final List<ResponseHeader> headers;
    public final int length;
    public final InputStream stream;

    public StreamResponse(int statusCode2, List<ResponseHeader> headers2, int length2, InputStream stream2) {
        this.statusCode = statusCode2;
        this.headers = headers2;
        this.length = length2;
        this.stream = stream2;
    }

}
