/*
 * Wraps a single nested AgreementBean that holds several agreement and rule texts as strings, with
 * plain getters and setters on both levels.
 */
package com.sytero.driver.entrance.bean;

public class RuleBean {

    /**
     * Stays null until set, so readers must check it before calling getters on the nested object.
     */
    private AgreementBean agreement;

    public AgreementBean getAgreement() {
        return agreement;
    }

    public void setAgreement(AgreementBean agreement) {
        this.agreement = agreement;
    }

    /**
     * Static nested, so it can be created without a RuleBean instance and then set through
     * setAgreement.
     */
    public static class AgreementBean {

        /**
         * All five fields are Strings that start null, and the field and accessor names keep the
         * snake_case spelling.
         */
        private String user_agreement;
        private String privacy_policy;
        private String about_us;
        private String user_withdraw_rule;
        private String skill_rule;

        public String getUser_agreement() {
            return user_agreement;
        }

        public void setUser_agreement(String user_agreement) {
            this.user_agreement = user_agreement;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getUser_withdraw_rule() {
            return user_withdraw_rule;
        }

        public void setUser_withdraw_rule(String user_withdraw_rule) {
            this.user_withdraw_rule = user_withdraw_rule;
        }

        public String getSkill_rule() {
            return skill_rule;
        }

        public void setSkill_rule(String skill_rule) {
            this.skill_rule = skill_rule;
        }
    }
}
