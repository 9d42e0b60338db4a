// Stand-in for the mobile ads SDK's argument checks.
package unnamed;

public final class Checks {
    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
