// Stand-in for the app's backend: the directories (lists, details, area lists), publishing and the "my" lists,
// news, and the Excel exports. Published rows carry userId and status: "1" published (shown in the public lists),
// "2" not passed (statusMsg tells why); the stand-in has no reviewer, so what a user adds or edits is published.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Serves the directory, publishing, news and export routes from the in-memory Store: register
 * binds each path to a lambda that turns request parameters into row predicates (is, like, codes,
 * productTag, published, mine) and joins them with all. find copies a table under its lock, keeps
 * the matching rows and sorts them newest first by createTime; page then keeps only the listed
 * keys and hands the rows to Store.page. detail masks contact numbers for anyone but the owner,
 * adds the encrypt token and, where a collect type is given, the collected flag. add and update
 * copy the form fields into a row and then call fill, which sets the status and the area names and
 * saves an uploaded photo, so fill has to run after the fields are written. export requires a
 * logged-in user and writes the filtered rows, across all pages, as an XML spreadsheet, and reads
 * and writes of shared rows lock on the row or its list.
 */
public final class DirectoryRoutes {
    private static final String[] PRODUCT_ROW = {"id", "productName", "productPhoto", "norms", "dosage", "approvalNo",
            "price", "enterpriseName"};
    private static final String[] PRODUCT_FLAGS = {"medicalInsurance", "selfFunded", "chineseMedicine", "biologics",
            "westernMedicine", "baseDrug", "nationalTalks", "otc", "ethnoMedicine", "procure", "cmProtection",
            "evaluate", "lowPrice", "lack", "firstAid", "spirit", "narcotism", "exclusive", "other"};
    private static final String[] PRODUCT_FORM = join(new String[]{"enterpriseName", "contacts", "contactNumber",
            "industryTypes", "departmentTypes", "productName", "norms", "dosage", "approvalNo", "price",
            "investmentScope", "content"}, PRODUCT_FLAGS);
    private static final String[] PRODUCT_DETAIL = join(new String[]{"id", "userId", "productPhoto",
            "contactNumberEncrypt", "packConversionRatio", "investmentScopeName"}, PRODUCT_FORM);
    // the content tags of the product list ("1" 独家 … "16" 其他) and the flag each one asks for
    private static final String[] PRODUCT_TAGS = {null, "exclusive", "medicalInsurance", "selfFunded", "lowPrice",
            "lack", "firstAid", "spirit", "narcotism", "baseDrug", "nationalTalks", "otc", "ethnoMedicine", "procure",
            "cmProtection", "evaluate", "other"};

    private static final String[] BUSINESS_ROW = {"id", "contacts", "cityNames", "marketTypes", "fieldTypes",
            "departmentTypes", "industryTypes"};
    private static final String[] BUSINESS_FORM = {"contacts", "contactNumber", "provinceCode", "cityCodes",
            "marketTypes", "industryTypes", "fieldTypes", "departmentTypes", "other"};
    private static final String[] BUSINESS_DETAIL = join(new String[]{"id", "userId", "contactNumberEncrypt",
            "provinceName", "cityNames"}, BUSINESS_FORM);

    private static final String[] HOSPITAL_ROW = {"id", "medicalInstitutionName", "productName", "provinceName",
            "cityName", "fieldType", "marketType", "grade"};
    private static final String[] HOSPITAL_FORM = {"medicalInstitutionName", "contacts", "contactNumber",
            "productName", "provinceCode", "cityCode", "grade", "fieldType", "marketType", "industryTypes",
            "departmentTypes", "remark"};
    private static final String[] HOSPITAL_DETAIL = join(new String[]{"id", "userId", "contactNumberEncrypt",
            "provinceName", "cityName"}, HOSPITAL_FORM);

    private static final String[] PHOTO_ROW = {"id", "name", "photoType", "photoUrl", "shootingTime", "departmentType",
            "downloadNum"};
    private static final String[] PHOTO_FORM = {"name", "photoType", "address", "longitude", "latitude",
            "photoDescribe", "departmentType", "shootingTime"};
    private static final String[] PHOTO_DETAIL = join(new String[]{"id", "userId", "photoUrl"}, PHOTO_FORM);

