/*
 * Parses employee and job-title responses into two static lists. The getters hand out these lists
 * directly, so callers see later updates and share any changes they make. Each setter clears its
 * list and then rebuilds it from the response's list array.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.v13.employeelist.entity.EmployeeInfo;
import net.britevel.app.v13.employeelist.entity.JobTitle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeManager {

    private static ArrayList<EmployeeInfo> employees = new ArrayList<>();
    private static ArrayList<JobTitle> jobTitles = new ArrayList<>();

    public static ArrayList<EmployeeInfo> getEmployees() {
        return employees;
    }

    public static ArrayList<JobTitle> getJobTitles() {
        return jobTitles;
    }

    /**
     * Every field is required: a missing key makes getJSONArray, getString or getInt throw, and
     * the catch keeps only the employees added before the failing entry.
     */
    public static void setEmployee(JSONObject object) {
        employees.clear();
        try {
            JSONArray list = object.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject tmp = list.getJSONObject(i);
                EmployeeInfo info = new EmployeeInfo();
                info.setStaffId(tmp.getString("staffId"));
                info.setStaffName(tmp.getString("staffName"));
                info.setRoleId(tmp.getInt("roleId"));
                info.setRoleName(tmp.getString("roleName"));
                info.setMobile(tmp.getString("mobile"));
                info.setOpenOrderMoney(tmp.getString("openOrderMoney"));
                info.setTypeOpen(tmp.getString("openOrderCount"));
                info.setTypeReturn(tmp.getString("returnGoodsMoney"));
                info.setReturnGoodsCount(tmp.getString("returnGoodsCount"));
                info.setTypeGive(tmp.getString("giveGoodsMoney"));
                info.setGiveGoodsCount(tmp.getString("giveGoodsCount"));

                employees.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setJob(JSONObject object) {
        jobTitles.clear();
        try {
            JSONArray list = object.getJSONArray("list");
            // menuNum is read once per response and copied to every job, so a missing menuNum
            // stops parsing before any job is added.
            String num = object.getString("menuNum");
            for (int i = 0; i < list.length(); i++) {
                JSONObject tmp = list.getJSONObject(i);
                JobTitle input = new JobTitle();
                input.setName(tmp.getString("name"));
                input.setId(tmp.getInt("id"));
                input.setOpenpermission(tmp.getString("nodeNum"));
                input.setPermissionnum(num);
                // The permissions array is copied into a new string list for each job; if it is
                // missing, the exception ends the loop and keeps only the jobs added before it.
                JSONArray array = tmp.getJSONArray("permissions");
                ArrayList<String> permisins = new ArrayList<>();
                for (int j = 0; j < array.length(); j++) {
                    permisins.add(array.getString(j));
                }
                input.setPermissionstring(permisins);
                jobTitles.add(input);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
