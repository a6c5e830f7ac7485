/*
 * Payment row with read-only name and payment strings; percentage alone has a setter, so it can be
 * filled in after loading.
 */
package net.britevel.app.mvp.model.entity;

public class PayEntity {

    private String objName;
    private String payment;
    private String percentage;

    public String getObjName() {
        return objName;
    }

    public String getPayment() {
        return payment;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