    private static final String[] RECRUIT_ROW = {"id", "post", "enterpriseName", "salaryStart", "salaryEnd",
            "jobProvinceName", "jobCityName", "yearsStart", "yearsEnd", "education", "ageStart", "ageEnd"};
    private static final String[] RECRUIT_FORM = {"enterpriseName", "post", "jobProvinceCode", "jobCityCode",
            "jobAreaCode", "yearsStart", "yearsEnd", "education", "ageStart", "ageEnd", "sex", "salaryStart",
            "salaryEnd", "phone", "content"};
    private static final String[] RECRUIT_DETAIL = join(new String[]{"id", "userId", "phoneEncrypt", "jobProvinceName",
            "jobCityName", "jobAreaName", "createTime"}, RECRUIT_FORM);

    private static final String[] WANTED_ROW = {"id", "position", "realName", "salaryStart", "salaryEnd",
            "jobProvinceName", "jobCityName", "years", "education", "age"};
    private static final String[] WANTED_FORM = {"realName", "age", "sex", "education", "years", "jobProvinceCode",
            "jobCityCode", "jobAreaCode", "position", "salaryStart", "salaryEnd", "phone", "synopsis"};
    private static final String[] WANTED_DETAIL = join(new String[]{"id", "userId", "phoneEncrypt", "jobProvinceName",
            "jobCityName", "jobAreaName"}, WANTED_FORM);

    private static final String[] PDF_ROW = {"id", "title", "provinceName", "createTime", "pdfUrl"};
    private static final String[] WIN_PRODUCT_ROW = {"id", "name", "price", "norms", "dosage", "packConversionRatio",
            "enterpriseName", "provinceName", "createTime"};
    private static final String[] INSTITUTION_ROW = {"id", "name", "marketType", "grade", "contacts", "contactNumber",
            "provinceName", "address", "synopsis", "remarks"};
    private static final String[] DRUG_ROW = {"id", "type", "code", "name", "price", "dosage", "pack", "unit", "norms",
            "enterpriseName", "supplyProvinceNames", "provinceName", "source", "executionStatus", "remarks",
            "categoryName", "ybCategorize", "agreementTime", "drugRigin"};
    private static final String[] ENTERPRISE_ROW = {"id", "enterpriseName", "provinceName", "cityName"};
    private static final String[] ENTERPRISE_DETAIL = {"id", "enterpriseName", "provinceName", "cityName",
            "businessScope", "address", "contacts", "contactNumber", "other"};
    private static final String[] CATALOGUE_ROW = {"id", "name", "provinceName", "cityName"};
    private static final String[] CATALOGUE_DETAIL = {"id", "name", "provinceName", "cityName", "businessScope",
            "address", "contacts", "contactNumber", "other"};
    private static final String[] DOC_ROW = {"id", "name", "source", "createTime", "pdfUrl"};
    private static final String[] NEWS_ROW = {"id", "title", "tags", "coverUrl", "createTime"};
    private static final String[] NEWS_DETAIL = {"id", "type", "title", "tags", "coverUrl", "source", "content",
            "createTime"};

    private DirectoryRoutes() {
    }

