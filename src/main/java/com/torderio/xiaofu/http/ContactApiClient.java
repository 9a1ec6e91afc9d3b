/*
 * Keeps one lazily created client for the contacts endpoint. Each getInstance call reads the
 * contacts URL from the network config and rebuilds the Retrofit service on that instance.
 * fetchMyContacts then builds a Call carrying the current login token.
 */
package com.torderio.xiaofu.http;

import app.account.HttpConfig;

import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.MyContactBean;

import retrofit2.Call;
import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public class ContactApiClient extends BaseApiClient {

    private ContactApiService service;

    private static ContactApiClient instance;

    private ContactApiClient() {

    }

    public static ContactApiClient getInstance() {
        if (instance == null) {
            instance = new ContactApiClient();
        }

        String baseUrl = HttpConfig.Companion.getNetworkConfig().getMyContactsUrl();

        Retrofit retrofit = BaseApiClient.createRetrofitBuilder()
                .baseUrl(baseUrl)
                .build();

        // Reassigned on every getInstance, so a Call built earlier keeps the old service while
        // later fetches use the newly read base URL.
        instance.service = retrofit.create(ContactApiService.class);

        return instance;
    }

    Call<MyContactBean> fetchMyContacts() {
        return service.getMyContacts(LoginBean.get().access_token);
    }


}
