package com.fenrivan.followup.entity;

/**
 * The doctor's private services: the answer of mhealth/dhccApi/doctorService/doctorSupply.
 */
public class MyPrivadeServiceNewRes4Json extends BaseBeanMy {
}
