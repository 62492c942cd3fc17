/*
 * Declares the backend endpoints as Retrofit methods: each is an HTTP POST to a path resolved
 * against the Retrofit base URL, with its @Body argument serialized by the configured converter
 * and the reply decoded into the declared response type. Callers get a Call from the generated
 * proxy, run it, and read body() on a 2xx status or errorBody() otherwise. Several methods share a
 * path or a response type, so changing one request or response class can affect more than one
 * endpoint.
 */
package app.network

import com.solsavan.ojfm.networks.requests.AddEditJobHistoryRequest
import com.solsavan.ojfm.networks.requests.AddNewLanguageRequest
import com.solsavan.ojfm.networks.requests.AddPostJobRequest
import com.solsavan.ojfm.networks.requests.AddUpdatePhoneRequest
import com.solsavan.ojfm.networks.requests.AgencySubscribeJobCategoryRequest
import com.solsavan.ojfm.networks.requests.AgencySubscribePreloadRequest
import com.solsavan.ojfm.networks.requests.ApplyJobRequest
import com.solsavan.ojfm.networks.requests.BlackBoxListRequest
import com.solsavan.ojfm.networks.requests.CVFormUploadRequest
import com.solsavan.ojfm.networks.requests.CandidateDetailRequest
import com.solsavan.ojfm.networks.requests.ChangePasswordRequest
import com.solsavan.ojfm.networks.requests.CommentPostRequest
import com.solsavan.ojfm.networks.requests.CompanySubscribeJobCategoryRequest
import com.solsavan.ojfm.networks.requests.CompanySubscribePreloadRequest
import com.solsavan.ojfm.networks.requests.ContactDeleteRequest
import com.solsavan.ojfm.networks.requests.ContactEditRequest
import com.solsavan.ojfm.networks.requests.CreateBlackBoxRequest
import com.solsavan.ojfm.networks.requests.CreateWhiteBoxRequest
import com.solsavan.ojfm.networks.requests.DeleteEducationRequest
import com.solsavan.ojfm.networks.requests.DeleteJobHistoryRequest
import com.solsavan.ojfm.networks.requests.DeletePhoneRequest
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.requests.GetCompanyInformationRequest
import com.solsavan.ojfm.networks.requests.HomeRequest
import com.solsavan.ojfm.networks.requests.JobDetailRequest
import com.solsavan.ojfm.networks.requests.JobFilterPreloadRequest
import com.solsavan.ojfm.networks.requests.JobSeekerSubscribeJobCategoryRequest
import com.solsavan.ojfm.networks.requests.JobSeekerSubscribePreloadRequest
import com.solsavan.ojfm.networks.requests.JobSeekerWithFilterRequest
import com.solsavan.ojfm.networks.requests.JobWithFilterRequest
import com.solsavan.ojfm.networks.requests.KnowLedgeDetailRequest
import com.solsavan.ojfm.networks.requests.KnowLedgeListRequest
import com.solsavan.ojfm.networks.requests.KnowledgeLikeRequest
import com.solsavan.ojfm.networks.requests.KnowledgeUnLikeRequest
import com.solsavan.ojfm.networks.requests.LogOutRequest
import com.solsavan.ojfm.networks.requests.LoginRequest
import com.solsavan.ojfm.networks.requests.MyCVAboutMeRequest
import com.solsavan.ojfm.networks.requests.MyCVProfileRequest
import com.solsavan.ojfm.networks.requests.MyJobDeleteRequest
import com.solsavan.ojfm.networks.requests.MyJobDetailRequest
import com.solsavan.ojfm.networks.requests.MyJobPreloadRequest
import com.solsavan.ojfm.networks.requests.NotificationDetailsRequest
import com.solsavan.ojfm.networks.requests.OTPRequest
import com.solsavan.ojfm.networks.requests.PaymentStatusCheckRequest
import com.solsavan.ojfm.networks.requests.PersonalDetailsRequest
import com.solsavan.ojfm.networks.requests.PostByIdRequest
import com.solsavan.ojfm.networks.requests.RegisterRequest
import com.solsavan.ojfm.networks.requests.SaveUpdateEducationRequest
import com.solsavan.ojfm.networks.requests.SeekerAlertRequest
import com.solsavan.ojfm.networks.requests.SubscribeBlackBoxRequest
import com.solsavan.ojfm.networks.requests.SubscriptionHistoryRequest
import com.solsavan.ojfm.networks.requests.TownshipByStateIdRequest
import com.solsavan.ojfm.networks.requests.UpdateAgencyProfileRequest
import com.solsavan.ojfm.networks.requests.UpdateCompanyProfileRequest
import com.solsavan.ojfm.networks.requests.UpdateProfileRequest
import com.solsavan.ojfm.networks.requests.WhiteBoxListRequest
import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse
import com.solsavan.ojfm.networks.responses.AddNewLanguageResponse
import com.solsavan.ojfm.networks.responses.AddPostJobResponse
import com.solsavan.ojfm.networks.responses.AgencySubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.AgencySubscribePreloadResponse
import com.solsavan.ojfm.networks.responses.ApplyJobResponse
import com.solsavan.ojfm.networks.responses.BlackBoxListResponse
import com.solsavan.ojfm.networks.responses.CVFormUploadResponse
import com.solsavan.ojfm.networks.responses.CandidateDetailResponse
import com.solsavan.ojfm.networks.responses.CompanyInformationResponse
import com.solsavan.ojfm.networks.responses.CompanySubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.CompanySubscribePreloadResponse
import com.solsavan.ojfm.networks.responses.CreateBlackBoxResponse
import com.solsavan.ojfm.networks.responses.CreateWhiteBoxResponse
import com.solsavan.ojfm.networks.responses.DeleteEducationResponse
import com.solsavan.ojfm.networks.responses.DeleteJobHistoryResponse
import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import com.solsavan.ojfm.networks.responses.HomeResponse
import com.solsavan.ojfm.networks.responses.JobDetailResponse
import com.solsavan.ojfm.networks.responses.JobFilterPreloadResponse
import com.solsavan.ojfm.networks.responses.JobSeekerPreloadResponse
import com.solsavan.ojfm.networks.responses.JobSeekerSubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.JobSeekerSubscribePreloadResponse
import com.solsavan.ojfm.networks.responses.JobSeekerWithFilterResponse
import com.solsavan.ojfm.networks.responses.JobWithFilterResponse
import com.solsavan.ojfm.networks.responses.KnowLedgeDetailResponse
import com.solsavan.ojfm.networks.responses.KnowLedgeListResponse
import com.solsavan.ojfm.networks.responses.LoginResponse
import com.solsavan.ojfm.networks.responses.MyBlackBoxListResponse
import com.solsavan.ojfm.networks.responses.MyCVProfileResponse
import com.solsavan.ojfm.networks.responses.MyCVResponse
import com.solsavan.ojfm.networks.responses.MyJobDetailResponse
import com.solsavan.ojfm.networks.responses.MyJobsPreloadResponse
import com.solsavan.ojfm.networks.responses.MyJobsResponse
import com.solsavan.ojfm.networks.responses.MyWhiteBoxListResponse
import com.solsavan.ojfm.networks.responses.NotificationDetailResponse
import com.solsavan.ojfm.networks.responses.NotificationResponse
import com.solsavan.ojfm.networks.responses.PaymentStatusCheckResponse
import com.solsavan.ojfm.networks.responses.PersonalDetailsResponse
import com.solsavan.ojfm.networks.responses.PhoneListResponse
import com.solsavan.ojfm.networks.responses.PostByIdResponse
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse
import com.solsavan.ojfm.networks.responses.RegisterResponse
import com.solsavan.ojfm.networks.responses.SaveUpdateEducationResponse
import com.solsavan.ojfm.networks.responses.SeekerAlertResponse
import com.solsavan.ojfm.networks.responses.StateAndTownshipResponse
import com.solsavan.ojfm.networks.responses.SubscribeBlackBoxResponse
import com.solsavan.ojfm.networks.responses.SubscriptionHistoryResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import com.solsavan.ojfm.networks.responses.WhiteBoxListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit.create builds the implementation by reading these annotations at runtime, so only the
 * path and parameter annotations decide the request: renaming a method changes nothing on the
 * wire, while editing a path string retargets it.
 */
