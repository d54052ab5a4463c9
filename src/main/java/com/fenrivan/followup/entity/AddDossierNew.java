package com.fenrivan.followup.entity;

/**
 * Reply of saving a new dossier (savingDossier). Status "9527": the patient already has a dossier,
 * which data names.
 */
public class AddDossierNew extends BaseBeanMy {
    public String status;
    public DataEntity data;

    /** The patient's dossier and visit, and how its follow-up ended if it did. */
    public static class DataEntity {
        public String dossierId;
        public String healingId;
        public String finishCsmFlag;
    }
}
