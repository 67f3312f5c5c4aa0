// Stand-in for Luban (top.zibin.luban, image compression), written from this app's calls.
package top.zibin.luban;

/** Decides whether the image at a path is compressed at all. */
public interface CompressionPredicate {

    boolean apply(String path);
}