interface ApiService {

    @POST("customer/registerWithOTP")
    fun registerWithOtp(@Body request: RegisterRequest?): Call<RegisterResponse>

    @POST("home")
    fun getHome(@Body request: HomeRequest?): Call<HomeResponse>

    /**
     * Endpoints that need no fields still take EmptyRequest; the converter serializes whatever
     * that object holds, and passing null fails as it would for any other body.
     */
    @POST("noti/getNotiList")
    fun getNotificationList(@Body request: EmptyRequest?): Call<NotificationResponse>

    @POST("noti/getNotiDetails")
    fun getNotificationDetails(@Body request: NotificationDetailsRequest?): Call<NotificationDetailResponse>

    @POST("knowledge/getKnowledgeList")
    fun getKnowledgeList(@Body request: KnowLedgeListRequest?): Call<KnowLedgeListResponse>

    @POST("knowledge/getKnowledgeDetails")
    fun getKnowledgeDetails(@Body request: KnowLedgeDetailRequest?): Call<KnowLedgeDetailResponse>

    /**
     * The comment, like and unlike calls decode into EmptyResponse, so the caller learns the
     * outcome only from the HTTP status and whatever fields that shared type carries.
     */
    @POST("knowledge/postComment")
    fun postKnowledgeComment(@Body request: CommentPostRequest?): Call<EmptyResponse>

