package unnamed;

public final class ImpressionistFilter {
}
