// Stand-in for the job-portal app's backend, written for the app's tests; not the real server.
// JobApi: home, job lists and filters, job details and applying, the company/agency's own jobs,
// job-seeker lists, candidate details and job-seeker alerts.
package server;

import static server.Json.*;
import static server.StandInServer.*;
import static server.StandInServer.Mode.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import server.Store.*;

final class JobApi extends StandInServer.Api {
    private static final int PAGE = 10;

    JobApi(StandInServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.route("home", OPTIONAL, null, this::home);
        srv.route("job/jobSeekerPreload", OPTIONAL, null, c -> preload(c.user, 0, s().seekerSorts));
        srv.route("job/jobFilterPreload", OPTIONAL, null, c -> preload(c.user, i(c.in, "tabNo", 0), s().jobSorts));
        srv.route("job/getJobsWithFilters", OPTIONAL, null, this::jobs);
        srv.route("job/getJobDetails", REQUIRED, ALL, c -> v().jobDetail(job(i(c.in, "jobId", 0), null), c.user));
        srv.route("job/applyJob", REQUIRED, SEEKER, this::apply);
        srv.route("myJob/myJobPostPreload", REQUIRED, ORG, c -> m("experienceLevelListResponse", Views.filters(s().expLevels),
                "jobCategoryListResponse", v().postCategories(c.user), "stateListResponse", v().states(-1), "companyName", c.user.orgOrName()));
        srv.route("myJob/myJobPost", REQUIRED, ORG, this::postJob);
        srv.route("myJob/myJobList", REQUIRED, ORG, this::myJobs);
        srv.route("myJob/myJobDetails", REQUIRED, ORG, c -> v().jobDetail(job(i(c.in, "jobId", 0), c.user), c.user));
        srv.route("myJob/deleteJob", REQUIRED, ORG, this::deleteJob);
        srv.route("myJob/editJobContactInfo", REQUIRED, ORG, this::editContact);
        srv.route("myJob/deleteJobContactInfo", REQUIRED, ORG, this::deleteContact);
        srv.route("job/getJobSeekersWithFilters", REQUIRED, ALL, this::seekers);
        srv.route("job/getCandidateDetails", REQUIRED, ALL, this::candidate);
        srv.route("job/getSeekerAlerts", REQUIRED, ORG, this::seekerAlerts);
    }

    /** A job that is not deleted (and owned by owner, when given). */
    private Job job(int id, Customer owner) {
        Job j = s().jobs.get(id);
        if (j == null || j.deleted || (owner != null && j.ownerId != owner.id)) throw fail("Job not found");
        return j;
    }

    private List<Job> activeJobsNewestFirst() {
        List<Job> out = new ArrayList<>(s().jobs.values().stream().filter(s()::jobActive).toList());
        Collections.reverse(out);
        return out;
    }

    /** 1 when the caller must subscribe before opening items of the (first) category. */
    private int goToSubscribe(Customer u, List<Long> categoryIds) {
        if (u == null) return 1;
        boolean ok = categoryIds.isEmpty() ? s().anyCategorySubscription(u) : s().subscribed(u, categoryIds.get(0).intValue());
        return ok ? 0 : 1;
    }

    private Object home(Ctx c) {
        Store st = s();
        Customer u = c.user;
        if (u != null && given(c.in, "deviceToken")) u.deviceToken = str(c.in, "deviceToken");
        var top = activeJobsNewestFirst().stream().limit(10).map(v()::job).toList();
        var knowledge = st.knowledge.values().stream().sorted(Comparator.comparingLong((Knowledge k) -> -k.created())).limit(3)
                .map(k -> v().knowledge(k, u)).toList();
        var about = st.abouts.stream().map(r -> m("id", r.id, "name", r.name, "about", r.desc, "aboutSmall", r.desc,
                "image", "", "infoUrl", st.url("info/" + r.id + ".html"))).toList();
        var companies = st.customers.values().stream().filter(o -> o.regType == 1 && !o.orgName.isEmpty())
                .sorted(Comparator.comparingLong((Customer o) -> -st.jobs.values().stream()
                        .filter(j -> j.ownerId == o.id && st.jobActive(j)).count())).limit(10)
                .map(o -> m("id", o.id, "image", st.url(o.logo), "name", o.orgName, "customerId", (long) o.id)).toList();
        return m("customerLogin", u != null, "JobCategoryResponseList", v().categories(u, 0),
                "goToSubscribePage", u != null && !st.anyCategorySubscription(u) ? 1 : 0, "topJobResponseList", top,
                "topKnowledgeResponseList", knowledge, "ojfmInfoResponseList", about, "recommendCompanyResponseList", companies);
    }

