/*
 * Companies matched against typed text, each with a uid and a name. Only getters exist, so the
 * values come solely from deserialization.
 */
package com.sytero.driver.bean;

import java.util.List;

/**
 * Companies whose name matches the typed text.
 */
public class CompanyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String company_uid;
        private String company_name;

        public String getCompany_uid() {
            return company_uid;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
