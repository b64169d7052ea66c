/*
 * Login request body holding a phone number, a code and a numeric code id. The fields keep the
 * capitalised names Tel, CodeId and Code shown in the trailing JSON sample.
 */
package com.veldatec.creditmaster.retrofit.request;

public class LoginReq {
    private String Tel;
    /**
     * A primitive int, so it reads 0 when never set, the same as the sample value.
     */
    private int CodeId;
    private String Code;

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getCodeId() {
        return CodeId;
    }

    public void setCodeId(int codeId) {
        CodeId = codeId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
    /* "Code": "string",
  "CodeId": 0,
  "Tel": "string"
    */
}
