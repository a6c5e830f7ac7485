/*
 * Holds a batch of physical card records: a TypeInfoBean, total and count as text, and two
 * PhysicalCardRecord lists, consumeList and list, each with a plain getter and setter.
 */
package net.britevel.app.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class PhysicalCardRecordList  {

    private TypeInfoBean typeInfo;
    /**
     * total and count are package-private, so code in the same package can assign them directly
     * without going through the setters.
     */
    String total;
    String count;
    /**
     * Both lists start as empty ArrayLists, so the getters return empty lists when nothing was
     * loaded. The setters accept null, which would undo this.
     */
    List<PhysicalCardRecord> consumeList = new ArrayList<>();
    List<PhysicalCardRecord> list = new ArrayList<>();

    public TypeInfoBean getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(TypeInfoBean typeInfo) {
        this.typeInfo = typeInfo;
    }

    public List<PhysicalCardRecord> getConsumeList() {
        return consumeList;
    }

    public void setConsumeList(List<PhysicalCardRecord> consumeList) {
        this.consumeList = consumeList;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PhysicalCardRecord> getList() {
        return list;
    }

    public void setList(List<PhysicalCardRecord> list) {
        this.list = list;
    }

}
