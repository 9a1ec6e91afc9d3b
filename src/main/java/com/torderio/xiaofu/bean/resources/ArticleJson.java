/*
 * Serializable holder for an article's content, links, images, sharing text and counters, with
 * one-line getters and setters and no logic. Every String field starts null and every int starts
 * at 0 until set.
 */
package com.torderio.xiaofu.bean.resources;

/**
 * Implemented with a fully qualified name rather than an import; all fields are Strings or ints,
 * so serializing an instance needs nothing from other classes.
 */
public class ArticleJson implements java.io.Serializable {
    private String articleUrl;
    /**
     * Primitive ints cannot hold null, so an unset clientId, id or initialLike reads back as 0 and
     * cannot be told apart from a real 0.
     */
    private int clientId;
    private String content;
    private int id;
    /**
     * Only stored and returned; nothing in this class increments it after the setter runs.
     */
    private int initialLike;
    /**
     * Two cover images are kept side by side under rectangle and square names; the class does not
     * choose between them, so the caller picks the one that fits its layout.
     */
    private String rectangleCoverImageUrl;
    private String shareImageUrl;
    /**
     * The share fields are independent of title, summary and the cover images; none falls back to
     * another when it is null.
     */
    private String shareTitle;
    private String shareWords;
    private String sourceCode;
    private String squareCoverImageUrl;
    private String subTitle;
    private String summary;
    private String title;

    /**
     * Accessors return the stored reference directly, so a null field comes back as null.
     */
    public String getArticleUrl() { return this.articleUrl; }
    public int getClientId() { return this.clientId; }
    public String getContent() { return this.content; }
    public int getId() { return this.id; }
    public int getInitialLike() { return this.initialLike; }
    public String getRectangleCoverImageUrl() { return this.rectangleCoverImageUrl; }
    public String getShareImageUrl() { return this.shareImageUrl; }
    public String getShareTitle() { return this.shareTitle; }
    public String getShareWords() { return this.shareWords; }
    public String getSourceCode() { return this.sourceCode; }
    public String getSquareCoverImageUrl() { return this.squareCoverImageUrl; }
    public String getSubTitle() { return this.subTitle; }
    public String getSummary() { return this.summary; }
    public String getTitle() { return this.title; }
    public void setArticleUrl(String articleUrl) { this.articleUrl = articleUrl; }
    public void setClientId(int clientId) { this.clientId = clientId; }
    public void setContent(String content) { this.content = content; }
    public void setId(int id) { this.id = id; }
    public void setInitialLike(int initialLike) { this.initialLike = initialLike; }
    public void setRectangleCoverImageUrl(String rectangleCoverImageUrl) { this.rectangleCoverImageUrl = rectangleCoverImageUrl; }
    public void setShareImageUrl(String shareImageUrl) { this.shareImageUrl = shareImageUrl; }
    public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }
    public void setShareWords(String shareWords) { this.shareWords = shareWords; }
    public void setSourceCode(String sourceCode) { this.sourceCode = sourceCode; }
    public void setSquareCoverImageUrl(String squareCoverImageUrl) { this.squareCoverImageUrl = squareCoverImageUrl; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public void setSummary(String summary) { this.summary = summary; }
    public void setTitle(String title) { this.title = title; }
}
