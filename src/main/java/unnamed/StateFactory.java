/*
 * Supplier that creates a new StateModel on every get call.
 */
package unnamed;

public final class StateFactory implements Supplier {
    @Override
    public final Object get() {
        return new StateModel();
    }

}
