package net.britevel.app.v14.device.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoEntity {

    private String count;
    private List<DeviceEntity> list;
    private List<DeviceEntity> deviceList;
    private List<DeviceEntity> routerList;

    public String getCount() {
        return count;
    }

    public List<DeviceEntity> getList() {
        return list;
    }

    public List<DeviceEntity> getDeviceList() {
        return deviceList;
    }

    public List<DeviceEntity> getRouterList() {
        return routerList;
    }

    public static class DeviceEntity implements Serializable {

        private String routerId;
        private String name;
        private String mac;
        private String ip;
        private String belong;
        private String count;
        private String deviceType;
        private String status;
        private String isBlocked;
        private String upload;
        private String download;
        private String createTime;

        public String getRouterId() {
            return routerId;
        }

        public String getName() {
            return name;
        }

        public String getMac() {
            return mac;
        }

        public String getIp() {
            return ip;
        }

        public String getBelong() {
            return belong;
        }

        public String getCount() {
            return count;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getStatus() {
            return status;
        }

        public String getIsBlocked() {
            return isBlocked;
        }

        public void setIsBlocked(String isBlocked) {
            this.isBlocked = isBlocked;
        }

        public String getUpload() {
            return upload;
        }

        public String getDownload() {
            return download;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
