/*
 * Builds the order-creation request: setters convert numbers to strings and pass every value
 * through setParam, setAddress packs four address parts into one JSON string, and setRidKey adds
 * an encrypted value derived from rid and iid. Optional couponId and remark are set only when
 * non-empty, so omitting them leaves those keys unset.
 */
package com.zenvolio.app.network.restful.request.business;

import android.text.TextUtils;

import com.zenvolio.app.network.restful.BaseApiParam;
import com.zenvolio.app.util.shop.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCreateParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return OrderCreateResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/indentV1/add";
    }

    /**
     * The four parts become one JSON object string with keys province, city, county and detail; if
     * a put throws, the trace is printed and the object built so far is still stored.
     */
    public void setAddress(String province, String city, String county, String detail) {
        JSONObject object = new JSONObject();
        try {
            object.put("province", province);
            object.put("city", city);
            object.put("county", county);
            object.put("detail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setParam("address", object.toString());
    }

    public void setCouponId(String couponId) {
        if (!TextUtils.isEmpty(couponId))
            setParam("couponId", couponId);
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setKey(String key) {
        setParam("key", key);
    }

    public void setName(String name) {
        setParam("name", name);
    }

    public void setNum(int num) {
        setParam("num", String.valueOf(num));
    }

    public void setPhone(String phone) {
        setParam("phone", phone);
    }

    public void setProperty(String property) {
        setParam("property", property);
    }

    public void setRemark(String remark) {
        if (!TextUtils.isEmpty(remark))
        setParam("remark", remark);
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
    /**
     * rid and iid are joined with a fixed separator and encrypted by CryptoUtils; if encryption
     * throws, the trace is printed and ridKey is not set.
     */
    public void setRidKey(long rid,long iid) {
        try {
            setParam("ridKey", CryptoUtils.encrypt(rid+"@SHOPPAY@"+iid,"REPLACE_WITH_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setType(int type) {
        setParam("type", String.valueOf(type));
    }
}
