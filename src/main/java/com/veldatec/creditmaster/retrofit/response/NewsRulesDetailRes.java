/*
 * Holds one news or regulation article for its detail page: type, title, tags, source, body,
 * creation time and whether the user has collected it. Every field has a getter only.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 资讯详情
 */
public class NewsRulesDetailRes {
    /**
     * "1" 资讯, "2" 法规: also the collect type.
     */
    private String type;
    private String title;
    private String tags;
    private String source;
    /**
     * The article body, plain text or HTML.
     */
    private String content;
    private String createTime;
    /**
     * There is no setter, so after a collect or uncollect action the screen must track the new
     * state itself.
     */
    private boolean collected;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isCollected() {
        return collected;
    }
}
