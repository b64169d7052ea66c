/*
 * Holds one log entry to be written: level, name, head info and content, each set through its own
 * setter. Only name has a getter.
 */
package com.veldatec.creditmaster.retrofit.savelog;

/**
 * 保存的一条日志（Gson序列化）
 */
public class LogSaveModel {
    private int level;
    private String name;
    private String headInfo;
    private String content;

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadInfo(String headInfo) {
        this.headInfo = headInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
