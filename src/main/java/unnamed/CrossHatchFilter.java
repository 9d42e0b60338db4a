package unnamed;

public final class CrossHatchFilter {
}
