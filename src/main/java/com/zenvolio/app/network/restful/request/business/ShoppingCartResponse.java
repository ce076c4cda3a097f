/*
 * Models a cart response as a list of entries, where each entry has its own fields plus an
 * optional nested goods record, and lets both levels travel through Android Parcels. The outer
 * class holds only the list and is not itself Parcelable, but entries and goods records are. Each
 * Parcelable class writes its fields in writeToParcel and reads them back in its Parcel
 * constructor in exactly the same sequence. Its CREATOR is what the platform calls to rebuild it.
 * An entry writes its goods record inside its own parcel, so restoring an entry also restores that
 * record.
 */
package com.zenvolio.app.network.restful.request.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvarel.api.base.BaseResponse2;

/**
 * Carries only the entry list; any other response fields come from BaseResponse2, and because this
 * class is not Parcelable, only the entries themselves can be put into a Parcel.
 */
public class ShoppingCartResponse extends BaseResponse2 {

    // The nested List class shadows java.util.List here, so the collection type is written out.
    private java.util.List<List> list;


    /**
     * Returns the stored reference itself, so callers see and change the same list; it is null
     * until setList has stored something.
     */
    public java.util.List<List> getList() {
        return list;
    }

    /**
     * Replaces the whole list reference; null is accepted and simply stored.
     */
    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    /**
     * One cart entry. Of its two constructors, one restores from a Parcel and the other sets only
     * viewType, leaving every other field at its Java default (0, false or null) until a setter
     * runs.
     */
    public static class List implements Parcelable {

        /**
         * Goods record nested in an entry; flat data with getters, setters and Parcel support,
         * with no logic of its own.
         */
        public static class GoodsInfo implements Parcelable {

            private long id;
            private long iid;
            private String name;
            private String desc;
            private long type_id;
            private long brand_id;
            private int number;
            private long create_time;
            private long downline_time;
            private long online_time;
            private int status;
            private String image;
            private String goods_uid;
            private double price;
            private int sale_count;
            private double realPrice;
            private String images;
            private String rank_score;
            private String send_address;
            private String skus;
            private double carriage;
            private double profit;

            /**
             * Reads the 22 fields in the order writeToParcel writes them. Values in a Parcel are
             * positional, so reading in any other order fills fields with the wrong data: swapping
             * id and iid would silently exchange their values, and swapping a long with a string
             * would throw off every later read.
             */
            public GoodsInfo(Parcel in) {
                id = in.readLong();
                iid = in.readLong();
                name = in.readString();
                desc = in.readString();
                type_id = in.readLong();
                brand_id = in.readLong();
                number = in.readInt();
                create_time = in.readLong();
                downline_time = in.readLong();
                online_time = in.readLong();
                status = in.readInt();
                image = in.readString();
                goods_uid = in.readString();
                price = in.readDouble();
                sale_count = in.readInt();
                realPrice = in.readDouble();
                images = in.readString();
                rank_score = in.readString();
                send_address = in.readString();
                skus = in.readString();
                carriage = in.readDouble();
                profit = in.readDouble();
            }

            public long getBrand_id() {
                return brand_id;
            }

