/*
 * Reply used by both the cart settle and the shop settle requests, giving a total price, a
 * carriage charge, one delivery address, the goods to show and the coupons on offer. The nested
 * Address and GoodsDisplay types are plain holders, while Coupons also implements Parcelable so a
 * coupon can be passed between Android components and rebuilt from a Parcel. All fields start at
 * their Java defaults and are filled through setters.
 */
package com.zenvolio.app.network.restful.request.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvarel.api.base.BaseResponse2;

import java.util.List;

public class OrderSettleResponse extends BaseResponse2{
    /**
     * Prices are primitive doubles and read 0.0 if never set.
     */
    private double totlePrice;
    private double carriage;
    /**
     * Null until setAddress is called; the list fields likewise stay null rather than empty.
     */
    private Address address;
    private List<GoodsDisplay> goods;
    private List<Coupons> coupons;

    public Address getAddress() {
        return address;
    }

    public double getCarriage() {
        return carriage;
    }

    public List<Coupons> getCoupons() {
        return coupons;
    }

    public List<GoodsDisplay> getGoods() {
        return goods;
    }

    public double getTotlePrice() {
        return totlePrice;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public void setCoupons(List<Coupons> coupons) {
        this.coupons = coupons;
    }

    public void setGoods(List<GoodsDisplay> goods) {
        this.goods = goods;
    }

    public void setTotlePrice(double totlePrice) {
        this.totlePrice = totlePrice;
    }

    /**
     * Delivery address entry: id, iid and rid are primitive longs that default to 0, while the
     * text fields default to null; post_code keeps its underscore in both field and accessor
     * names.
     */
    public static class Address {
        private String address;
        private long id;
        private long iid;
        private String mobile;
        private String name;
        private String post_code;
        private long rid;

        public String getAddress() {
            return address;
        }

        public long getId() {
            return id;
        }

        public long getIid() {
            return iid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPost_code() {
            return post_code;
        }

        public long getRid() {
            return rid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIid(long iid) {
            this.iid = iid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPost_code(String post_code) {
            this.post_code = post_code;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }
    }

    /**
     * Coupon entry that can be written to and rebuilt from a Parcel. writeToParcel and the Parcel
     * constructor must keep the same field order, a long, three strings, two doubles, two longs,
     * two ints, because a Parcel is read back by position; a new field has to go in the same place
     * in both.
     */
    public static class Coupons implements Parcelable {
        private long id;
        private String name;
        private String image;
        private String code;
        /**
         * fullPrice and minusPrice are doubles copied as received; no relation between them is
         * checked here.
         */
        private double fullPrice;
        private double minusPrice;
        /**
         * Times are longs kept as received, with no unit conversion here.
         */
        private long startTime;
        private long endTime;
        private int status;
        private int type;

        /**
         * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
         * later value.
         */
        public Coupons(Parcel in) {
            id = in.readLong();
            name = in.readString();
            image = in.readString();
            code = in.readString();
            fullPrice = in.readDouble();
            minusPrice = in.readDouble();
            startTime = in.readLong();
            endTime = in.readLong();
            status = in.readInt();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(code);
            dest.writeDouble(fullPrice);
            dest.writeDouble(minusPrice);
            dest.writeLong(startTime);
            dest.writeLong(endTime);
            dest.writeInt(status);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract; Android uses it to rebuild Coupons from a Parcel
         * and to allocate typed arrays of them.
         */
        public static final Creator<Coupons> CREATOR = new Creator<Coupons>() {
            @Override
            public Coupons createFromParcel(Parcel in) {
                return new Coupons(in);
            }

            @Override
            public Coupons[] newArray(int size) {
                return new Coupons[size];
            }
        };

        public String getCode() {
            return code;
        }

        public long getEndTime() {
            return endTime;
        }

        public double getFullPrice() {
            return fullPrice;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public double getMinusPrice() {
            return minusPrice;
        }

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFullPrice(double fullPrice) {
            this.fullPrice = fullPrice;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMinusPrice(double minusPrice) {
            this.minusPrice = minusPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Goods line for display; num and sellPrice are boxed, so they stay null, not 0, when never
     * set, and unboxing them without a check throws NullPointerException.
     */
    public static class GoodsDisplay {
        private String image;
        private String name;
        private Integer num;
        private String property;
        private Double sellPrice;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the boxed Integer, which may be null.
         */
        public Integer getNum() {
            return num;
        }

        public String getProperty() {
            return property;
        }

        public Double getSellPrice() {
            return sellPrice;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setSellPrice(Double sellPrice) {
            this.sellPrice = sellPrice;
        }
    }
}
