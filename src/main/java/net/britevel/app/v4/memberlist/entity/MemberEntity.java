/*
 * Holds one page of a member-list response: the member levels, the member rows, the page number
 * and the total count. Both lists start empty rather than null.
 */
package net.britevel.app.v4.memberlist.entity;

import java.util.ArrayList;
import java.util.List;

public class MemberEntity {

    private List<MemberLevelEntity> data = new ArrayList<>();
    private List<MemberInfoEntity> list = new ArrayList<>();
    private int page;
    private int total;

    public List<MemberLevelEntity> getData() {return data;}

    public List<MemberInfoEntity> getList() {
        return list;
    }


    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
