/*
 * Declares the HTTP endpoints the app calls on its backend, as a Retrofit service interface that
 * Retrofit turns into a working client at runtime. The endpoints cover login, registration and
 * WeChat login, the user profile and company verification, and paged lists and detail views of
 * products, hospitals, jobs, business leads, bids, drug and news catalogues. They also cover
 * favourites, points, membership payment, orders, invites and exports. Each method returns an
 * RxJava Observable, so the client needs an RxJava 2 call adapter. With such an adapter, no
 * request is sent until the Observable is subscribed to.
 */
package com.veldatec.creditmaster.retrofit.service;

import com.veldatec.creditmaster.retrofit.response.AgentDetailRes;
import com.veldatec.creditmaster.retrofit.response.AgentListRes;
import com.veldatec.creditmaster.retrofit.response.AliPayRes;
import com.veldatec.creditmaster.retrofit.response.AppCommonDataRes;
import com.veldatec.creditmaster.retrofit.response.AppVersionRes;
import com.veldatec.creditmaster.retrofit.response.AuthInfoRes;
import com.veldatec.creditmaster.retrofit.response.BannersRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueListRes;
import com.veldatec.creditmaster.retrofit.response.BidProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.BidProductListRes;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationDetailRes;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationListRes;
import com.veldatec.creditmaster.retrofit.response.BusinessCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.BusinessCatalogueListRes;
import com.veldatec.creditmaster.retrofit.response.BusinessDetailListRes;
import com.veldatec.creditmaster.retrofit.response.BusinessDetailRes;
import com.veldatec.creditmaster.retrofit.response.CommonDetailRes;
import com.veldatec.creditmaster.retrofit.response.CommonListRes;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalDetailRes;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalListRes;
import com.veldatec.creditmaster.retrofit.response.DataFlowListRes;
import com.veldatec.creditmaster.retrofit.response.DrugCatalogueListRes;
import com.veldatec.creditmaster.retrofit.response.EnterpriseDetailRes;
import com.veldatec.creditmaster.retrofit.response.EnterpriseListRes;
import com.veldatec.creditmaster.retrofit.response.HospitalPhotoDetailRes;
import com.veldatec.creditmaster.retrofit.response.HospitalPhotoListRes;
import com.veldatec.creditmaster.retrofit.response.IntegralConfigRes;
import com.veldatec.creditmaster.retrofit.response.IntegralDetailRes;
import com.veldatec.creditmaster.retrofit.response.IntegralSettingRes;
import com.veldatec.creditmaster.retrofit.response.InviteRankRes;
import com.veldatec.creditmaster.retrofit.response.InviteRecordRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitListRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedListRes;
import com.veldatec.creditmaster.retrofit.response.LoginRes;
import com.veldatec.creditmaster.retrofit.response.MedicalStructureDetailRes;
import com.veldatec.creditmaster.retrofit.response.MedicalStructureListRes;
import com.veldatec.creditmaster.retrofit.response.MemberConfigRes;
import com.veldatec.creditmaster.retrofit.response.NewsRulesDetailRes;
import com.veldatec.creditmaster.retrofit.response.NewsRulesRes;
import com.veldatec.creditmaster.retrofit.response.OrderListRes;
import com.veldatec.creditmaster.retrofit.response.PrepareNormRes;
import com.veldatec.creditmaster.retrofit.response.ProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.ProductListRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.response.RegisterRes;
import com.veldatec.creditmaster.retrofit.response.SearchLogRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.response.SilenceRes;
import com.veldatec.creditmaster.retrofit.response.SubscribeTypeRes;
import com.veldatec.creditmaster.retrofit.response.UserInfoRes;
import com.veldatec.creditmaster.retrofit.response.UserWalletRes;
import com.veldatec.creditmaster.retrofit.response.VipSettingRes;
import com.veldatec.creditmaster.retrofit.response.WXParamRes;
import com.veldatec.creditmaster.retrofit.response.WXPayParamRes;
import com.veldatec.creditmaster.retrofit.response.WxLoginRes;
import com.veldatec.creditmaster.retrofit.response.WxSendBindRes;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface JlhbService {

    //发送登录验证码
    @FormUrlEncoded
    @POST("/api/user/login/send")
    Observable<BaseResponse> sendLogin(@FieldMap Map<String, Object> map);

    //登录
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<BaseResponse<LoginRes>> login(@FieldMap Map<String, Object> map);

    //获取注册验证码
    @FormUrlEncoded
    @POST("/api/user/register/send")
    Observable<BaseResponse> sendRegister(@FieldMap Map<String, Object> map);

    //注册
    @FormUrlEncoded
    @POST("/api/user/register")
    Observable<BaseResponse<RegisterRes>> register(@FieldMap Map<String, Object> map);

    //设置密码
    @FormUrlEncoded
    @POST("/api/user/setting/pwd")
    Observable<BaseResponse> setPwd(@FieldMap Map<String, Object> map);

    //重置密码
    @FormUrlEncoded
    @POST("/api/user/retrieve/pwd")
    Observable<BaseResponse> findPwd(@FieldMap Map<String, Object> map);

    //取消登录
    @POST("/api/user/cancel")
    Observable<BaseResponse> cancelLogin();

    //app公共配置
    @GET("/api/app/public")
    Observable<BaseResponse<AppCommonDataRes>> commonData();

    //省市数据
    @GET("/api/area/tree")
    Observable<BaseResponse<List<ProvinceModelRes>>> getProvinceData();

    //修改个人信息
    @Multipart
    @POST("/api/user/update/self")
    Observable<BaseResponse> updateUserInfo(@Part List<MultipartBody.Part> list);

    //获取个人信息
    @GET("/api/user/userInfo")
    Observable<BaseResponse<UserInfoRes>> userInfo();

    //轮播图
    @GET("/api/app/index")
    Observable<BaseResponse<BannersRes>> getBanner();

    //发布商机数据
    @GET("/api/businessChance/selectData")
    Observable<BaseResponse<SelectDataRes>> selectData();

    //用户浏览记录新增
    @GET("/api/browseRecord/add")
    Observable<BaseResponse> addBrowseRecord(@Query(value = "type") String type);

    //产品列表
    @FormUrlEncoded
    @POST("/api/product/page")
    Observable<BaseResponse<ProductListRes>> productList(@FieldMap Map<String, Object> map);

    //我的产品列表
    @FormUrlEncoded
    @POST("/api/product/page/self")
    Observable<BaseResponse<ProductListRes>> myProductList(@FieldMap Map<String, Object> map);

    //添加产品
    @Multipart
    @POST("/api/product/add")
    Observable<BaseResponse<ProductDetailRes>> addProduct(@Part List<MultipartBody.Part> list);

    //编辑产品
    @Multipart
    @POST("/api/product/update")
    Observable<BaseResponse<ProductDetailRes>> editProduct(@Part List<MultipartBody.Part> list);

    //删除收藏
    @FormUrlEncoded
    @POST("/api/userCollect/remove")
    Observable<BaseResponse> removeCollect(@FieldMap Map<String, Object> map);

    //添加收藏
    @FormUrlEncoded
    @POST("/api/userCollect/add")
    Observable<BaseResponse> doCollect(@FieldMap Map<String, Object> map);

    //新增导出记录
    @FormUrlEncoded
    @POST("/api/exportRecord/add")
    Observable<BaseResponse> addExportRecord(@FieldMap Map<String, Object> map);

    //产品详情
    @GET("api/product/selectOne")
    Observable<BaseResponse<ProductDetailRes>> productDetail(@Query(value = "id") String id);

    //添加合作医院
    @FormUrlEncoded
    @POST("/api/cooperationHospital/add")
    Observable<BaseResponse<CooperativeHospitalDetailRes>> addCooperativeHospital(@FieldMap Map<String, Object> map);

    //我的商机列表
    @FormUrlEncoded
    @POST("/api/businessChance/page/self")
    Observable<BaseResponse<BusinessDetailListRes>> myBusinessList(@FieldMap Map<String, Object> map);

    //编辑合作医院
    @FormUrlEncoded
    @POST("/api/cooperationHospital/update")
    Observable<BaseResponse<CooperativeHospitalDetailRes>> editCooperativeHospital(@FieldMap Map<String, Object> map);

    //我的合作医院列表
    @FormUrlEncoded
    @POST("/api/cooperationHospital/page/self")
    Observable<BaseResponse<CooperativeHospitalListRes>> myCooperativeHospitalList(@FieldMap Map<String, Object> map);

    //合作医院详情
    @GET("/api/cooperationHospital/selectOne")
    Observable<BaseResponse<CooperativeHospitalDetailRes>> cooperativeHospitalDetail(@Query(value = "id") String id);

    //合作医院列表
    @FormUrlEncoded
    @POST("/api/cooperationHospital/page")
    Observable<BaseResponse<CooperativeHospitalListRes>> cooperativeHospitalList(@FieldMap Map<String, Object> map);

    //添加招聘
    @FormUrlEncoded
    @POST("/api/jobRecruit/add")
    Observable<BaseResponse<JobRecruitDetailRes>> addJobRecruit(@FieldMap Map<String, Object> map);

    //编辑招聘
    @FormUrlEncoded
    @POST("/api/jobRecruit/update")
    Observable<BaseResponse<JobRecruitDetailRes>> updateJobRecruit(@FieldMap Map<String, Object> map);

    //招聘列表
    @FormUrlEncoded
    @POST("/api/jobRecruit/page")
    Observable<BaseResponse<JobRecruitListRes>> jobRecruitList(@FieldMap Map<String, Object> map);

    //我的招聘列表
    @FormUrlEncoded
    @POST("/api/jobRecruit/page/self")
    Observable<BaseResponse<JobRecruitListRes>> myJobRecruitList(@FieldMap Map<String, Object> map);

    //招聘详情
    @GET("/api/jobRecruit/selectOne")
    Observable<BaseResponse<JobRecruitDetailRes>> jobRecruitDetail(@Query(value = "id") String id);

    //我的求职列表
    @FormUrlEncoded
    @POST("/api/jobWanted/page/self")
    Observable<BaseResponse<JobWantedListRes>> myJobWantedList(@FieldMap Map<String, Object> map);

    //编辑求职
    @FormUrlEncoded
    @POST("/api/jobWanted/update")
    Observable<BaseResponse<JobWantedDetailRes>> updateJobWanted(@FieldMap Map<String, Object> map);

    //添加求职
    @FormUrlEncoded
    @POST("/api/jobWanted/add")
    Observable<BaseResponse<JobWantedDetailRes>> addJobWanted(@FieldMap Map<String, Object> map);

    //求职列表接口
    @FormUrlEncoded
    @POST("/api/jobWanted/page")
    Observable<BaseResponse<JobWantedListRes>> jobWantedList(@FieldMap Map<String, Object> map);

    //求职详情
    @GET("/api/jobWanted/selectOne")
    Observable<BaseResponse<JobWantedDetailRes>> jobWantedDetail(@Query(value = "id") String id);

    //添加医院风采图片
    @Multipart
    @POST("/api/hospitalPhoto/add")
    Observable<BaseResponse<HospitalPhotoDetailRes>> addHospitalPhoto(@Part List<MultipartBody.Part> list);

    //编辑医院风采图片
    @Multipart
    @POST("/api/hospitalPhoto/update")
    Observable<BaseResponse<HospitalPhotoDetailRes>> updateHospitalPhoto(@Part List<MultipartBody.Part> list);

    //我的医院风采图片列表
    @FormUrlEncoded
    @POST("/api/hospitalPhoto/page/self")
    Observable<BaseResponse<HospitalPhotoListRes>> myHospitalPhotoList(@FieldMap Map<String, Object> map);

    //医院风采图片详情
    @GET("/api/hospitalPhoto/selectOne")
    Observable<BaseResponse<HospitalPhotoDetailRes>> hospitalPhotoDetail(@Query(value = "id") String id);

    //医院风采图片列表
    @FormUrlEncoded
    @POST("/api/hospitalPhoto/page")
    Observable<BaseResponse<HospitalPhotoListRes>> hospitalPhotoList(@FieldMap Map<String, Object> map);

    //商业目录列表
    @FormUrlEncoded
    @POST("/api/businessCatalogue/page")
    Observable<BaseResponse<BusinessCatalogueListRes>> businessCatalogueList(@FieldMap Map<String, Object> map);

    //商业目录详情
    @GET("/api/businessCatalogue/selectOne")
    Observable<BaseResponse<BusinessCatalogueDetailRes>> businessCatalogueDetail(@Query(value = "id") String id);

    //医疗机构列表
    @FormUrlEncoded
    @POST("/api/medicalInstitution/page")
    Observable<BaseResponse<MedicalStructureListRes>> medicalStructureList(@FieldMap Map<String, Object> map);

    //医疗机构详情
    @GET("/api/medicalInstitution/selectOne")
    Observable<BaseResponse<MedicalStructureDetailRes>> medicalStructureDetail(@Query(value = "id") String id);

    //企业详情
    @GET("/api/enterprise/selectOne")
    Observable<BaseResponse<EnterpriseDetailRes>> enterpriseDetail(@Query(value = "id") String id);

    //企业列表
    @FormUrlEncoded
    @POST("/api/enterprise/page")
    Observable<BaseResponse<EnterpriseListRes>> enterpriseList(@FieldMap Map<String, Object> map);

    //经销商详情
    @GET("/api/businessChance/selectOne")
    Observable<BaseResponse<AgentDetailRes>> agentDetail(@Query(value = "id") String id);

    //经销商列表
    @FormUrlEncoded
    @POST("/api/businessChance/page")
    Observable<BaseResponse<AgentListRes>> agentList(@FieldMap Map<String, Object> map);

    //临床路径详情
    @GET("/api/clinicPath/selectOne")
    Observable<BaseResponse<CommonDetailRes>> clinicPathDetail(@Query(value = "id") String id);

    //临床路径列表
    @FormUrlEncoded
    @POST("/api/clinicPath/page")
    Observable<BaseResponse<CommonListRes>> clinicPathList(@FieldMap Map<String, Object> map);

    //用药指南详情
    @GET("/api/medicationGuide/selectOne")
    Observable<BaseResponse<CommonDetailRes>> medicationGuideDetail(@Query(value = "id") String id);

    //用药指南列表
    @FormUrlEncoded
    @POST("/api/medicationGuide/page")
    Observable<BaseResponse<CommonListRes>> medicationGuideList(@FieldMap Map<String, Object> map);

    //医联体详情
    @GET("/api/medicalCommunity/selectOne")
    Observable<BaseResponse<CommonDetailRes>> medicalCommunityDetail(@Query(value = "id") String id);

    //医联体列表
    @FormUrlEncoded
    @POST("/api/medicalCommunity/page")
    Observable<BaseResponse<CommonListRes>> medicalCommunityList(@FieldMap Map<String, Object> map);

    //医联体列表（外层地区列表）
    @FormUrlEncoded
    @POST("/api/medicalCommunity/getAreaList")
    Observable<BaseResponse<PrepareNormRes>> medicalCommunityFirstList(@FieldMap Map<String, Object> map);

    //产品手册详情
    @GET("/api/productManual/selectOne")
    Observable<BaseResponse<CommonDetailRes>> productManualDetail(@Query(value = "id") String id);

    //产品手册列表
    @FormUrlEncoded
    @POST("/api/productManual/page")
    Observable<BaseResponse<CommonListRes>> productManualList(@FieldMap Map<String, Object> map);

    //中标目录详情
    @GET("/api/winBidCatalogue/selectOne")
    Observable<BaseResponse<BidCatalogueDetailRes>> bidCatalogueDetail(@Query(value = "id") String id);

    //中标目录列表
    @FormUrlEncoded
    @POST("/api/winBidCatalogue/page")
    Observable<BaseResponse<BidCatalogueListRes>> bidCatalogueList(@FieldMap Map<String, Object> map);

    //中标价格详情
    @GET("/api/winBidProduct/selectOne")
    Observable<BaseResponse<BidProductDetailRes>> bidProductDetail(@Query(value = "id") String id);

    //中标价格列表
    @FormUrlEncoded
    @POST("/api/winBidProduct/page")
    Observable<BaseResponse<BidProductListRes>> bidProductList(@FieldMap Map<String, Object> map);

    //招标信息详情
    @GET("/api/bidding/selectOne")
    Observable<BaseResponse<BiddingInformationDetailRes>> biddingInfoDetail(@Query(value = "id") String id);

    //招标信息列表
    @FormUrlEncoded
    @POST("/api/bidding/page")
    Observable<BaseResponse<BiddingInformationListRes>> biddingInfoList(@FieldMap Map<String, Object> map);

    //药品标准详情
    @GET("/api/drugStandard/selectOne")
    Observable<BaseResponse<CommonDetailRes>> drugStandardDetail(@Query(value = "id") String id);

    //药品标准列表
    @FormUrlEncoded
    @POST("/api/drugStandard/page")
    Observable<BaseResponse<CommonListRes>> drugStandardList(@FieldMap Map<String, Object> map);

    //准备规范资料详情
    @GET("/api/drugPrepareNorm/selectOne")
    Observable<BaseResponse<CommonDetailRes>> drugPrepareNormDetail(@Query(value = "id") String id);

    //准备规范资料列表
    @FormUrlEncoded
    @POST("/api/drugPrepareNorm/page")
    Observable<BaseResponse<CommonListRes>> drugPrepareNormList(@FieldMap Map<String, Object> map);

    //准备规范资料列表（外层列表）
    @FormUrlEncoded
    @POST("/api/drugPrepareNorm/getAreaList")
    Observable<BaseResponse<PrepareNormRes>> drugPrepareNormFirstList(@FieldMap Map<String, Object> map);

    //药品目录列表
    @FormUrlEncoded
    @POST("/api/drugCatalogue/page")
    Observable<BaseResponse<DrugCatalogueListRes>> drugCatalogueList(@FieldMap Map<String, Object> map);

    //数据流水列表
    @FormUrlEncoded
    @POST("/api/dataFlow/page")
    Observable<BaseResponse<DataFlowListRes>> dataFlowList(@FieldMap Map<String, Object> map);

    //资讯法规详情
    @GET("/api/news/selectOne")
    Observable<BaseResponse<NewsRulesDetailRes>> newsRulesDetail(@Query(value = "id") String id);

    //资讯法规列表
    @FormUrlEncoded
    @POST("/api/news/page")
    Observable<BaseResponse<NewsRulesRes>> newsRulesList(@FieldMap Map<String, Object> map);

    //收藏的中标目录列表
    @FormUrlEncoded
    @POST("/api/userCollect/page/self")
    Observable<BaseResponse<BidCatalogueListRes>> collectBidCatalogueList(@FieldMap Map<String, Object> map);

    //收藏的中标价格列表
    @FormUrlEncoded
    @POST("/api/userCollect/page/self")
    Observable<BaseResponse<BidProductListRes>> collectBidProductList(@FieldMap Map<String, Object> map);

    //收藏的招标信息列表
    @FormUrlEncoded
    @POST("/api/userCollect/page/self")
    Observable<BaseResponse<BiddingInformationListRes>> collectBidInformationList(@FieldMap Map<String, Object> map);

    //收藏的资讯法规列表
    @FormUrlEncoded
    @POST("/api/userCollect/page/self")
    Observable<BaseResponse<NewsRulesRes>> collectNewsRuleList(@FieldMap Map<String, Object> map);

    //收藏的招聘列表
    @FormUrlEncoded
    @POST("/api/userCollect/page/self")
    Observable<BaseResponse<JobRecruitListRes>> collectRecruitList(@FieldMap Map<String, Object> map);

    //收藏的求职列表
    @FormUrlEncoded
    @POST("/api/userCollect/page/self")
    Observable<BaseResponse<JobWantedListRes>> collectWantedList(@FieldMap Map<String, Object> map);

    //积分明细
    @FormUrlEncoded
    @POST("/api/integralDetail/page/self")
    Observable<BaseResponse<IntegralDetailRes>> integralList(@FieldMap Map<String, Object> map);

    //积分设置
    @GET("/api/userWallet/getIntegralSetting")
    Observable<BaseResponse<IntegralSettingRes>> integralSetting();

    //积分配置列表
    @FormUrlEncoded
    @POST("/api/integralConfig/list")
    Observable<BaseResponse<IntegralConfigRes>> integralConfigList(@FieldMap Map<String, Object> map);

    //获取会员配置
    @POST("/api/memberConfig/list")
    Observable<BaseResponse<MemberConfigRes>> memberConfigList();

    //会员支付参数（微信）
    @FormUrlEncoded
    @POST("/api/memberConfig/pay")
    Observable<BaseResponse<WXPayParamRes>> getWXPayParam(@FieldMap Map<String, Object> map);

    //会员支付参数（支付宝）
    @FormUrlEncoded
    @POST("/api/memberConfig/pay")
    Observable<BaseResponse<AliPayRes>> getPayParam(@FieldMap Map<String, Object> map);

    //积分充值参数（微信）
    @FormUrlEncoded
    @POST("/api/integralConfig/pay")
    Observable<BaseResponse<WXPayParamRes>> getWXPayIntegralParam(@FieldMap Map<String, Object> map);

    //积分充值参数（支付宝）
    @FormUrlEncoded
    @POST("/api/integralConfig/pay")
    Observable<BaseResponse<AliPayRes>> getPayIntegralParam(@FieldMap Map<String, Object> map);

    //订单列表
    @FormUrlEncoded
    @POST("/api/userOrder/page/self")
    Observable<BaseResponse<OrderListRes>> orderList(@FieldMap Map<String, Object> map);

    //修改支付状态
    @FormUrlEncoded
    @POST("/api/userOrder/updateStatus")
    Observable<BaseResponse> updatePayResult(@FieldMap Map<String, Object> map);

    //用户钱包信息
    @GET("/api/userWallet/selectLoginIng")
    Observable<BaseResponse<UserWalletRes>> myUserWallet();

    //企业认证设置（展示）
    @GET("/api/user/enterprise/selectOne")
    Observable<BaseResponse<AuthInfoRes>> getAuthInfo();

    //企业认证修改/提交
    @Multipart
    @POST("/api/user/enterprise/logined/update")
    Observable<BaseResponse<AuthInfoRes>> updateAuthInfo(@Part List<MultipartBody.Part> list);

    //注册阶段的企业认证设置
    @Multipart
    @POST("/api/user/enterprise/register/update")
    Observable<BaseResponse<AuthInfoRes>> registerAuthInfo(@Part List<MultipartBody.Part> list);

    //分享获取积分
    @GET("/api/userWallet/share/callback")
    Observable<BaseResponse> shareGetIntegral();

    //获取会员设置
    @GET("/api/memberConfig/getVipSetting")
    Observable<BaseResponse<VipSettingRes>> getVipSetting();

    //获取手机号
    @FormUrlEncoded
    @POST("/api/userWallet/getPhoneNum")
    Observable<BaseResponse<String>> getRealPhoneNumber(@FieldMap Map<String, Object> map);

    //校验手机号
    @FormUrlEncoded
    @POST("/api/userWallet/getPhoneCheck")
    Observable<BaseResponse<String>> checkRealPhone(@FieldMap Map<String, Object> map);

    //获取合作医院手机号
    @FormUrlEncoded
    @POST("/api/userWallet/getCooperationHospitalPhone")
    Observable<BaseResponse<String>> getCooperationHospitalPhone(@FieldMap Map<String, Object> map);

    //获取真实的图片Url
    @FormUrlEncoded
    @POST("/api/userWallet/getPicture")
    Observable<BaseResponse<String>> getPictureUrl(@FieldMap Map<String, Object> map);

    //获取真实手机号
    @FormUrlEncoded
    @POST("/api/userWallet/getPhone")
    Observable<BaseResponse<String>> getRealPhone(@FieldMap Map<String, Object> map);

    //导出校验
    @FormUrlEncoded
    @POST("/api/memberConfig/validateExport")
    Observable<BaseResponse> validateExport(@FieldMap Map<String, Object> map);

    //获取订阅类型
    @GET("/api/userSubscribeType/select")
    Observable<BaseResponse<SubscribeTypeRes>> subscribeType();

    //修改订阅类型
    @FormUrlEncoded
    @POST("/api/userSubscribeType/update")
    Observable<BaseResponse> updateSubscribeType(@FieldMap Map<String, Object> map);

    //添加商机
    @FormUrlEncoded
    @POST("/api/businessChance/add")
    Observable<BaseResponse<BusinessDetailRes>> addBusiness(@FieldMap Map<String, Object> map);

    //编辑商机
    @FormUrlEncoded
    @POST("/api/businessChance/update")
    Observable<BaseResponse<BusinessDetailRes>> editBusiness(@FieldMap Map<String, Object> map);

    //商机详情
    @GET("/api/businessChance/selectOne")
    Observable<BaseResponse<BusinessDetailRes>> businessDetail(@Query(value = "id") String id);

    // 获取最新APP版本信息(检测APP版本更新)
    @FormUrlEncoded
    @POST("/api/appVersion/selectNew")
    Observable<BaseResponse<AppVersionRes>> getAppVersion(@FieldMap Map<String, Object> map);

    //邀请记录
    @FormUrlEncoded
    @POST("/api/userInvite/page/self")
    Observable<BaseResponse<InviteRecordRes>> userInviteList(@FieldMap Map<String, Object> map);

    //邀请排行榜
    @GET("/api/userInvite/rank")
    Observable<BaseResponse<InviteRankRes>> inviteRank();

    //获取微信登录参数
    @GET("/api/wx/login/data")
    Observable<BaseResponse<WXParamRes>> getWXParam();

    //微信登录
    @FormUrlEncoded
    @POST("/api/wx/login")
    Observable<BaseResponse<WxLoginRes>> wxLogin(@FieldMap Map<String, Object> map);

    //发送微信绑定手机的验证码
    @FormUrlEncoded
    @POST("/api/wx/login/bind/send")
    Observable<BaseResponse<WxSendBindRes>> sendBindSms(@FieldMap Map<String, Object> map);

    //绑定手机
    @FormUrlEncoded
    @POST("/api/wx/login/bind")
    Observable<BaseResponse<WxLoginRes>> wxBindPhone(@FieldMap Map<String, Object> map);

    //搜索关键词汇总
    @FormUrlEncoded
    @POST("/api/searchLog/pageGroupByKeyWord")
    Observable<BaseResponse<SearchLogRes>> pageGroupByKeyWord(@FieldMap Map<String, Object> map);

    //静默登录
    @GET("/api/user/silence/login")
    Observable<BaseResponse<SilenceRes>> silenceLogin();

    //意见反馈
    @FormUrlEncoded
    @POST("/api/feedback/add")
    Observable<BaseResponse> feedBack(@FieldMap Map<String, Object> map);

    //药品目录导出
    @FormUrlEncoded
    @POST("/api/drugCatalogue/export")
    Observable<String> drugCatalogueExport(@FieldMap Map<String, Object> map);

    //中标价格导出
    @FormUrlEncoded
    @POST("/api/winBidProduct/export")
    Observable<String> winBidProductExport(@FieldMap Map<String, Object> map);
}
