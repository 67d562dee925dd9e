package com.talvitro.readbook.di.component;

import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.util.UrlUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's ApiComponent: both interfaces run on the given client (the app's one client), read
 * JSON with Gson and answer as RxJava Observables. Each interface is created once, so every
 * presenter shares it.
 */
public class RetrofitApiComponent implements ApiComponent {

    private final MainApis mainApis;
    private final AuthorApis authorApis;

    public RetrofitApiComponent(OkHttpClient client) {
        this.mainApis = create(client, UrlUtils.HOST2).create(MainApis.class);
        this.authorApis = create(client, UrlUtils.HOST).create(AuthorApis.class);
    }

    private static Retrofit create(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Override
    public MainApis mainApis() {
        return mainApis;
    }

    @Override
    public AuthorApis authorApis() {
        return authorApis;
    }
}
