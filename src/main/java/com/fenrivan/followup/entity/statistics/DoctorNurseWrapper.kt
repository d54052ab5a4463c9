/*
 * Wraps a mutable list of DoctorNurse entries as a single object.
 */
package com.fenrivan.followup.entity.statistics

class DoctorNurseWrapper(var list: ArrayList<DoctorNurse>)
