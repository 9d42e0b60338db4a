package unnamed;

public final class RenderRequest {
    public final RenderEvent willRender;
    public final RenderEvent didRender;
    public final RenderEvent failedToRender;

    public RenderRequest(RenderEvent willRender, RenderEvent didRender, RenderEvent failedToRender) {
        this.willRender = willRender;
        this.didRender = didRender;
        this.failedToRender = failedToRender;
    }
}
