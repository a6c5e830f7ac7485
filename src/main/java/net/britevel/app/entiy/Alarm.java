/*
 * Holds one alarm record: an int id, a name, a router string, int from and status codes, and a
 * time string, filled in through its setters.
 */
package net.britevel.app.entiy;

public class Alarm {

    private int id;
    private String name;
    private String router;
    private int from;
    /**
     * from and status are plain ints that read 0 until they are set.
     */
    private int status;
    private String time;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
