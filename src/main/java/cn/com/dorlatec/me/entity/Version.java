package cn.com.dorlatec.me.entity;

public class Version {
    public String version;//版本
    public String version_desc;//版本描述
    /**
     * Text rather than a boolean, so any value passes through.
     */
    public String force_up;//是否强制更新
    public String download_url;//最新版下载路径
}
