/*
 * Points settings response made of an integralExplain text and an expendSetting object. The nested
 * object has eight string fields whose upper-case names mirror the keys in the Javadoc JSON
 * sample: EXPORT_PHOTO, QUERY_PHONE and COOPERATE_HOSPITAL_PHONE_1 through _6. Every value is a
 * String. Nothing here converts or checks values, so any numeric reading of a setting is up to the
 * caller. Accessors follow get/set plus the exact upper-case field name.
 */
package com.veldatec.creditmaster.retrofit.response;

public class IntegralSettingRes {

    /**
     * expendSetting : {"EXPORT_PHOTO":"string","COOPERATE_HOSPITAL_PHONE_6":"string","COOPERATE_HOSPITAL_PHONE_5":"string","COOPERATE_HOSPITAL_PHONE_4":"string","COOPERATE_HOSPITAL_PHONE_3":"string","COOPERATE_HOSPITAL_PHONE_2":"string","COOPERATE_HOSPITAL_PHONE_1":"string","QUERY_PHONE":"string"}
     * integralExplain : string
     */
    private DataBean expendSetting;
    /**
     * Free text held as received. It is null if absent.
     */
    private String integralExplain;


    /**
     * Returns the nested settings object itself, not a copy. It is null when the response has no
     * expendSetting, so check it before reading any key.
     */
    public DataBean getExpendSetting() {
        return expendSetting;
    }

    public void setExpendSetting(DataBean expendSetting) {
        this.expendSetting = expendSetting;
    }

    public String getIntegralExplain() {
        return integralExplain;
    }

    public void setIntegralExplain(String integralExplain) {
        this.integralExplain = integralExplain;
    }

    /**
     * Flat holder for the eight settings. Each field name keeps the exact upper-case spelling of
     * its sample key.
     */
    public static class DataBean {
        /**
         * EXPORT_PHOTO : string
         * COOPERATE_HOSPITAL_PHONE_6 : string
         * COOPERATE_HOSPITAL_PHONE_5 : string
         * COOPERATE_HOSPITAL_PHONE_4 : string
         * COOPERATE_HOSPITAL_PHONE_3 : string
         * COOPERATE_HOSPITAL_PHONE_2 : string
         * COOPERATE_HOSPITAL_PHONE_1 : string
         * QUERY_PHONE : string
         */
        private String EXPORT_PHOTO;
        /**
         * The six numbered phone settings are declared from 6 down to 1. Their accessors further
         * down run from 1 up to 6.
         */
        private String COOPERATE_HOSPITAL_PHONE_6;
        private String COOPERATE_HOSPITAL_PHONE_5;
        private String COOPERATE_HOSPITAL_PHONE_4;
        private String COOPERATE_HOSPITAL_PHONE_3;
        private String COOPERATE_HOSPITAL_PHONE_2;
        private String COOPERATE_HOSPITAL_PHONE_1;//门店联系电话
        private String QUERY_PHONE;//门店功能联系电话

        /**
         * Getter and setter names repeat the upper-case field name exactly, e.g. getEXPORT_PHOTO.
         */
        public String getEXPORT_PHOTO() {
            return EXPORT_PHOTO;
        }

        public void setEXPORT_PHOTO(String EXPORT_PHOTO) {
            this.EXPORT_PHOTO = EXPORT_PHOTO;
        }

        /**
         * Returns the value as a String with no conversion. It is null if the key is missing.
         */
        public String getQUERY_PHONE() {
            return QUERY_PHONE;
        }

        public void setQUERY_PHONE(String QUERY_PHONE) {
            this.QUERY_PHONE = QUERY_PHONE;
        }
        /**
         * The numbered getters all work the same way: each returns only its own numbered field.
         */
        public String getCOOPERATE_HOSPITAL_PHONE_1() {
            return COOPERATE_HOSPITAL_PHONE_1;
        }

        public void setCOOPERATE_HOSPITAL_PHONE_1(String COOPERATE_HOSPITAL_PHONE_1) {
            this.COOPERATE_HOSPITAL_PHONE_1 = COOPERATE_HOSPITAL_PHONE_1;
        }

        public String getCOOPERATE_HOSPITAL_PHONE_2() {
            return COOPERATE_HOSPITAL_PHONE_2;
        }

        public void setCOOPERATE_HOSPITAL_PHONE_2(String COOPERATE_HOSPITAL_PHONE_2) {
            this.COOPERATE_HOSPITAL_PHONE_2 = COOPERATE_HOSPITAL_PHONE_2;
        }

        public String getCOOPERATE_HOSPITAL_PHONE_3() {
            return COOPERATE_HOSPITAL_PHONE_3;
        }

        public void setCOOPERATE_HOSPITAL_PHONE_3(String COOPERATE_HOSPITAL_PHONE_3) {
            this.COOPERATE_HOSPITAL_PHONE_3 = COOPERATE_HOSPITAL_PHONE_3;
        }

        public String getCOOPERATE_HOSPITAL_PHONE_4() {
            return COOPERATE_HOSPITAL_PHONE_4;
        }

        public void setCOOPERATE_HOSPITAL_PHONE_4(String COOPERATE_HOSPITAL_PHONE_4) {
            this.COOPERATE_HOSPITAL_PHONE_4 = COOPERATE_HOSPITAL_PHONE_4;
        }

        public String getCOOPERATE_HOSPITAL_PHONE_5() {
            return COOPERATE_HOSPITAL_PHONE_5;
        }

        public void setCOOPERATE_HOSPITAL_PHONE_5(String COOPERATE_HOSPITAL_PHONE_5) {
            this.COOPERATE_HOSPITAL_PHONE_5 = COOPERATE_HOSPITAL_PHONE_5;
        }

        public String getCOOPERATE_HOSPITAL_PHONE_6() {
            return COOPERATE_HOSPITAL_PHONE_6;
        }

        public void setCOOPERATE_HOSPITAL_PHONE_6(String COOPERATE_HOSPITAL_PHONE_6) {
            this.COOPERATE_HOSPITAL_PHONE_6 = COOPERATE_HOSPITAL_PHONE_6;
        }
    }
}
