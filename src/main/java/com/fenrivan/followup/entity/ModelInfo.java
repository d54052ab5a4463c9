package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * The body of saveModel / updatingModel: a doctor's reply template (id only when updating).
 */
public class ModelInfo implements Serializable {

    public String id;
    public String modelName;
    public String modelContent;
    public String doctorId;
}
