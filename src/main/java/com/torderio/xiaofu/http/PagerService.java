package com.torderio.xiaofu.http;

import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.resources.PagerResource;

import retrofit2.Call;

/**
 * The two remote-data endpoints differ only in their last path segment.
 */
public interface PagerService {
    @E3.f_2("/v1/page/tag/{pageTag}/{moduleTag}")
    Call<BaseHttpBean<PagerResource>> getModuleDetail(@E3.s_2("pageTag") String pageTag, @E3.s_2("moduleTag") String moduleTag, @E3.t_2("appName") String appName);

    @E3.f_2("v1/page/tag/phoneAnalyzerShare4/WhatsApp")
    Call<BaseHttpBean<PagerResource>> getRemoteData();

    @E3.f_2("v1/page/tag/phoneAnalyzerShare4/Wechat")
    Call<BaseHttpBean<PagerResource>> getRemoteCNData();
}