    public static void register(StubServer s) {
        Store st = s.store;

        // products (找产品; publishing needs the enterprise verification on the app side only)
        s.route("POST", "/api/product/page", r -> {
            logSearch(st, r);
            return page(st, "product", r, PRODUCT_ROW, published(),
                    codes(r, "departmentTypes", "departmentTypes"), codes(r, "industryTypes", "industryTypes"),
                    like(r, "searchName", "productName", "enterpriseName"), productTag(r.param("content")));
        });
        s.route("POST", "/api/product/page/self", r -> page(st, "product", r, withStatusMsg(PRODUCT_ROW), mine(r),
                is(r, "status", "status"), codes(r, "departmentType", "departmentTypes"),
                like(r, "searchName", "productName", "enterpriseName")));
        s.route("GET", "/api/product/selectOne", r -> detail(st, "product", r, PRODUCT_DETAIL, null));
        s.route("POST", "/api/product/add", r -> add(st, "product", r, PRODUCT_FORM));
        s.route("POST", "/api/product/update", r -> update(st, "product", r, PRODUCT_FORM));

        // business chances (找合作伙伴 / 商机 / 合作商家)
        s.route("POST", "/api/businessChance/page", r -> page(st, "businessChance", r, BUSINESS_ROW, published(),
                is(r, "provinceCode", "provinceCode"), codes(r, "cityCodes", "cityCodes"),
                codes(r, "marketTypes", "marketTypes"), codes(r, "fieldTypes", "fieldTypes"),
                codes(r, "departmentTypes", "departmentTypes"), codes(r, "industryTypes", "industryTypes")));
        s.route("POST", "/api/businessChance/page/self", r -> page(st, "businessChance", r, withStatusMsg(BUSINESS_ROW),
                mine(r), is(r, "status", "status"), is(r, "provinceCode", "provinceCode"),
                codes(r, "cityCodes", "cityCodes"), codes(r, "marketTypes", "marketTypes"),
                codes(r, "fieldTypes", "fieldTypes"), codes(r, "departmentTypes", "departmentTypes")));
        s.route("GET", "/api/businessChance/selectOne", r -> detail(st, "businessChance", r, BUSINESS_DETAIL, null));
        s.route("POST", "/api/businessChance/add", r -> add(st, "businessChance", r, BUSINESS_FORM));
        s.route("POST", "/api/businessChance/update", r -> update(st, "businessChance", r, BUSINESS_FORM));

        // cooperative units (合作单位)
        s.route("POST", "/api/cooperationHospital/page", r -> page(st, "cooperationHospital", r, HOSPITAL_ROW,
                published(), is(r, "provinceCode", "provinceCode"), codes(r, "cityCode", "cityCode"),
                like(r, "medicalInstitutionName", "medicalInstitutionName"), codes(r, "marketType", "marketType"),
                codes(r, "fieldType", "fieldType"), codes(r, "industryTypes", "industryTypes"),
                codes(r, "departmentTypes", "departmentTypes"), is(r, "grade", "grade")));
        s.route("POST", "/api/cooperationHospital/page/self", r -> page(st, "cooperationHospital", r,
                withStatusMsg(HOSPITAL_ROW), mine(r), is(r, "status", "status"), is(r, "provinceCode", "provinceCode"),
                codes(r, "cityCode", "cityCode"), like(r, "medicalInstitutionName", "medicalInstitutionName"),
                codes(r, "marketType", "marketType"), is(r, "grade", "grade")));
        s.route("GET", "/api/cooperationHospital/selectOne", r -> detail(st, "cooperationHospital", r, HOSPITAL_DETAIL,
                null));
        s.route("POST", "/api/cooperationHospital/add", r -> add(st, "cooperationHospital", r, HOSPITAL_FORM));
        s.route("POST", "/api/cooperationHospital/update", r -> update(st, "cooperationHospital", r, HOSPITAL_FORM));

        // hospital photos
        s.route("POST", "/api/hospitalPhoto/page", r -> page(st, "hospitalPhoto", r, PHOTO_ROW, published(),
                like(r, "name", "name"), is(r, "photoType", "photoType")));
        s.route("POST", "/api/hospitalPhoto/page/self", r -> page(st, "hospitalPhoto", r, withStatusMsg(PHOTO_ROW),
                mine(r), is(r, "status", "status"), like(r, "name", "name"), is(r, "photoType", "photoType")));
        s.route("GET", "/api/hospitalPhoto/selectOne", r -> detail(st, "hospitalPhoto", r, PHOTO_DETAIL, null));
        s.route("POST", "/api/hospitalPhoto/add", r -> add(st, "hospitalPhoto", r, PHOTO_FORM));
        s.route("POST", "/api/hospitalPhoto/update", r -> update(st, "hospitalPhoto", r, PHOTO_FORM));

        // jobs (招聘 / 求职)
        s.route("POST", "/api/jobRecruit/page", r -> page(st, "jobRecruit", r, RECRUIT_ROW, published(),
                is(r, "jobProvinceCode", "jobProvinceCode"), like(r, "post", "post")));
        s.route("POST", "/api/jobRecruit/page/self", r -> page(st, "jobRecruit", r, withStatusMsg(RECRUIT_ROW), mine(r),
                is(r, "status", "status"), is(r, "jobProvinceCode", "jobProvinceCode"), like(r, "post", "post")));
        s.route("GET", "/api/jobRecruit/selectOne", r -> detail(st, "jobRecruit", r, RECRUIT_DETAIL, "6"));
        s.route("POST", "/api/jobRecruit/add", r -> add(st, "jobRecruit", r, RECRUIT_FORM));
        s.route("POST", "/api/jobRecruit/update", r -> update(st, "jobRecruit", r, RECRUIT_FORM));
        s.route("POST", "/api/jobWanted/page", r -> page(st, "jobWanted", r, WANTED_ROW, published(),
                is(r, "jobProvinceCode", "jobProvinceCode"), like(r, "position", "position")));
        s.route("POST", "/api/jobWanted/page/self", r -> page(st, "jobWanted", r, withStatusMsg(WANTED_ROW), mine(r),
                is(r, "status", "status"), is(r, "jobProvinceCode", "jobProvinceCode"),
                like(r, "position", "position")));
        s.route("GET", "/api/jobWanted/selectOne", r -> detail(st, "jobWanted", r, WANTED_DETAIL, "7"));
        s.route("POST", "/api/jobWanted/add", r -> add(st, "jobWanted", r, WANTED_FORM));
        s.route("POST", "/api/jobWanted/update", r -> update(st, "jobWanted", r, WANTED_FORM));

        // bidding notices, win-bid products and catalogues
        s.route("POST", "/api/bidding/page", r -> page(st, "bidding", r, PDF_ROW,
                is(r, "provinceCode", "provinceCode"), like(r, "title", "title")));
        s.route("GET", "/api/bidding/selectOne", r -> detail(st, "bidding", r, PDF_ROW, "5"));
        s.route("POST", "/api/winBidProduct/page", r -> page(st, "winBidProduct", r, WIN_PRODUCT_ROW,
                winBidProductFilter(r)));
        s.route("GET", "/api/winBidProduct/selectOne", r -> detail(st, "winBidProduct", r, WIN_PRODUCT_ROW, "3"));
        s.route("POST", "/api/winBidCatalogue/page", r -> page(st, "winBidCatalogue", r, PDF_ROW,
                is(r, "provinceCode", "provinceCode"), like(r, "title", "title")));
        s.route("GET", "/api/winBidCatalogue/selectOne", r -> detail(st, "winBidCatalogue", r, PDF_ROW, "4"));

        // medical institutions, drug catalogues, manufacturers, business catalogue
        s.route("POST", "/api/medicalInstitution/page", r -> page(st, "medicalInstitution", r, INSTITUTION_ROW,
                institutionFilter(r)));
        s.route("GET", "/api/medicalInstitution/selectOne", r -> detail(st, "medicalInstitution", r, INSTITUTION_ROW,
                null));
        s.route("POST", "/api/drugCatalogue/page", r -> page(st, "drugCatalogue", r, DRUG_ROW, drugFilter(r)));
        s.route("POST", "/api/enterprise/page", r -> page(st, "enterprise", r, ENTERPRISE_ROW, enterpriseFilter(r)));
        s.route("GET", "/api/enterprise/selectOne", r -> detail(st, "enterprise", r, ENTERPRISE_DETAIL, null));
        s.route("POST", "/api/businessCatalogue/page", r -> page(st, "businessCatalogue", r, CATALOGUE_ROW,
                catalogueFilter(r)));
        s.route("GET", "/api/businessCatalogue/selectOne", r -> detail(st, "businessCatalogue", r, CATALOGUE_DETAIL,
                null));

        // document lists (PDFs); two of them are grouped by area first
        for (String doc : new String[]{"medicationGuide", "clinicPath", "productManual", "drugStandard",
                "drugPrepareNorm", "medicalCommunity"}) {
            s.route("POST", "/api/" + doc + "/page", r -> page(st, doc, r, DOC_ROW,
                    is(r, "areaCode", "areaCode"), like(r, "name", "name")));
            s.route("GET", "/api/" + doc + "/selectOne", r -> detail(st, doc, r, DOC_ROW, null));
        }
        s.route("POST", "/api/drugPrepareNorm/getAreaList", r -> Store.page(areas(st, "drugPrepareNorm"), r));
        s.route("POST", "/api/medicalCommunity/getAreaList", r -> Store.page(areas(st, "medicalCommunity"), r));

        // news (type "1" 资讯, "2" 法规; "0" or none = both)
        s.route("POST", "/api/news/page", r -> {
            List<Map<String, Object>> rows = find(st, "news", is(r, "type", "type"),
                    is(r, "provinceCode", "provinceCode"), like(r, "title", "title"));
            if (!"true".equals(r.param("sortDateDesc"))) {
                rows.sort((a, b) -> Long.compare(num(a.get("id")), num(b.get("id"))));
            }
            return Store.page(pick(rows, NEWS_ROW), r);
        });
        s.route("GET", "/api/news/selectOne", r -> {
            Map<String, Object> row = st.byId("news", r.param("id"));
            return row == null ? Reply.fail("资讯不存在") : detail(st, "news", r, NEWS_DETAIL, str(row.get("type")));
        });

        // Excel exports of the filtered rows (all pages); columns are pairs of field and heading
        s.route("POST", "/api/drugCatalogue/export", r -> export(st, r, "药品目录",
                find(st, "drugCatalogue", drugFilter(r)), "code", "编码", "name", "名称", "dosage", "剂型",
                "norms", "规格", "price", "价格", "pack", "包装", "unit", "单位", "enterpriseName", "生产企业",
                "provinceName", "省份", "supplyProvinceNames", "供应省份", "categoryName", "分类", "source", "来源",
                "executionStatus", "执行状态", "remarks", "备注"));
        s.route("POST", "/api/businessCatalogue/export", r -> export(st, r, "商业目录",
                find(st, "businessCatalogue", catalogueFilter(r)), "name", "名称", "provinceName", "省份",
                "cityName", "城市", "businessScope", "经营范围", "address", "地址", "contacts", "联系人",
                "contactNumber", "联系电话", "other", "其他"));
        s.route("POST", "/api/medicalInstitution/export", r -> export(st, r, "医疗机构",
                find(st, "medicalInstitution", institutionFilter(r)), "name", "名称", "grade", "等级",
                "marketType", "市场分类", "provinceName", "省份", "address", "地址", "contacts", "联系人",
                "contactNumber", "联系电话", "synopsis", "简介", "remarks", "备注"));
        s.route("POST", "/api/winBidProduct/export", r -> export(st, r, "中标产品",
                find(st, "winBidProduct", winBidProductFilter(r)), "name", "名称", "price", "价格", "norms", "规格",
                "dosage", "剂型", "packConversionRatio", "包装转换比", "enterpriseName", "生产企业",
                "provinceName", "省份", "createTime", "发布时间"));
        s.route("POST", "/api/enterprise/export", r -> export(st, r, "生产企业",
                find(st, "enterprise", enterpriseFilter(r)), "enterpriseName", "企业名称", "provinceName", "省份",
                "cityName", "城市", "businessScope", "经营范围", "address", "地址", "contacts", "联系人",
                "contactNumber", "联系电话", "other", "其他"));
        s.route("POST", "/api/dataFlow/export", r -> export(st, r, "数据流向",
                find(st, "dataFlow", like(r, "name", "name")), "name", "名称", "date", "日期", "price", "价格",
                "norms", "规格", "unit", "单位", "quantity", "数量", "hospitalName", "医院", "enterpriseName", "企业"));
    }

