/*
 * Callbacks through which CallHelper reports room ids, entry, SDK errors, member joins and quits,
 * and per-user volume levels to the call screen.
 */
package com.fenrivan.followup.view.call;

import android.os.Bundle;

import java.util.Map;

public interface ICallView {
  
  void onError(int errorCode, String errorMsg, Bundle bundle);

  void onGetRoomId(String roomId);
  
  void onEnterRoom();
  
  void onUserVoiceVolume(Map<String, Integer> userVolumes);
  
  void onMemberJoin(String userId);
  
  void onMemberQuit(String userId);
}
