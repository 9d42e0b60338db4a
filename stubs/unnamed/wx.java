// Stand-in for Glide's Transition; nothing animates here.
package unnamed;

public interface wx {
}
