// Stand-in for the job-portal app's backend, written for the app's tests; not the real server.
// AccountApi: registration with OTP, login/logout, password, profile and phones, the job seeker's
// CV, and the state/township lists.
package server;

import static server.Json.*;
import static server.StandInServer.*;
import static server.StandInServer.Mode.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import server.Store.*;

final class AccountApi extends StandInServer.Api {
    private static final long OTP_MILLIS = 10 * 60 * 1000;

    AccountApi(StandInServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.route("customer/registerWithOTP", NONE, null, this::registerWithOtp);
        srv.route("verifyOTP", NONE, null, this::verifyOtp);
        srv.route("requestOTP", NONE, null, this::requestOtp);
        srv.route("customer/logIn", NONE, null, this::logIn);
        srv.route("customer/logOut", NONE, null, this::logOut);
        srv.route("customer/changePassword", REQUIRED, ALL, this::changePassword);
        srv.route("profile/getProfile", REQUIRED, ALL, c -> v().profile(c.user));
        srv.route("profile/updateProfile", REQUIRED, ALL, this::updateProfile);
        srv.route("profile/saveOrUpdatePhoneNumber", REQUIRED, ALL, this::savePhone);
        srv.route("profile/deletePhoneNumber", REQUIRED, ALL, this::deletePhone);
        srv.route("customer/postBy", REQUIRED, ALL, this::postBy);
        srv.route("common/getCompanyInfo", REQUIRED, ALL, this::companyInfo);
        srv.route("common/getStateAndTownshipList", NONE, null, c -> m(
                "stateList", v().states(c.user == null ? -1 : c.user.stateId),
                "townshipList", v().townships(s().townships, c.user == null ? -1 : c.user.townshipId)));
        srv.route("jobSeeker/getTownshipByStateId", NONE, null,
                c -> m("townshipList", v().townships(s().townshipsOf(i(c.in, "stateId", -1)), -1)));
        srv.route("jobSeeker/preLoadForMyCv", REQUIRED, SEEKER, this::cvPreload);
        srv.route("jobSeeker/mycv", REQUIRED, SEEKER, c -> v().myCv(c.user));
        srv.route("jobSeeker/mycv_personalDetail", REQUIRED, SEEKER, this::personalDetails);
        srv.route("jobSeeker/mycv_aboutme", REQUIRED, SEEKER, this::aboutMe);
        srv.route("jobSeeker/mycv_profile", REQUIRED, SEEKER, this::cvProfile);
        srv.route("jobSeeker/mycv_language", REQUIRED, SEEKER, this::languages);
        srv.route("profile/saveOrUpdateEducation", REQUIRED, SEEKER, this::saveEducation);
        srv.route("profile/deleteEducation", REQUIRED, SEEKER, this::deleteEducation);
        srv.route("jobSeeker/mycv_jobHistory", REQUIRED, SEEKER, this::saveHistory);
        srv.route("jobSeeker/mycvJobHistoryDelete", REQUIRED, SEEKER, this::deleteHistory);
        srv.route("jobSeeker/mycvFormUpload", REQUIRED, SEEKER, this::uploadCv);
    }

    // ---- registration and login -----------------------------------------------------------

    private void issueOtp(String phone, String key, JsonObject registration) {
        Otp o = new Otp(s().otpCode(), registration, s().now() + OTP_MILLIS);
        s().otps.put(key, o);
        System.out.println("[stand-in server] OTP for " + phone + ": " + o.code());
    }

    private Object registerWithOtp(Ctx c) {
        JsonObject in = c.in;
        String name = str(in, "name"), phone = str(in, "phoneNo"), password = str(in, "password");
        int regType = i(in, "regType", 0);
        if (name.isEmpty()) throw invalid("name", "Please enter your name");
        if (phone.isEmpty()) throw invalid("phoneNo", "Please enter your phone number");
        if (password.isEmpty()) throw invalid("password", "Please enter a password");
        if (!password.equals(str(in, "confirmPassword"))) throw invalid("confirmPassword", "Passwords do not match");
        if (regType < 1 || regType > 3) throw invalid("regType", "Please choose company, agency or job seeker");
        if (regType == 3 && (i(in, "stateId", -1) > 0 || i(in, "townshipId", -1) > 0))
            s().checkPlace(i(in, "stateId", -1), i(in, "townshipId", -1));
        String key = Store.phoneKey(phone, str(in, "countryCode"));
        if (s().byPhone(key) != null) throw invalid("phoneNo", "Phone number already registered");
        issueOtp(phone, key, in.deepCopy());
        c.msg = "OTP has been sent to " + phone;
        return m("name", name, "profileUrl", "", "phoneNo", phone, "email", str(in, "email"), "regType", regType,
                "regTypeDesc", Store.regTypeDesc(regType), "sessionId", "");
    }

