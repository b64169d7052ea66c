/*
 * Checked exception whose only constructor passes its message straight to Exception.
 */
package com.veldatec.creditmaster.retrofit.exception;

public class DuplicateException  extends Exception {
    public DuplicateException(String message) {
        super(message);
    }
}
