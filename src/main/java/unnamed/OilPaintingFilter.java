package unnamed;

public final class OilPaintingFilter {
}
