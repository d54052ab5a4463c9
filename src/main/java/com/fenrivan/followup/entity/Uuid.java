package com.fenrivan.followup.entity;

/**
 * The uuid under which a batch of uploaded pictures was kept; camera marks pictures taken by the
 * camera screen.
 */
public class Uuid {
    public String uuid;
    public String camera;
}
