/*
 * Holds one department option as a label to show and the value that goes with it.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 科室选项
 */
public class DepartmentTypesRes {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
