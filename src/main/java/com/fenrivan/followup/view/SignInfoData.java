/*
 * Holds a single field, the id of the next sign relation.
 */
package com.fenrivan.followup.view;

public class SignInfoData {

    public String nextSignRelId;

}
