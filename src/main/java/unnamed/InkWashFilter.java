package unnamed;

public final class InkWashFilter {
}
