// Stand-in for the job-portal app's backend, written for the app's tests; not the real server.
// PayApi: category and black-box subscriptions, subscription history and the payment check.
// The server stands in for the billing service: every subscription stays pending until a test
// marks its transaction paid (test/markPaid). No promo or voucher code is known.
package server;

import static server.Json.*;
import static server.StandInServer.*;
import static server.StandInServer.Mode.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import server.Store.*;

final class PayApi extends StandInServer.Api {
    PayApi(StandInServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.route("jobSeeker/jobSeekerSubscribePreload", REQUIRED, SEEKER, this::seekerPreload);
        srv.route("jobSeeker/jobSeekerSubscribeJobCategory", REQUIRED, SEEKER, this::seekerSubscribe);
        srv.route("company/companySubscribePreload", REQUIRED, COMPANY, c -> orgPreload(c, "companySubscribeId"));
        srv.route("company/companySubscribeJobCategory", REQUIRED, COMPANY, this::orgSubscribe);
        srv.route("agency/agencySubscribePreload", REQUIRED, AGENCY, c -> orgPreload(c, "agencySubscribeId"));
        srv.route("agency/agentSubscribeJobCategory", REQUIRED, AGENCY, this::orgSubscribe);
        srv.route("blackbox/subscribeBlackBox", REQUIRED, ALL, this::blackBox);
        srv.route("history/getSubscriptionHistoryList", REQUIRED, ALL, this::history);
        srv.route("common/checkPaymentTransaction", REQUIRED, ALL, this::check);
    }

    static String statusText(Sub x) {
        return x.status == 1 ? "SUCCESS" : "PENDING";
    }

    /** The billing service's payment, reported by a test: the paid period follows any active one of the same kind. */
    void settle(Sub x) {
        if (x.status != 2) return;
        Store st = s();
        long start = st.now();
        for (Sub o : st.subs.values())
            if (o.customerId == x.customerId && o.blackBox == x.blackBox && o.categoryId == x.categoryId && st.active(o))
                start = Math.max(start, o.expiry);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        cal.add(Calendar.MONTH, st.plan(x.planId).parent);
        x.status = 1;
        x.expiry = cal.getTimeInMillis();
        st.notify(x.customerId, "Payment received", "Your payment for " + v().product(x) + " was received. Valid until "
                + Store.date(x.expiry) + ".", "Payment");
    }

    /** 1 when the latest paid subscription of the category has run out. */
    private int expired(Customer u, int categoryId) {
        Sub paid = null;
        for (Sub x : s().subs.values())
            if (x.customerId == u.id && !x.blackBox && x.categoryId == categoryId && x.status == 1) paid = x;
        return paid != null && !s().active(paid) ? 1 : 0;
    }

    private int latestId(Customer u, int categoryId) {
        Sub x = s().latest(u, categoryId);
        return x == null ? 0 : x.id;
    }

    /** Checks category, plan, payment method and promo code; returns {plan, method}. */
    private Ref[] order(JsonObject in, boolean blackBox) {
        Store st = s();
        if (!blackBox && Store.ref(st.categories, i(in, "jobCategoryId", 0)) == null)
            throw invalid("jobCategoryId", "Please choose a job category");
        Ref plan = Store.ref(blackBox ? st.bbPlans : st.plans, i(in, "subscriptionPlanId", 0));
        if (plan == null) throw invalid("subscriptionPlanId", "Please choose a subscription plan");
        Ref method = Store.ref(st.methods, i(in, "paymentMethodId", 0));
        if (method == null) throw invalid("paymentMethodId", "Please choose a payment method");
        if (given(in, "promoCode")) throw invalid("promoCode", "Invalid promo code");
        return new Ref[]{plan, method};
    }

    private Sub create(Customer u, boolean blackBox, int categoryId, Ref[] order, String jobPosition) {
        Store st = s();
        Sub x = new Sub();
        x.id = st.next("sub");
        x.customerId = u.id;
        x.blackBox = blackBox;
        x.categoryId = categoryId;
        x.planId = order[0].id;
        x.methodId = order[1].id;
        x.amount = order[0].amount;
        x.status = 2;
        x.tranId = String.format("TRN%06d", x.id);
        x.invoiceNo = String.format("INV%06d", x.id);
        x.jobPosition = jobPosition;
        x.created = st.now();
        st.subs.put(x.id, x);
        st.notify(u.id, "Payment pending", "Your subscription to " + v().product(x) + " is waiting for payment (reference "
                + x.tranId + ").", "Payment");
        return x;
    }

