/*
 * Another member-free class; instances carry no data beyond their type.
 */
package com.veldatec.creditmaster.retrofit.event;

public class LoginEvent {
}
