/* Stand-in for the RxPicker library (com.caimuhao.rxpicker), written for this app: one picked image,
   given by the path of a local file. */
package com.caimuhao.rxpicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
