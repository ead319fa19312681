/*
 * Declares every API endpoint as a Retrofit method. CommunicationManager turns the interface into
 * its api object, and each method returns a Call that callers enqueue with a ResponseCallback
 * subclass. Paths are relative to the base URL, and placeholders such as {app_id} are filled from
 * @Path arguments. Every request also receives the query parameters added by
 * CommunicationManager's interceptor. Overloads that differ only by a Long start_date hit the same
 * path. Retrofit leaves a null @Query value out of the URL, so passing null behaves like the
 * shorter overload.
 */
package io.elvizo.core.api;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.AuthResponse;
import io.elvizo.core.api.models.BlogLoginResponse;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.api.models.Disqus;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.PostContent;
import io.elvizo.core.api.models.PostExtension;
import io.elvizo.core.api.models.PushResponse;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.api.models.Tweet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for API requests
 */
public interface ElvizoApi {

    //Dashboard Apis
    @FormUrlEncoded
    @POST("dashboard/authenticate")
    Call<Response<AuthResponse>> authenticate(@Query("username") String username, @Field("password") String password);

    /**
     * Returns a bare Response with no typed payload, so callers can only tell success from error.
     */
    @GET("dashboard/endSession")
    Call<Response> endSession();

    @GET("dashboard/apps")
    Call<Response<List<DashboardApp>>> getAppList();

    //Others
    @GET("apps/{app_id}/pages/{page_id}/tweets")
    Call<Response<Tweet.TweetList>> getTweets(@Path("app_id") int appId, @Path("page_id") int pageId);

    /**
     * start_date is sent as a number. The same paging parameter recurs on posts, category posts,
     * search and comments.
     */
    @GET("apps/{app_id}/pages/{page_id}/tweets")
    Call<Response<Tweet.TweetList>> getTweets(@Path("app_id") int appId, @Path("page_id") int pageId, @Query("start_date") Long startDate);

    // App-Infos
    @GET("apps/{app_id}")
    Call<Response<AppInfo>> getAppInfo(@Path("app_id") int appId);

    // Push
    @GET("apps/{app_id}/push")
    Call<Response<PushResponse>> registerPush(@Path("app_id") int appId,
                                              @Query("token") String token,
                                              @Query("importantOnly") int importantOnly,
                                              @Query("news") int news,
                                              @Query("videos") int videos,
                                              @Query("taxonomies") String taxonomies,
                                              @Query("session_id") String session);

    /**
     * device=3 is fixed in the path, and Retrofit merges page_id after it. For app 7 and page 12
     * this gives apps/7/statistics/page?device=3&page_id=12 before the interceptor adds its own
     * parameters.
     */
    @GET("apps/{app_id}/statistics/page?device=3")
    Call<Response> sendPageStatistics(@Path("app_id") int appId, @Query("page_id") String pageId);

    @GET("apps/{app_id}/statistics/post")
    Call<Response> sendPostStatistics(@Path("app_id") int appId, @Query("post_id") String postId);

    // Content
    @GET("apps/{app_id}/pages/{page_id}/posts")
    Call<Response<Post.PostList>> getPostList(@Path("app_id") int appId, @Path("page_id") int pageId);

    @GET("apps/{app_id}/pages/{page_id}/posts")
    Call<Response<Post.PostList>> getPostList(@Path("app_id") int appId, @Path("page_id") int pageId, @Query("start_date") Long startDate);

    @GET("apps/{app_id}/categories/{category}/posts")
    Call<Response<Post.PostList>> getCategoryPostList(@Path("app_id") int appId, @Path("category") int category);

    @GET("apps/{app_id}/categories/{category}/posts")
    Call<Response<Post.PostList>> getCategoryPostList(@Path("app_id") int appId, @Path("category") int category, @Query("start_date") Long startDate);

    // Content
    @GET("apps/{app_id}/posts")
    Call<Response<Post.PostList>> getAllPosts(@Path("app_id") int appId);

