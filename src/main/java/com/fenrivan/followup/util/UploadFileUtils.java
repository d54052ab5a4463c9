/*
 * Uploads local files as multipart posts off the main thread and reports the parsed PostFile4Json
 * on the UI thread through UploadCallBack. postFile builds the upload URL from the businessType,
 * businessId and uploadAvatar entries of the parameter map, and it turns any exception into a
 * failed result with a fixed message.
 */
package com.fenrivan.followup.util;

import android.app.Activity;

import com.fenrivan.followup.entity.FormFile;
import com.fenrivan.followup.entity.PostFile4Json;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFileUtils {
	/**
	 * Reads every path into memory on one new thread and sends all the files in a single request,
	 * so one callback fires for the whole batch. A null callBack drops the result silently.
	 */
	public static void uploadImageAsyn(final Activity activity,
			final String businessId, final String businessType,final  String uploadAvatar, final List<String> paths,  final UploadCallBack callBack){
		final Map<String, String> params=new HashMap<String, String>(); //请求参数
		params.put("businessId", businessId);
		params.put("businessType", businessType);
		params.put("uploadAvatar", uploadAvatar);
		new Thread(){
			PostFile4Json f4j;
			@Override
			public void run() {
				final FormFile[] formFiles = new FormFile[paths.size()];
				for(int i=0;i<paths.size();i++) {
					File file = new File(paths.get(i));
					formFiles[i] = new FormFile(file.getName(), FileDataUtil.getBytesFromFile(file), "upload",null);
				}
				f4j=UploadFileUtils.postFile(params, formFiles);
				// Callbacks run on the activity's UI thread, so they may touch views.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if(f4j.success) {
			    			if(callBack!=null)
			    				callBack.onUploadSuccess(f4j,paths);
			    		} else { 
			    			if(callBack!=null)
			    				callBack.onUploadFailed(f4j);
			    		}
					}
				});
			}
		}.start();
	}
	/**
	 * Starts one thread per path, and each thread posts a single file. The map has no uploadAvatar
	 * entry, so %s in postFile writes the text null for it.
	 */
	public static void uploadImageAsynFor(final Activity activity,
										  final String businessId, final String businessType, final List<String> paths,  final UploadCallBack callBack){
		final Map<String, String> params=new HashMap<String, String>(); //请求参数
		params.put("businessId", businessId);
		params.put("businessType", businessType);
		for(int i=0;i<paths.size();i++) {
			final int index = i;
			new Thread() {
				PostFile4Json f4j;
				@Override
				public void run() {
					final FormFile[] formFiles = new FormFile[1];
					File file = new File(paths.get(index));
					formFiles[0] = new FormFile(file.getName(), FileDataUtil.getBytesFromFile(file), "upload", null);
					f4j = UploadFileUtils.postFile(params, formFiles);
					activity.runOnUiThread(new Runnable() {
						public void run() {
							if (f4j.success) {
								// Success is reported only by the thread for the last path,
								// whichever thread finishes first, and success on earlier paths is
								// not reported. Every failure calls onUploadFailed on its own, so
								// two failed paths give two failure calls.
								if(index == paths.size()-1) {
									if (callBack != null)
										callBack.onUploadSuccess(f4j, paths);
								}
							} else {
								if (callBack != null)
									callBack.onUploadFailed(f4j);
							}
						}
					});
				}
			}.start();
		}
	}
	public static PostFile4Json postFile(Map<String, String> params,FormFile[] formFiles) {
		PostFile4Json res = null;
		// Params with businessType "a", businessId "b" and uploadAvatar "1" yield
		// ...upload?businessType=a&&businessId=b&&uploadAvatar=1.
		String url=String.format("mhealthApi/rest/attachment/upload?businessType=%s&&businessId=%s&&uploadAvatar=%s",
				params.get("businessType"),params.get("businessId"), params.get("uploadAvatar"));
		try {
			String json=RequestUtil.postFile(url, params, formFiles);
			res = new Gson().fromJson(json, new TypeToken<PostFile4Json>() {}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			res = new PostFile4Json();
			res.msg ="文件上传失败!";
			res.success =false;
		}
		return res;
	}
	/**
	 * Implemented by callers of both async methods; onUploadSuccess also receives the full list of
	 * paths.
	 */
	public interface UploadCallBack{
    	void onUploadSuccess(PostFile4Json f4j,List<String> paths); //上传成功的回调
    	void onUploadFailed(PostFile4Json f4j); //上传失败的回调
    }
	
}
