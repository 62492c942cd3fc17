// Stand-in for the job-portal app's backend, written for the app's tests; not the real server.
// Views: turns stored entities into the JSON objects (VOs) the app's model classes read.
// Keys follow the app's @SerializedName / property names, spelling mistakes included.
package server;

import static server.Json.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import server.Store.*;

final class Views {
    private final Store s;

    Views(Store s) {
        this.s = s;
    }

    // ---- reference data -------------------------------------------------------------------

    Map<String, Object> state(int id, int selected) {
        Ref r = Store.ref(s.states, id);
        if (r == null) return m("id", 0, "name", "", "stateNo", 0, "selected", -1);
        return m("id", r.id, "name", r.name, "stateNo", r.id, "selected", r.id == selected ? 1 : -1);
    }

    Map<String, Object> township(int id, int selected) {
        Ref r = Store.ref(s.townships, id);
        if (r == null) return m("stateDTO", state(0, -1), "id", 0, "name", "", "selected", -1);
        return m("stateDTO", state(r.parent, -1), "id", r.id, "name", r.name, "selected", r.id == selected ? 1 : -1);
    }

    List<Map<String, Object>> states(int selected) {
        return s.states.stream().map(r -> state(r.id, selected)).toList();
    }

    List<Map<String, Object>> townships(List<Ref> list, int selected) {
        return list.stream().map(r -> township(r.id, selected)).toList();
    }

    /** JobCategoryVO, with job counts for a tab (0 = both) and the caller's subscription. */
    List<Map<String, Object>> categories(Customer caller, int tab) {
        return s.categories.stream().map(r -> m("id", r.id, "name", r.name, "image", "", "description", r.desc,
                "totalActiveJobsCount", s.activeJobs(r.id, tab), "totalCVsCount", s.seekerSubs(List.of((long) r.id)).size(),
                "subscribed", s.subscribed(caller, r.id), "selected", false)).toList();
    }

    /** PostJobCategoryVO (class absent from the sources: a superset of plausible keys). */
    List<Map<String, Object>> postCategories(Customer caller) {
        return s.categories.stream().map(r -> m("id", r.id, "name", r.name, "image", "", "description", r.desc,
                "subscribed", s.subscribed(caller, r.id), "selected", false)).toList();
    }

    /** Filter lists: FilterGenderVO {code,name,status}, FilterVO {id,name}, FilterExplvlVO, FilterQualificationVO. */
    static List<Map<String, Object>> filters(List<Ref> list) {
        return list.stream().map(r -> m("id", r.id, "code", r.id, "name", r.name, "description", r.desc, "status", false)).toList();
    }

    /** Code lists: MyCVGenderVO, MaritalStatusVO, AvailabilityVO and the like. */
    static List<Map<String, Object>> codes(List<Ref> list) {
        return list.stream().map(r -> m("code", r.id, "description", r.desc)).toList();
    }

    /** HighestEducationVO (also the qualification of an education). */
    Map<String, Object> qualification(int id) {
        Ref r = Store.ref(s.quals, id);
        if (r == null) return m("id", 0, "name", "", "description", "", "priority", -1, "status", -1);
        return m("id", r.id, "name", r.name, "description", r.desc, "priority", r.id, "status", 1);
    }

    List<Map<String, Object>> qualifications() {
        return s.quals.stream().map(r -> qualification(r.id)).toList();
    }

    /** AgencyPaymentVO (preloads) or PaymentMethodVO (history filter, status as text). */
    List<Object> methods(boolean history) {
        List<Object> out = new ArrayList<>();
        if (history) out.add(m("id", 0, "name", "All", "status", "1", "code", "", "image", "", "createdTime", "", "updatedTime", ""));
        for (Ref r : s.methods)
            out.add(history ? m("id", r.id, "name", r.name, "status", "1", "code", r.code, "image", "", "createdTime", "", "updatedTime", "")
                    : m("click", false, "id", r.id, "status", 1, "name", r.name, "code", r.code, "createdTime", "", "image", "", "selected", 0));
        return out;
    }

