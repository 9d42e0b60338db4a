package unnamed;

public final class LogConfig {
    public static boolean enabled;

    public static void setEnabled(boolean z) {
        enabled = z;
    }
}