    @GET("apps/{app_id}/posts/{id}")
    Call<Response<Post>> getPostInfo(@Path("app_id") int appId, @Path("id") String id);

    @GET("apps/{app_id}/posts/byUrl")
    Call<Response<Post>> getPostInfoByUrl(@Path("app_id") int appId, @Query("url") String url);

    @GET("apps/{app_id}/search")
    Call<Response<Post.PostList>> searchPosts(@Path("app_id") int appId, @Query("page_id") int pageId, @Query("search") String search);

    @GET("apps/{app_id}/search")
    Call<Response<Post.PostList>> searchPosts(@Path("app_id") int appId, @Query("page_id") int pageId, @Query("search") String search, @Query("start_date") Long startDate);

    /**
     * like is a boxed Integer, so passing null omits the parameter entirely.
     */
    @GET("apps/{app_id}/social/like")
    Call<Response> vote(@Path("app_id") int appId, @Query("post_id") String postId, @Query("like") Integer like);

    @FormUrlEncoded
    @POST("apps/{app_id}/blog/login")
    Call<Response<BlogLoginResponse>> loginToBlog(@Path("app_id") int appId, @Query("username") String username, @Field("password") String password);

    /**
     * Exchanges a Disqus code for an auth state. DisqusTokenCallback stores the result with
     * expireTime 0.
     */
    @GET("apps/{app_id}/disqus/token/request")
    Call<Response<Disqus.DisqusAuthState>> requestDisqusToken(@Path("app_id") int appId, @Query("code") String code);

    /**
     * Used by Session.refreshDisqusToken with the stored refresh token. DisqusRefreshCallback
     * stores expireTime as the current time plus expiresIn.
     */
    @GET("apps/{app_id}/disqus/token/refresh")
    Call<Response<Disqus.DisqusAuthState>> refreshDisqusToken(@Path("app_id") int appId, @Query("refresh_token") String refreshToken);

    @GET("apps/{app_id}/posts/{id}/content")
    Call<Response<List<PostContent>>> getPostContent(@Path("app_id") int appId, @Path("id") String id);

    // Comments
    @GET("apps/{app_id}/posts/{id}/comments")
    Call<Response<Comment.CommentList>> getPostComments(@Path("app_id") int appId, @Path("id") String id);

    @GET("apps/{app_id}/posts/{id}/comments")
    Call<Response<Comment.CommentList>> getPostComments(@Path("app_id") int appId, @Path("id") String id, @Query("start_date") Long startDate);

    /**
     * Although this is a POST, name, email and content all go in the query string, and no request
     * body is declared.
     */
    @POST("apps/{app_id}/posts/{id}/comments")
    Call<Response<Comment>> sendPostComment(@Path("app_id") int appId,
                                            @Path("id") String id,
                                            @Query("name") String name,
                                            @Query("email") String email,
                                            @Query("content") String content);
    /**
     * Same endpoint as sendPostComment, but the author is identified by a Disqus access token
     * instead of name and email.
     */
    @POST("apps/{app_id}/posts/{id}/comments")
    Call<Response<Comment>> sendPostCommentWithDisqus(@Path("app_id") int appId,
                                                      @Path("id") String id,
                                                      @Query("disqus_access_token") String token,
                                                      @Query("content") String content);

    //Relations
    @GET("apps/{app_id}/posts/{id}/related")
    Call<Response<Post.PostList>> getPostRelated(@Path("app_id") int appId, @Path("id") String id);

    //Extension api requests
    @GET("apps/{app_id}/posts/extensions/list")
    Call<Response<PostExtension>> getPostExtensions(@Path("app_id") int appId);

    /**
     * request is passed through verbatim as a query parameter, URL-encoded by Retrofit.
     */
    @GET("apps/{app_id}/posts/extensions/get")
    Call<Response<PostExtension>> getPostExtensionsContent(@Path("app_id") int appId, @Query("request") String request);

}