    @POST("knowledge/likeKnowledge")
    fun likeKnowledge(@Body request: KnowledgeLikeRequest?): Call<EmptyResponse>


    /**
     * Liking and unliking are two endpoints with distinct request types; there is no toggle, so
     * the caller decides which one to send.
     */
    @POST("knowledge/unlikeKnowledge")
    fun unlikeKnowledge(@Body request: KnowledgeUnLikeRequest?): Call<EmptyResponse>

    /**
     * With no parameter on a POST, Retrofit sends an empty request body; the same holds for
     * getMyJobList and getProfile.
     */
    @POST("job/jobSeekerPreload")
    fun getJobSeekerPreload(): Call<JobSeekerPreloadResponse>

    @POST("job/jobFilterPreload")
    fun getJobFilterPreload(@Body request: JobFilterPreloadRequest?): Call<JobFilterPreloadResponse>

    /**
     * Filter values travel inside JobWithFilterRequest; getJobFilterPreload above is a separate
     * call, and nothing in this interface ties the two together or orders them.
     */
    @POST("job/getJobsWithFilters")
    fun getJobsWithFilters(@Body request: JobWithFilterRequest?): Call<JobWithFilterResponse>

    @POST("job/getJobDetails")
    fun getJobDetails(@Body request: JobDetailRequest?): Call<JobDetailResponse>

    @POST("job/applyJob")
    fun applyJob(@Body request: ApplyJobRequest?): Call<ApplyJobResponse>

    /**
     * Job posting, listing, details, deletion and contact edits all sit under myJob/, every one
     * but getMyJobList taking its own request type; among them only deleteJob and the two contact
     * calls decode into EmptyResponse.
     */
    @POST("myJob/myJobPost")
    fun postJob(@Body request: AddPostJobRequest?): Call<AddPostJobResponse>

    @POST("myJob/myJobList")
    fun getMyJobList(): Call<MyJobsResponse>

    @POST("myJob/myJobDetails")
    fun getMyJobDetails(@Body request: MyJobDetailRequest?): Call<MyJobDetailResponse>

    @POST("myJob/deleteJob")
    fun deleteJob(@Body request: MyJobDeleteRequest?): Call<EmptyResponse>

    @POST("myJob/myJobPostPreload")
    fun getPostByJobId(@Body request: MyJobPreloadRequest?): Call<MyJobsPreloadResponse>

    /**
     * Townships for a single state come from here, while common/getStateAndTownshipList further
     * down returns states and townships together in a different response type.
     */
    @POST("jobSeeker/getTownshipByStateId")
    fun getTownshipByStateId(@Body request: TownshipByStateIdRequest?): Call<TownshipByStateIdResponse>

    @POST("jobSeeker/jobSeekerSubscribeJobCategory")
    fun subscribeJobSeekerJobCategory(@Body request: JobSeekerSubscribeJobCategoryRequest?): Call<JobSeekerSubscribeJobCategoryResponse>

    /**
     * updateAgencyProfile, updateCompanyProfile and updateProfile all post to
     * profile/updateProfile and decode into GetProfileResponse; only the serialized request type
     * differs between them.
     */
    @POST("profile/updateProfile")
    fun updateAgencyProfile(@Body request: UpdateAgencyProfileRequest?): Call<GetProfileResponse>

    @POST("profile/updateProfile")
    fun updateCompanyProfile(@Body request: UpdateCompanyProfileRequest?): Call<GetProfileResponse>

