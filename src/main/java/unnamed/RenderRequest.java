package unnamed;

public final class RenderRequest {
    public final RenderEvent willRender;
    public final RenderEvent didRender;
    public final RenderEvent failedToRender;

    public RenderRequest(RenderEvent willRender2, RenderEvent didRender2, RenderEvent failedToRender2) {
        this.willRender = willRender2;
        this.didRender = didRender2;
        this.failedToRender = failedToRender2;
    }
}
