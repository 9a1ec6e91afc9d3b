package com.torderio.xiaofu.http;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 推送-接口
 */
public interface NotificationReadApi {

    /**
     * The caller supplies the complete Authorization value; nothing is added here.
     */
    @E3.k_2("Content-Type: application/json")
    @E3.o_2("/msgpush/callback")
    Call<Object> postNotificationReadCallback(@E3.i_2("Authorization") String authorization, @E3.a RequestBody body);

}
