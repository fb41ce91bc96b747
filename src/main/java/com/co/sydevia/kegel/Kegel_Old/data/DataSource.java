/*
 * Abstraction over three Content lists, each delivered as an RxJava Single that emits once or
 * fails.
 */
package com.co.sydevia.kegel.Kegel_Old.data;

import com.co.sydevia.kegel.Kegel_Old.model.Content;

import io.reactivex.Single;

import java.util.List;

public interface DataSource {

    Single<List<Content>> get_content();
    Single<List<Content>> get_articels();
    Single<List<Content>> get_content_exercises();
}
