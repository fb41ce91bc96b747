/*
 * Forwards each DataSource call to its own GetDataServer instance and returns that Single
 * unchanged, so callers reach the network-backed streams only through the DataSource interface.
 */
package com.co.sydevia.kegel.Kegel_Old.data;

import com.co.sydevia.kegel.Kegel_Old.model.Content;

import io.reactivex.Single;

import java.util.List;

public class DataRepository implements DataSource {
    GetDataServer getDataServer = new GetDataServer();

    @Override
    public Single<List<Content>> get_content() {
        return getDataServer.get_content();
    }

    @Override
    public Single<List<Content>> get_articels() {
        return getDataServer.get_articels();
    }

    @Override
    public Single<List<Content>> get_content_exercises() {
        return getDataServer.get_content_exercises();
    }
}