    /** JobFilterPreloadVO, for the job lists (tab 1 company jobs, 2 agency jobs) and the job-seeker list (0). */
    private Object preload(Customer u, int tab, List<Ref> sorts) {
        Store st = s();
        return m("show", u != null, "jobCategoryResponseList", v().categories(u, tab),
                "genderResponseList", Views.filters(st.genders), "sortByResponseList", Views.filters(sorts),
                "experienceLevelList", Views.filters(st.expLevels), "qualificationList", Views.filters(st.quals));
    }

    private Object jobs(Ctx c) {
        JsonObject in = c.in;
        int tab = i(in, "tabNo", 0), exp = i(in, "expLvlId", 0), sort = i(in, "sortBy", 1);
        List<Long> categories = nums(in, "categoryIds");
        long from = amount(str(in, "salaryFrom")), to = amount(str(in, "salaryTo"));
        List<Job> found = new ArrayList<>();
        for (Job j : activeJobsNewestFirst()) {
            long lo = amount(j.salaryFrom), hi = amount(j.salaryTo);
            boolean salaryOk = j.negotiable == 1 || lo < 0 || hi < 0 || ((to < 0 || lo <= to) && (from < 0 || hi >= from));
            if ((tab <= 0 || j.tab == tab) && (categories.isEmpty() || categories.contains((long) j.categoryId))
                    && (exp <= 0 || j.expId == exp) && salaryOk) found.add(j);
        }
        if (sort == 2) Collections.reverse(found);
        if (sort == 3) found.sort(Comparator.comparingLong((Job j) -> j.negotiable == 1 ? -1 : amount(j.salaryTo)).reversed());
        if (sort == 4) found.sort(Comparator.comparingLong((Job j) -> j.negotiable == 1 ? Long.MAX_VALUE : amount(j.salaryFrom)));
        return m("jobResponseList", Store.page(found, i(in, "pagination", 1), PAGE).stream().map(v()::job).toList(), "jobsCount", found.size(), "goToSubscribePage", goToSubscribe(c.user, categories),
                "show", c.user != null);
    }

    private Object apply(Ctx c) {
        Job j = job(i(c.in, "jobId", 0), null);
        if (!s().jobActive(j)) throw fail("This job has expired");
        if (j.applied.containsKey(c.user.id)) throw fail("You have already applied for this job");
        j.applied.put(c.user.id, s().now());
        s().notify(j.ownerId, "New application", c.user.name + " applied for " + j.name + ".", "Application");
        s().notify(c.user.id, "Application sent", "Your application for " + j.name + " was sent.", "Application");
        c.msg = "Applied successfully";
        return m();
    }

    private Object postJob(Ctx c) {
        JsonObject in = c.in;
        Store st = s();
        int id = i(in, "id", 0), category = i(in, "jobCategoryId", 0), state = i(in, "stateId", 0), exp = i(in, "experienceLevelId", 0);
        int negotiable = i(in, "negotiable", 0) == 1 ? 1 : 0;
        if (str(in, "name").isEmpty()) throw invalid("name", "Please enter the job title");
        if (Store.ref(st.categories, category) == null) throw invalid("jobCategoryId", "Please choose a job category");
        if (state > 0 && Store.ref(st.states, state) == null) throw invalid("stateId", "Please choose a state or region");
        if (exp > 0 && Store.ref(st.expLevels, exp) == null) throw invalid("experienceLevelId", "Please choose an experience level");
        if (negotiable == 0) {
            long from = amount(str(in, "salaryFrom")), to = amount(str(in, "salaryTo"));
            if (from < 0) throw invalid("salaryFrom", "Please enter the minimum salary");
            if (to < 0) throw invalid("salaryTo", "Please enter the maximum salary");
            if (from > to) throw invalid("salaryTo", "The maximum salary must not be below the minimum");
        }
        if (str(in, "jobDescription").isEmpty()) throw invalid("jobDescription", "Please enter the job description");
        if (str(in, "jobRequirements").isEmpty()) throw invalid("jobRequirements", "Please enter the job requirements");
        if (str(in, "postExpiredDate").isEmpty()) throw invalid("postExpiredDate", "Please choose the closing date");
        Job j = id > 0 ? job(id, c.user) : new Job();
        if (id <= 0) {
            j.id = st.next("job");
            j.ownerId = c.user.id;
            j.tab = c.user.regType;
            j.created = st.now();
            st.jobs.put(j.id, j);
        }
        j.name = str(in, "name");
        j.categoryId = category;
        j.jobTypeId = i(in, "jobTypeId", 0);
        j.jobTypeName = str(in, "jobTypeName");
        j.salaryFrom = str(in, "salaryFrom");
        j.salaryTo = str(in, "salaryTo");
        j.negotiable = negotiable;
        j.stateId = state;
        j.expId = exp;
        j.desc = str(in, "jobDescription");
        j.req = str(in, "jobRequirements");
        j.expires = str(in, "postExpiredDate");
        if (in.has("benefits")) j.benefits = Json.strs(in, "benefits");
        if (in.has("highlights")) j.highlights = Json.strs(in, "highlights");
        if (in.has("careerOppourtunities")) j.careers = Json.strs(in, "careerOppourtunities");
        for (JsonObject o : Json.objs(in, "jobContactInfoDTOs")) {
            Contact old = j.contacts.stream().filter(x -> x.id() == i(o, "id", 0)).findFirst().orElse(null);
            upsert(j.contacts, old, contact(old == null ? st.next("contact") : old.id(), o));
        }
        c.msg = id > 0 ? "Job updated successfully" : "Job posted successfully";
        return m("id", j.id);
    }

