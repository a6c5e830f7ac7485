/*
 * Holds a device query result: a count string and three lists of DeviceEntity, named list,
 * deviceList and routerList. DeviceEntity carries twelve string fields and implements Parcelable
 * by writing them in a fixed order and reading them back in the same order, so its instances can
 * travel in an Intent.
 */
package net.britevel.app.v14.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceInfoEntity {

    /**
     * The outer class has only getters, so its fields are set by a reflection-based parser or stay
     * null.
     */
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

    /**
     * Parcelable: the device list hands it on to the detail screens, which read it with getParcelableExtra.
     */
    public static class DeviceEntity implements Parcelable {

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

        /**
         * Parcelable needs this public static CREATOR field; the platform uses it to rebuild
         * single instances and arrays when unparcelling.
         */
        public static final Creator<DeviceEntity> CREATOR = new Creator<DeviceEntity>() {
            @Override
            public DeviceEntity createFromParcel(Parcel in) {
                return new DeviceEntity(in);
            }

            @Override
            public DeviceEntity[] newArray(int size) {
                return new DeviceEntity[size];
            }
        };

        /**
         * Leaves every field null, for code that builds an instance without a parcel.
         */
        public DeviceEntity() {
        }

        /**
         * Reads must follow the order of writeToParcel exactly. The parcel holds bare strings, so
         * swapping two lines would put, for example, the mac into name.
         */
        protected DeviceEntity(Parcel in) {
            routerId = in.readString();
            name = in.readString();
            mac = in.readString();
            ip = in.readString();
            belong = in.readString();
            count = in.readString();
            deviceType = in.readString();
            status = in.readString();
            isBlocked = in.readString();
            upload = in.readString();
            download = in.readString();
            createTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString and readString accept null, so unset fields come back as null after the
            // round trip.
            dest.writeString(routerId);
            dest.writeString(name);
            dest.writeString(mac);
            dest.writeString(ip);
            dest.writeString(belong);
            dest.writeString(count);
            dest.writeString(deviceType);
            dest.writeString(status);
            dest.writeString(isBlocked);
            dest.writeString(upload);
            dest.writeString(download);
            dest.writeString(createTime);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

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

        /**
         * isBlocked is the only field with a setter, so it is the one value code can change after
         * creation.
         */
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
