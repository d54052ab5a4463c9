/*
 * Wraps the follow-up app's remote calls for dossiers, disease courses, healing records and
 * follow-up plans behind one lazily created singleton. Each public method puts its arguments into
 * a string map, or passes an entity object, inside a BizContent with headers from
 * BizContentKt.buildHeaders. It sends that through RequestUtil.request under a fixed method name
 * and parses the JSON reply with Gson into the matching result type. Request and parse failures
 * come back inside the result object instead of being thrown, so callers check that object rather
 * than catch. Only findAllHealPlan, and findHealPlanIndex through it, reads shared state: the team
 * id held by LocalCache.
 */
package com.fenrivan.followup.service;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.AddPlanMul;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.CourseSave;
import com.fenrivan.followup.entity.FindCourse4Json;
import com.fenrivan.followup.entity.FindCourseForm4Json;
import com.fenrivan.followup.entity.GetForms4Json;
import com.fenrivan.followup.entity.CourseList4Json;
import com.fenrivan.followup.entity.HealPlan4Json;
import com.fenrivan.followup.entity.HealingListNew4Json;
import com.fenrivan.followup.entity.TeamInfo4Json;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.fenrivan.library.common.LocalCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IllRecordService {
    /**
     * Holds the single shared instance. It stays null until the first getInstance call and is then
     * reused by every later call.
     */
    private static IllRecordService diseaseService;

    /**
     * Synchronized so that two threads making the first call at the same moment cannot both see
     * null and build separate instances.
     */
    public static synchronized IllRecordService getInstance() {
        if (diseaseService == null) {
            diseaseService = new IllRecordService();
        }
        return diseaseService;
    }

    /**
     * Private, so outside code can only obtain the instance through getInstance.
     */
    private IllRecordService () {
    }

    /**
     * 查询所有随访方案
     */
    public HealingListNew4Json getHealingNew(String dossierId) {
        HealingListNew4Json healingListNew4Json;

        // dossierId is the only body field. A null id is still put into the map, because HashMap
        // accepts null values.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("dossierId", dossierId);
        String response = null;
        try {
            // The body map goes in BizContent's second slot. The first slot (entity payload) and
            // the third (extra params) are null for this call, and the method name string names
            // the server operation.
            response = RequestUtil.request("jkl-yw.ywapp.getHealingList", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            // Gson returns null for a null or empty response instead of throwing, which is why the
            // null check follows. Malformed JSON does throw, and that case lands in the catch.
            healingListNew4Json = new Gson().fromJson(response, new TypeToken<HealingListNew4Json>() {}.getType());
            if (healingListNew4Json == null) {
                healingListNew4Json = new HealingListNew4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            // Any exception, whether from the network call or from JSON parsing, becomes a failed
            // result carrying the localized server-exception text, so nothing propagates to the
            // caller.
            healingListNew4Json = new HealingListNew4Json(false, StringUtils.getString(R.string.request_server_exception));
            healingListNew4Json.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return healingListNew4Json;
    }

    /**
     * 查询病历
     */
    public FindCourse4Json findCourse(String dcId) {
        FindCourse4Json find1Json;

        Map<String, String> bodyMap = new HashMap<>();
        // This follows the same request, parse and fallback sequence as getHealingNew, but is
        // keyed by dcId and parsed into FindCourse4Json.
        bodyMap.put("dcId", dcId);
        String response = null;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.getDCInfo", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            find1Json = new Gson().fromJson(response, new TypeToken<FindCourse4Json>() {}.getType());
            if (find1Json == null) {
                find1Json = new FindCourse4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            // Failures are reported, not thrown. A caller can only tell an exception from an
            // unparseable reply by the stack trace in the log, because both produce the same
            // message.
            find1Json = new FindCourse4Json(false, StringUtils.getString(R.string.request_server_exception));
            find1Json.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return find1Json;
    }

    /**
     * 提交病历
     */
    public BaseBeanMy submitCourse(CourseSave courseSave) {
        String response = null;
        Gson gson = new Gson();
        BaseBeanMy baseBean;
        try {
            // The CourseSave entity itself is the request payload, passed in BizContent's first
            // slot with no body map.
            response = RequestUtil.request("jkl-yw.ywapp.saveCourse", new BizContent(courseSave, null, null, BizContentKt.buildHeaders()));
            baseBean = new Gson().fromJson(response, new TypeToken<BaseBeanMy>() {}.getType());
            // Unlike most methods here, this fallback uses the no-argument BaseBeanMy and sets
            // only msg to a fixed text. Its success flag is whatever that constructor leaves.
            if (baseBean == null) {
                baseBean = new BaseBeanMy();
                baseBean.msg = "信息提交操作失败!";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception path builds the same fixed-message object as the null-parse path, so
            // the caller sees one message for both cases.
            baseBean = new BaseBeanMy();
            baseBean.msg = "信息提交操作失败!";
        }
        return baseBean;
    }

    /**
     * 删除随访计划
     */
    public BaseBeanMy deletePlan(String planId) {
        BaseBeanMy basePlan4Json;

        Map<String, String> bodyMap = new HashMap<>();
        // Delete calls return only a success flag and a message, so their replies are parsed into
        // the generic BaseBeanMy.
        bodyMap.put("planId", planId);
        String response = null;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.deletePlan", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            basePlan4Json = new Gson().fromJson(response, new TypeToken<BaseBeanMy>() {}.getType());
            if (basePlan4Json == null) {
                basePlan4Json =  new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            basePlan4Json =  new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            basePlan4Json.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return basePlan4Json;
    }

    /**
     * 删除诊断
     */
    public BaseBeanMy deleteHealing(String healId) {
        BaseBeanMy baseBeanMy;

        Map<String, String> bodyMap = new HashMap<>();
        // The record to remove is identified by healId alone. No dossier or doctor id is sent with
        // it.
        bodyMap.put("healId", healId);
        String response = null;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.deleteHealing", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            baseBeanMy = new Gson().fromJson(response, new TypeToken<BaseBeanMy>() {}.getType());
            if (baseBeanMy == null) {
                baseBeanMy = new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            baseBeanMy = new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return baseBeanMy;
    }

    /**
     * 查询当前团队信息
     */
    public TeamInfo4Json getTeamInfo(String doctorId) {
        String response = null;
        TeamInfo4Json teamInfoJson;

        Map<String, String> bodyMap = new HashMap<>();
        // The team lookup is driven by the doctor id passed in, not by the team cached in
        // LocalCache.
        bodyMap.put("doctorId", doctorId);
        try {
            response = RequestUtil.request("jkl-yw.ywapp.findTeamList", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            teamInfoJson = new Gson().fromJson(response, new TypeToken<TeamInfo4Json>() {}.getType());
            if (teamInfoJson == null) {
                teamInfoJson = new TeamInfo4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            teamInfoJson = new TeamInfo4Json(false, StringUtils.getString(R.string.request_server_exception));
            teamInfoJson.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return teamInfoJson;
    }

    /**
     * 加载表单
     */
    public FindCourseForm4Json findCourseForm(String healingId, String formId) {
        FindCourseForm4Json findCourseForm4Json;
        Map<String, String> bodyMap = new HashMap<>();
        // healingId goes in the body map, while formId travels in the separate params map under
        // the key courseId. For example, healingId h1 and formId f1 send body {healingId=h1} and
        // params {courseId=f1} in one BizContent.
        bodyMap.put("healingId", healingId);
        String response = null;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("courseId", formId);
        try {
            response = RequestUtil.request("jkl-yw.ywapp.findCourseForm", new BizContent(null, bodyMap, paramsMap, BizContentKt.buildHeaders()));
            findCourseForm4Json = new Gson().fromJson(response, new TypeToken<FindCourseForm4Json>() {}.getType());
            if (findCourseForm4Json == null) {
                findCourseForm4Json = new FindCourseForm4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            findCourseForm4Json = new FindCourseForm4Json(false, StringUtils.getString(R.string.request_server_exception));
            findCourseForm4Json.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return findCourseForm4Json;
    }

    /**
     * 加载随访计划表单
     */
    public GetForms4Json getFormsByHealingId(String healingId) {
        GetForms4Json getForms4Json;
        Map<String, String> bodyMap = new HashMap<>();
        // Only healingId is sent. The returned forms are those the server links to that healing
        // record.
        bodyMap.put("healingId", healingId);
        String response = null;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.getFormsByHealingId", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            // The null check below covers an empty or missing reply, which Gson turns into null.
            getForms4Json = new Gson().fromJson(response, new TypeToken<GetForms4Json>() {}.getType());
            if (getForms4Json == null) {
                getForms4Json = new GetForms4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            getForms4Json = new GetForms4Json(false, StringUtils.getString(R.string.request_server_exception));
            getForms4Json.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return getForms4Json;

    }

    /**
     * 查询随访计划
     */
    public HealPlan4Json findAllHealPlan(String healingId) {
        HealPlan4Json allHealPlanJson;
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("healingId", healingId);
        // flag is always the string 1 for this call. findHealPlanIndex delegates here, so it sends
        // the same flag.
        bodyMap.put("flag", "1");
        String response = null;
        Map<String, String> paramsMap = new HashMap<>();
        // The team id is read from LocalCache at call time, not taken from an argument. The same
        // healingId can therefore give different plans depending on which team is cached.
        paramsMap.put("teamId", LocalCache.getInstance().getTeamId());
        try {
            // Both maps travel together. With healingId h1 and cached team t1, the request carries
            // body {healingId=h1, flag=1} and params {teamId=t1}.
            response = RequestUtil.request("jkl-yw.ywapp.getHealingPlans", new BizContent(null, bodyMap, paramsMap, BizContentKt.buildHeaders()));
            allHealPlanJson = new Gson().fromJson(response, new TypeToken<HealPlan4Json>() {}.getType());
            if (allHealPlanJson == null) {
                allHealPlanJson = new HealPlan4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            allHealPlanJson = new HealPlan4Json(false, StringUtils.getString(R.string.request_server_exception));
            allHealPlanJson.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return allHealPlanJson;
    }

    /**
     * 批量写随访
     */
    public BaseBeanMy addNewPlanMul(List<AddPlanMul> addPlanMul) {
        BaseBeanMy baseBeanMy;
        String response = null;
        try {
            // The whole list is sent as one payload, so every plan in it goes in a single request.
            // The raw response is logged before parsing.
            response = RequestUtil.request("jkl-yw.ywapp.addPlansForApp", new BizContent(addPlanMul, null, null, BizContentKt.buildHeaders()));
            LogUtils.i(response);
            baseBeanMy = new Gson().fromJson(response, new TypeToken<BaseBeanMy>() {}.getType());
            if (baseBeanMy == null) {
                baseBeanMy = new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            baseBeanMy = new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return baseBeanMy;
    }

    /**
     * 修改计划时间
     */
    public BaseBeanMy modifyPlanDate(String planId, String planExeDate) {
        BaseBeanMy baseBeanMy;

        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("planId", planId);
        // planExeDate is passed through exactly as the caller formatted it; no date parsing or
        // validation happens here.
        bodyMap.put("planExeDate", planExeDate);
        String response = null;
        try {
            // A null or empty reply gives null from Gson and is replaced by a failed result below,
            // just like an exception.
            response = RequestUtil.request("jkl-yw.ywapp.modifyPlanDate", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            baseBeanMy = new Gson().fromJson(response, new TypeToken<BaseBeanMy>() {}.getType());
            if (baseBeanMy == null) {
                baseBeanMy =  new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            baseBeanMy = new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return baseBeanMy;
    }

    /**
     * 查询诊疗记录的病程（按日）及患者信息
     */
    public CourseList4Json findCourseListByHealing(String doctorId, String dossierId, String healingId) {
        CourseList4Json courseList4Json;
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("doctorId", doctorId);
        bodyMap.put("dossierId", dossierId);
        bodyMap.put("healingId", healingId);
        // typeFlag is fixed to all. With doctorId d1, dossierId p1 and healingId h1, the body
        // becomes {doctorId=d1, dossierId=p1, healingId=h1, typeFlag=all}.
        bodyMap.put("typeFlag", "all");
        try {
            String response = RequestUtil.request("jkl-yw.ywapp.getDiseaseCourses", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            courseList4Json = new Gson().fromJson(response, new TypeToken<CourseList4Json>() {}.getType());
            if (courseList4Json == null) {
                courseList4Json = new CourseList4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            // This catch sets the message only through the constructor.
            courseList4Json = new CourseList4Json(false, StringUtils.getString(R.string.request_server_exception));
            e.printStackTrace();
        }
        return courseList4Json;
    }

    /**
     * 查询随访计划（首页）
     */
    public HealPlan4Json findHealPlanIndex(String healingId) {
        // This is pure delegation, so the home-page query sends exactly the same request as
        // findAllHealPlan, including flag 1 and the cached team id.
        return findAllHealPlan(healingId);
    }

    /**
     * 删除病程
     */
    public BaseBeanMy deleteCaseProcess(String courseId) {
        BaseBeanMy baseBeanMy;
        Map<String, String> bodyMap = new HashMap<>();
        // A course is removed by its courseId alone.
        bodyMap.put("courseId", courseId);
        try {
            String response = RequestUtil.request("jkl-yw.ywapp.deleteCourse", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            // The reply is parsed by TypeToken into BaseBeanMy, and a null result is replaced with
            // the localized failure text.
            baseBeanMy = new Gson().fromJson(response, new TypeToken<BaseBeanMy>() {}.getType());
            if (baseBeanMy == null) {
                baseBeanMy = new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            baseBeanMy = new BaseBeanMy(false, StringUtils.getString(R.string.request_server_exception));
            e.printStackTrace();
        }
        return baseBeanMy;
    }
}
