/*
 * Looks up the detail of an order by its order number, through a lazily created singleton with a
 * private constructor. The order number is sent in the request body and the JSON reply is parsed
 * with Gson. A null parse or any exception is turned into a result carrying the localized
 * server-exception text instead of being thrown.
 */
package com.fenrivan.followup.service;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.OrderDetail4Json;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class OrderProcessService {
    private static OrderProcessService orderProcessService;

    public static synchronized OrderProcessService getInstance() {
        if (orderProcessService == null) {
            orderProcessService = new OrderProcessService();
        }
        return orderProcessService;
    }

    /**
     * Private, so getInstance is the only way outside code can get an instance.
     */
    private OrderProcessService () {
    }

    /**
     * 查询订单详情
     */
    public OrderDetail4Json getAskOrderResult(String orderNo) {
        OrderDetail4Json allOrderJson;
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("orderNo", orderNo);
        String response = null;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.getPhoneOrderDetail", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            allOrderJson = new Gson().fromJson(response, new TypeToken<OrderDetail4Json>() {}.getType());
            if (allOrderJson == null) {
                allOrderJson = new OrderDetail4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            // On an exception, the result comes from the no-argument constructor and the exception
            // text is appended to its message. Its success flag is left at whatever that
            // constructor sets.
            allOrderJson = new OrderDetail4Json();
            allOrderJson.msg = StringUtils.getString(R.string.request_server_exception) + e.getMessage();
            e.printStackTrace();
        }
        return allOrderJson;
    }
}
