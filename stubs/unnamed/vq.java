// Stand-in for Glide's DiskCacheStrategy; a is NONE.
package unnamed;

public class vq {
    public static final vq a = new vq();
}
