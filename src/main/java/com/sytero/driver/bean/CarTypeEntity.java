/*
 * The car types a picker shows, each with its own list of specs. Both levels carry a select flag
 * that is changed in place on the loaded objects, so any holder of the same list sees the user's
 * current pick.
 */
package com.sytero.driver.bean;

import java.util.List;

/**
 * Car types offered at registration, each with its specs.
 */
public class CarTypeEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String car_id;
        private String title;
        private String img;
        private boolean select;
        /**
         * Stays null unless filled from outside, because no code here assigns it.
         */
        private List<CarSpecBean> car_spec;

        public String getCar_id() {
            return car_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<CarSpecBean> getCar_spec() {
            return car_spec;
        }

        public static class CarSpecBean {
            private String car_spec_id;
            private String car_spec_title;
            /**
             * Selection state of one spec. getSelect and setSelect share this flag, and it starts
             * false until something sets it.
             */
            private boolean select;

            public String getCar_spec_id() {
                return car_spec_id;
            }

            public String getCar_spec_title() {
                return car_spec_title;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
