package unnamed;

public final class ProviderResult {
    public final ProviderInput input;

    public ProviderResult(ProviderInput input) {
        this.input = input;
    }
}
