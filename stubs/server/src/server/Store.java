// Stand-in for the job-portal app's backend, written for the app's tests; not the real server.
// Store: the in-memory data (entities, sessions, files), the seeded reference data and shared rules.
// Every method runs under the server's single lock (see StandInServer).
package server;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final long DAY = 24L * 3600 * 1000;

    // ---- entities -------------------------------------------------------------------------

    static final class Ref {
        final int id, parent, amount; // parent: state of a township, months of a plan
        final String name, desc, code;

        Ref(int id, String name, String desc, int parent, int amount, String code) {
            this.id = id; this.name = name; this.desc = desc; this.parent = parent; this.amount = amount; this.code = code;
        }
    }

    static final class Customer {
        int id, regType, deviceType, gender, marital, stateId, townshipId, availability, highestEducationId, hidePh;
        String name = "", phone = "", phoneKey = "", countryCode = "", email = "", password = "", deviceToken = "",
                image = "", preferJob = "", orgName = "", about = "", address = "", webLink = "", licenseNo = "",
                logo = "", dob = "", expectedSalary = "";
        long created, updated;
        final List<Phone> phones = new ArrayList<>();
        final List<Education> educations = new ArrayList<>();
        final List<History> histories = new ArrayList<>();
        final List<Lang> langs = new ArrayList<>();
        CvForm cv;

        /** The company or agency name, or the person's name when there is none. */
        String orgOrName() {
            return orgName.isEmpty() ? name : orgName;
        }
    }

    static final class Phone {
        final int seq;
        String phone;

        Phone(int seq, String phone) {
            this.seq = seq;
            this.phone = phone;
        }
    }

    record Education(int id, int qualificationId, String school, String degree, String remarks, int year, int month, int studying) {
    }

    record History(int id, String company, String position, String desc, int current, String from, String to, String year,
                   String month, int fresh) {
    }

    record Lang(int id, int languageId, int proficiencyId) {
    }

    record CvForm(int id, String name, String file, long created) {
    }

    static final class Job {
        int id, ownerId, tab, categoryId, jobTypeId, negotiable, stateId, expId;
        String name = "", jobTypeName = "", salaryFrom = "", salaryTo = "", desc = "", req = "", expires = "";
        List<String> benefits = new ArrayList<>(), highlights = new ArrayList<>(), careers = new ArrayList<>();
        final List<Contact> contacts = new ArrayList<>();
        final Map<Integer, Long> applied = new LinkedHashMap<>(); // seeker id -> time
        long created;
        boolean deleted;
    }

    record Contact(int id, String name, String phone, String viber, String email) {
    }

    static final class Sub {
        int id, customerId, categoryId, planId, methodId, amount, status; // 1 paid, 2 pending
        boolean blackBox;
        String tranId = "", invoiceNo = "", jobPosition = "";
        long created, expiry;
    }

    record Knowledge(int id, String title, String image, String statement, long created, Set<Integer> likes,
                     List<Comment> comments) {
    }

    record Comment(int id, int customerId, String text, long created) {
    }

    record Noti(int id, int customerId, String title, String body, String type, long sent) {
    }

    /** A white- or black-box entry; tab 1 is about a company (by a job seeker), 2 about an employee. */
    record Box(int id, boolean black, int tab, int postById, String name, String image, String regNo, String nrc,
               String advantages, String process, String evidence, String grievance, String message, long created) {
    }

    /** An issued OTP; registration is null for a password-reset code of an existing customer. */
    record Otp(String code, JsonObject registration, long expires) {
    }

    record Blob(byte[] bytes, String type) {
    }

    // ---- state ----------------------------------------------------------------------------

    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>(); // by phone key
    final Map<Integer, Job> jobs = new LinkedHashMap<>();
    final Map<Integer, Sub> subs = new LinkedHashMap<>();
    final Map<Integer, Knowledge> knowledge = new LinkedHashMap<>();
    final List<Noti> notis = new ArrayList<>();
    final List<Box> boxes = new ArrayList<>();
    final Map<String, Blob> files = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    long clockOffset; // test/clock moves time forward
    String base = "http://127.0.0.1/"; // set per request from the Host header
    final Views views = new Views(this);

    final List<Ref> states = new ArrayList<>(), townships = new ArrayList<>(), categories = new ArrayList<>(),
            expLevels = new ArrayList<>(), quals = new ArrayList<>(), genders = new ArrayList<>(),
            maritals = new ArrayList<>(), availabilities = new ArrayList<>(), jobSorts = new ArrayList<>(),
            seekerSorts = new ArrayList<>(), languages = new ArrayList<>(), proficiencies = new ArrayList<>(),
            methods = new ArrayList<>(), plans = new ArrayList<>(), bbPlans = new ArrayList<>(),
            statuses = new ArrayList<>(), abouts = new ArrayList<>();

    Store() {
        seed();
    }

    private static void add(List<Ref> list, int id, String name, String desc) {
        list.add(new Ref(id, name, desc, 0, 0, ""));
    }

    /** Adds entries numbered from firstId whose description is their name. */
    private static void names(List<Ref> list, int firstId, String... names) {
        for (int k = 0; k < names.length; k++) add(list, firstId + k, names[k], names[k]);
    }

    private void seed() {
        String[][] st = {{"Yangon", "Kamayut", "Bahan", "Hlaing", "Sanchaung"},
                {"Mandalay", "Chanayethazan", "Mahaaungmye", "Pyigyidagun"}, {"Naypyitaw", "Zabuthiri", "Ottarathiri"}};
        int t = 1;
        for (int s = 0; s < st.length; s++) {
            add(states, s + 1, st[s][0], st[s][0]);
            for (int k = 1; k < st[s].length; k++) townships.add(new Ref(t++, st[s][k], st[s][k], s + 1, 0, ""));
        }
        String[] cats = {"IT & Software", "Accounting & Finance", "Sales & Marketing", "Engineering", "Hospitality", "Education"};
        for (int k = 0; k < cats.length; k++) add(categories, k + 1, cats[k], "Jobs in " + cats[k]);
        names(expLevels, 1, "Entry level", "1-3 years", "3-5 years", "5+ years / Manager");
        names(quals, 1, "High school", "Diploma", "Bachelor", "Master", "Doctorate");
        names(genders, 1, "Male", "Female");
        names(maritals, 1, "Single", "Married");
        names(availabilities, 1, "Immediately", "Within 1 month", "Within 3 months");
        names(jobSorts, 1, "Newest", "Oldest", "Salary high to low", "Salary low to high");
        names(seekerSorts, 1, "Newest", "Oldest", "Name A-Z");
        names(languages, 0, "Select language", "English", "Myanmar", "Chinese", "Japanese", "Thai");
        names(proficiencies, 0, "Select proficiency", "Basic", "Intermediate", "Fluent", "Native");
        names(statuses, 0, "All", "Paid", "Pending", "Failed");
        methods.add(new Ref(1, "KBZPay", "Pay with the KBZPay QR code", 0, 0, "KPAY"));
        methods.add(new Ref(2, "Bank transfer", "Pay by bank transfer", 0, 0, "BANK"));
        methods.add(new Ref(3, "Card", "Pay on the card payment page", 0, 0, "URL"));
        plans.add(new Ref(1, "1 Month", "Subscription for 1 month", 1, 10000, ""));
        plans.add(new Ref(2, "3 Months", "Subscription for 3 months", 3, 27000, ""));
        plans.add(new Ref(3, "6 Months", "Subscription for 6 months", 6, 50000, ""));
        bbPlans.add(new Ref(4, "1 Month", "Black Box for 1 month", 1, 5000, ""));
        bbPlans.add(new Ref(5, "1 Year", "Black Box for 1 year", 12, 50000, ""));
        add(abouts, 1, "About us", "We connect job seekers with companies and agencies.");
        add(abouts, 2, "How it works", "Subscribe to a category to see its jobs or candidates.");
        String[][] kn = {{"How to write a good CV", "Keep it <b>short</b> and clear."},
                {"Preparing for an interview", "Learn about the company <i>before</i> the interview."},
                {"Negotiating your salary", "Know the market rate for your position."}};
        long now = now();
        for (int k = 0; k < kn.length; k++)
            knowledge.put(k + 1, new Knowledge(k + 1, kn[k][0], "", kn[k][1], now - (kn.length - k) * DAY,
                    new LinkedHashSet<>(), new ArrayList<>()));
    }

    // ---- ids, time, files -----------------------------------------------------------------

    int next(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    String otpCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    String newSession(Customer c) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, c.id);
        return id;
    }

    /** Saves a Base64 image of the request and returns its path; "" or missing keeps current. */
    String saveImage(JsonObject in, String key, String current) {
        if (!Json.given(in, key)) return current;
        byte[] bytes = Json.base64(Json.str(in, key));
        if (bytes == null) throw StandInServer.invalid(key, "The image could not be read");
        return saveFile(bytes, bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
    }

    /** Stores bytes and returns the path the file is served at (relative to the base URL). */
    String saveFile(byte[] bytes, String type) {
        String ext = type.contains("png") ? ".png" : type.contains("pdf") ? ".pdf" : type.startsWith("image") ? ".jpg" : ".bin";
        String path = "files/" + next("file") + ext;
        files.put(path, new Blob(bytes, type));
        return path;
    }

    String url(String path) {
        return path == null || path.isEmpty() ? "" : base + path;
    }

    // ---- reference data -------------------------------------------------------------------

    static Ref ref(List<Ref> list, long id) {
        return list.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }

    static String name(List<Ref> list, long id) {
        Ref r = ref(list, id);
        return r == null ? "" : r.name;
    }

    Ref plan(int id) {
        Ref r = ref(plans, id);
        return r != null ? r : ref(bbPlans, id);
    }

    /** Throws a "1000" reply unless the township lies in the state. */
    void checkPlace(int stateId, int townshipId) {
        if (ref(states, stateId) == null) throw StandInServer.invalid("stateId", "Please choose a state or region");
        Ref t = ref(townships, townshipId);
        if (t == null || t.parent != stateId)
            throw StandInServer.invalid("townshipId", "Please choose a township of that state or region");
    }

    List<Ref> townshipsOf(int stateId) {
        return townships.stream().filter(t -> t.parent == stateId).toList();
    }

    // ---- customers ------------------------------------------------------------------------

    /** Phone key: digits only, without a leading country code (when written with + or 00) and zeros. */
    static String phoneKey(String phone, String countryCode) {
        String raw = phone == null ? "" : phone.trim();
        String d = raw.replaceAll("\\D", "");
        String cc = countryCode == null || countryCode.isBlank() ? "95" : countryCode.replaceAll("\\D", "");
        if (raw.startsWith("00")) d = d.substring(2);
        if ((raw.startsWith("+") || raw.startsWith("00")) && !cc.isEmpty() && d.startsWith(cc)) d = d.substring(cc.length());
        return d.replaceFirst("^0+", "");
    }

    Customer byPhone(String key) {
        return customers.values().stream().filter(c -> !key.isEmpty() && c.phoneKey.equals(key)).findFirst().orElse(null);
    }

    static String regTypeDesc(int regType) {
        return switch (regType) {
            case 1 -> "Company";
            case 2 -> "Agency";
            case 3 -> "Job Seeker";
            default -> "";
        };
    }

    void notify(int customerId, String title, String body, String type) {
        notis.add(new Noti(next("noti"), customerId, title, body, type, now()));
    }

    // ---- subscriptions --------------------------------------------------------------------

    boolean active(Sub s) {
        return s.status == 1 && now() < s.expiry;
    }

    /** The customer has a paid, unexpired subscription to the category (0 = black box). */
    boolean subscribed(Customer c, int categoryId) {
        return c != null && subs.values().stream().anyMatch(s -> s.customerId == c.id && s.categoryId == categoryId
                && s.blackBox == (categoryId == 0) && active(s));
    }

    boolean anyCategorySubscription(Customer c) {
        return c != null && subs.values().stream().anyMatch(s -> s.customerId == c.id && !s.blackBox && active(s));
    }

    /** The customer's latest subscription of the category (0 = black box), or null. */
    Sub latest(Customer c, int categoryId) {
        Sub last = null;
        for (Sub s : subs.values())
            if (s.customerId == c.id && s.categoryId == categoryId && s.blackBox == (categoryId == 0)) last = s;
        return last;
    }

    Sub byTranId(String tranId) {
        return subs.values().stream().filter(s -> s.tranId.equals(tranId)).findFirst().orElse(null);
    }

    /** Active job-seeker subscriptions, newest first, the latest one per seeker and category. */
    List<Sub> seekerSubs(List<Long> categoryIds) {
        List<Sub> all = new ArrayList<>(subs.values()), out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int k = all.size() - 1; k >= 0; k--) {
            Sub s = all.get(k);
            Customer c = customers.get(s.customerId);
            if (!s.blackBox && c != null && c.regType == 3 && active(s) && seen.add(s.customerId + ":" + s.categoryId)
                    && (categoryIds.isEmpty() || categoryIds.contains((long) s.categoryId))) out.add(s);
        }
        return out;
    }

    // ---- jobs -----------------------------------------------------------------------------

    boolean jobActive(Job j) {
        if (j.deleted) return false;
        long until = parseDate(j.expires);
        return until < 0 || now() < until + DAY;
    }

    int activeJobs(int categoryId, int tab) {
        return (int) jobs.values().stream().filter(j -> j.categoryId == categoryId && (tab <= 0 || j.tab == tab) && jobActive(j)).count();
    }

    // ---- formatting -----------------------------------------------------------------------

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "dd MMM yyyy", "dd MMMM yyyy", "MM/dd/yyyy"};

    /** Milliseconds of a date written in one of the app's formats; -1 when unreadable. */
    static long parseDate(String s) {
        if (s == null || s.isBlank()) return -1;
        for (String f : DATE_FORMATS) {
            SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.ENGLISH);
            fmt.setLenient(false);
            try {
                return fmt.parse(s.trim()).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return -1;
    }

    static String format(String pattern, long millis) {
        return millis <= 0 ? "" : new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    static String date(long millis) {
        return format("dd MMM yyyy", millis);
    }

    static String dateTime(long millis) {
        return format("dd MMM yyyy hh:mm a", millis);
    }

    static String money(long amount) {
        return NumberFormat.getIntegerInstance(Locale.ENGLISH).format(amount) + " Ks";
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