    private Object verifyOtp(Ctx c) {
        String key = Store.phoneKey(str(c.in, "phoneNo"), str(c.in, "countryCode"));
        Otp o = s().otps.get(key);
        if (o == null || o.registration() == null) throw fail("Please register again");
        if (!o.code().equals(str(c.in, "otpCode")) || s().now() > o.expires()) throw invalid("otpCode", "Invalid OTP code");
        if (s().byPhone(key) != null) throw invalid("phoneNo", "Phone number already registered");
        JsonObject r = o.registration();
        Customer u = new Customer();
        u.id = s().next("customer");
        u.regType = i(r, "regType", 3);
        u.name = str(r, "name");
        u.phone = str(r, "phoneNo");
        u.phoneKey = key;
        u.countryCode = str(r, "countryCode");
        u.email = str(r, "email");
        u.password = str(r, "password");
        u.gender = i(r, "gender", 0);
        u.deviceType = i(r, "deviceType", 1);
        u.deviceToken = given(c.in, "deviceToken") ? str(c.in, "deviceToken") : str(r, "deviceToken");
        u.preferJob = str(r, "preferJobPosition");
        if (u.regType == 3) {
            u.stateId = Math.max(0, i(r, "stateId", 0));
            u.townshipId = Math.max(0, i(r, "townshipId", 0));
        }
        u.phones.add(new Phone(1, u.phone));
        u.created = u.updated = s().now();
        s().customers.put(u.id, u);
        s().otps.remove(key);
        s().notify(u.id, "Welcome", "Welcome, " + u.name + ". Your account is ready.", "Account");
        c.msg = "Registration successful";
        return v().user(u, s().newSession(u));
    }

    private Object requestOtp(Ctx c) {
        String phone = str(c.in, "phoneNo");
        if (phone.isEmpty()) throw invalid("phoneNo", "Please enter your phone number");
        String key = Store.phoneKey(phone, "");
        Otp pending = s().otps.get(key);
        if (pending != null && pending.registration() != null) issueOtp(phone, key, pending.registration());
        else if (s().byPhone(key) != null) issueOtp(phone, key, null);
        else throw fail("Phone number not found");
        c.msg = "OTP has been resent";
        return null;
    }

    private Object logIn(Ctx c) {
        String phone = str(c.in, "phoneNo"), password = str(c.in, "password"), cc = str(c.in, "countryCode");
        if (phone.isEmpty()) throw invalid("phoneNo", "Please enter your phone number");
        if (password.isEmpty()) throw invalid("password", "Please enter your password");
        Customer u = s().byPhone(Store.phoneKey(phone, cc));
        if (u == null || !u.password.equals(password)) throw fail("Invalid phone number or password");
        u.deviceType = i(c.in, "deviceType", u.deviceType);
        if (given(c.in, "deviceToken")) u.deviceToken = str(c.in, "deviceToken");
        c.msg = "Login successful";
        return v().user(u, s().newSession(u));
    }

    private Object logOut(Ctx c) {
        if (!c.sessionId.isEmpty()) s().sessions.remove(c.sessionId);
        c.msg = "Logged out";
        return null;
    }

    private Object changePassword(Ctx c) {
        String current = str(c.in, "password"), next = str(c.in, "newPassword");
        if (current.isEmpty()) throw invalid("password", "Please enter your current password");
        if (next.isEmpty()) throw invalid("newPassword", "Please enter a new password");
        if (!current.equals(c.user.password)) throw invalid("password", "Current password is incorrect");
        if (!next.equals(str(c.in, "confirmPassword"))) throw invalid("confirmPassword", "Passwords do not match");
        c.user.password = next;
        int id = c.user.id;
        s().sessions.entrySet().removeIf(e -> e.getValue() == id && !e.getKey().equals(c.sessionId));
        c.msg = "Password changed successfully";
        return null;
    }

    // ---- profile --------------------------------------------------------------------------

