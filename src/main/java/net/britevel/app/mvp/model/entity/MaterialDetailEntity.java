/*
 * Read-only detail of one material with its category and unit lists. The outer class and both
 * nested beans implement Serializable so the whole graph can be written through Java
 * serialization. That write throws NotSerializableException on any reachable non-serializable
 * object, including the concrete List instances.
 */
package net.britevel.app.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field breaks reading instances serialized before the change.
 */
public class MaterialDetailEntity implements Serializable {

    private String name;
    private String barCode;
    private String brandName;
    private String typeStr;
    private String num;
    private String batchNum;
    private String validity;
    private List<CateBean> cate;
    private List<UnitBean> unit;

    public String getName() {
        return name;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getNum() {
        return num;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public String getValidity() {
        return validity;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public List<UnitBean> getUnit() {
        return unit;
    }

    public static class CateBean implements Serializable {

        private String pid;
        private String name;
        private String pName;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getPName() {
            return pName;
        }
    }

    public static class UnitBean implements Serializable {

        private String muId;
        private String name;
        private String value;
        /**
         * isDefault and isMin are strings, not booleans, so callers compare text values, and a
         * missing key leaves null.
         */
        private String isDefault;
        private String isMin;

        public String getMuId() {
            return muId;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getIsMin() {
            return isMin;
        }
    }
}
