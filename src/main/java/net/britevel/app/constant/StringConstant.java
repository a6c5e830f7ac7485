/*
 * Keys for passing selections between screens; the fields are not final, so any code can reassign
 * them at runtime.
 */
package net.britevel.app.constant;

public class StringConstant {

    /**
     * Transfer key
     */
    public static String SELECT_CATEGORY = "select_category";
    public static String SELECT_ORDER = "select_orderDetail";
    public static String SELECT_ORDER_TYPE = "select_orderDetail_type";
    public static String SELECT_TABLE = "select_table";
    public static String SELECT_STATISTICS = "select_statistics";
    public static String SELECT_GOOD = "select_good";

}