    /** profile/updateProfile: company, agency and job-seeker forms; keys of other roles are ignored. */
    private Object updateProfile(Ctx c) {
        JsonObject in = c.in;
        Customer u = c.user;
        if (in.has("name") && str(in, "name").isEmpty()) throw invalid("name", "Please enter your name");
        if (given(in, "phoneNo")) {
            String key = Store.phoneKey(str(in, "phoneNo"), given(in, "countryCode") ? str(in, "countryCode") : u.countryCode);
            Customer other = s().byPhone(key);
            if (other != null && other != u) throw invalid("phoneNo", "Phone number already registered");
            u.phone = str(in, "phoneNo");
            u.phoneKey = key;
        }
        if (given(in, "name")) u.name = str(in, "name");
        if (given(in, "countryCode")) u.countryCode = str(in, "countryCode");
        if (in.has("email")) u.email = str(in, "email");
        u.image = s().saveImage(in, "customerImage", u.image);
        if (in.has("hidePhAndEmail")) u.hidePh = i(in, "hidePhAndEmail", 0) == 1 ? 1 : 0;
        if (in.has("preferJobPosition")) u.preferJob = str(in, "preferJobPosition");
        if (u.regType == 1 || u.regType == 2) {
            String org = u.regType == 1 ? "companyName" : "agencyName";
            if (in.has(org)) u.orgName = str(in, org);
            if (in.has("about")) u.about = str(in, "about");
            if (in.has("location")) u.address = str(in, "location");
            if (in.has("webLink") && u.regType == 1) u.webLink = str(in, "webLink");
            if (in.has("licenseNo") && u.regType == 2) u.licenseNo = str(in, "licenseNo");
            u.logo = s().saveImage(in, u.regType == 1 ? "companyLogo" : "agencyLogo", u.logo);
        } else {
            if (in.has("dateOfBirth")) u.dob = str(in, "dateOfBirth");
            if (i(in, "gender", 0) > 0) u.gender = i(in, "gender", 0);
            if (i(in, "martialStatus", 0) > 0) u.marital = i(in, "martialStatus", 0);
            if (i(in, "stateId", 0) > 0 || i(in, "townshipId", 0) > 0) {
                s().checkPlace(i(in, "stateId", 0), i(in, "townshipId", 0));
                u.stateId = i(in, "stateId", 0);
                u.townshipId = i(in, "townshipId", 0);
            }
        }
        u.updated = s().now();
        c.msg = "Profile updated";
        return v().profile(u);
    }

    private Object savePhone(Ctx c) {
        String phone = str(c.in, "phoneNo");
        if (phone.isEmpty()) throw invalid("phoneNo", "Please enter a phone number");
        int seq = i(c.in, "seq", 0);
        if (seq <= 0) {
            c.user.phones.add(new Phone(c.user.phones.stream().mapToInt(q -> q.seq).max().orElse(0) + 1, phone));
        } else {
            find(c.user.phones, p -> p.seq == seq, "Phone number not found").phone = phone;
        }
        c.msg = "Phone number saved";
        return Views.phones(c.user);
    }

    private Object deletePhone(Ctx c) {
        int seq = i(c.in, "seq", 0);
        c.user.phones.remove(find(c.user.phones, p -> p.seq == seq, "Phone number not found"));
        c.msg = "Phone number deleted";
        return Views.phones(c.user);
    }

    private Object postBy(Ctx c) {
        Customer p = s().customers.get(i(c.in, "postById", 0));
        if (p == null) throw fail("User not found");
        boolean co = p.regType == 1, ag = p.regType == 2;
        Store st = s();
        return m("dob", p.dob, "educationList", v().educations(p), "email", p.email, "experienceList", List.of(),
                "gender", p.gender, "genderDesc", Store.name(st.genders, p.gender), "id", p.id, "name", p.name,
                "phoneList", Views.phoneNumbers(p), "phoneNo", p.phone, "agencyLogo", ag ? st.url(p.logo) : "",
                "agencyName", ag ? p.orgName : "", "websiteLink", co ? p.webLink : "", "agencyLicenseNo", ag ? p.licenseNo : "",
                "agencyLocation", ag ? p.address : "", "aboutAgency", ag ? p.about : "", "aboutCompany", co ? p.about : "",
                "profileUrl", st.url(p.image), "stateName", Store.name(st.states, p.stateId), "companyName", co ? p.orgName : "",
                "townshipName", Store.name(st.townships, p.townshipId));
    }

