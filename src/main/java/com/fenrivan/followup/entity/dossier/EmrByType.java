/*
 * Holds one medical-record folder entry for a visit: folder, instance and visit ids, a flag string
 * and image paths.
 */
package com.fenrivan.followup.entity.dossier;

import java.util.List;

public class EmrByType {

    public String id;           //	所属文件夹ID

    public String desc;         //	所属文件夹描述

    public String hisFlag;      //	是否his文件

    public String instanceId;   //	实例id

    public String admId;        //	就诊id

    public List<String> pathList; //	图片路径，一般只有一张

    public String flag; //标识到底是电子病历还是nihss量表
}
