/*
 * Holds one time bucket of member-growth data, read and written through getters and setters. It
 * has a time string whose format depends on type, a value kept as text, three percentage shares,
 * and the isshow and businessTime integers.
 */
package net.britevel.app.v10.membergrow.entity;

public class VipGrowth {

        private String time;
        /**
         * Kept as a string, and the adapter shows it without any formatting.
         */
        private String Num;
        private double per;
        private double reChargePer;//充值占比
        private double peopleNumPer;//充值人数占比
        /**
         * Selects how time is parsed: as an hour, day or month stamp, or as raw text for any other
         * value.
         */
        private int type;
        private int isshow;

        public void setBusinessTime(int businessTime) {
                this.businessTime = businessTime;
        }

        private int businessTime;


        public int getBusinessTime() {
                return businessTime;
        }

        public int getIsshow() {
                return isshow;
        }

        public void setIsshow(int isshow) {
                this.isshow = isshow;
        }

        public String getNum() {
                return Num;
        }

        public void setNum(String num) {
                Num = num;
        }

        public double getPeopleNumPer() {
                return peopleNumPer;
        }

        public void setPeopleNumPer(double peopleNumPer) {
                this.peopleNumPer = peopleNumPer;
        }

        public double getPer() {
                return per;
        }

        public void setPer(double per) {
                this.per = per;
        }

        public double getReChargePer() {
                return reChargePer;
        }

        public void setReChargePer(double reChargePer) {
                this.reChargePer = reChargePer;
        }

        public String getTime() {
                return time;
        }

        public void setTime(String time) {
                this.time = time;
        }

        public int getType() {
                return type;
        }

        public void setType(int type) {
                this.type = type;
        }

        @Override
        public String toString() {
                // Lists only time, Num, per, type and isshow. The two share fields and
                // businessTime are not printed.
                return "VipGrowth{" +
                        "time='" + time + '\'' +
                        ", Num='" + Num + '\'' +
                        ", per=" + per +
                        ", type=" + type +
                        ", isshow=" + isshow +
                        '}';
        }
}
