package unnamed;

public final class ProviderInput {
}
