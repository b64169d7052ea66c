/*
 * Holds the wallet summary: grade, integral and the total paid for integral. All three are
 * strings, so parse them before comparing or adding.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 我的钱包。grade "0"-"4"。
 */
public class UserWalletRes {
    private String grade;
    private String integral;
    private String totalPayForIntegral;

    public String getGrade() {
        return grade;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTotalPayForIntegral() {
        return totalPayForIntegral;
    }
}
