/*
 * Immutable holder for a response's status code, header list, length and body stream; the
 * references are stored as passed, and nothing here reads or closes the stream.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;

public final class StreamResponse {
    public final int statusCode;
    public final List<ResponseHeader> headers;
    public final int length;
    public final InputStream stream;

    public StreamResponse(int statusCode, List<ResponseHeader> headers, int length, InputStream stream) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.length = length;
        this.stream = stream;
    }

}
