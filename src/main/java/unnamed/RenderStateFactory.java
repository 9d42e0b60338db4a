/*
 * Each get returns a new RenderRequest holding the will-render, did-render and failed-to-render
 * events.
 */
package unnamed;

public final class RenderStateFactory implements Supplier {
    @Override
    public final Object get() {
        return new RenderRequest(RenderEvent.REQUEST_WILL_RENDER, RenderEvent.REQUEST_DID_RENDER, RenderEvent.REQUEST_FAILED_TO_RENDER);
    }

}
