/*
 * Wraps a Retrofit service for a JSON backend at Env.BASE_URL behind a lazily created singleton.
 * The private constructor builds one OkHttpClient with a 10-second connect timeout and two
 * interceptors, then asks Retrofit for a JlhbService proxy. Each request method forwards its
 * arguments to the matching proxy method and hands the resulting Observable to toSubscribe.
 * toSubscribe runs the request on RxJava's io scheduler and delivers the decoded BaseResponse to
 * the caller's Observer on the Android main thread. No request method returns a value; results and
 * errors reach the caller only through the Observer it passes in.
 */
package com.veldatec.creditmaster.retrofit.jlhb;

import com.veldatec.creditmaster.retrofit.Interceptor.ErrorHandlerInterceptor;
import com.veldatec.creditmaster.retrofit.Interceptor.HeaderInterceptor;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.*;
import com.veldatec.creditmaster.retrofit.service.JlhbService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * http请求管理类
 * 每个接口有对应的参数、返回结果和方法名
 */
public class JlhbHttpMethods {

    //超时时间,10秒
    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * Retrofit instance configured with the shared OkHttpClient; it is read only in the
     * constructor, to create baseService, and is never rebuilt afterwards.
     */
    private Retrofit retrofit;

    /**
     * Retrofit-generated implementation of JlhbService; every request method below calls exactly
     * one of its methods and never touches the HTTP client directly.
     */
    private JlhbService baseService;

    /**
     * Holds the single shared object. volatile is what makes the double-checked locking in
     * getInstance sound: without it, another thread could see a non-null reference before the
     * constructor's writes to retrofit and baseService became visible to it.
     */
    private static volatile JlhbHttpMethods instance;

