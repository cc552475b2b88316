/*
 * Retrofit interface for the call platform's REST endpoints. Each method returns an RxJava
 * Flowable that emits the parsed IBaseResponse envelope, and callers check its code before using
 * the data. Login takes no headers, while every later call takes a header map passed in on each
 * call.
 */
package com.lanlelio.v2.http;

import com.lanlelio.v2.bean.GroupList;
import com.lanlelio.v2.bean.LoginPlatformParam;
import com.lanlelio.v2.bean.QueryTrackParam;
import com.lanlelio.v2.bean.TerminalInfoNoDao;
import com.lanlelio.v2.bean.UserTracks;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * REST calls of the call platform (base address from AppConfig, see IFreeApi). The calls after
 * login carry the token headers of MyState.getTokenHeaders().
 */
public interface IFreeService {

    /**
     * The parameter object becomes the request body through the Retrofit converter, and no header
     * map is sent.
     */
    @POST("api/terminal/login")
    Flowable<IBaseResponse<TerminalInfoNoDao>> loginPlatformNoDAO(@Body LoginPlatformParam param);

    @GET("api/group/my")
    Flowable<IBaseResponse<GroupList.GroupPage>> queryMyGroupList(@HeaderMap Map<String, String> headers,
                                                                  @Query("size") int size);

    /**
     * The group id fills the {id} path segment, so 7 gives api/group/7/call.
     */
    @POST("api/group/{id}/call")
    Flowable<IBaseResponse<Object>> callGroup(@HeaderMap Map<String, String> headers, @Path("id") int groupId);

    @POST("api/track/query")
    Flowable<IBaseResponse<List<UserTracks>>> showTracks(@HeaderMap Map<String, String> headers,
                                                         @Body QueryTrackParam param);
}
