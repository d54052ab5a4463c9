package com.fenrivan.followup.entity;

import java.util.List;

/**
 * The doctor's private services: the answer of mhealth/dhccApi/doctorService/doctorSupply.
 */
public class MyPrivadeServiceNewRes4Json extends BaseBeanMy {
    public ServiceData data;

    public static class ServiceData {
        /** The phone consultation offers; the first one's active_flag tells whether the service is open. */
        public List<PhoneService> phoneService;
    }

    public static class PhoneService {
        public String id;
        public String active_flag;
        /** "1": only follow-up patients may book it. */
        public String is_csm;
        public String service_cost;
        public String service_desc;
        /** Minutes of the call. */
        public String service_limit_value;
    }
}
