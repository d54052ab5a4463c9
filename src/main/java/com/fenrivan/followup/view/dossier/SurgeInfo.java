package com.fenrivan.followup.view.dossier;

/**
 * An operation from the hospital system: what, when, its level and code, the surgeon, the
 * anaesthesia and the healing of the incision.
 */
public class SurgeInfo {
    public String surgeName;
    public String surgeCode;
    public String surgeDate;
    public String surgeLevel;
    public String surgeDoctor;
    public String surgeDoctor1;//一助
    public String surgeDoctor2;//二助
    public String anesthType;
    public String anesthDoctor;
    public String incHealingLevel;
}