    /**
     * Lazily creates the object on first use and returns the same one afterwards. The
     * constructor's setup runs synchronously on whichever thread calls first.
     */
    public static JlhbHttpMethods getInstance() {
        // Fast path: once instance is set, callers return without taking the lock.
        if (instance == null) {
            // Two threads can both pass the first check; locking on the class object ensures only
            // one of them constructs.
            synchronized (JlhbHttpMethods.class) {
                // Second check inside the lock: the thread that waited finds instance already set
                // and skips construction, so only one object is built. Example: threads A and B
                // both see null. A locks and builds; B then locks, sees non-null and falls through
                // to return A's object.
                if (instance == null) {
                    // Construction runs while holding the class lock, so other first callers block
                    // until the client and proxy are fully built.
                    instance = new JlhbHttpMethods();
                }
            }
        }
        // Reads the volatile field again; on every path that reaches here it is non-null.
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object, which keeps one OkHttpClient
     * and one service proxy shared by all callers.
     */
    private JlhbHttpMethods() {

        // Only the connect timeout is set here; read and write timeouts stay at OkHttp's own
        // defaults. Interceptors run in the order they are added. On the way out,
        // HeaderInterceptor sees the request first and passes it on to ErrorHandlerInterceptor. On
        // the way back, ErrorHandlerInterceptor sees the response before HeaderInterceptor does,
        // so swapping the two lines changes what each one observes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //设置请求头
        builder.addInterceptor(new HeaderInterceptor());
        //设置http结果拦截
        builder.addInterceptor(new ErrorHandlerInterceptor());
        // Gson decodes each JSON response body into the generic type declared on the matching
        // JlhbService method, and the RxJava 2 adapter lets those methods return Observable.
        // Retrofit 2's builder throws IllegalArgumentException if the base URL's path does not end
        // with a slash. Env.BASE_URL must therefore end with one, or construction, and with it
        // getInstance, fails.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Env.BASE_URL)
                .build();
        // Without validateEagerly, Retrofit parses each JlhbService method on its first call. A
        // bad annotation therefore surfaces as an exception thrown from that wrapper's baseService
        // call on the caller's thread, rather than here or through onError.
        baseService = retrofit.create(JlhbService.class);
    }

    //登录
    public void login(Observer<? super BaseResponse<LoginRes>> subscriber,
                      Map params) {
        // Pattern shared by all the wrappers: the proxy call only builds a cold Observable, and
        // the HTTP request is made when toSubscribe subscribes. The raw Observable type lets it be
        // passed with the wildcard observer without a cast. As a result, the compiler does not
        // check that the observer's type argument matches the service's declared return type, and
        // Gson decodes by the service's type, so keeping the two aligned is up to the maintainer.
        // The params map is handed over unchanged; how its entries are encoded is decided by the
        // service method's annotations.
        Observable observable = baseService.login(params);
        toSubscribe(observable, subscriber);
    }

    //微信登录
    public void wxLogin(Observer<? super BaseResponse<WxLoginRes>> subscriber,
                          Map params) {
        // Decodes into WxLoginRes, the same payload type wxBindPhone uses, so one observer type
        // can handle both responses.
        Observable observable = baseService.wxLogin(params);
        toSubscribe(observable, subscriber);
    }

    //微信绑定手机号
    public void wxBindPhone(Observer<? super BaseResponse<WxLoginRes>> subscriber,
                        Map params) {
        Observable observable = baseService.wxBindPhone(params);
        toSubscribe(observable, subscriber);
    }

    //发送注册验证码
    public void send(Observer<? super BaseResponse<Object>> subscriber,
                     Map params) {
        // Forwards to the proxy's sendRegister, not to a method named send, so a search for the
        // endpoint should use that name.
        Observable observable = baseService.sendRegister(params);
        toSubscribe(observable, subscriber);
    }

    //发送绑定手机号短信
    public void sendBindSms(Observer<? super BaseResponse<WxSendBindRes>> subscriber,
                            Map params) {
        Observable observable = baseService.sendBindSms(params);
        toSubscribe(observable, subscriber);
    }

    //注册
    public void register(Observer<? super BaseResponse<RegisterRes>> subscriber,
                         Map params) {
        Observable observable = baseService.register(params);
        toSubscribe(observable, subscriber);
    }

    //发送登录验证码
    public void sendLogin(Observer<? super BaseResponse<Object>> subscriber,
                          Map params) {
        // Payload typed as Object: Gson turns whatever sits in that position into maps, lists,
        // strings, booleans or Double values. For example, a JSON number 1 reaches the observer as
        // 1.0.
        Observable observable = baseService.sendLogin(params);
        toSubscribe(observable, subscriber);
    }

    //个人中心
    public void userInfo(Observer<? super BaseResponse<UserInfoRes>> subscriber) {
        // No caller arguments: the request is described entirely by the service method's
        // annotations plus whatever the client's interceptors add. The same holds for the other
        // no-argument wrappers.
        Observable observable = baseService.userInfo();
        toSubscribe(observable, subscriber);
    }

    //设置密码
    public void setPwd(Observer<? super BaseResponse<Object>> subscriber,
                       Map params) {
        Observable observable = baseService.setPwd(params);
        toSubscribe(observable, subscriber);
    }

    //找回密码
    public void findPwd(Observer<? super BaseResponse<Object>> subscriber,
                        Map params) {
        Observable observable = baseService.findPwd(params);
        toSubscribe(observable, subscriber);
    }

    //获取认证信息
    public void getAuthInfo(Observer<? super BaseResponse<AuthInfoRes>> subscriber) {
        Observable observable = baseService.getAuthInfo();
        toSubscribe(observable, subscriber);
    }

    //更新企业认证信息
    public void updateAuthInfo(Observer<? super BaseResponse<AuthInfoRes>> subscriber,
                               List<MultipartBody.Part> params) {
        // Multipart upload: the caller builds every MultipartBody.Part, including any file parts,
        // and the whole list goes out as the body of a single request. This class adds or checks
        // nothing.
        Observable observable = baseService.updateAuthInfo(params);
        toSubscribe(observable, subscriber);
    }

    //注册企业认证信息
    public void registerAuthInfo(Observer<? super BaseResponse<AuthInfoRes>> subscriber,
                                 List<MultipartBody.Part> params) {
        // Uses the same part list shape and AuthInfoRes payload as updateAuthInfo; only the proxy
        // method, and therefore its endpoint, differs.
        Observable observable = baseService.registerAuthInfo(params);
        toSubscribe(observable, subscriber);
    }

    //新闻法规列表
    public void newsRulesList(Observer<? super BaseResponse<NewsRulesRes>> subscriber,
                              Map params) {
        // Every list wrapper passes paging and filter values only through this map, unchanged and
        // unvalidated here.
        Observable observable = baseService.newsRulesList(params);
        toSubscribe(observable, subscriber);
    }

    //新闻法规详情
    public void newsRulesDetail(Observer<? super BaseResponse<NewsRulesDetailRes>> subscriber,
                                String id) {
        // The id string is forwarded as is. Whether it goes into the path or the query is set by
        // the service annotation, and the same applies to every id-taking wrapper.
        Observable observable = baseService.newsRulesDetail(id);
        toSubscribe(observable, subscriber);
    }

    //通用数据
    public void commonData(Observer<? super BaseResponse<AppCommonDataRes>> subscriber) {
        Observable observable = baseService.commonData();
        toSubscribe(observable, subscriber);
    }

    //获取省市信息
    public void provinceData(Observer<? super BaseResponse<List<ProvinceModelRes>>> subscriber) {
        // The observer's element type is erased at runtime; the List elements are built by Gson
        // from the service method's declared type. A mismatch would therefore appear only as a
        // ClassCastException when the observer reads an element.
        Observable observable = baseService.getProvinceData();
        toSubscribe(observable, subscriber);
    }

    //招标信息列表
    public void biddingInfoList(Observer<? super BaseResponse<BiddingInformationListRes>> subscriber,
                                Map params) {
        Observable observable = baseService.biddingInfoList(params);
        toSubscribe(observable, subscriber);
    }

    //招标信息详情
    public void biddingInfoDetail(Observer<? super BaseResponse<BiddingInformationDetailRes>> subscriber,
                                  String id) {
        Observable observable = baseService.biddingInfoDetail(id);
        toSubscribe(observable, subscriber);
    }

    //修改我的产品
    public void editProduct(Observer<? super BaseResponse<ProductDetailRes>> subscriber,
                            List<MultipartBody.Part> params) {
        // Product edit and add both upload caller-built parts and both decode into
        // ProductDetailRes, the same type productDetail returns.
        Observable observable = baseService.editProduct(params);
        toSubscribe(observable, subscriber);
    }

    //添加我的产品
    public void addProduct(Observer<? super BaseResponse<ProductDetailRes>> subscriber,
                           List<MultipartBody.Part> params) {
        Observable observable = baseService.addProduct(params);
        toSubscribe(observable, subscriber);
    }

    //产品列表
    public void productList(Observer<? super BaseResponse<ProductListRes>> subscriber,
                            Map params) {
        // Shares ProductListRes with myProductList, so list handling written for one fits the
        // other.
        Observable observable = baseService.productList(params);
        toSubscribe(observable, subscriber);
    }

    //我的产品列表
    public void myProductList(Observer<? super BaseResponse<ProductListRes>> subscriber,
                              Map params) {
        Observable observable = baseService.myProductList(params);
        toSubscribe(observable, subscriber);
    }

    //产品详情
    public void productDetail(Observer<? super BaseResponse<ProductDetailRes>> subscriber,
                              String id) {
        Observable observable = baseService.productDetail(id);
        toSubscribe(observable, subscriber);
    }

    //数据选项
    public void selectData(Observer<? super BaseResponse<SelectDataRes>> subscriber) {
        Observable observable = baseService.selectData();
        toSubscribe(observable, subscriber);
    }

    //加密号码获取真实号码
    public void getRealPhone(Observer<? super BaseResponse<String>> subscriber,
                             Map params) {
        // String payload: Gson fills it from a JSON string at that position. A JSON object or
        // array there makes decoding fail, which arrives through onError rather than onNext.
        Observable observable = baseService.getRealPhone(params);
        toSubscribe(observable, subscriber);
    }

    //获取真实手机号
    public void getRealPhoneNumber(Observer<? super BaseResponse<String>> subscriber,
                                   Map params) {
        // Takes the same map and String payload as getRealPhone but calls a separate proxy method,
        // getRealPhoneNumber.
        Observable observable = baseService.getRealPhoneNumber(params);
        toSubscribe(observable, subscriber);
    }

    //检查是否需要获取真实手机号
    public void checkRealPhone(Observer<? super BaseResponse<String>> subscriber,
                               Map params) {
        Observable observable = baseService.checkRealPhone(params);
        toSubscribe(observable, subscriber);
    }

    //合作医院加密号码获取真实号码
    public void getCooperationHospitalPhone(Observer<? super BaseResponse<String>> subscriber,
                                            Map params) {
        Observable observable = baseService.getCooperationHospitalPhone(params);
        toSubscribe(observable, subscriber);
    }

    //合作医院列表
    public void cooperativeHospitalList(Observer<? super BaseResponse<CooperativeHospitalListRes>> subscriber,
                                        Map params) {
        Observable observable = baseService.cooperativeHospitalList(params);
        toSubscribe(observable, subscriber);
    }

    //我的合作医院列表
    public void myCooperativeHospitalList(Observer<? super BaseResponse<CooperativeHospitalListRes>> subscriber,
                                          Map params) {
        Observable observable = baseService.myCooperativeHospitalList(params);
        toSubscribe(observable, subscriber);
    }

    //合作医院详情
    public void cooperativeHospitalDetail(Observer<? super BaseResponse<CooperativeHospitalDetailRes>> subscriber,
                                          String id) {
        Observable observable = baseService.cooperativeHospitalDetail(id);
        toSubscribe(observable, subscriber);
    }

    //添加医院合作信息
    public void addCooperativeHospital(Observer<? super BaseResponse<CooperativeHospitalDetailRes>> subscriber,
                                       Map params) {
        // Add and edit both send a plain map, not multipart, and both decode into
        // CooperativeHospitalDetailRes.
        Observable observable = baseService.addCooperativeHospital(params);
        toSubscribe(observable, subscriber);
    }

    //修改医院合作信息
    public void editCooperativeHospital(Observer<? super BaseResponse<CooperativeHospitalDetailRes>> subscriber,
                                        Map params) {
        Observable observable = baseService.editCooperativeHospital(params);
        toSubscribe(observable, subscriber);
    }

    //我的商务列表
    public void myBusinessList(Observer<? super BaseResponse<BusinessDetailListRes>> subscriber,
                               Map params) {
        Observable observable = baseService.myBusinessList(params);
        toSubscribe(observable, subscriber);
    }

    //商务详情
    public void businessDetail(Observer<? super BaseResponse<BusinessDetailRes>> subscriber,
                               String id) {
        Observable observable = baseService.businessDetail(id);
        toSubscribe(observable, subscriber);
    }

    //添加商务
    public void addBusiness(Observer<? super BaseResponse<Object>> subscriber,
                            Map params) {
        // Unlike editBusiness, this call's payload is typed Object, so the observer gets no
        // BusinessDetailRes back from it.
        Observable observable = baseService.addBusiness(params);
        toSubscribe(observable, subscriber);
    }

    //修改商务
    public void editBusiness(Observer<? super BaseResponse<BusinessDetailRes>> subscriber,
                             Map params) {
        Observable observable = baseService.editBusiness(params);
        toSubscribe(observable, subscriber);
    }

    //代理商列表
    public void agentList(Observer<? super BaseResponse<AgentListRes>> subscriber,
                          Map params) {
        Observable observable = baseService.agentList(params);
        toSubscribe(observable, subscriber);
    }

    //代理商详情
    public void agentDetail(Observer<? super BaseResponse<AgentDetailRes>> subscriber,
                            String id) {
        Observable observable = baseService.agentDetail(id);
        toSubscribe(observable, subscriber);
    }

    //招标中心招标产品列表
    public void bidProductList(Observer<? super BaseResponse<BidProductListRes>> subscriber,
                               Map params) {
        Observable observable = baseService.bidProductList(params);
        toSubscribe(observable, subscriber);
    }

    //招标产品信息详情
    public void bidProductDetail(Observer<? super BaseResponse<BidProductDetailRes>> subscriber,
                                 String id) {
        Observable observable = baseService.bidProductDetail(id);
        toSubscribe(observable, subscriber);
    }

    //招标目录列表
    public void bidCatalogueList(Observer<? super BaseResponse<BidCatalogueListRes>> subscriber,
                                 Map params) {
        Observable observable = baseService.bidCatalogueList(params);
        toSubscribe(observable, subscriber);
    }

    //招标目录详情
    public void bidCatalogueDetail(Observer<? super BaseResponse<BidCatalogueDetailRes>> subscriber,
                                   String id) {
        Observable observable = baseService.bidCatalogueDetail(id);
        toSubscribe(observable, subscriber);
    }

    //医疗机构分级列表
    public void medicalStructureList(Observer<? super BaseResponse<MedicalStructureListRes>> subscriber,
                                     Map params) {
        Observable observable = baseService.medicalStructureList(params);
        toSubscribe(observable, subscriber);
    }

    //医疗机构分级详情
    public void medicalStructureDetail(Observer<? super BaseResponse<MedicalStructureDetailRes>> subscriber,
                                       String id) {
        Observable observable = baseService.medicalStructureDetail(id);
        toSubscribe(observable, subscriber);
    }

    //药品目录列表
    public void drugCatalogueList(Observer<? super BaseResponse<DrugCatalogueListRes>> subscriber,
                                  Map params) {
        Observable observable = baseService.drugCatalogueList(params);
        toSubscribe(observable, subscriber);
    }

    //重点企业列表
    public void enterpriseList(Observer<? super BaseResponse<EnterpriseListRes>> subscriber,
                               Map params) {
        Observable observable = baseService.enterpriseList(params);
        toSubscribe(observable, subscriber);
    }

    //重点企业详情
    public void enterpriseDetail(Observer<? super BaseResponse<EnterpriseDetailRes>> subscriber,
                                 String id) {
        Observable observable = baseService.enterpriseDetail(id);
        toSubscribe(observable, subscriber);
    }

    //合理用药指南列表
    public void medicationGuideList(Observer<? super BaseResponse<CommonListRes>> subscriber,
                                    Map params) {
        Observable observable = baseService.medicationGuideList(params);
        toSubscribe(observable, subscriber);
    }

    //临床路径列表
    public void clinicPathList(Observer<? super BaseResponse<CommonListRes>> subscriber,
                               Map params) {
        Observable observable = baseService.clinicPathList(params);
        toSubscribe(observable, subscriber);
    }

    //药品制备规范列表
    public void drugPrepareNormList(Observer<? super BaseResponse<CommonListRes>> subscriber,
                                    Map params) {
        Observable observable = baseService.drugPrepareNormList(params);
        toSubscribe(observable, subscriber);
    }

    //药品制备规范第一页列表
    public void drugPrepareNormFirstList(Observer<? super BaseResponse<PrepareNormRes>> subscriber,
                                    Map params) {
        // This first-page variant decodes into PrepareNormRes, while drugPrepareNormList uses
        // CommonListRes, so an observer written for one cannot receive the other.
        Observable observable = baseService.drugPrepareNormFirstList(params);
        toSubscribe(observable, subscriber);
    }

    //医学社区列表
    public void medicalCommunityList(Observer<? super BaseResponse<CommonListRes>> subscriber,
                                     Map params) {
        Observable observable = baseService.medicalCommunityList(params);
        toSubscribe(observable, subscriber);
    }

    //医学社区第一页列表
    public void medicalCommunityFirstList(Observer<? super BaseResponse<PrepareNormRes>> subscriber,
                                     Map params) {
        // Same split as the drug preparation lists: PrepareNormRes here, CommonListRes in
        // medicalCommunityList.
        Observable observable = baseService.medicalCommunityFirstList(params);
        toSubscribe(observable, subscriber);
    }

    //药品标准列表
    public void drugStandardList(Observer<? super BaseResponse<CommonListRes>> subscriber,
                                 Map params) {
        Observable observable = baseService.drugStandardList(params);
        toSubscribe(observable, subscriber);
    }

    //产品说明书列表
    public void productManualList(Observer<? super BaseResponse<CommonListRes>> subscriber,
                                  Map params) {
        Observable observable = baseService.productManualList(params);
        toSubscribe(observable, subscriber);
    }

    //合理用药指南详情
    public void medicationGuideDetail(Observer<? super BaseResponse<CommonDetailRes>> subscriber,
                              String id) {
        // The guide, clinic path, preparation, manual and standard detail calls all decode into
        // CommonDetailRes, differing only in the proxy method called.
        Observable observable = baseService.medicationGuideDetail(id);
        toSubscribe(observable, subscriber);
    }

    //临床路径详情
    public void clinicPathDetail(Observer<? super BaseResponse<CommonDetailRes>> subscriber,
                                 String id) {
        Observable observable = baseService.clinicPathDetail(id);
        toSubscribe(observable, subscriber);
    }

    //药品制备详情
    public void drugPrepareNormDetail(Observer<? super BaseResponse<CommonDetailRes>> subscriber,
                                 String id) {
        Observable observable = baseService.drugPrepareNormDetail(id);
        toSubscribe(observable, subscriber);
    }

    //产品说明书详情
    public void productManualDetail(Observer<? super BaseResponse<CommonDetailRes>> subscriber,
                                      String id) {
        Observable observable = baseService.productManualDetail(id);
        toSubscribe(observable, subscriber);
    }

    //药品标准详情
    public void drugStandardDetail(Observer<? super BaseResponse<CommonDetailRes>> subscriber,
                               String id) {
        Observable observable = baseService.drugStandardDetail(id);
        toSubscribe(observable, subscriber);
    }

    //院内照片列表
    public void hospitalPhotoList(Observer<? super BaseResponse<HospitalPhotoListRes>> subscriber,
                                    Map params) {
        Observable observable = baseService.hospitalPhotoList(params);
        toSubscribe(observable, subscriber);
    }

    //我的院内照片列表
    public void myHospitalPhotoList(Observer<? super BaseResponse<HospitalPhotoListRes>> subscriber,
                                  Map params) {
        Observable observable = baseService.myHospitalPhotoList(params);
        toSubscribe(observable, subscriber);
    }

    //院内照片详情
    public void hospitalPhotoDetail(Observer<? super BaseResponse<HospitalPhotoDetailRes>> subscriber,
                                    String id) {
        Observable observable = baseService.hospitalPhotoDetail(id);
        toSubscribe(observable, subscriber);
    }

    //添加院内照片
    public void addHospitalPhoto(Observer<? super BaseResponse<HospitalPhotoDetailRes>> subscriber,
                                 List<MultipartBody.Part> params) {
        // Photo add and update both take caller-built multipart parts and return
        // HospitalPhotoDetailRes; this class neither resizes nor inspects the files.
        Observable observable = baseService.addHospitalPhoto(params);
        toSubscribe(observable, subscriber);
    }

    //修改院内照片
    public void updateHospitalPhoto(Observer<? super BaseResponse<HospitalPhotoDetailRes>> subscriber,
                                    List<MultipartBody.Part> params) {
        Observable observable = baseService.updateHospitalPhoto(params);
        toSubscribe(observable, subscriber);
    }

    //商业目录列表
    public void businessCatalogueList(Observer<? super BaseResponse<BusinessCatalogueListRes>> subscriber,
                                    Map params) {
        Observable observable = baseService.businessCatalogueList(params);
        toSubscribe(observable, subscriber);
    }

    //商业目录列表详情
    public void businessCatalogueDetail(Observer<? super BaseResponse<BusinessCatalogueDetailRes>> subscriber,
                                      String id) {
        Observable observable = baseService.businessCatalogueDetail(id);
        toSubscribe(observable, subscriber);
    }

    //招聘详情
    public void jobRecruitDetail(Observer<? super BaseResponse<JobRecruitDetailRes>> subscriber,
                                      String id) {
        Observable observable = baseService.jobRecruitDetail(id);
        toSubscribe(observable, subscriber);
    }

    //求职详情
    public void jobWantedDetail(Observer<? super BaseResponse<JobWantedDetailRes>> subscriber,
                                 String id) {
        Observable observable = baseService.jobWantedDetail(id);
        toSubscribe(observable, subscriber);
    }

    //我的招聘列表
    public void myJobRecruitList(Observer<? super BaseResponse<JobRecruitListRes>> subscriber,
                               Map params) {
        Observable observable = baseService.myJobRecruitList(params);
        toSubscribe(observable, subscriber);
    }

    //我的求职列表
    public void myJobWantedList(Observer<? super BaseResponse<JobWantedListRes>> subscriber,
                               Map params) {
        Observable observable = baseService.myJobWantedList(params);
        toSubscribe(observable, subscriber);
    }

    //招聘列表
    public void jobRecruitList(Observer<? super BaseResponse<JobRecruitListRes>> subscriber,
                               Map params) {
        Observable observable = baseService.jobRecruitList(params);
        toSubscribe(observable, subscriber);
    }

    //求职列表
    public void jobWantedList(Observer<? super BaseResponse<JobWantedListRes>> subscriber,
                              Map params) {
        Observable observable = baseService.jobWantedList(params);
        toSubscribe(observable, subscriber);
    }

    //修改招聘
    public void updateJobRecruit(Observer<? super BaseResponse<JobRecruitDetailRes>> subscriber,
                               Map params) {
        Observable observable = baseService.updateJobRecruit(params);
        toSubscribe(observable, subscriber);
    }

    //添加招聘
    public void addJobRecruit(Observer<? super BaseResponse<JobRecruitDetailRes>> subscriber,
                                 Map params) {
        Observable observable = baseService.addJobRecruit(params);
        toSubscribe(observable, subscriber);
    }

    //修改求职
    public void updateJobWanted(Observer<? super BaseResponse<String>> subscriber,
                                 Map params) {
        // Job-wanted add and update decode into String, whereas the recruit counterparts decode
        // into JobRecruitDetailRes.
        Observable observable = baseService.updateJobWanted(params);
        toSubscribe(observable, subscriber);
    }

    //添加求职
    public void addJobWanted(Observer<? super BaseResponse<String>> subscriber,
                              Map params) {
        Observable observable = baseService.addJobWanted(params);
        toSubscribe(observable, subscriber);
    }

    //收藏
    public void doCollect(Observer<? super BaseResponse<Object>> subscriber,
                       Map params) {
        // doCollect and removeCollect take only a map and have payloads typed as Object. Saved
        // items are read back through the separate collect list wrappers below, each reusing the
        // list type of its non-collected counterpart. For example, collectBidProductList decodes
        // into BidProductListRes, just like bidProductList.
        Observable observable = baseService.doCollect(params);
        toSubscribe(observable, subscriber);
    }

    //取消收藏
    public void removeCollect(Observer<? super BaseResponse<Object>> subscriber,
                              Map params) {
        Observable observable = baseService.removeCollect(params);
        toSubscribe(observable, subscriber);
    }

    //政策法规收藏列表
    public void collectNewsRuleList(Observer<? super BaseResponse<NewsRulesRes>> subscriber,
                              Map params) {
        Observable observable = baseService.collectNewsRuleList(params);
        toSubscribe(observable, subscriber);
    }

    //招标产品收藏列表
    public void collectBidProductList(Observer<? super BaseResponse<BidProductListRes>> subscriber,
                                    Map params) {
        Observable observable = baseService.collectBidProductList(params);
        toSubscribe(observable, subscriber);
    }

    //招标目录收藏列表
    public void collectBidCatalogueList(Observer<? super BaseResponse<BidCatalogueListRes>> subscriber,
                                      Map params) {
        Observable observable = baseService.collectBidCatalogueList(params);
        toSubscribe(observable, subscriber);
    }

    //招标信息收藏列表
    public void collectBidInformationList(Observer<? super BaseResponse<BiddingInformationListRes>> subscriber,
                                      Map params) {
        Observable observable = baseService.collectBidInformationList(params);
        toSubscribe(observable, subscriber);
    }

    //求职收藏列表
    public void collectWantedList(Observer<? super BaseResponse<JobWantedListRes>> subscriber,
                                          Map params) {
        Observable observable = baseService.collectWantedList(params);
        toSubscribe(observable, subscriber);
    }

    //招聘收藏列表
    public void collectRecruitList(Observer<? super BaseResponse<JobRecruitListRes>> subscriber,
                                  Map params) {
        Observable observable = baseService.collectRecruitList(params);
        toSubscribe(observable, subscriber);
    }

    //订阅类型
    public void subscribeType(Observer<? super BaseResponse<SubscribeTypeRes>> subscriber) {
        Observable observable = baseService.subscribeType();
        toSubscribe(observable, subscriber);
    }

    //更新订阅类型
    public void updateSubscribeType(Observer<? super BaseResponse<Object>> subscriber,
                                    Map params) {
        // Reads go through subscribeType and writes go through this map-based call. The update's
        // payload is Object, so any data it echoes arrives untyped.
        Observable observable = baseService.updateSubscribeType(params);
        toSubscribe(observable, subscriber);
    }

    //获取下载的图片地址
    public void getPictureUrl(Observer<? super BaseResponse<String>> subscriber,
                                    Map params) {
        Observable observable = baseService.getPictureUrl(params);
        toSubscribe(observable, subscriber);
    }

    //充值订单记录
    public void orderList(Observer<? super BaseResponse<OrderListRes>> subscriber,
                          Map params) {
        Observable observable = baseService.orderList(params);
        toSubscribe(observable, subscriber);
    }

    //数据流水列表
    public void dataFlowList(Observer<? super BaseResponse<DataFlowListRes>> subscriber,
                             Map params) {
        Observable observable = baseService.dataFlowList(params);
        toSubscribe(observable, subscriber);
    }

    //意见反馈
    public void feedBack(Observer<? super BaseResponse<Object>> subscriber,
                         Map params) {
        Observable observable = baseService.feedBack(params);
        toSubscribe(observable, subscriber);
    }

    //app版本更新
    public void getAppVersion(Observer<? super BaseResponse<AppVersionRes>> subscriber,
                              Map params) {
        Observable observable = baseService.getAppVersion(params);
        toSubscribe(observable, subscriber);
    }

    //邀请头部信息
    public void inviteRank(Observer<? super BaseResponse<InviteRankRes>> subscriber) {
        Observable observable = baseService.inviteRank();
        toSubscribe(observable, subscriber);
    }

    //邀请列表
    public void userInviteList(Observer<? super BaseResponse<InviteRecordRes>> subscriber,
                               Map params) {
        Observable observable = baseService.userInviteList(params);
        toSubscribe(observable, subscriber);
    }

    //服务文字
    public void memberConfigList(Observer<? super BaseResponse<MemberConfigRes>> subscriber) {
        Observable observable = baseService.memberConfigList();
        toSubscribe(observable, subscriber);
    }

    //游客登录
    public void silenceLogin(Observer<? super BaseResponse<SilenceRes>> subscriber) {
        // Takes no arguments and returns SilenceRes. It goes through the same client and
        // interceptors as login, so there is no separate request path for it.
        Observable observable = baseService.silenceLogin();
        toSubscribe(observable, subscriber);
    }

    //更新我的信息
    public void updateUserInfo(Observer<? super BaseResponse<Object>> subscriber,
                               List<MultipartBody.Part> params) {
        // Multipart like the auth and product uploads, but its payload is typed Object, so no
        // typed profile comes back through this observer.
        Observable observable = baseService.updateUserInfo(params);
        toSubscribe(observable, subscriber);
    }

    //积分钱包
    public void myUserWallet(Observer<? super BaseResponse<UserWalletRes>> subscriber) {
        Observable observable = baseService.myUserWallet();
        toSubscribe(observable, subscriber);
    }

    //积分列表
    public void integralList(Observer<? super BaseResponse<IntegralDetailRes>> subscriber,
                             Map params) {
        Observable observable = baseService.integralList(params);
        toSubscribe(observable, subscriber);
    }

    //积分设置
    public void integralSetting(Observer<? super BaseResponse<IntegralSettingRes>> subscriber) {
        Observable observable = baseService.integralSetting();
        toSubscribe(observable, subscriber);
    }

    //分享获取积分
    public void shareGetIntegral(Observer<? super BaseResponse<Object>> subscriber) {
        // No arguments, and nothing here prevents repeated calls; each call issues a separate
        // request.
        Observable observable = baseService.shareGetIntegral();
        toSubscribe(observable, subscriber);
    }

    //获取支付参数
    public void getPayParam(Observer<? super BaseResponse<AliPayRes>> subscriber,
                            Map params) {
        // getPayParam and getPayIntegralParam both decode into AliPayRes, and the two WX variants
        // both decode into WXPayParamRes, so one observer type per pair can serve both.
        Observable observable = baseService.getPayParam(params);
        toSubscribe(observable, subscriber);
    }

    //获取微信支付参数
    public void getWXPayParam(Observer<? super BaseResponse<WXPayParamRes>> subscriber,
                            Map params) {
        Observable observable = baseService.getWXPayParam(params);
        toSubscribe(observable, subscriber);
    }

    //更新支付结果
    public void updatePayResult(Observer<? super BaseResponse<Object>> subscriber,
                            Map params) {
        // Sends a plain map and expects only an Object payload. This class does not order it
        // relative to the payment-parameter calls, so sequencing is up to the caller.
        Observable observable = baseService.updatePayResult(params);
        toSubscribe(observable, subscriber);
    }

    //获取微信参数
    public void getWXParam(Observer<? super BaseResponse<WXParamRes>> subscriber) {
        Observable observable = baseService.getWXParam();
        toSubscribe(observable, subscriber);
    }

    //验证下载权限
    public void validateExport(Observer<? super BaseResponse<Object>> subscriber,
                               Map params) {
        // validateExport and addExportRecord are independent requests here; nothing in this class
        // makes the record call depend on the validation result, so any required order must be
        // kept by the caller.
        Observable observable = baseService.validateExport(params);
        toSubscribe(observable, subscriber);
    }

    //下载记录
    public void addExportRecord(Observer<? super BaseResponse<Object>> subscriber,
                                Map params) {
        Observable observable = baseService.addExportRecord(params);
        toSubscribe(observable, subscriber);
    }

    //获取vip等级
    public void getVipSetting(Observer<? super BaseResponse<VipSettingRes>> subscriber) {
        Observable observable = baseService.getVipSetting();
        toSubscribe(observable, subscriber);
    }

    //获取广告图
    public void getBanner(Observer<? super BaseResponse<BannersRes>> subscriber) {
        Observable observable = baseService.getBanner();
        toSubscribe(observable, subscriber);
    }

    //按关键词分组分页
    public void pageGroupByKeyWord(Observer<? super BaseResponse<SearchLogRes>> subscriber,
                              Map params) {
        Observable observable = baseService.pageGroupByKeyWord(params);
        toSubscribe(observable, subscriber);
    }
    //积分权益选择
    public void integralConfigList(Observer<? super BaseResponse<IntegralConfigRes>> subscriber,
                              Map params) {
        Observable observable = baseService.integralConfigList(params);
        toSubscribe(observable, subscriber);
    }
    //支付
    public void getPayIntegralParam(Observer<? super BaseResponse<AliPayRes>> subscriber,
                                    Map params) {
        Observable observable = baseService.getPayIntegralParam(params);
        toSubscribe(observable, subscriber);
    }
    //微信支付
    public void getWXPayIntegralParam(Observer<? super BaseResponse<WXPayParamRes>> subscriber,
                                    Map params) {
        Observable observable = baseService.getWXPayIntegralParam(params);
        toSubscribe(observable, subscriber);
    }

    //添加浏览记录
    public void addBrowseRecord(Observer<? super BaseResponse<Object>> subscriber, String id) {
        // Takes an id rather than a map. Like every wrapper, it starts the request immediately.
        // The subscription's Disposable is kept only by the observer, so a caller that wants to
        // cancel must store it from onSubscribe.
        Observable observable = baseService.addBrowseRecord(id);
        toSubscribe(observable, subscriber);
    }
    //注销登录
    public void cancelLogin(Observer<? super BaseResponse<Object>> subscriber) {
        // Nothing here clears local state; the class only issues the request and relays the
        // outcome to the observer.
        Observable observable = baseService.cancelLogin();
        toSubscribe(observable, subscriber);
    }


    //io线程请求，主线程回调
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        // subscribeOn(io) keeps the HTTP call off the caller's thread.
        // RxJava2CallAdapterFactory.create() yields synchronous observables that execute on the
        // subscribing thread, and on Android a network call on the main thread throws
        // NetworkOnMainThreadException. unsubscribeOn(io) moves disposal, which cancels the
        // underlying call, off the main thread too. observeOn(mainThread) posts onNext, onError
        // and onComplete to the main looper so observers may touch views. A failure anywhere
        // upstream, including in the interceptors or in Gson decoding, reaches the observer as
        // onError.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
