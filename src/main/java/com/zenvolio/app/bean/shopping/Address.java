package com.zenvolio.app.bean.shopping;

/**
 * A delivery address as the server stores it inside an order: the JSON object
 * {"province","city","county","detail"} that the address requests send.
 */
public class Address {
    private String province;
    private String city;
    private String county;
    private String detail;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The parts joined without separators, as addresses are written, e.g. province, city, county
     * and then the street detail. A missing part is left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (province != null) builder.append(province);
        if (city != null) builder.append(city);
        if (county != null) builder.append(county);
        if (detail != null) builder.append(detail);
        return builder.toString();
    }
}