    private Object companyInfo(Ctx c) {
        Customer p = s().customers.get(i(c.in, "customerInfoId", 0));
        if (p == null || p.regType == 3) throw fail("Company not found");
        return m("about", p.about, "address", p.address, "email", p.email, "image", s().url(p.logo), "id", p.id,
                "name", p.orgOrName(), "webLink", p.webLink, "phoneNo", p.phones.isEmpty() ? p.phone : p.phones.get(0).phone);
    }

    // ---- CV (job seekers) -----------------------------------------------------------------

    private Object cvPreload(Ctx c) {
        Store st = s();
        List<Object> languages = new ArrayList<>(), years = new ArrayList<>(), months = new ArrayList<>();
        for (Ref r : st.languages) languages.add(m("id", r.id, "name", r.name, "status", 1, "statusDesc", "Active"));
        for (int y = 0; y <= 30; y++) years.add(m("code", y, "description", y + " Year(s)"));
        for (int mo = 0; mo <= 11; mo++) months.add(m("code", mo, "description", mo + " Month(s)"));
        return m("genderTypeList", Views.codes(st.genders), "maritalStatusList", Views.codes(st.maritals),
                "stateList", v().states(c.user.stateId), "townshipList", v().townships(st.townships, c.user.townshipId),
                "qualificationList", v().qualifications(), "availabilityTypeList", Views.codes(st.availabilities), "languageList", languages,
                "proficiencyList", Views.codes(st.proficiencies), "preiodYearList", years, "preiodMonthList", months);
    }

    private Object personalDetails(Ctx c) {
        int availability = i(c.in, "availabilityId", 0), education = i(c.in, "highestEducationId", 0);
        String salary = str(c.in, "salary");
        Store st = s();
        if (Store.ref(st.availabilities, availability) == null) throw invalid("availabilityId", "Please choose your availability");
        if (Store.ref(st.quals, education) == null) throw invalid("highestEducationId", "Please choose your highest education");
        if (amount(salary) < 0) throw invalid("salary", "Please enter your expected salary");
        Customer u = c.user;
        u.availability = availability;
        u.highestEducationId = education;
        u.expectedSalary = salary;
        u.updated = st.now();
        c.msg = "Personal details saved";
        return m("availabilityDesc", Store.name(st.availabilities, availability), "availabilityId", availability,
                "highestEducationDesc", Store.name(st.quals, education), "highestEducationId", education, "id", u.id,
                "salary", salary, "salaryDesc", v().salary(salary));
    }

    private Object aboutMe(Ctx c) {
        c.user.about = str(c.in, "aboutMe");
        c.user.updated = s().now();
        c.msg = "About me saved";
        return v().cvProfile(c.user);
    }

