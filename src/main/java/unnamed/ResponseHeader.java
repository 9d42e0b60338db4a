package unnamed;

public final class ResponseHeader {
}
