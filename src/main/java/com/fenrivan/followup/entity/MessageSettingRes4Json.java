package com.fenrivan.followup.entity;

/**
 * The doctor's free-message setting: the answer of jkl-yw.ywapp.findReplySetting (data.on_flag "1"
 * when the doctor takes patients' free messages) and of updateSetting (no data).
 */
public class MessageSettingRes4Json extends BaseBeanMy {
    public MessageSetting data;

    public MessageSettingRes4Json(boolean success, String msg) {
        super(success, msg);
    }

    public static class MessageSetting {
        public String on_flag;
    }
}
