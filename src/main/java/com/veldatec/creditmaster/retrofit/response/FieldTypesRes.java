/*
 * Holds one field option as a label to show and the value that goes with it.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 领域选项
 */
public class FieldTypesRes {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
