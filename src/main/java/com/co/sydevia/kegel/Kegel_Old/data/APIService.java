/*
 * Retrofit endpoint definitions: three GET calls return Content lists as RxJava Singles, resolved
 * against the client's base URL, while downloadFile fetches a URL given at call time and streams
 * the body rather than buffering it.
 */
package com.co.sydevia.kegel.Kegel_Old.data;

import com.co.sydevia.kegel.Kegel_Old.model.Content;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {

    @GET("GetContentPresentaion.php")
    Single<List<Content>> get_content_presentation ();

    @GET("GetContentArticles.php")
    Single<List<Content>> get_content_articels ();

    @GET("GetContentExercises.php")
    Single<List<Content>> get_content_exercises ();

    @Streaming
    @GET
    Call<ResponseBody> downloadFile (@Url String fileUrl);

}