    private static Contact contact(int id, JsonObject o) {
        return new Contact(id, str(o, "name"), str(o, "phone"), str(o, "viber"), str(o, "email"));
    }

    private Object myJobs(Ctx c) {
        List<Job> all = new ArrayList<>(s().jobs.values());
        Collections.reverse(all);
        return m("jobResponseList", all.stream().filter(j -> !j.deleted && j.ownerId == c.user.id).map(v()::job).toList());
    }

    private Object deleteJob(Ctx c) {
        Job j = job(i(c.in, "id", -1), c.user);
        j.deleted = true;
        j.applied.clear();
        c.msg = "Job deleted";
        return null;
    }

    private Object editContact(Ctx c) {
        int id = i(c.in, "infoId", 0);
        for (Job j : s().jobs.values())
            for (Contact k : j.contacts)
                if (k.id() == id && j.ownerId == c.user.id && !j.deleted) {
                    if (str(c.in, "name").isEmpty()) throw invalid("name", "Please enter the contact name");
                    if (str(c.in, "phone").isEmpty()) throw invalid("phone", "Please enter the contact phone");
                    upsert(j.contacts, k, contact(id, c.in));
                    c.msg = "Contact saved";
                    return null;
                }
        throw fail("Contact not found");
    }

    private Object deleteContact(Ctx c) {
        Job j = job(i(c.in, "jobId", 0), c.user);
        int id = i(c.in, "infoId", 0);
        if (!j.contacts.removeIf(k -> k.id() == id)) throw fail("Contact not found");
        c.msg = "Contact deleted";
        return null;
    }

    private Object seekers(Ctx c) {
        JsonObject in = c.in;
        List<Long> categories = nums(in, "categoryIds"), genders = nums(in, "genderCodes"), quals = nums(in, "qualificationIds");
        int exp = i(in, "expLvlId", 0);
        List<Sub> rows = new ArrayList<>();
        for (Sub sub : s().seekerSubs(categories)) {
            Customer p = s().customers.get(sub.customerId);
            if ((genders.isEmpty() || genders.contains((long) p.gender)) && (quals.isEmpty() || quals.contains((long) p.highestEducationId))
                    && (exp <= 0 || v().experienceLevel(p) == exp))
                rows.add(sub);
        }
        int sort = i(in, "sortBy", 1);
        if (sort == 2) Collections.reverse(rows);
        if (sort == 3) rows.sort(Comparator.comparing((Sub x) -> s().customers.get(x.customerId).name.toLowerCase()));
        return m("jobSeekerResponseList", Store.page(rows, i(in, "pagination", 1), PAGE).stream()
                        .map(x -> v().seekerRow(x, c.user)).toList(), "jobSeekersCount", rows.size(),
                "goToSubscribePage", goToSubscribe(c.user, categories), "show", true);
    }

    private Object candidate(Ctx c) {
        Sub sub = s().subs.get(i(c.in, "jobCategorySubId", 0));
        Customer p = s().customers.get(i(c.in, "candidateId", 0));
        if (sub == null || p == null || sub.blackBox || sub.customerId != p.id) throw fail("Candidate not found");
        if (c.user.id != p.id && !s().subscribed(c.user, sub.categoryId)) throw fail("Please subscribe to view candidate details");
        return v().candidate(sub, p);
    }

    /** Job seekers with an active category subscription, newest first, for companies and agencies. */
    private Object seekerAlerts(Ctx c) {
        List<Sub> rows = s().seekerSubs(List.of());
        return m("seekerAlertCount", String.valueOf(rows.size()), "candiateList",
                Store.page(rows, i(c.in, "pageNo", 1), PAGE).stream().map(x -> v().seekerRow(x, c.user)).toList());
    }
}
