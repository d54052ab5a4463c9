/*
 * Fetches department data from the remote API through two static overloads. One takes an id and
 * returns the sub-departments under it. The other takes no id and returns the top-level department
 * list. The two differ on failure: the sub-department call returns null on an empty reply or any
 * exception. The top-level call always returns a Department object.
 */
package com.fenrivan.followup.service;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.Department;
import com.fenrivan.followup.entity.DepartmentSub;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class DepartmentTService {
    public static DepartmentSub getDepartmentResult(String doctor_id){
        DepartmentSub departments = null;
        try {
            Map<String, String> params = new HashMap<>();
            // The argument is sent under the key departId despite its doctor_id name.
            params.put("departId", doctor_id);
            String json = RequestUtil.request("jkl-yw.ywapp.departmentSub", new BizContent(null, params,null,BizContentKt.buildHeaders()));
            Gson gson = new Gson();
            // Returns null when the reply is empty or parsing fails.
            departments = gson.fromJson(json, new TypeToken<DepartmentSub>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return departments;
    }

    public static Department getDepartmentResult(){
        Department departments = null;

        try {
            String json = RequestUtil.request("jkl-yw.ywapp.department", new BizContent(null, null,null,BizContentKt.buildHeaders()));
            Gson gson = new Gson();
            departments = gson.fromJson(json, new TypeToken<Department>() {
            }.getType());
            if (departments != null) {
                // A parsed reply has its msg cleared, so only the fallback below leaves a
                // non-empty msg.
                departments.setMsg("");
            }
        } catch (Exception e) {
            String msg = StringUtils.getString(R.string.request_server_exception) + e.getMessage();
            e.printStackTrace();
        }finally {
            if (departments == null) {
                departments = new Department();
                departments.setMsg("请求失败");
            }
        }
        return departments;
    }
}
