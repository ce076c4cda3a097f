/*
 * Data holder for one JS bridge message, with JSON conversion in both directions. A message either
 * carries a call (handlerName, data and an optional callbackId for the reply) or answers an
 * earlier call (responseId with responseData). parseMessages turns the page's JSON array into a
 * list, and toJsonString serializes one message back for sending.
 */
package com.zenvolio.app.jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个类把包装下WebView中JS处理接口.
 * Message数组的字符串格式
 * [{
 * "handlerName":"getUserData",
 * "callbackId":"native_callback_0",
 * "data":""}
 * ]
 */
public class BridgeMessage {

    private String responseId;//h5已经执行完毕的h5回调数据, 唯一标识
    private String responseData;//h5已经执行完毕的h5回调的数据

    private String callbackId;//h5如果需要返回值, 唯一标识处理的回调方法Handler
    private String data;//h5直接附带的数据
    private String handlerName;//用于指定处理此消息的方法名字,必须关联

    public static List<BridgeMessage> parseMessages(String messageString) {
        List<BridgeMessage> list = new ArrayList<>();
        try {
            // Each slash-quote pair is rewritten as backslash-quote before parsing, so the parser
            // reads it as an escaped quote inside a string.
            messageString = messageString.replaceAll("/\"", "\\\\\"");
            JSONArray arr = new JSONArray(messageString);
            for (int i = 0; i < arr.length(); i++) {
                BridgeMessage m = new BridgeMessage();
                JSONObject jsonObject = arr.getJSONObject(i);
                // 解析h5调起native的回调信息
                m.setHandlerName(jsonObject.has("handlerName") ? jsonObject.getString("handlerName") : null);
                // Every key is optional: a missing key leaves that field null, which the
                // dispatcher treats like an empty id or name.
                m.setCallbackId(jsonObject.has("callbackId") ? jsonObject.getString("callbackId") : null);
                m.setResponseData(jsonObject.has("responseData") ? jsonObject.getString("responseData") : null);
                m.setResponseId(jsonObject.has("responseId") ? jsonObject.getString("responseId") : null);
                m.setData(jsonObject.has("data") ? jsonObject.getString("data") : null);
                list.add(m);
            }
        } catch (JSONException e) {
            // A parse error ends the loop early, so the list returned holds the messages read
            // before the failure, or is empty; it is never null.
            e.printStackTrace();
        }
        return list;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String toJsonString() {
        String result = null;
        JSONObject jo = new JSONObject();
        try {
            // Android's JSONObject.put drops the key when given null, so unset fields are left out
            // of the output rather than written as null.
            jo.put("callbackId", getCallbackId());
            jo.put("data", getData());
            jo.put("handlerName", getHandlerName());
            jo.put("responseData", getResponseData());
            jo.put("responseId", getResponseId());
            result = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
