/*
 * Keeps the device list from a client-list response in one public static list, created on first
 * use by either method. setEquipments clears the list and refills it from clientList, so a
 * response without that key leaves it empty.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.entiy.Equipment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EquipmentEquipmentManager {


    /**
     * This list is null until getEquipments or setEquipments runs.
     */
    public static ArrayList<Equipment> Equipments;

    public static ArrayList<Equipment> getEquipments() {
        if (Equipments == null) {
            Equipments = new ArrayList<>();
        }
        return Equipments;
    }

    public static void setEquipments(JSONObject object) {
        if (Equipments == null) {
            Equipments = new ArrayList<>();
        }
        Equipments.clear();
        try {
            if (object.has("clientList")) {
                JSONArray list = object.getJSONArray("clientList");
                for (int i = 0; i < list.length(); i++) {
                    Equipment equipment = new Equipment();
                    JSONObject tmp = list.getJSONObject(i);
                    // All five fields are required; a missing one throws and stops the loop, which
                    // keeps only the devices added before it.
                    equipment.setClientName(tmp.getString("clientName"));
                    equipment.setStartTime(tmp.getString("startTime"));
                    equipment.setClientType(tmp.getInt("clientType"));
                    equipment.setLinkType(tmp.getString("linkType"));
                    equipment.setStatus(tmp.getInt("status"));

                    Equipments.add(equipment);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
