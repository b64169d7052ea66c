/*
 * Empty class with no fields or methods; its only content is its type.
 */
package com.veldatec.creditmaster.retrofit.event;

public class AuthEvent {//认证标识
}
