package com.talvitro.readbook.model.api;

import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.DataObjectResponse;
import com.talvitro.readbook.model.bean.classDetail.ClassDetailBean;
import com.talvitro.readbook.model.bean.lizhi.LiZhiBean;
import com.talvitro.readbook.model.bean.tcdetail.TcDetailBean;
import com.talvitro.readbook.model.bean.tcdetail.TcJYBean;
import com.talvitro.readbook.model.bean.tcdetail.TcMuluBean;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.util.UrlUtils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The course service (UrlUtils.HOST2) as the presenters call it. Each call takes the user's
 * headers (Phone: the user id, Authorization: the token) and gives the server's envelope; every
 * address is a full URL, so the Retrofit base URL plays no part.
 */
public interface MainApis {

    /**
     * 课程详情: one course, by id. data is null for a course taken off the shelf.
     */
    @GET(UrlUtils.HOST2 + "curriculum/getCurrDetails/{classId}")
    Observable<DataObjectResponse<ClassDetailBean>> getClassDetail(@HeaderMap Map<String, String> headers,
                                                                   @Path("classId") int classId);

    /**
     * 套餐详情: one package of courses, by id.
     */
    @GET(UrlUtils.HOST2 + "curriculum/getCPDetails/{classId}")
    Observable<DataObjectResponse<TcDetailBean>> getTcDetail(@HeaderMap Map<String, String> headers,
                                                             @Path("classId") int classId);

    /**
     * 大纲: the chapters of a package's course, each with its lessons (curriculumOutlines).
     */
    @GET(UrlUtils.URL_CURR_OUTLINE + "/{classId}")
    Observable<DataListResponse<TcMuluBean>> getTcMulu(@HeaderMap Map<String, String> headers,
                                                       @Path("classId") int classId);

    /**
     * 讲义: the same chapters, read for their handouts (curriculumTextbooks).
     */
    @GET(UrlUtils.URL_CURR_OUTLINE + "/{classId}")
    Observable<DataListResponse<TcJYBean>> getTcJy(@HeaderMap Map<String, String> headers,
                                                   @Path("classId") int classId);

    /**
     * 励志课堂: one page of the motivational videos; the body is {"page": n, "limit": m}. data is
     * the page, with total and list.
     */
    @POST(UrlUtils.HOST2 + "motivational/getLZClassList")
    Observable<DataObjectResponse<LiZhiBean>> getLiZhiList(@HeaderMap Map<String, String> headers,
                                                           @Body RequestBody body);

    /**
     * 心理FM: one page of the FM list; the body is {"page": n, "limit": m}. data is the page,
     * with total and list.
     */
    @POST(UrlUtils.HOST2 + "mentality/getFMList")
    Observable<DataObjectResponse<XinLiFMBean>> getXinLiFMList(@HeaderMap Map<String, String> headers,
                                                               @Body RequestBody body);

    /**
     * 我喜欢: one page of the FMs the user collected; the body is {"page": n}. data is the page.
     */
    @POST(UrlUtils.HOST2 + "mentality/getUserCollectFM")
    Observable<DataObjectResponse<XinLiFMBean>> getMyLikeList(@HeaderMap Map<String, String> headers,
                                                              @Body RequestBody body);

    /**
     * 最近播放: the FMs the user played lately (those insertUserPlayRecorded recorded); the body
     * is {"page": n}.
     */
    @POST(UrlUtils.HOST2 + "mentality/getUserPlayRecorded")
    Observable<DataListResponse<XinLiFMBean>> getXinLiRecordList(@HeaderMap Map<String, String> headers,
                                                                 @Body RequestBody body);

    /**
     * 猜你喜欢: FMs suggested to the user; the body is {"page": n}.
     */
    @POST(UrlUtils.HOST2 + "mentality/getGuessLikeFM")
    Observable<DataListResponse<XinLiFMBean>> getXinLiLikeList(@HeaderMap Map<String, String> headers,
                                                               @Body RequestBody body);
}
