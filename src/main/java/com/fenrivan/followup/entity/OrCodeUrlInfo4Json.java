package com.fenrivan.followup.entity;

/**
 * Reply carrying the QR code a patient scans to join the doctor's follow-up.
 */
public class OrCodeUrlInfo4Json extends BaseBeanMy {

    public OrCodeUrlInfo data;

    public OrCodeUrlInfo4Json(boolean success, String msg) {
        super(success, msg);
    }

    /** Where the QR code picture is. */
    public static class OrCodeUrlInfo {
        public String QrCodeUrl;
    }
}
