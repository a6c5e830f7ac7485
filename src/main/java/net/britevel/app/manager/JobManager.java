/*
 * Holds the job list and the permission tree as shared static lists, and builds a per-job copy of
 * the tree marking which permissions each job has. setJob must run before setPermissionJson,
 * because the per-job trees are only built at the end of setPermissionJson from whatever jobs are
 * loaded then. Calling setJob again afterwards replaces the jobs with new objects that get no tree
 * until setPermissionJson runs again.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.v13.employeelist.entity.Job;
import net.britevel.app.v3.menu.PermissionsChild;
import net.britevel.app.v3.menu.PermissionsInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobManager {
    /**
     * The master permission tree of groups and their children, public and mutable. It is rebuilt
     * by setPermissionJson and copied into each job, never handed out directly as a job's tree.
     */
    public static ArrayList<PermissionsInfo> permissionsInfos = new ArrayList<PermissionsInfo>();
    private static ArrayList<Job> jobs = new ArrayList<>();

    public static ArrayList<Job> getJobs(){
        return jobs;
    }

    public static ArrayList<PermissionsInfo> getPermissionsInfos(){
        return permissionsInfos;
    }

    /**
     * Clears the jobs first, so a JSONException partway leaves only the jobs parsed before the bad
     * entry. Missing "list" or "menuNum" leaves the list empty.
     */
    public static void setJob(JSONObject jsonObject){
        jobs.clear();
       try {
           JSONArray jsonArray = jsonObject.getJSONArray("list");
           String menuNum = jsonObject.getString("menuNum");
           for(int i =0;i<jsonArray.length();i++){
               JSONObject jsonObject1 = jsonArray.getJSONObject(i);
               Job job = new Job();
               job.setName(jsonObject1.getString("name"));
               job.setId(jsonObject1.getInt("id"));
               job.setOpenpermission(jsonObject1.getString("nodeNum"));
               // Every job gets the same top-level menuNum, while nodeNum is per job. The job's
               // permissions are kept as raw strings to be matched by id later.
               job.setPermissionnum(menuNum);
                JSONArray jsonArray1 = jsonObject1.getJSONArray("permissions");
               ArrayList<String> p = new ArrayList<>();
               for(int j =0;j<jsonArray1.length();j++){
                    p.add(jsonArray1.getString(j));
               }
               job.setPermissionstring(p);
               jobs.add(job);
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }
    }

    /**
     * Rebuilds the master tree from "nodeList", where each node's "child" array becomes its
     * children. Only when the whole parse succeeds does it go on to rebuild the per-job trees.
     */
    public static void setPermissionJson(JSONObject jsonObject){
        permissionsInfos.clear();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("nodeList");
            for(int i =0;i<jsonArray.length();i++){
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                PermissionsInfo permissionsInfo = new PermissionsInfo();
                permissionsInfo.setName(jsonObject1.getString("title"));
                permissionsInfo.setId(jsonObject1.getInt("id"));
                ArrayList<PermissionsChild> permissionsChildren = new ArrayList<PermissionsChild>();
                JSONArray jsonArray1 = jsonObject1.getJSONArray("child");
                for(int j =0;j<jsonArray1.length();j++){
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                    PermissionsChild permissionsChild = new PermissionsChild();
                    permissionsChild.setId(jsonObject2.getInt("id"));
                    permissionsChild.setName(jsonObject2.getString("title"));
                    permissionsChildren.add(permissionsChild);
                }
                permissionsInfo.setPermissionsChild(permissionsChildren);
                permissionsInfos.add(permissionsInfo);
            }
            setPermissionsChange();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives each job a fresh copy of every group and child, so marking selections for one job
     * never touches the master tree or another job's tree.
     */
    private static void setPermissionsChange(){
        for(Job mjob: jobs){
            ArrayList<PermissionsInfo> permissionInfo = new ArrayList<>();
            for (PermissionsInfo mpermissionInfo: permissionsInfos){
                PermissionsInfo pinfo = new PermissionsInfo();
                pinfo.setId(mpermissionInfo.getId());
                pinfo.setName(mpermissionInfo.getName());
                ArrayList<PermissionsChild> childs = new ArrayList<>();
                // Counts how many of this group's children the job holds. For children 5, 6 and 7
                // with job permissions ["5","7","9"], children 5 and 7 are selected and the count
                // is 2. A permission listed twice for a job adds 2 for that one child.
                int setNum=0;
                for(PermissionsChild permissionsChild:mpermissionInfo.getPermissionsChild()){
                    PermissionsChild pchild = new PermissionsChild();
                    pchild.setId(permissionsChild.getId());
                    pchild.setName(permissionsChild.getName());

                    for(int i =0;i<mjob.getPermissionstring().size();i++){
                        // Matching is exact string equality against the decimal form of the child
                        // id, so "5" matches id 5 but "05" does not.
                        if(mjob.getPermissionstring().get(i).equals(""+permissionsChild.getId())){
                            setNum++;
                            pchild.setIsselect(1);
                        }
                    }
                    childs.add(pchild);
                }
                pinfo.setGetperissionnum(setNum);
                pinfo.setPermissionsChild(childs);
                permissionInfo.add(pinfo);
            }
            mjob.setPermissionsInfos(permissionInfo);
        }
    }
}
