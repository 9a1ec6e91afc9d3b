package com.torderio.xiaofu.bean;

import java.io.Serializable;

/** Reply of the short-URL service: the short link that stands for the long one. */
public class ShortUrlBean implements Serializable {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
