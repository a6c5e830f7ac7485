/*
 * One member level option, made of an id, a display label and a selection flag. MemberCardAdapter
 * flips the flag on tap, so the levels that were picked can be read back from the list.
 */
package net.britevel.app.v4.memberlist.entity;

public class MemberLevelEntity {

    private String levelId;
    private String memberLevel;
    private boolean selected = false;

    /**
     * Passing selected lets a screen build levels that start out already picked.
     */
    public MemberLevelEntity(String levelId, String memberLevel,boolean selected) {
        this.levelId = levelId;
        this.memberLevel = memberLevel;
        this.selected = selected;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
