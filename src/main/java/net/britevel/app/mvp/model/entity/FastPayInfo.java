/*
 * Pairs a FastTotalInfo summary with FastDayInfo rows. The list starts empty rather than null,
 * while total may stay null.
 */
package net.britevel.app.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class FastPayInfo {

    FastTotalInfo total;
    List<FastDayInfo> list = new ArrayList<>();

    public List<FastDayInfo> getList() {
        return list;
    }

    public FastTotalInfo getTotal() {
        return total;
    }
}
