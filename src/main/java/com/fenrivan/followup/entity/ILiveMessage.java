package com.fenrivan.followup.entity;

/**
 * Posted on the bus when a call room was opened, so the chat sends the invitation message:
 * type "VC" video call, "AC" voice call; roomId the room to join.
 */
public class ILiveMessage {
    public String roomId;
    public String type;

    public ILiveMessage(String roomId, String type) {
        this.roomId = roomId;
        this.type = type;
    }
}