    /**
     * verifyOtp reuses RegisterRequest and RegisterResponse from registerWithOtp, so a field added
     * to either type changes both calls; its path, like requestOTP, has no prefix segment.
     */
    @POST("verifyOTP")
    fun verifyOtp(@Body request: RegisterRequest?): Call<RegisterResponse>

    @POST("requestOTP")
    fun requestOtp(@Body request: OTPRequest?): Call<EmptyResponse>

    @POST("customer/logIn")
    fun logIn(@Body request: LoginRequest?): Call<LoginResponse>

    /**
     * For the subscribe preload and subscribe job category calls, each of the job seeker, company
     * and agency roles has its own pair of request and response types, so a change to one role's
     * payload does not touch the others.
     */
    @POST("jobSeeker/jobSeekerSubscribePreload")
    fun getJobSeekerSubscribePreload(@Body request: JobSeekerSubscribePreloadRequest?): Call<JobSeekerSubscribePreloadResponse>

    @POST("company/companySubscribePreload")
    fun getCompanySubscribePreload(@Body request: CompanySubscribePreloadRequest?): Call<CompanySubscribePreloadResponse>

    @POST("company/companySubscribeJobCategory")
    fun subscribeCompanyJobCategory(@Body request: CompanySubscribeJobCategoryRequest?): Call<CompanySubscribeJobCategoryResponse>

    @POST("agency/agencySubscribePreload")
    fun getAgencySubscribePreload(@Body request: AgencySubscribePreloadRequest?): Call<AgencySubscribePreloadResponse>

    @POST("agency/agentSubscribeJobCategory")
    fun subscribeAgencyJobCategory(@Body request: AgencySubscribeJobCategoryRequest?): Call<AgencySubscribeJobCategoryResponse>

    @POST("profile/getProfile")
    fun getProfile(): Call<GetProfileResponse>

    /**
     * Both phone endpoints decode into PhoneListResponse, so a save and a delete can be handled by
     * the same response code.
     */
    @POST("profile/saveOrUpdatePhoneNumber")
    fun saveOrUpdatePhoneNumber(@Body request: AddUpdatePhoneRequest?): Call<PhoneListResponse>

    @POST("profile/deletePhoneNumber")
    fun deletePhoneNumber(@Body request: DeletePhoneRequest?): Call<PhoneListResponse>

    @POST("profile/updateProfile")
    fun updateProfile(@Body request: UpdateProfileRequest?): Call<GetProfileResponse>

    @POST("history/getSubscriptionHistoryList")
    fun getSubscriptionHistoryList(@Body request: SubscriptionHistoryRequest?): Call<SubscriptionHistoryResponse>

    /**
     * The payment check decodes into its own PaymentStatusCheckResponse rather than EmptyResponse,
     * so a result comes back in the body for the caller to read.
     */
    @POST("common/checkPaymentTransaction")
    fun checkPaymentTransaction(@Body request: PaymentStatusCheckRequest?): Call<PaymentStatusCheckResponse>

    @POST("job/getCandidateDetails")
    fun getCandidateDetails(@Body request: CandidateDetailRequest?): Call<CandidateDetailResponse>

    @POST("job/getJobSeekersWithFilters")
    fun getJobSeekersWithFilters(@Body request: JobSeekerWithFilterRequest?): Call<JobSeekerWithFilterResponse>

    @POST("common/getCompanyInfo")
    fun getCompanyInfo(@Body request: GetCompanyInformationRequest?): Call<CompanyInformationResponse>

    @POST("customer/changePassword")
    fun changePassword(@Body request: ChangePasswordRequest?): Call<EmptyResponse>

    /**
     * Two overloads share customer/logOut; the one below adds a sessionId header from its
     * argument. Retrofit sets that header on the built request, so an OkHttp interceptor that
     * appends with add, as SessionHeaderInterceptor does, leaves it in place beside its own value.
     * A null sessionId argument makes Retrofit omit that header.
     */
    @POST("customer/logOut")
    fun logOut(@Body request: LogOutRequest?): Call<EmptyResponse>

    /** logOut naming the session it ends (the stored user may be cleared before the request is sent). */
    @POST("customer/logOut")
    fun logOut(@Body request: LogOutRequest?, @Header("sessionId") sessionId: String?): Call<EmptyResponse>