    // ---- the filters the screens send

    private static Predicate<Map<String, Object>> winBidProductFilter(Req r) {
        return all(is(r, "provinceCode", "provinceCode"), like(r, "searchName", "name"),
                like(r, "enterpriseName", "enterpriseName"), like(r, "norms", "norms"), like(r, "dosage", "dosage"));
    }

    private static Predicate<Map<String, Object>> institutionFilter(Req r) {
        return all(is(r, "provinceCode", "provinceCode"), like(r, "name", "name"), is(r, "marketType", "marketType"));
    }

    private static Predicate<Map<String, Object>> drugFilter(Req r) {
        return all(is(r, "type", "type"), is(r, "provinceCode", "provinceCode"),
                codes(r, "supplyProvinceCodes", "supplyProvinceCodes"), like(r, "name", "name"));
    }

    private static Predicate<Map<String, Object>> enterpriseFilter(Req r) {
        return all(is(r, "provinceCode", "provinceCode"), like(r, "enterpriseName", "enterpriseName"));
    }

    private static Predicate<Map<String, Object>> catalogueFilter(Req r) {
        return all(is(r, "provinceCode", "provinceCode"), like(r, "name", "name"));
    }

    /** The field equals the value sent; an absent, empty or "0" value (全部 / 全国) lets every row pass. */
    private static Predicate<Map<String, Object>> is(Req r, String param, String field) {
        String v = r.param(param);
        if (blank(v)) {
            return row -> true;
        }
        return row -> v.equals(str(row.get(field)));
    }

