/*
 * Carries a show flag and a time string through paired getters and setters. isShow reads 0 and
 * time reads null until they are set.
 */
package net.britevel.app.entiy;

public class BaseEntity {

    private int isShow;
    private String time;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
