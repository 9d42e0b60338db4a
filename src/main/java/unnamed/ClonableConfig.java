/*
 * Holds a flag and a count and copies them with Object.clone; because the class is Cloneable, the
 * AssertionError branches cannot be reached, and copy is a typed form of clone.
 */
package unnamed;

public final class ClonableConfig implements Cloneable {
    public boolean enabled;
    public int count;

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public final ClonableConfig copy() {
        try {
            return (ClonableConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
