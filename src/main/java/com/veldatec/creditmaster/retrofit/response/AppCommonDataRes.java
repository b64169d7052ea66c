/*
 * App-wide settings response. It holds a nested agreement block with three name-and-link pairs. At
 * the top level it holds strings for a file URL prefix, csTel, an invitation link and explanation,
 * a cancel explanation and a manager address. It is a plain data holder: each getter returns its
 * field as stored, or null if the field was never set.
 */
package com.veldatec.creditmaster.retrofit.response;

public class AppCommonDataRes {
    /**
     * A nested object that is null when absent. Check it before reading any of its links.
     */
    private DataBean agreement;
    /**
     * fileUrlPrefix : string
     * csTel : string
     * invitationLink : string
     * invitationExplain : string
     * cancelExplain : string
     * managerUrl : string//管理员微信地址
     */
    private String fileUrlPrefix;
    /**
     * Kept exactly as received. The class does not format or validate it.
     */
    private String csTel;
    /**
     * Stored as one string. This class does not combine it with any other value.
     */
    private String invitationLink;
    private String invitationExplain;
    /**
     * Display text held as received, with no processing here.
     */
    private String cancelExplain;
    private String managerUrl;//管理员微信地址
    /**
     * Returns the nested object itself, not a copy, so setters called on it change this response.
     */
    public DataBean getAgreement() {
        return agreement;
    }

    public void setAgreement(DataBean agreement) {
        this.agreement = agreement;
    }

    /**
     * The prefix is returned on its own. This class never joins it to a path, so callers add the
     * rest of the address.
     */
    public String getFileUrlPrefix() {
        return fileUrlPrefix;
    }

    public void setFileUrlPrefix(String fileUrlPrefix) {
        this.fileUrlPrefix = fileUrlPrefix;
    }

    public String getCsTel() {
        return csTel;
    }

    public void setCsTel(String csTel) {
        this.csTel = csTel;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public String getInvitationExplain() {
        return invitationExplain;
    }

    public void setInvitationExplain(String invitationExplain) {
        this.invitationExplain = invitationExplain;
    }

    public String getCancelExplain() {
        return cancelExplain;
    }

    public void setCancelExplain(String cancelExplain) {
        this.cancelExplain = cancelExplain;
    }

    public String getManagerUrl() {
        return managerUrl;
    }

    public void setManagerUrl(String managerUrl) {
        this.managerUrl = managerUrl;
    }

    /**
     * Three name-and-link pairs, for secret, vip and user, each a title string beside a link
     * string.
     */
    public static class DataBean {
        /**
         * secretLink : string
         * secretName : string
         * vipLink : string
         * vipName : string
         * userLink : string
         * userName : string
         */

        private String secretLink;
        private String secretName;
        private String vipLink;
        private String vipName;
        private String userLink;
        private String userName;

        /**
         * Each getter in this block returns its stored string, or null if the key was absent.
         */
        public String getSecretLink() {
            return secretLink;
        }

        public void setSecretLink(String secretLink) {
            this.secretLink = secretLink;
        }

        public String getSecretName() {
            return secretName;
        }

        public void setSecretName(String secretName) {
            this.secretName = secretName;
        }

        public String getVipLink() {
            return vipLink;
        }

        public void setVipLink(String vipLink) {
            this.vipLink = vipLink;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getUserLink() {
            return userLink;
        }

        public void setUserLink(String userLink) {
            this.userLink = userLink;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
