package com.talvitro.readbook.model.api;

import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.model.bean.lizhi.LiZhiBean;
import com.talvitro.readbook.util.UrlUtils;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

/**
 * The user service (UrlUtils.HOST) as the presenters call it. Each call takes the user's headers
 * (Phone: the user id, Authorization: the token) and gives the server's envelope; every address is
 * a full URL, so the Retrofit base URL plays no part.
 */
public interface AuthorApis {

    /**
     * 我的收藏 of one kind: kind 0 is courses.
     */
    @GET(UrlUtils.URL_MY_SC + "/{subjectId}")
    Observable<DataListResponse<HomeItemBean>> getMyScClass(@HeaderMap Map<String, String> headers,
                                                            @Path("subjectId") int subjectId);

    /**
     * 我的收藏 of one kind: kind 1 is the motivational videos.
     */
    @GET(UrlUtils.URL_MY_SC + "/{subjectId}")
    Observable<DataListResponse<LiZhiBean>> getMyScSp(@HeaderMap Map<String, String> headers,
                                                      @Path("subjectId") int subjectId);
}
