package unnamed;

public final class AppRuntime {
    public static GalleryLoader galleryLoader;
}
