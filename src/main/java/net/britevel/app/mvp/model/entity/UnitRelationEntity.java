/*
 * Pairs an identifier string, mid, with a list of MaterialDetailEntity.UnitBean entries.
 * getRelation returns the stored list reference itself, so changes made through it alter this
 * object.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

/**
 * 辅助单位列表
 */

public class UnitRelationEntity {
    private String mid;
    private List<MaterialDetailEntity.UnitBean> relation;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public List<MaterialDetailEntity.UnitBean> getRelation() {
        return relation;
    }

    public void setRelation(List<MaterialDetailEntity.UnitBean> relation) {
        this.relation = relation;
    }
}
