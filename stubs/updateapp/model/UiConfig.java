/* Stand-in for the UpdateAppUtils library (packages update, model, listener), written for this app:
   the look of the update dialog; the stand-in keeps it and shows a plain AlertDialog. */
package model;

public class UiConfig {

    private String uiType = "SIMPLE";

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