    @POST("myJob/editJobContactInfo")
    fun editJobContactInfo(@Body request: ContactEditRequest?): Call<EmptyResponse>

    @POST("myJob/deleteJobContactInfo")
    fun deleteJobContactInfo(@Body request: ContactDeleteRequest?): Call<EmptyResponse>

    @POST("jobSeeker/preLoadForMyCv")
    fun getPreloadMyCv(@Body request: EmptyRequest?): Call<PreloadMyCVResponse>

    @POST("jobSeeker/mycv")
    fun getMyCv(@Body request: EmptyRequest?): Call<MyCVResponse>

    @POST("jobSeeker/mycv_personalDetail")
    fun getPersonalDetails(@Body request: PersonalDetailsRequest?): Call<PersonalDetailsResponse>

    /**
     * getMyCvAboutMe and getMyCvProfile hit different paths yet both decode into
     * MyCVProfileResponse, so a change to that type affects both.
     */
    @POST("jobSeeker/mycv_aboutme")
    fun getMyCvAboutMe(@Body request: MyCVAboutMeRequest?): Call<MyCVProfileResponse>

    @POST("jobSeeker/mycv_language")
    fun addLanguage(@Body request: AddNewLanguageRequest?): Call<AddNewLanguageResponse>

    /**
     * Education is saved and deleted under profile/, whereas language, job history and the other
     * CV sections use jobSeeker/ paths.
     */
    @POST("profile/saveOrUpdateEducation")
    fun saveOrUpdateEducation(@Body request: SaveUpdateEducationRequest?): Call<SaveUpdateEducationResponse>

    @POST("profile/deleteEducation")
    fun deleteEducation(@Body request: DeleteEducationRequest?): Call<DeleteEducationResponse>

    @POST("jobSeeker/mycv_jobHistory")
    fun saveJobHistory(@Body request: AddEditJobHistoryRequest?): Call<AddEditJobHistoryResponse>

    @POST("jobSeeker/mycvJobHistoryDelete")
    fun deleteJobHistory(@Body request: DeleteJobHistoryRequest?): Call<DeleteJobHistoryResponse>

    @POST("jobSeeker/mycv_profile")
    fun getMyCvProfile(@Body request: MyCVProfileRequest?): Call<MyCVProfileResponse>

    @POST("jobSeeker/mycvFormUpload")
    fun uploadCvForm(@Body request: CVFormUploadRequest?): Call<CVFormUploadResponse>

    @POST("common/getStateAndTownshipList")
    fun getStateAndTownshipList(@Body request: EmptyRequest?): Call<StateAndTownshipResponse>

    @POST("customer/postBy")
    fun getPostBy(@Body request: PostByIdRequest?): Call<PostByIdResponse>

    /**
     * The personal box lists take EmptyRequest, while getBlackBoxList and getWhiteBoxList below
     * take their own request types and decode into different response types than these My
     * variants.
     */
    @POST("blackbox/getMyBlackBoxList")
    fun getMyBlackBoxList(@Body request: EmptyRequest?): Call<MyBlackBoxListResponse>


    @POST("whitebox/getMyWhiteBoxList")
    fun getMyWhiteBoxList(@Body request: EmptyRequest?): Call<MyWhiteBoxListResponse>

    @POST("blackbox/createBlackBox")
    fun createBlackBox(@Body request: CreateBlackBoxRequest?): Call<CreateBlackBoxResponse>

    @POST("whitebox/createWhiteBox")
    fun createWhiteBox(@Body request: CreateWhiteBoxRequest?): Call<CreateWhiteBoxResponse>

    @POST("blackbox/subscribeBlackBox")
    fun subscribeBlackBox(@Body request: SubscribeBlackBoxRequest?): Call<SubscribeBlackBoxResponse>

    @POST("blackbox/getBlackBoxList")
    fun getBlackBoxList(@Body request: BlackBoxListRequest?): Call<BlackBoxListResponse>

    @POST("whitebox/getWhiteBoxList")
    fun getWhiteBoxList(@Body request: WhiteBoxListRequest?): Call<WhiteBoxListResponse>

    /**
     * Like every method here, this returns an unstarted Call: nothing reaches the network until
     * execute or enqueue, and a Call runs at most once, so a retry needs clone().
     */
    @POST("job/getSeekerAlerts")
    fun getSeekerAlerts(@Body request: SeekerAlertRequest?): Call<SeekerAlertResponse>
}