    /** AgencySubscriptionVO: the category plans. */
    List<Map<String, Object>> plans() {
        return s.plans.stream().map(r -> m("id", r.id, "name", r.name, "amountDesc", Store.money(r.amount),
                "description", r.desc, "colorCode", "#FFFFFF", "fontCode", "#000000", "selected", 0)).toList();
    }

    /** SubPlanVO: black-box plans, or all plans for the history filter. */
    static List<Map<String, Object>> subPlans(List<Ref> list) {
        return list.stream().map(r -> m("id", r.id, "name", r.name, "amount", String.valueOf(r.amount),
                "amountStr", r.id == 0 ? "" : Store.money(r.amount), "fontColor", "#000000", "description", r.desc)).toList();
    }

    // ---- customers ------------------------------------------------------------------------

    Map<String, Object> user(Customer c, String sessionId) {
        return m("id", c.id, "name", c.name, "profileUrl", s.url(c.image), "phoneNo", c.phone, "email", c.email,
                "regType", c.regType, "regTypeDesc", Store.regTypeDesc(c.regType), "sessionId", sessionId);
    }

    static List<Map<String, Object>> phones(Customer c) {
        return c.phones.stream().map(p -> m("phone", p.phone, "seq", p.seq, "image", "")).toList();
    }

    static List<String> phoneNumbers(Customer c) {
        return c.phones.stream().map(p -> p.phone).toList();
    }

    Map<String, Object> education(Education e) {
        return m("qualificationDTO", qualification(e.qualificationId()), "educationId", e.id(), "id", e.id(),
                "degreeName", e.degree(), "name", e.school(), "schoolName", e.school(), "yearOfGraduation", e.remarks(),
                "year", String.valueOf(e.year()), "month", String.valueOf(e.month()), "currentStudying", e.studying(),
                "path1", "", "path2", "", "qualificationId", e.qualificationId(),
                "qualificationName", Store.name(s.quals, e.qualificationId()));
    }

    List<Map<String, Object>> educations(Customer c) {
        return c.educations.stream().map(this::education).toList();
    }

    static String period(String year, String month) {
        long y = Math.max(0, Json.toLong(year, 0)), mo = Math.max(0, Json.toLong(month, 0));
        return y + " Year(s) " + mo + " Month(s)";
    }

    /** MyCVJobHistoryVO. */
    List<Object> histories(Customer c) {
        List<Object> out = new ArrayList<>();
        for (History h : c.histories) {
            String to = h.current() == 1 ? "Present" : h.to();
            out.add(m("companyName", h.company(), "description", h.desc(), "from", h.from(), "from1", h.from(), "from2", h.from(),
                    "fromToDateDesc1", h.from() + " - " + to, "fromToDateDesc2", period(h.year(), h.month()),
                    "fromToDateDesc3", h.company(), "id", h.id(), "month", (int) Json.toLong(h.month(), 0), "name", h.position(),
                    "to", h.to(), "to1", h.to(), "to2", h.to(), "presentJob", h.current(), "year", (int) Json.toLong(h.year(), 0),
                    "freshJob", h.fresh(), "freshJobDesc", h.fresh() == 1 ? "Fresh graduate" : ""));
        }
        return out;
    }

    /** WorkExpVO. */
    List<Object> workExps(Customer c) {
        List<Object> out = new ArrayList<>();
        for (History h : c.histories) {
            String range = "From : " + h.from() + " - " + (h.current() == 1 ? "Present" : h.to());
            out.add(m("workExperienceId", h.id(), "workExperienceName", h.position(), "companyName", h.company(),
                    "fromDate1", h.from(), "toDate1", h.to(), "fromDate2", h.from(), "toDate2", h.to(), "fromToDate1", range,
                    "fromToDate2", range, "year", h.year(), "month", h.month(), "currentJob", h.current(), "description", h.desc()));
        }
        return out;
    }

