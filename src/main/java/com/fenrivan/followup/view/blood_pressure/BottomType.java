package com.fenrivan.followup.view.blood_pressure;

import com.fenrivan.followup.entity.BaseBottomEntity;

/**
 * A choice of the health-data screens' bottom lists (chart or list, week/month/year/all): the id
 * the screen reads back from the filled view's tag, and the name shown.
 */
public class BottomType extends BaseBottomEntity {
    public String typeId;
    public String typeName;

    public BottomType(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }
}
