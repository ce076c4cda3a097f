/*
 * Holds a region tree: a City is a top-level area with an id, a name and a list of Cities, and
 * each Cities entry has its own id, name and list of Counties. The two nested levels implement
 * Parcelable so they can pass through an Android Parcel, each writing its fields in a fixed order
 * that its Parcel constructor reads back in the same order. The outer City does not implement
 * Parcelable, so only the nested entries can be parcelled directly.
 */
package com.zenvolio.app.bean.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class City {

    private String areaId;
    private String areaName;
    private List<Cities> cities;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<Cities> getCities() {
        return cities;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCities(List<Cities> cities) {
        this.cities = cities;
    }

    public static class Cities implements Parcelable {
        private String areaId;
        private String areaName;
        private List<Counties> counties;

        /**
         * Reads in the exact order writeToParcel writes: areaId, areaName, then the counties list;
         * reordering either side shifts every later read onto the wrong data.
         */
        protected Cities(Parcel in) {
            areaId = in.readString();
            areaName = in.readString();
            // readTypedList fills an existing list, so a fresh ArrayList is created first and each
            // element is rebuilt through Counties.CREATOR.
            counties = new ArrayList<>();
            in.readTypedList(counties, Counties.CREATOR);
        }

        /**
         * CREATOR is the public static field the Parcelable contract requires; unparcelling calls
         * createFromParcel on it, and newArray builds a typed array of the given size.
         */
        public static final Creator<Cities> CREATOR = new Creator<Cities>() {
            @Override
            public Cities createFromParcel(Parcel in) {
                return new Cities(in);
            }

            @Override
            public Cities[] newArray(int size) {
                return new Cities[size];
            }
        };

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<Counties> getCounties() {
            return counties;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCounties(List<Counties> counties) {
            this.counties = counties;
        }

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(areaId);
            dest.writeString(areaName);
            // writeTypedList calls writeToParcel on each county in turn, so every Counties entry
            // adds just its id and name.
            dest.writeTypedList(counties);
        }

        public static class Counties implements Parcelable {
            private String areaId;
            private String areaName;

            /**
             * Same read order as its writeToParcel below: areaId, then areaName.
             */
            protected Counties(Parcel in) {
                areaId = in.readString();
                areaName = in.readString();
            }

            public static final Creator<Counties> CREATOR = new Creator<Counties>() {
                @Override
                public Counties createFromParcel(Parcel in) {
                    return new Counties(in);
                }

                @Override
                public Counties[] newArray(int size) {
                    return new Counties[size];
                }
            };

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(areaId);
                dest.writeString(areaName);
            }
        }
    }
}
