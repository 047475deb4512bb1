package com.sytero.driver.home.bean;

// Java实现定义一个Key-Value类(键值对类)
public class KVBean {
    private String mKey;
    private String mStrValue;
    private int mIntValue;

    public KVBean(){
        super();
    }
    public KVBean(String key,int int_value){
        mKey = key;
        mIntValue = int_value;
    }
    public KVBean(String key,String str_value){
        mKey = key;
        mStrValue = str_value;
    }

    public String getKey() {
        return mKey;
    }
    public void setKey(String key) {
        mKey = key;
    }

    public String getStrValue() {
        return mStrValue;
    }
    public void setStrValue(String str_value){
        mStrValue = str_value;
    }

    public int getIntValue() {
        return mIntValue;
    }
    public void setIntValue(int int_value){
        mIntValue = int_value;
    }
}