            public double getCarriage() {
                return carriage;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getDesc() {
                return desc;
            }

            public long getDownline_time() {
                return downline_time;
            }

            public String getGoods_uid() {
                return goods_uid;
            }

            public long getId() {
                return id;
            }

            public long getIid() {
                return iid;
            }

            public String getImage() {
                return image;
            }

            public String getImages() {
                return images;
            }

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public long getOnline_time() {
                return online_time;
            }

            public double getPrice() {
                return price;
            }

            public double getProfit() {
                return profit;
            }

            public String getRank_score() {
                return rank_score;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public int getSale_count() {
                return sale_count;
            }

            public String getSend_address() {
                return send_address;
            }

            public String getSkus() {
                return skus;
            }

            public int getStatus() {
                return status;
            }

            public long getType_id() {
                return type_id;
            }

            public void setBrand_id(long brand_id) {
                this.brand_id = brand_id;
            }

            public void setCarriage(double carriage) {
                this.carriage = carriage;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDownline_time(long downline_time) {
                this.downline_time = downline_time;
            }

            public void setGoods_uid(String goods_uid) {
                this.goods_uid = goods_uid;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIid(long iid) {
                this.iid = iid;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOnline_time(long online_time) {
                this.online_time = online_time;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProfit(double profit) {
                this.profit = profit;
            }

            public void setRank_score(String rank_score) {
                this.rank_score = rank_score;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            public void setSale_count(int sale_count) {
                this.sale_count = sale_count;
            }

            public void setSend_address(String send_address) {
                this.send_address = send_address;
            }

            public void setSkus(String skus) {
                this.skus = skus;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType_id(long type_id) {
                this.type_id = type_id;
            }

            /**
             * Declares that the parcel holds no file descriptors, which fits because none of the
             * fields is one.
             */
            @Override
            public int describeContents() {
                return 0;
            }
            /**
             * Hook the Parcel machinery uses to rebuild records: createFromParcel delegates to the
             * Parcel constructor, and newArray returns an empty typed array of the requested size
             * for bulk reads.
             */
            public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
                @Override
                public GoodsInfo createFromParcel(Parcel in) {
                    return new GoodsInfo(in);
                }

                @Override
                public GoodsInfo[] newArray(int size) {
                    return new GoodsInfo[size];
                }
            };

            /**
             * Writes the same 22 fields in the same order the Parcel constructor reads them, so
             * adding, removing or reordering a field here needs the matching change there. Strings
             * go through writeString, which also carries null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(id);
                dest.writeLong(iid);
                dest.writeString(name);
                dest.writeString(desc);
                dest.writeLong(type_id);
                dest.writeLong(brand_id);
                dest.writeInt(number);
                dest.writeLong(create_time);
                dest.writeLong(downline_time);
                dest.writeLong(online_time);
                dest.writeInt(status);
                dest.writeString(image);
                dest.writeString(goods_uid);
                dest.writeDouble(price);
                dest.writeInt(sale_count);
                dest.writeDouble(realPrice);
                dest.writeString(images);
                dest.writeString(rank_score);
                dest.writeString(send_address);
                dest.writeString(skus);
                dest.writeDouble(carriage);
                dest.writeDouble(profit);
            }
        }

        private long id;
        private long iid;
        private long rid;
        private long goods_id;
        private String property;
        private int num;
        private double cut_price;
        private long create_time;
        private long update_time;
        private int type;
        private boolean checked;
        /**
         * Nested goods record; it stays null on entries made with the viewType constructor until
         * setGoods_info runs.
         */
        private GoodsInfo goods_info;
        private String deGoodsId;
        private int status;
        /**
         * viewType is written to and read from the parcel like the data fields, so it survives a
         * round trip.
         */
        private int viewType;

        /**
         * Leaves goods_info null, so code calling getGoods_info on such an entry must expect null.
         */
        public List(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Mirrors writeToParcel field by field: 15 values in the same order.
         */
        public List(Parcel in) {
            id = in.readLong();
            iid = in.readLong();
            rid = in.readLong();
            goods_id = in.readLong();
            property = in.readString();
            num = in.readInt();
            cut_price = in.readDouble();
            create_time = in.readLong();
            update_time = in.readLong();
            type = in.readInt();
            // checked arrives as a byte, and any non-zero value, not only 1, becomes true.
            checked = in.readByte() != 0;
            // The nested record is read with GoodsInfo's class loader so the platform can find its
            // CREATOR; a null written by writeParcelable comes back as null.
            goods_info = in.readParcelable(GoodsInfo.class.getClassLoader());
            deGoodsId = in.readString();
            status = in.readInt();
            // viewType is read last because it is written last; an entry built with the viewType
            // constructor keeps that value after a round trip.
            viewType = in.readInt();
        }

        public long getCreate_time() {
            return create_time;
        }

        public double getCut_price() {
            return cut_price;
        }

        public String getDeGoodsId() {
            return deGoodsId;
        }

        public long getGoods_id() {
            return goods_id;
        }

        /**
         * Returns the nested record itself, not a copy, so changes made through it show in this
         * entry.
         */
        public GoodsInfo getGoods_info() {
            return goods_info;
        }

        public long getId() {
            return id;
        }

        public long getIid() {
            return iid;
        }

        public int getNum() {
            return num;
        }

        public String getProperty() {
            return property;
        }

        public long getRid() {
            return rid;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public int getViewType() {
            return viewType;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setCut_price(double cut_price) {
            this.cut_price = cut_price;
        }

        public void setDeGoodsId(String deGoodsId) {
            this.deGoodsId = deGoodsId;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_info(GoodsInfo goods_info) {
            this.goods_info = goods_info;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIid(long iid) {
            this.iid = iid;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Returns 0 even with the goods record embedded, since GoodsInfo also reports no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(iid);
            dest.writeLong(rid);
            dest.writeLong(goods_id);
            dest.writeString(property);
            dest.writeInt(num);
            dest.writeDouble(cut_price);
            dest.writeLong(create_time);
            dest.writeLong(update_time);
            dest.writeInt(type);
            // true is written as 1 and false as 0, matching the non-zero test in the Parcel
            // constructor.
            dest.writeByte((byte) (checked ? 1 : 0));
            // Flags are passed on to the nested record, whose writeToParcel ignores them.
            // writeParcelable writes the record's class name before its fields, which is what lets
            // readParcelable rebuild it.
            dest.writeParcelable(goods_info, flags);
            dest.writeString(deGoodsId);
            dest.writeInt(status);
            dest.writeInt(viewType);
        }

        /**
         * Rebuilds entries through the Parcel constructor, which in turn rebuilds the nested goods
         * record; newArray only allocates, leaving every slot null.
         */
        public static final Creator<List> CREATOR = new Creator<List>() {
            @Override
            public List createFromParcel(Parcel in) {
                return new List(in);
            }

            @Override
            public List[] newArray(int size) {
                return new List[size];
            }
        };

    }
}
