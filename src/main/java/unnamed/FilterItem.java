package unnamed;

public final class FilterItem {
    public enum LockMode {FREE, REWARD}

    public final FilterType type;
    public final String name;
    public final int thumbnail;
    public final Object filter;
    public LockMode lockMode;
    // The filtered image on disk; empty until the filter service has made it.
    public String filterPath = "";

    public FilterItem(FilterType type, String name, int thumbnail, Object filter, LockMode lockMode) {
        this.type = type;
        this.name = name;
        this.thumbnail = thumbnail;
        this.filter = filter;
        this.lockMode = lockMode;
    }
}
