// Stand-in for Glide's RequestOptions: i(w, h) is override(width, height).
package unnamed;

public class hx {
    public int w, h;

    public hx i(int w, int h) {
        this.w = w;
        this.h = h;
        return this;
    }
}
