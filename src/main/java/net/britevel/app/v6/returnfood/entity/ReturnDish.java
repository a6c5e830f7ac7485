/*
 * Holds one returned item inside a ReturnCase's returnDishes list: its name, ordered amount as
 * text, returned count, share and the list of ReturnPeople who returned it. Like ReturnCase it
 * implements Serializable, so a ReturnCase carrying these dishes can go into a Bundle only if the
 * nested ReturnPeople entries serialize too.
 */
package net.britevel.app.v6.returnfood.entity;

import java.io.Serializable;
import java.util.ArrayList;

// 退菜详情表中的每条明细

public class ReturnDish implements Serializable {
    private String itemName;//商品名称
    private String itemPrice;//点菜金额
    private double itemNum;//退菜数量
    private double per;//占比
    private ArrayList<ReturnPeople> returnPeoples;//退菜人员信息列表

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemNum() {
        return itemNum;
    }

    public void setItemNum(double itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public ArrayList<ReturnPeople> getReturnPeoples() {
        return returnPeoples;
    }

    public void setReturnPeoples(ArrayList<ReturnPeople> returnPeoples) {
        this.returnPeoples = returnPeoples;
    }

    @Override
    public String toString() {
        // Includes the nested people list through the list's own toString.
        return "ReturnDish{" +
                "itemName='" + itemName + '\'' +
                ", itemPrice='" + itemPrice + '\'' +
                ", itemNum='" + itemNum + '\'' +
                ", per=" + per +
                ", returnPeoples=" + returnPeoples +
                '}';
    }
}