    String totalExperience(Customer c) {
        long months = experienceMonths(c);
        return months / 12 + " Years " + months % 12 + " Months";
    }

    /** The experience level of c's job history: 1 entry level, 2 1-3 years, 3 3-5 years, 4 5+ years. */
    int experienceLevel(Customer c) {
        long years = experienceMonths(c) / 12;
        return years < 1 ? 1 : years < 3 ? 2 : years < 5 ? 3 : 4;
    }

    private long experienceMonths(Customer c) {
        long months = 0;
        for (History h : c.histories) months += Math.max(0, Json.toLong(h.year(), 0)) * 12 + Math.max(0, Json.toLong(h.month(), 0));
        return months;
    }

    /** MyCVNewLanguageVO. */
    List<Map<String, Object>> langs(Customer c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Lang l : c.langs) {
            String lang = Store.name(s.languages, l.languageId()), prof = Store.name(s.proficiencies, l.proficiencyId());
            out.add(m("candidateId", c.id, "id", l.id(), "langVsProficDesc", lang + " - " + prof, "languageId", l.languageId(),
                    "languageDesc", lang, "proficiency", l.proficiencyId(), "proficiencyId", l.proficiencyId(), "proficiencyDesc", prof));
        }
        return out;
    }

    String langDesc(Customer c) {
        return String.join(", ", langs(c).stream().map(l -> (String) l.get("langVsProficDesc")).toList());
    }

    Map<String, Object> cvForm(Customer c) {
        if (c.cv == null) return null;
        return m("date", Store.date(c.cv.created()), "filePath", s.url(c.cv.file()), "id", c.cv.id(), "name", c.cv.name());
    }

    int progress(Customer c) {
        boolean[] done = {!c.name.isEmpty(), !c.dob.isEmpty(), c.gender > 0, c.marital > 0, c.townshipId > 0,
                !c.about.isEmpty(), !c.expectedSalary.isEmpty(), c.highestEducationId > 0, !c.langs.isEmpty(),
                !c.educations.isEmpty() || !c.histories.isEmpty(), c.cv != null};
        int n = 0;
        for (boolean b : done) n += b ? 10 : 0;
        return Math.min(100, n);
    }

    String location(Customer c) {
        String t = Store.name(s.townships, c.townshipId), st = Store.name(s.states, c.stateId);
        return t.isEmpty() ? st : st.isEmpty() ? t : t + ", " + st;
    }

    String salary(String amount) {
        long v = Json.amount(amount);
        return v < 0 ? amount : Store.money(v);
    }

    /** ProfileVO with all three DTOs (the screens read companyDTO/agencyDTO without null checks). */
    Map<String, Object> profile(Customer c) {
        String idText = String.valueOf(c.id), created = Store.dateTime(c.created);
        boolean company = c.regType == 1, agency = c.regType == 2;
        Map<String, Object> companyDTO = m("id", company ? c.id : 0, "idAes", idText, "name", company ? c.orgName : "",
                "webLink", company ? c.webLink : "", "address", company ? c.address : "", "about", company ? c.about : "",
                "email", c.email, "image", company ? s.url(c.logo) : "", "status", 1, "createdTime", created,
                "phoneList", phones(c));
        Map<String, Object> agencyDTO = m("id", agency ? c.id : 0, "idAes", idText, "name", agency ? c.orgName : "",
                "email", c.email, "image", agency ? s.url(c.logo) : "", "licenseNo", agency ? c.licenseNo : "",
                "about", agency ? c.about : "", "address", agency ? c.address : "", "status", 1, "createdTime", created,
                "phoneList", phones(c));
        Map<String, Object> candidateDTO = m("id", c.id, "gender", c.gender, "marital", c.marital, "status", 1,
                "availability", c.availability, "idAes", idText, "name", c.name, "genderDesc", Store.name(s.genders, c.gender),
                "maritalDesc", Store.name(s.maritals, c.marital), "email", c.email, "countryCode", c.countryCode,
                "dob", c.dob, "dob2", c.dob, "about", c.regType == 3 ? c.about : "", "stateDTO", state(c.stateId, -1),
                "townshipDTO", township(c.townshipId, -1), "image", s.url(c.image), "expectedSalary", c.expectedSalary,
                "createdTime", created, "updatedTime", Store.dateTime(c.updated),
                "availabilityDesc", Store.name(s.availabilities, c.availability),
                "highestEducation", qualification(c.highestEducationId), "proficiencyAndLanguageDescList", langDesc(c),
                "proficiencyLanguageList", langs(c), "educationList", educations(c), "phoneList", phones(c),
                "proficiencyLanguageListSize", c.langs.size(), "progress", progress(c), "workExperienceDTOList", histories(c));
        return m("candidateDTO", candidateDTO, "companyDTO", companyDTO, "agencyDTO", agencyDTO,
                "countryCode", c.countryCode, "customerId", c.id, "deviceToken", c.deviceToken, "deviceType", c.deviceType,
                "email", c.email, "idAes", idText, "name", c.name, "phoneNo", c.phone, "preferJobPosition", c.preferJob,
                "profileUrl", s.url(c.image), "regType", c.regType, "regTypeDesc", Store.regTypeDesc(c.regType),
                "status", 1, "statusDesc", "Active", "hidePhAndEmail", String.valueOf(c.hidePh));
    }

    /** MyCVVO. */
    Map<String, Object> myCv(Customer c) {
        Map<String, Object> cv = m("about", c.about, "availability", c.availability,
                "availabilityDesc", Store.name(s.availabilities, c.availability), "countryCode", c.countryCode,
                "createdTime", Store.dateTime(c.created), "dob", c.dob, "dob2", c.dob, "email", c.email,
                "expectedSalary", c.expectedSalary, "expectedSalaryFmt", c.expectedSalary.isEmpty() ? "" : salary(c.expectedSalary),
                "gender", c.gender, "genderDesc", Store.name(s.genders, c.gender));
        if (c.highestEducationId > 0) cv.put("highestEducation", qualification(c.highestEducationId));
        cv.putAll(m("id", c.id, "image", s.url(c.image), "marital", c.marital, "maritalDesc", Store.name(s.maritals, c.marital),
                "name", c.name, "phone", c.phone, "phones", phoneNumbers(c), "proficiencyAndLanguageDescList", langDesc(c),
                "proficiencyLanguageList", langs(c), "proficiencyLanguageListSize", c.langs.size(), "progress", progress(c),
                "stateDTO", state(c.stateId, -1), "status", 1, "townshipDTO", township(c.townshipId, -1),
                "updatedTime", Store.dateTime(c.updated), "workExperienceDTOList", histories(c)));
        if (c.cv != null) cv.put("cvFormDTO", cvForm(c));
        return cv;
    }

    /** UpdateProfileVO. */
    Map<String, Object> cvProfile(Customer c) {
        int current = 0;
        for (History h : c.histories) if (h.current() == 1) current = 1;
        return m("aboutMe", c.about, "currentJob", current, "dob", c.dob, "email", c.email, "gender", c.gender,
                "image", s.url(c.image), "maritalStatus", c.marital, "name", c.name, "stateId", c.stateId,
                "townshipId", c.townshipId);
    }

    // ---- jobs -----------------------------------------------------------------------------

    /** JobVO / TopJobVO / MyJobsVO in one superset. */
    Map<String, Object> job(Job j) {
        Customer o = s.customers.get(j.ownerId);
        boolean company = o.regType == 1;
        return m("id", j.id, "name", j.name, "jobCategoryId", j.categoryId,
                "jobCategoryName", Store.name(s.categories, j.categoryId), "companyId", company ? o.id : 0,
                "companyName", company ? o.orgOrName() : "", "companyImage", company ? s.url(o.logo) : "",
                "agencyId", company ? 0 : o.id, "agencyName", company ? "" : o.orgOrName(), "agencyImage", company ? "" : s.url(o.logo),
                "salaryDesc", j.negotiable == 1 ? "Negotiable" : salary(j.salaryFrom) + " - " + salary(j.salaryTo),
                "jobTypeId", j.jobTypeId, "jobTypeName", j.jobTypeName, "stateId", j.stateId,
                "stateName", Store.name(s.states, j.stateId), "about", o.about, "fromDate", Store.date(j.created),
                "toDate", j.expires, "expired", s.jobActive(j) ? 0 : 1);
    }

    /** JobDetailVO and MyJobDetailVO in one superset. */
    Map<String, Object> jobDetail(Job j, Customer caller) {
        Map<String, Object> d = job(j);
        List<Object> contacts = new ArrayList<>();
        for (Store.Contact k : j.contacts)
            contacts.add(m("id", k.id(), "name", k.name(), "phone", k.phone(), "viber", k.viber(), "email", k.email()));
        d.putAll(m("address", s.customers.get(j.ownerId).address, "experienceLvlId", j.expId,
                "experienceName", Store.name(s.expLevels, j.expId), "qualificationId", 0, "qualificationName", "",
                "fbShareUrl", s.url("share/job/" + j.id), "jobDescription", j.desc, "jobRequirements", j.req,
                "appliedFlag", caller != null && j.applied.containsKey(caller.id), "goToSubscribePage", 0,
                "negotiable", j.negotiable, "postExpiredDate", j.expires, "salaryFrom", j.salaryFrom,
                "salaryTo", j.salaryTo, "highlights", j.highlights, "benefits", j.benefits,
                "careerOppourtunities", j.careers, "contactPersonInfoList", contacts));
        return d;
    }

    /** JobSeekerListVO: one row per job-seeker category subscription. */
    Map<String, Object> seekerRow(Sub sub, Customer caller) {
        Customer c = s.customers.get(sub.customerId);
        boolean hide = c.hidePh == 1 && !s.subscribed(caller, sub.categoryId);
        return m("jobCategorySubId", sub.id, "id", c.id, "name", c.name, "image", s.url(c.image),
                "jobCategoryId", sub.categoryId, "jobCategoryName", Store.name(s.categories, sub.categoryId),
                "phone", hide ? "" : c.phone, "email", hide ? "" : c.email, "dob", c.dob,
                "education", Store.name(s.quals, c.highestEducationId), "experience", totalExperience(c),
                "location", location(c), "preferJobPosition", sub.jobPosition.isEmpty() ? c.preferJob : sub.jobPosition,
                "stateId", c.stateId, "stateName", Store.name(s.states, c.stateId), "townshipId", c.townshipId,
                "townshipName", Store.name(s.townships, c.townshipId));
    }

    /** CandidateDetailVO. */
    Map<String, Object> candidate(Sub sub, Customer c) {
        Map<String, Object> d = m("jobCatSubId", sub.id, "categoryId", sub.categoryId,
                "categoryName", Store.name(s.categories, sub.categoryId), "candidateId", c.id, "candidateName", c.name,
                "phone", c.phone, "image", s.url(c.image), "email", c.email, "gender", Store.name(s.genders, c.gender),
                "dob", c.dob, "expectedSalary", c.expectedSalary, "language", langDesc(c), "about", c.about,
                "availability", Store.name(s.availabilities, c.availability));
        d.putAll(m("cvFormId", c.cv == null ? 0 : c.cv.id(), "cvFormName", c.cv == null ? "" : c.cv.name(),
                "cvFormFilePath", c.cv == null ? "" : s.url(c.cv.file()), "cvFormDate", c.cv == null ? "" : Store.date(c.cv.created()),
                "location", location(c), "preferJobPosition", sub.jobPosition.isEmpty() ? c.preferJob : sub.jobPosition,
                "educationResponseList", educations(c), "workExperienceResponseList", workExps(c),
                "totalExperience", totalExperience(c), "highestEducationId", String.valueOf(c.highestEducationId),
                "highestEducation", Store.name(s.quals, c.highestEducationId)));
        return d;
    }

    // ---- payments -------------------------------------------------------------------------

    String product(Sub sub) {
        String what = sub.blackBox ? "Black Box" : Store.name(s.categories, sub.categoryId);
        Ref plan = s.plan(sub.planId);
        return what + " - " + (plan == null ? "" : plan.name);
    }

    /** KpayQRVO. */
    Map<String, Object> kpay(Sub sub) {
        return m("invoiceNo", sub.invoiceNo, "tranId", sub.tranId, "amount", String.valueOf(sub.amount),
                "productDesc", product(sub), "qrPath", s.url("qr/" + sub.tranId + ".png"), "qrPath1", "",
                "custTranId", String.valueOf(sub.id));
    }

    /** SubscriptionHistoryVO. */
    Map<String, Object> historyItem(Sub sub) {
        Ref plan = s.plan(sub.planId), method = Store.ref(s.methods, sub.methodId);
        boolean kpay = method != null && method.code.equals("KPAY");
        return m("jobCategory", sub.blackBox ? "Black Box" : Store.name(s.categories, sub.categoryId),
                "paymentMethodName", method == null ? "" : method.name, "planName", plan == null ? "" : plan.name,
                "description", plan == null ? "" : plan.desc, "memberFees", Store.money(sub.amount),
                "expiredTimeUI", sub.status == 1 ? Store.date(sub.expiry) : "-", "createdTimeUI", Store.dateTime(sub.created),
                "expired", sub.status == 1 && !s.active(sub) ? "1" : "0",
                "paymentStatusDesc", sub.status == 1 ? "Paid" : "Pending", "status", sub.status,
                "qrPath", sub.status == 2 && kpay ? s.url("qr/" + sub.tranId + ".png") : "", "tranId", sub.tranId);
    }

    // ---- knowledge, notifications, boxes --------------------------------------------------

    Map<String, Object> knowledge(Knowledge k, Customer caller) {
        return m("id", k.id(), "title", k.title(), "image", k.image(), "statement", k.statement(),
                "like", caller != null && k.likes().contains(caller.id) ? 1 : 0, "likeCount", k.likes().size(),
                "commentCount", k.comments().size(), "createdTime1", Store.date(k.created()), "createdTime2", Store.format("hh:mm a", k.created()));
    }

    Map<String, Object> noti(Store.Noti n) {
        return m("body", n.body(), "description", n.body(), "descriptionUI", n.body(), "image", "", "notificationId", n.id(),
                "notificationTypeDesc", n.type(), "sendToTypeDesc", "Customer", "sentDate", Store.dateTime(n.sent()),
                "title", n.title(), "titleUI", n.title());
    }

    /** CompanyBlackBoxVO / EmployeeBlackBoxVO, and WBCompanyVO / WBEmployeeVO for white-box entries. */
    Map<String, Object> box(Box b, boolean goToSubscribe) {
        String shortMsg = b.message().length() > 100 ? b.message().substring(0, 100) : b.message();
        Map<String, Object> d = m("id", b.id(), "name", b.name(), "image", s.url(b.image()), "registrationNoForCompany", b.regNo(),
                "messageShort", shortMsg, "messageLong", b.message(), "postById", b.postById());
        if (b.black()) d.putAll(m("goToBlackBoxSubscirbePage", goToSubscribe, "process", b.process(),
                "nrcNoForEmployee", b.nrc(), "evidence", b.evidence(), "grievance", b.grievance()));
        else d.putAll(m("nRCNoForEmployee", b.nrc(), "advantages", b.advantages()));
        return d;
    }
}
