/*
 * Serializable bean describing an available update: the upgrade kind, notes for the user and the
 * package address.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;

/**
 * 软件版本信息
 */
public class UpdateSoftVersion implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Compared as text, so callers must test against the string "0" rather than a number.
     */
    private String updateType;//"0":普通升级 其它:强制升级
    private String updateInfo;//升级说明
    private String packageUrl;//安装包地址

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }
}
