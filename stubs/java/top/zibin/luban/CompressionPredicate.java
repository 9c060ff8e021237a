package top.zibin.luban;

/**
 * Stand-in for Luban's filter (not served by any registry): true compresses the image at path,
 * false passes it through as it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
