package unnamed;

public final class PopArtFilter {
}
