/*
 * Holds one market option as a label to show and the value that goes with it.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 市场选项
 */
public class MarketTypesRes {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
