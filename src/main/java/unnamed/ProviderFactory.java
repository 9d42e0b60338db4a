/*
 * Supplier that, on each get, wraps whatever the provider returns at that moment in a new
 * ProviderResult.
 */
package unnamed;

public final class ProviderFactory implements Supplier {
    public final InstanceProvider<ProviderInput> provider;

    public ProviderFactory(InstanceProvider<ProviderInput> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ProviderResult(this.provider.get());
    }

}
