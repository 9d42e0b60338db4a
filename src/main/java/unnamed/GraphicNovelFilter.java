package unnamed;

public final class GraphicNovelFilter {
}
