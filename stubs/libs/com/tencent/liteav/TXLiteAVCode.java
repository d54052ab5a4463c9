// Stand-in for Tencent TRTC's error codes (com.tencent.liteav), beside the TRTC stand-in in com.tencent.trtc:
// the code the app reports a failed room entry with.
package com.tencent.liteav;

public class TXLiteAVCode {
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
}