    private Object cvProfile(Ctx c) {
        JsonObject in = c.in;
        Customer u = c.user;
        Store st = s();
        if (in.has("name") && str(in, "name").isEmpty()) throw invalid("name", "Please enter your name");
        String email = str(in, "email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "Please enter a valid email");
        if (given(in, "gender") && Store.ref(st.genders, i(in, "gender", 0)) == null) throw invalid("gender", "Please choose a gender");
        if (given(in, "maritalStatus") && Store.ref(st.maritals, i(in, "maritalStatus", 0)) == null)
            throw invalid("maritalStatus", "Please choose a marital status");
        if (given(in, "stateId") || given(in, "townshipId")) {
            s().checkPlace(i(in, "stateId", 0), i(in, "townshipId", 0));
            u.stateId = i(in, "stateId", 0);
            u.townshipId = i(in, "townshipId", 0);
        }
        if (given(in, "name")) u.name = str(in, "name");
        if (in.has("email")) u.email = email;
        if (given(in, "gender")) u.gender = i(in, "gender", 0);
        if (given(in, "maritalStatus")) u.marital = i(in, "maritalStatus", 0);
        if (in.has("dob")) u.dob = str(in, "dob");
        u.image = s().saveImage(in, "image", u.image);
        u.updated = st.now();
        c.msg = "Profile saved";
        return v().cvProfile(u);
    }

    /** The list is the complete set the CV should have (one entry per language); others are removed. */
    private Object languages(Ctx c) {
        Store st = s();
        List<Lang> next = new ArrayList<>();
        for (JsonObject item : Json.objs(c.in, "proficiencyLanguageList")) {
            int languageId = i(item, "languageId", 0), proficiencyId = i(item, "proficiencyId", 0);
            if (languageId <= 0 || Store.ref(st.languages, languageId) == null) throw invalid("languageId", "Please choose a language");
            if (proficiencyId <= 0 || Store.ref(st.proficiencies, proficiencyId) == null)
                throw invalid("proficiencyId", "Please choose a proficiency");
            int id = c.user.langs.stream().filter(x -> x.languageId() == languageId).mapToInt(Lang::id).findFirst().orElse(0);
            next.removeIf(x -> x.languageId() == languageId);
            next.add(new Lang(id > 0 ? id : st.next("language"), languageId, proficiencyId));
        }
        c.user.langs.clear();
        c.user.langs.addAll(next);
        c.user.updated = st.now();
        c.msg = "Languages saved";
        return v().langs(c.user);
    }

    private Object saveEducation(Ctx c) {
        JsonObject in = c.in;
        int qualification = i(in, "qualificationId", 0), id = i(in, "id", 0);
        if (str(in, "name").isEmpty()) throw invalid("name", "Please enter the school name");
        if (str(in, "degreeName").isEmpty()) throw invalid("degreeName", "Please enter the degree or major");
        if (Store.ref(s().quals, qualification) == null) throw invalid("qualificationId", "Please choose a qualification");
        upsert(c.user.educations, id > 0 ? find(c.user.educations, e -> e.id() == id, "Education not found") : null,
                new Education(id > 0 ? id : s().next("education"), qualification, str(in, "name"), str(in, "degreeName"),
                        str(in, "yearOfGraduation"), i(in, "year", -1), i(in, "month", -1), i(in, "currendStudying", 0) == 1 ? 1 : 0));
        c.msg = "Education saved";
        return v().educations(c.user);
    }

    private Object deleteEducation(Ctx c) {
        int id = i(c.in, "id", 0);
        c.user.educations.remove(find(c.user.educations, e -> e.id() == id, "Education not found"));
        c.msg = "Education deleted";
        return v().educations(c.user);
    }

    private Object saveHistory(Ctx c) {
        JsonObject in = c.in;
        int fresh = i(in, "freshJob", 0) == 1 ? 1 : 0, id = i(in, "jobHistoryId", 0);
        if (fresh == 0) {
            if (str(in, "companyName").isEmpty()) throw invalid("companyName", "Please enter the company name");
            if (str(in, "jobPosition").isEmpty()) throw invalid("jobPosition", "Please enter the job position");
            if (str(in, "jobDesc").isEmpty()) throw invalid("jobDesc", "Please enter the job description");
            if (i(in, "periodYear", -1) < 0 && i(in, "periodMonth", -1) < 0) throw invalid("periodYear", "Please choose the period");
        }
        int current = i(in, "currentJob", 0) == 1 ? 1 : 0;
        History h = new History(id > 0 ? id : s().next("history"), str(in, "companyName"), str(in, "jobPosition"), str(in, "jobDesc"),
                current, str(in, "fromDate"), current == 1 ? "" : str(in, "toDate"), str(in, "periodYear"), str(in, "periodMonth"), fresh);
        upsert(c.user.histories, id > 0 ? find(c.user.histories, x -> x.id() == id, "Job history not found") : null, h);
        c.msg = "Job history saved";
        return m("companyName", h.company(), "currentJob", current, "fromDate", h.from(), "jobDesc", h.desc(), "jobHistoryId", h.id(),
                "jobPosition", h.position(), "periodMonth", h.month(), "periodYear", h.year(), "freshJob", fresh);
    }

    private Object deleteHistory(Ctx c) {
        int id = i(c.in, "jobHistoryId", 0);
        c.user.histories.remove(find(c.user.histories, h -> h.id() == id, "Job history not found"));
        c.msg = "Job history deleted";
        return m("workExperienceDTOList", v().histories(c.user));
    }

    private Object uploadCv(Ctx c) {
        byte[] bytes = Json.base64(str(c.in, "cvForm"));
        if (bytes == null) throw invalid("cvForm", "Please choose a CV file");
        int id = i(c.in, "cvFormId", 0);
        Customer u = c.user;
        if (id > 0 && (u.cv == null || u.cv.id() != id)) throw fail("CV form not found");
        String type = str(c.in, "fileType").toLowerCase();
        type = type.contains("/") ? type : type.isEmpty() || type.contains("pdf") ? "application/pdf" : "application/" + type;
        u.cv = new CvForm(id > 0 ? id : s().next("cv"), given(c.in, "cvFormName") ? str(c.in, "cvFormName") : "cv.pdf",
                s().saveFile(bytes, type), s().now());
        u.updated = s().now();
        c.msg = "CV uploaded";
        return v().cvForm(u);
    }
}
