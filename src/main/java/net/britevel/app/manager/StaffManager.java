/*
 * Fills two static lists, jobs and staffs, from JSON responses. setManagerStaff and setStaff both
 * rebuild the same staffs list from differently shaped responses ("data" with "name", and "list"
 * with "staffName"), so whichever runs last determines its contents. setJob gives every job the
 * response-level menuNum and copies that job's own permission strings.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.v13.employeelist.entity.Job;
import net.britevel.app.v13.employeelist.entity.Staff;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工的
 */
public class StaffManager {


    private static ArrayList<Staff> staffs = new ArrayList<>();

    private static ArrayList<Job> jobs = new ArrayList<>();

    public static ArrayList<Job> getJobs() {
        return jobs;
    }

    public static ArrayList<Staff> getStaffs() {

        return staffs;
    }

    public static void setJob(JSONObject jobject) {
        jobs.clear();
        try {
            JSONArray jlist = jobject.getJSONArray("list");

            // menuNum is required. A missing value throws before any job is added, which leaves
            // jobs empty.
            String menuNum = jobject.getString("menuNum");

            for (int i = 0; i < jlist.length(); i++) {
                JSONObject jo = jlist.getJSONObject(i);
                Job job = new Job();
                // Optional fields are copied only when present; absent ones keep the Job object's
                // defaults.
                if (jo.has("name"))
                    job.setName(jo.getString("name"));

                if (jo.has("id"))
                    job.setId(jo.getInt("id"));

                if (jo.has("nodeNum"))
                    job.setOpenpermission(jo.getString("nodeNum"));

                // Every job needs a permissions array. A missing array throws and stops the parse,
                // so jobs keeps only the jobs read before it.
                JSONArray array = jo.getJSONArray("permissions");
                // Every job gets the same menuNum, read once from the top level of the response.
                String num = menuNum;
                job.setPermissionnum(num);
                ArrayList<String> strings = new ArrayList<>();
                for (int j = 0; j < array.length(); j++) {
                    strings.add(array.getString(j));
                }
                job.setPermissionstring(strings);

                jobs.add(job);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads staff from "data" and takes the staff name from "name".
     */
    public static void setManagerStaff(JSONObject jobject) {
        staffs.clear();
        try {
            // If "data" is absent, the exception is caught and staffs stays empty after the clear.
            JSONArray jArray = jobject.getJSONArray("data");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jo = jArray.getJSONObject(i);

                Staff s = new Staff();

                if (jo.has("name"))
                    s.setName(jo.getString("name"));

                if (jo.has("roleId"))
                    s.setRoleid(jo.getInt("roleId"));

                if (jo.has("roleName")) {
                    s.setRolename(jo.getString("roleName"));
                }

                if (jo.has("mobile"))
                    s.setTel(jo.getString("mobile"));

                staffs.add(s);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads staff from "list" and takes the staff name from "staffName". Role and mobile are read
     * the same way as in setManagerStaff.
     */
    public static void setStaff(JSONObject jobject) {

        staffs.clear();
        try {
            JSONArray jArray = jobject.getJSONArray("list");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jo = jArray.getJSONObject(i);

                Staff s = new Staff();

                // Fields are set only when their keys exist. Missing ones keep the Staff object's
                // defaults.
                if (jo.has("staffName"))
                    s.setName(jo.getString("staffName"));

                if (jo.has("roleId"))
                    s.setRoleid(jo.getInt("roleId"));

                if (jo.has("roleName")) {
                    s.setRolename(jo.getString("roleName"));
                }

                if (jo.has("mobile"))
                    s.setTel(jo.getString("mobile"));
                staffs.add(s);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
