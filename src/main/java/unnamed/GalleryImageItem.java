package unnamed;

public final class GalleryImageItem {
    public final String path;
    public final String uri;

    public GalleryImageItem(String path, String uri) {
        this.path = path;
        this.uri = uri;
    }
}