    String html(Sub x, boolean qr) {
        return "<html><body><h3>" + v().product(x) + "</h3><p>Amount: " + Store.money(x.amount) + "</p><p>Reference: "
                + x.tranId + "</p>" + (qr ? "<img src=\"" + s().url("qr/" + x.tranId + ".png") + "\"/>" : "") + "</body></html>";
    }

    /** The reply of a category subscription: a KPay QR, a payment page's URL or an HTML payment page. */
    private Map<String, Object> payment(Sub x, Ref method) {
        boolean kpay = method.code.equals("KPAY"), url = method.code.equals("URL");
        Map<String, Object> r = m("id", String.valueOf(x.id), "paymentHtmlResponse", kpay || url ? "" : html(x, false),
                "paymentReferalUrlResponse", url ? s().url("pay/" + x.tranId) : "");
        if (kpay) r.put("kPAYQrResponse", v().kpay(x));
        return r;
    }

    /** Replaces the phone list (numbered 1, 2, ...). */
    private static void setPhones(Customer u, List<String> numbers) {
        u.phones.clear();
        for (String n : numbers) u.phones.add(new Phone(u.phones.size() + 1, n));
    }

    private List<String> phones(JsonObject in) {
        List<String> numbers = Json.strs(in, "phoneNumbers");
        if (numbers.isEmpty()) throw invalid("phoneNumbers", "Please add a phone number");
        return numbers;
    }

    private Object seekerPreload(Ctx c) {
        Store st = s();
        Customer u = c.user;
        int category = i(c.in, "jobCategoryId", 0);
        int state = Store.ref(st.states, u.stateId) != null ? u.stateId : st.states.get(0).id;
        List<Ref> townships = st.townshipsOf(state);
        int township = u.townshipId > 0 && u.stateId == state ? u.townshipId : townships.get(0).id;
        return m("expired", expired(u, category), "jobCategorySubscribeId", latestId(u, category), "name", u.name,
                "dob", u.dob, "preferJobPosition", u.preferJob, "selectedStateId", state, "selectedTownshipId", township,
                "subscriptionPlanResponseList", v().plans(), "paymentMethodResponseList", v().methods(false),
                "phoneNumbers", Views.phoneNumbers(u), "jobCategoryResponseList", v().postCategories(u),
                "jobPositionResponseList", List.of(), "stateResponseList", v().states(state),
                "townshipResponseResponseList", v().townships(townships, township),
                "educationResponseList", v().educations(u), "qualificationResponseList", v().qualifications(),
                "workEdperienceResponse", v().workExps(u));
    }

    private Object seekerSubscribe(Ctx c) {
        JsonObject in = c.in;
        Ref[] order = order(in, false);
        if (str(in, "name").isEmpty()) throw invalid("name", "Please enter your name");
        if (str(in, "dob").isEmpty()) throw invalid("dob", "Please enter your date of birth");
        if (str(in, "jobPosition").isEmpty()) throw invalid("jobPosition", "Please enter the job position you want");
        List<String> numbers = phones(in);
        int state = i(in, "cityId", 0), township = i(in, "townshipId", 0);
        if (state > 0 || township > 0) s().checkPlace(state, township);
        Customer u = c.user;
        u.name = str(in, "name");
        u.dob = str(in, "dob");
        u.preferJob = str(in, "jobPosition");
        if (state > 0) {
            u.stateId = state;
            u.townshipId = township;
        }
        setPhones(u, numbers);
        u.updated = s().now();
        Sub x = create(u, false, i(in, "jobCategoryId", 0), order, u.preferJob);
        c.msg = "Subscription created. Waiting for payment.";
        return payment(x, order[1]);
    }

