/*
 * Holds the address-list reply as a list of Address beans. Each Address also implements
 * Parcelable, so it can be written to an Android Parcel and rebuilt from one. The parcel layout is
 * positional, so the reading constructor and writeToParcel must visit the fields in the same
 * order.
 */
package com.zenvolio.app.network.restful.request.business.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvarel.api.base.BaseResponse2;

import java.util.List;

public class AddressListResponse extends BaseResponse2 {

    /**
     * The getter and setter hand back and store this list reference itself, without copying it.
     */
    private List<Address> address;

    public List<Address> getAddress() {
        return address;
    }

    public void setAddress(List<Address> address) {
        this.address = address;
    }

    public static class Address implements Parcelable {
        private long id;
        private long rid;
        private long iid;
        /**
         * Held as one plain string, not split into the province, city, county and detail parts
         * that the add and edit requests send.
         */
        private String address;
        private String mobile;
        private String name;
        /**
         * Kept as an int here, while the add and edit requests send the flag as "1" or "0".
         */
        private int isDefault;
        /**
         * Travels through parcels with the other fields, stored as a single byte.
         */
        private boolean checked;

        public Address(){

        }

        /**
         * Reads in exactly the order writeToParcel writes: three longs, three strings, an int,
         * then a byte. Any byte other than 0 reads back as true, so a written 1 restores checked
         * as true.
         */
        protected Address(Parcel in) {
            id = in.readLong();
            rid = in.readLong();
            iid = in.readLong();
            address = in.readString();
            mobile = in.readString();
            name = in.readString();
            isDefault = in.readInt();
            checked = in.readByte() != 0;
        }

        /**
         * The Android framework uses this to rebuild single Address objects and arrays of them
         * from a parcel.
         */
        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getRid() {
            return rid;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public long getIid() {
            return iid;
        }

        public void setIid(long iid) {
            this.iid = iid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Adding or reordering a field here needs the same change in the Parcel constructor.
         * Otherwise every later field would be read from the wrong position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(rid);
            dest.writeLong(iid);
            dest.writeString(address);
            dest.writeString(mobile);
            dest.writeString(name);
            dest.writeInt(isDefault);
            dest.writeByte((byte) (checked ? 1 : 0));
        }
    }
}
