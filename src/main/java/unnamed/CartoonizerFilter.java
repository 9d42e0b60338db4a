package unnamed;

public final class CartoonizerFilter {
}
