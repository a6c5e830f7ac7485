/* Stand-in for the Luban library (top.zibin.luban), written for this app: decides per source path
   whether Luban compresses it (false: the source file is handed on as it is). */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
