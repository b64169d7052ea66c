/*
 * VIP settings response holding synopsis and explanation texts and an exportSetting object. Its
 * nested DataBean declares a single int field named BIDDING.
 */
package com.veldatec.creditmaster.retrofit.response;

public class VipSettingRes {

    /**
     * vipSynopsis : string
     * vipExplain : string
     * exportSetting : {"EXPORT_PHOTO":"string","EXPORT_SCAN":"string","EXPORT_WORKS":"string","VIP_DIALOGUE":"string","QUERY_CORPORATE":"string","BIDDING":"string","CONTRACT":"string","QUERY_BLUETOOTH_MACHINE":"string","QUERY_TALENT":"string","QUERY_SUPPLIERS":"string","QUERY_PHONE":"string"}
     */
    private String vipSynopsis;
    private String vipExplain;
    /**
     * Null when the response carries no exportSetting.
     */
    private DataBean exportSetting;

    public String getVipSynopsis() {
        return vipSynopsis;
    }

    public void setVipSynopsis(String vipSynopsis) {
        this.vipSynopsis = vipSynopsis;
    }

    public String getVipExplain() {
        return vipExplain;
    }

    public void setVipExplain(String vipExplain) {
        this.vipExplain = vipExplain;
    }

    /**
     * Returns the nested object itself, not a copy.
     */
    public DataBean getExportSetting() {
        return exportSetting;
    }

    public void setExportSetting(DataBean exportSetting) {
        this.exportSetting = exportSetting;
    }

    public static class DataBean {
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int BIDDING;
    }
}