    /** One of the fields contains the text sent. */
    private static Predicate<Map<String, Object>> like(Req r, String param, String... fields) {
        String v = r.param(param);
        if (v == null || v.trim().isEmpty()) {
            return row -> true;
        }
        String t = v.trim();
        return row -> {
            for (String f : fields) {
                if (str(row.get(f)).contains(t)) {
                    return true;
                }
            }
            return false;
        };
    }

    /** Comma lists of codes: a row passes when it shares one code with the list sent. */
    private static Predicate<Map<String, Object>> codes(Req r, String param, String field) {
        String v = r.param(param);
        if (blank(v)) {
            return row -> true;
        }
        List<String> wanted = split(v);
        return row -> {
            for (String c : split(str(row.get(field)))) {
                if (wanted.contains(c)) {
                    return true;
                }
            }
            return false;
        };
    }

    private static Predicate<Map<String, Object>> productTag(String content) {
        int tag;
        try {
            tag = Integer.parseInt(content == null ? "" : content.trim());
        } catch (NumberFormatException e) {
            return row -> true;
        }
        if (tag <= 0 || tag >= PRODUCT_TAGS.length) {
            return row -> true;
        }
        String flag = PRODUCT_TAGS[tag];
        // 医保 and 民族药 say yes with "1".."3" (the kind), "4" is no; the other flags say yes with "1"
        boolean graded = "medicalInsurance".equals(flag) || "ethnoMedicine".equals(flag);
        return row -> {
            String v = str(row.get(flag));
            return "1".equals(v) || graded && ("2".equals(v) || "3".equals(v));
        };
    }

