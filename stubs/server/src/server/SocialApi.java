// Stand-in for the job-portal app's backend, written for the app's tests; not the real server.
// SocialApi: knowledge articles (likes, comments), notifications, and white-box / black-box entries.
package server;

import static server.Json.*;
import static server.StandInServer.*;
import static server.StandInServer.Mode.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import server.Store.*;

final class SocialApi extends StandInServer.Api {
    SocialApi(StandInServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.route("knowledge/getKnowledgeList", OPTIONAL, null, this::knowledgeList);
        srv.route("knowledge/getKnowledgeDetails", OPTIONAL, null, this::knowledgeDetail);
        srv.route("knowledge/postComment", REQUIRED, ALL, this::comment);
        srv.route("knowledge/likeKnowledge", REQUIRED, ALL, c -> like(c, true));
        srv.route("knowledge/unlikeKnowledge", REQUIRED, ALL, c -> like(c, false));
        srv.route("noti/getNotiList", REQUIRED, ALL, this::notifications);
        srv.route("noti/getNotiDetails", REQUIRED, ALL, this::notification);
        srv.route("blackbox/getBlackBoxList", REQUIRED, ALL, c -> boxList(c, true));
        srv.route("whitebox/getWhiteBoxList", REQUIRED, ALL, c -> boxList(c, false));
        srv.route("blackbox/getMyBlackBoxList", REQUIRED, ALL, c -> m("goToBlackBoxSubscirbePage", !s().subscribed(c.user, 0),
                "myBlackBoxList", boxes(c.user, true, 0)));
        srv.route("whitebox/getMyWhiteBoxList", REQUIRED, ALL, c -> m("myWhiteBoxList", boxes(c.user, false, 0)));
        srv.route("blackbox/createBlackBox", REQUIRED, ALL, c -> create(c, true));
        srv.route("whitebox/createWhiteBox", REQUIRED, ALL, c -> create(c, false));
    }

    private Knowledge article(Ctx c) {
        Knowledge k = s().knowledge.get(i(c.in, "knowledgeId", 0));
        if (k == null) throw fail("Article not found");
        return k;
    }

    private Object knowledgeList(Ctx c) {
        var all = s().knowledge.values().stream().sorted(Comparator.comparingLong((Knowledge k) -> -k.created())).toList();
        return Store.page(all, i(c.in, "pageNo", 1), 10).stream().map(k -> v().knowledge(k, c.user)).toList();
    }

    private Object knowledgeDetail(Ctx c) {
        Knowledge k = article(c);
        List<Object> comments = new ArrayList<>();
        for (Comment x : k.comments()) {
            Customer by = s().customers.get(x.customerId());
            comments.add(m("id", x.id(), "comment", x.text(), "commentCreatorId", x.customerId(),
                    "commentCreatorName", by == null ? "" : by.name, "commentCreatorImage", by == null ? "" : s().url(by.image),
                    "createdTime", Store.dateTime(x.created()), "isCreator", c.user != null && c.user.id == x.customerId()));
        }
        Map<String, Object> d = v().knowledge(k, c.user);
        d.put("commentResponseList", comments);
        return d;
    }

    private Object comment(Ctx c) {
        String text = str(c.in, "comment");
        if (text.isEmpty()) throw invalid("comment", "Please write a comment");
        Knowledge k = article(c);
        k.comments().add(new Comment(s().next("comment"), c.user.id, text, s().now()));
        c.msg = "Comment posted";
        return null;
    }

    private Object like(Ctx c, boolean like) {
        Knowledge k = article(c);
        if (like) k.likes().add(c.user.id);
        else k.likes().remove(c.user.id);
        c.msg = like ? "Liked" : "Unliked";
        return null;
    }

    private Object notifications(Ctx c) {
        List<Object> out = new ArrayList<>(s().notis.stream().filter(n -> n.customerId() == c.user.id).map(v()::noti).toList());
        Collections.reverse(out);
        return out;
    }

    private Object notification(Ctx c) {
        int id = i(c.in, "notiId", 0);
        return v().noti(find(s().notis, n -> n.id() == id && n.customerId() == c.user.id, "Notification not found"));
    }

    /** Entries of one box, newest first: of one tab (1 companies, 2 employees), or by one poster (tab 0). */
    private List<Object> boxes(Customer poster, boolean black, int tab) {
        boolean goToSubscribe = black && !s().subscribed(poster, 0);
        List<Object> out = new ArrayList<>();
        for (Box b : s().boxes)
            if (b.black() == black && (tab == 0 ? b.postById() == poster.id : b.tab() == tab)) out.add(v().box(b, goToSubscribe));
        Collections.reverse(out);
        return out;
    }

    private Object boxList(Ctx c, boolean black) {
        int tab = i(c.in, "tabNo", 1) == 2 ? 2 : 1;
        List<Object> page = Store.page(boxes(c.user, black, tab), i(c.in, "pageNo", 1), black ? 50 : 10);
        List<Object> company = tab == 1 ? page : List.of(), employee = tab == 2 ? page : List.of();
        if (black)
            return m("goToBlackBoxSubscirbePage", !s().subscribed(c.user, 0), "companyBlackBoxList", company, "employeeBlackBoxList", employee);
        return m("goToBlackBoxSubscribePage", false, "companyWhiteBoxList", company, "employeeWhiteBoxList", employee);
    }

    /** Job seekers post about companies (tab 1), behind the black-box subscription that the app offers them;
     *  companies and agencies post about employees (tab 2). */
    private Object create(Ctx c, boolean black) {
        if (black && c.user.regType == 3 && !s().subscribed(c.user, 0)) throw fail("Please subscribe to Black Box first");
        if (str(c.in, "name").isEmpty()) throw invalid("name", "Please enter the name");
        if (black && str(c.in, "process").isEmpty()) throw invalid("process", "Please describe what happened");
        int tab = c.user.regType == 3 ? 1 : 2;
        String nrc = str(c.in, "nRCCardNoFroEmployee"), regNo = str(c.in, "registrationNoForCompany");
        Box b = new Box(s().next(black ? "blackbox" : "whitebox"), black, tab, c.user.id, str(c.in, "name"),
                s().saveImage(c.in, "image", ""), !regNo.isEmpty() ? regNo : tab == 1 ? nrc : "", tab == 2 ? nrc : "",
                str(c.in, "advantages"), str(c.in, "process"), str(c.in, "evidence"), str(c.in, "grievance"),
                str(c.in, "message"), s().now());
        s().boxes.add(b);
        c.msg = black ? "Black Box entry created" : "White Box entry created";
        return m("id", b.id());
    }
}
