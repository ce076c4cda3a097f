/*
 * Holds one entry of the note being written: its type, text, image path, location strings,
 * coordinates, address, name, a count and a selected flag. It carries these between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor use the same field order,
 * and any added field must keep it. The GeoCoder and Handler are runtime helpers left out of the
 * parcel, so an item rebuilt from a parcel has both null.
 */
package com.zenvolio.app.notes;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.geocode.GeoCoder;

public class PublishItem implements Parcelable {

    private int type;
    private String title;
    private String imagePath;
    private String location;
    private String content;
    private String address;
    private double latitude;
    private double longitude;
    private GeoCoder geoCoder;
    /**
     * Starts at 0 and is parcelled, so a restored item keeps its count.
     */
    private int count =0;
    private boolean selected;
    private Handler handler;
    private String name;

    /**
     * Used to build an item field by field: strings start null, numbers at 0 and selected as
     * false.
     */
    public PublishItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value. The boolean is read from one byte, where nonzero means true.
     */
    protected PublishItem(Parcel in) {
        type = in.readInt();
        title = in.readString();
        imagePath = in.readString();
        location = in.readString();
        content = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
        name = in.readString();
        count = in.readInt();
        selected = in.readByte() != 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getContent() {
        return location;
    }

    public void setContent(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLocation(String location) {
        this.content = location;
    }

    public String getLocation() {
        return content;
    }

    public GeoCoder getGeoCoder() {
        return geoCoder;
    }

    public void setGeoCoder(GeoCoder geoCoder) {
        this.geoCoder = geoCoder;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild single items and arrays from a
     * Parcel.
     */
    public static final Creator<PublishItem> CREATOR = new Creator<PublishItem>() {
        @Override
        public PublishItem createFromParcel(Parcel in) {
            return new PublishItem(in);
        }

        @Override
        public PublishItem[] newArray(int size) {
            return new PublishItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor; the geocoder and handler are not written.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(imagePath);
        dest.writeString(location);
        dest.writeString(content);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

}