    private static Predicate<Map<String, Object>> published() {
        return row -> "1".equals(str(row.get("status")));
    }

    private static Predicate<Map<String, Object>> mine(Req r) {
        String userId = str(r.requireUser().get("id"));
        return row -> userId.equals(str(row.get("userId")));
    }

    @SafeVarargs
    private static Predicate<Map<String, Object>> all(Predicate<Map<String, Object>>... ps) {
        return row -> {
            for (Predicate<Map<String, Object>> p : ps) {
                if (!p.test(row)) {
                    return false;
                }
            }
            return true;
        };
    }

    // ---- lists, details, publishing

    /** The matching rows, newest first. */
    @SafeVarargs
    private static List<Map<String, Object>> find(Store st, String table, Predicate<Map<String, Object>>... ps) {
        Predicate<Map<String, Object>> p = all(ps);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : snapshot(st.table(table))) {
            if (p.test(row)) {
                out.add(row);
            }
        }
        out.sort((a, b) -> time(b).compareTo(time(a)));
        return out;
    }

    @SafeVarargs
    private static Map<String, Object> page(Store st, String table, Req r, String[] keys,
                                            Predicate<Map<String, Object>>... ps) {
        return Store.page(pick(find(st, table, ps), keys), r);
    }

    /** A record by id with the fields the detail screen reads; contact numbers masked for all but the owner. */
    private static Object detail(Store st, String table, Req r, String[] keys, String collectType) {
        Map<String, Object> row = st.byId(table, r.param("id"));
        if (row == null) {
            return Reply.fail("记录不存在");
        }
        Map<String, Object> out = pick(row, keys);
        Map<String, Object> user = r.user();
        boolean owner = user != null && str(user.get("id")).equals(str(row.get("userId")));
        if (row.containsKey("userId") && !owner) {
            for (String k : new String[]{"contactNumber", "phone"}) {
                if (out.get(k) != null) {
                    out.put(k, mask(str(out.get(k))));
                }
            }
        }
        // the token the wallet routes take to reveal the number
        for (String k : new String[]{"contactNumberEncrypt", "phoneEncrypt"}) {
            if (Arrays.asList(keys).contains(k)) {
                out.put(k, Store.encrypt(table, row.get("id")));
            }
        }
        if (collectType != null) {
            out.put("collected", user != null && collected(st, str(user.get("id")), collectType, str(row.get("id"))));
        }
        return out;
    }

    /** A product search by keyword (its first page) goes to searchLog, which the hot searches group. */
    private static void logSearch(Store st, Req r) {
        if (!blank(r.param("searchName")) && r.intParam("current", 1) <= 1) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", st.nextId());
            row.put("searchKeyWord", r.param("searchName"));
            row.put("type", "100");
            row.put("userId", r.user() == null ? null : str(r.user().get("id")));
            row.put("createTime", Store.now());
            st.table("searchLog").add(row);
        }
    }

    private static Object add(Store st, String table, Req r, String[] form) {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(st.nextId()));
        row.put("userId", str(user.get("id")));
        for (String k : form) {
            row.put(k, r.param(k) == null ? "" : r.param(k));
        }
        if ("hospitalPhoto".equals(table)) {
            row.put("downloadNum", 0);
        }
        row.put("createTime", Store.now());
        fill(st, table, row, r);
        st.table(table).add(row);
        return Reply.ok("发布成功", null);
    }

    private static Object update(Store st, String table, Req r, String[] form) {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> row = st.byId(table, r.param("id"));
        if (row == null) {
            return Reply.fail("记录不存在");
        }
        if (!str(user.get("id")).equals(str(row.get("userId")))) {
            return Reply.fail("只能修改自己发布的信息");
        }
        synchronized (row) {
            for (String k : form) {
                if (r.param(k) != null) {
                    row.put(k, r.param(k));
                }
            }
            fill(st, table, row, r);
        }
        return Reply.ok("修改成功", null);
    }

    /** What the server derives on add/update: area names, the photo file, the status. */
    private static void fill(Store st, String table, Map<String, Object> row, Req r) {
        row.put("status", "1");
        row.put("statusMsg", "");
        if (row.containsKey("provinceCode")) {
            row.put("provinceName", areaNames(st, str(row.get("provinceCode"))));
        }
        if (row.containsKey("cityCodes")) {
            row.put("cityNames", areaNames(st, str(row.get("cityCodes"))));
        }
        if (row.containsKey("cityCode")) {
            row.put("cityName", areaNames(st, str(row.get("cityCode"))));
        }
        if (row.containsKey("investmentScope")) {
            String scope = str(row.get("investmentScope"));
            row.put("investmentScopeName", "0".equals(scope) ? "全国" : areaNames(st, scope));
        }
        for (String k : new String[]{"jobProvince", "jobCity", "jobArea"}) {
            if (row.containsKey(k + "Code")) {
                row.put(k + "Name", areaNames(st, str(row.get(k + "Code"))));
            }
        }
        Upload photo = r.file("product".equals(table) ? "productPhotoFile" : "photoFile");
        if (photo != null && ("product".equals(table) || "hospitalPhoto".equals(table))) {
            row.put("product".equals(table) ? "productPhoto" : "photoUrl", st.saveFile(photo.fileName, photo.bytes));
        }
    }

    /** The areas that have documents, as {code, name}. */
    private static List<Map<String, Object>> areas(Store st, String table) {
        Map<String, Map<String, Object>> byCode = new LinkedHashMap<>();
        for (Map<String, Object> row : snapshot(st.table(table))) {
            String code = str(row.get("areaCode"));
            if (!code.isEmpty() && !byCode.containsKey(code)) {
                Map<String, Object> area = new LinkedHashMap<>();
                area.put("code", code);
                area.put("name", row.get("areaName") != null ? str(row.get("areaName")) : areaNames(st, code));
                byCode.put(code, area);
            }
        }
        return new ArrayList<>(byCode.values());
    }

    private static boolean collected(Store st, String userId, String type, String relationId) {
        for (Map<String, Object> c : snapshot(st.table("collect"))) {
            if (userId.equals(str(c.get("userId"))) && type.equals(str(c.get("type")))
                    && relationId.equals(str(c.get("relationId")))) {
                return true;
            }
        }
        return false;
    }

    // ---- the Excel export: an "Excel 2003 XML spreadsheet" body, one header row then one row per record

    private static Object export(Store st, Req r, String title, List<Map<String, Object>> rows, String... columns) {
        r.requireUser();
        StringBuilder x = new StringBuilder();
        x.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n")
                .append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\"")
                .append(" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n")
                .append("<Worksheet ss:Name=\"").append(xml(title)).append("\">\n<Table>\n");
        List<String> heads = new ArrayList<>();
        for (int i = 1; i < columns.length; i += 2) {
            heads.add(columns[i]);
        }
        xmlRow(x, heads);
        for (Map<String, Object> row : rows) {
            List<String> cells = new ArrayList<>();
            for (int i = 0; i < columns.length; i += 2) {
                String v = str(row.get(columns[i]));
                // a market code is written as its label
                cells.add("marketType".equals(columns[i]) ? label(st, "marketTypes", v) : v);
            }
            xmlRow(x, cells);
        }
        x.append("</Table>\n</Worksheet>\n</Workbook>\n");
        return new FileReply("application/vnd.ms-excel", title + ".xls", x.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void xmlRow(StringBuilder x, List<String> cells) {
        x.append("<Row>");
        for (String c : cells) {
            x.append("<Cell><Data ss:Type=\"String\">").append(xml(c)).append("</Data></Cell>");
        }
        x.append("</Row>\n");
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- small helpers

    /** Names of the area codes of a comma list, from the area tree (comma-joined). */
    private static String areaNames(Store st, String codes) {
        List<String> names = new ArrayList<>();
        for (String code : split(codes)) {
            String name = areaName(snapshot(st.table("area")), code);
            if (name != null) {
                names.add(name);
            }
        }
        return String.join(",", names);
    }

    private static String areaName(List<?> nodes, String code) {
        for (Object o : nodes) {
            if (o instanceof Map) {
                Map<?, ?> node = (Map<?, ?>) o;
                if (code.equals(str(node.get("code")))) {
                    return str(node.get("name"));
                }
                if (node.get("children") instanceof List) {
                    String name = areaName((List<?>) node.get("children"), code);
                    if (name != null) {
                        return name;
                    }
                }
            }
        }
        return null;
    }

    /** The label of a select-data code (tables industryTypes, marketTypes, … of {label, value} rows). */
    private static String label(Store st, String list, String value) {
        for (Map<String, Object> row : snapshot(st.table(list))) {
            if (value.equals(str(row.get("value")))) {
                return str(row.get("label"));
            }
        }
        return value;
    }

    private static List<Map<String, Object>> pick(List<Map<String, Object>> rows, String[] keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(pick(row, keys));
        }
        return out;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String[] keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (row) {
            for (String k : keys) {
                if (row.get(k) != null) {
                    out.put(k, row.get(k));
                }
            }
        }
        return out;
    }

    private static List<Map<String, Object>> snapshot(List<Map<String, Object>> rows) {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    private static String[] withStatusMsg(String[] keys) {
        return join(keys, new String[]{"statusMsg"});
    }

    private static String[] join(String[] a, String[] b) {
        String[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static String mask(String phone) {
        return phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : "****";
    }

    private static String time(Map<String, Object> row) {
        return str(row.get("createTime")).replace('/', '-');
    }

    private static long num(Object o) {
        try {
            return Long.parseLong(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || "0".equals(v.trim());
    }

    private static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        for (String p : v.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
