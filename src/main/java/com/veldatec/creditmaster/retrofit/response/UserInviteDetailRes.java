package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 邀请记录
 */
public class UserInviteDetailRes {
}