    private Object orgPreload(Ctx c, String idKey) {
        Customer u = c.user;
        int category = i(c.in, "jobCategoryId", 0);
        Map<String, Object> d = m("jobCategoryResponseList", v().postCategories(u), "paymentMethodResponseList", v().methods(false),
                "phoneNumbers", Views.phoneNumbers(u), "subscriptionPlanResponseList", v().plans(),
                "expired", expired(u, category), idKey, latestId(u, category), "about", u.about, "address", u.address);
        if (u.regType == 1) d.putAll(m("companyName", u.orgName, "webLink", u.webLink));
        else d.putAll(m("agencyName", u.orgName, "licenseNo", u.licenseNo));
        return d;
    }

    /** Company and agency category subscriptions: they also update the profile and phone list. */
    private Object orgSubscribe(Ctx c) {
        JsonObject in = c.in;
        Customer u = c.user;
        Ref[] order = order(in, false);
        String orgKey = u.regType == 1 ? "companyName" : "agencyName";
        if (str(in, orgKey).isEmpty()) throw invalid(orgKey, "Please enter the " + (u.regType == 1 ? "company" : "agency") + " name");
        List<String> numbers = phones(in);
        u.orgName = str(in, orgKey);
        u.about = str(in, "about");
        u.address = str(in, "address");
        if (u.regType == 1) u.webLink = str(in, "webLink");
        else u.licenseNo = str(in, "licenseNo");
        setPhones(u, numbers);
        u.updated = s().now();
        Sub x = create(u, false, i(in, "jobCategoryId", 0), order, "");
        c.msg = "Subscription created. Waiting for payment.";
        return payment(x, order[1]);
    }

    /** Without plan and payment method it only loads the lists; otherwise it subscribes. */
    private Object blackBox(Ctx c) {
        Customer u = c.user;
        Map<String, Object> d = m("paymentHtmlResponse", "", "paymentReferalUrlResponse", "", "emailOfEmployee", u.email,
                "name", u.name, "paymentMethodList", v().methods(false), "subPlanList", Views.subPlans(s().bbPlans));
        if (given(c.in, "promoCode")) throw invalid("promoCode", "Invalid promo code");
        if (i(c.in, "subscriptionPlanId", 0) <= 0 && i(c.in, "paymentMethodId", 0) <= 0) return d;
        Ref[] order = order(c.in, true);
        Sub x = create(u, true, 0, order, "");
        d.put("id", x.id);
        if (order[1].code.equals("URL")) d.put("paymentReferalUrlResponse", s().url("pay/" + x.tranId));
        else d.put("paymentHtmlResponse", html(x, order[1].code.equals("KPAY")));
        c.msg = "Subscription created. Waiting for payment.";
        return d;
    }

    private Object history(Ctx c) {
        JsonObject in = c.in;
        Store st = s();
        int method = i(in, "paymentMethodId", 0), plan = i(in, "subscriptionPlanId", 0), status = i(in, "status", 0);
        long from = Store.parseDate(str(in, "fromDate"));
        List<Sub> mine = new ArrayList<>();
        for (Sub x : st.subs.values())
            if (x.customerId == c.user.id && (method <= 0 || x.methodId == method) && (plan <= 0 || x.planId == plan)
                    && (status <= 0 || x.status == status) && (from < 0 || x.created >= from))
                mine.add(x);
        Collections.reverse(mine);
        List<Object> categories = new ArrayList<>(List.of(m("id", 0, "name", "All", "image", "", "description", "",
                "subscribed", false, "selected", false)));
        categories.addAll(v().postCategories(c.user));
        List<Ref> plans = new ArrayList<>(List.of(new Ref(0, "All", "All", 0, 0, "")));
        plans.addAll(st.plans);
        plans.addAll(st.bbPlans);
        return m("jobCatList", categories, "paymentMethodList", v().methods(true), "subPlanList", Views.subPlans(plans),
                "statusList", st.statuses.stream().map(r -> m("id", r.id, "description", r.name)).toList(),
                "historyList", Store.page(mine, i(in, "pageNo", 0), 20).stream().map(v()::historyItem).toList());
    }

    private Object check(Ctx c) {
        Sub x = s().byTranId(str(c.in, "transactionId"));
        if (x == null || x.customerId != c.user.id) throw fail("Transaction not found");
        c.msg = x.status == 1 ? "Payment successful" : "Payment is pending";
        Map<String, Object> d = v().kpay(x);
        d.put("paymentStatus", statusText(x));
        return d;
    }
}
