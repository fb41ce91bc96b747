package com.co.sydevia.kegel.Kegel_Old.data;

import com.co.sydevia.kegel.Kegel_Old.model.Content;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetDataServer implements DataSource{

    /**
     * Built once per instance. The Rx adapter lets endpoints return Single, and Gson maps the JSON
     * arrays to Content lists. Endpoint paths resolve under the base URL's trailing slash.
     * The system property content.server.url, where set, replaces the default base URL.
     */
    APIService apiService = new Retrofit.Builder()
            .baseUrl(System.getProperty("content.server.url", "http://content-server.example/Kegel/API/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(APIService.class);

    @Override
    public Single<List<Content>> get_content() {
        return apiService.get_content_presentation();
    }

    @Override
    public Single<List<Content>> get_articels() {
        return apiService.get_content_articels();
    }

    @Override
    public Single<List<Content>> get_content_exercises() {
        return apiService.get_content_exercises();
    }
}
