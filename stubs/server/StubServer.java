// Stand-in for the app's backend (jobs.md §5.2-5.3; none exists here): JDK HttpServer, data in memory, answers DesUtil-encrypted {flag, info, info1, info2}.
package server;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelranor.Zzzz.Encrypt.DesUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final String KEY = "CHANGEME";
    static final ObjectMapper om = new ObjectMapper().enable(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN)
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);

    final HttpServer http;
    final JsonNode ref; // 固定的参考数据 data.json
    final Map<String, Handler> calls = new HashMap<>(), olds = new HashMap<>();
    long seq = 1000;
    // 内存中的数据
    final Map<String, Acct> users = new LinkedHashMap<>(); // userDsn -> 账户
    final Map<String, String> tokens = new HashMap<>(), sessions = new HashMap<>(), codes = new HashMap<>(); // codes: 手机号 -> 验证码
    final Map<String, ObjectNode> orders = new LinkedHashMap<>(), requests = new LinkedHashMap<>(), works = new LinkedHashMap<>(), assesses = new HashMap<>();
    final Map<String, Runnable> payments = new HashMap<>(); // 等待第三方支付结果的单号
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonNode> complaints = new ArrayList<>();

    static class Acct {
        ObjectNode info; // UserInfo（含 user、userInfoPersonal、userInfoRecruit、point）
        int type; // 1 求职者 / 2 招聘方
        String bankPassword, cardNo;
        BigDecimal balance = BigDecimal.ZERO;
        ArrayNode seqs = om.createArrayNode();
        ObjectNode card = om.createObjectNode();
        Set<String> follows = new LinkedHashSet<>();
    }

    static class Refuse extends RuntimeException {
        Refuse(String m) {
            super(m);
        }
    }

    interface Handler {
        ObjectNode run(Q q) throws Exception;
    }

    /** 一次请求：表单 / data 密文 / multipart 的参数，上传的文件，会话 */
    class Q {
        final HttpExchange ex;
        final ObjectNode p = om.createObjectNode();
        final Map<String, String> upload = new HashMap<>();
        String session;

        Q(HttpExchange ex) throws Exception {
            this.ex = ex;
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            else for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            if (p.has("data")) p.setAll((ObjectNode) om.readTree(DesUtil.decrypt(p.remove("data").asText(), KEY)));
            String c = ex.getRequestHeaders().getFirst("Cookie");
            if (c != null) for (String kv : c.split(";\\s*")) if (kv.startsWith("JSESSIONID=")) session = kv.substring(11);
        }

        void multipart(byte[] body, String boundary) {
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), val = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = attr(head, "name"), fn = attr(head, "filename");
                byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
                if (fn != null) upload.put(name, store(fn, bytes));
                else p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        String s(String k) {
            JsonNode v = p.get(k);
            return v == null || v.isNull() ? null : v.asText();
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new Refuse("缺少参数" + k);
            return v;
        }

        List<String> list(String k) {
            List<String> l = new ArrayList<>();
            JsonNode v = p.get(k);
            if (v != null && v.isArray()) v.forEach(x -> l.add(x.asText()));
            else if (v != null && !v.isNull()) l.add(v.asText());
            return l;
        }

        /** 当前用户：有 token 字段按 token，否则按 JSESSIONID */
        Acct me() {
            String dsn = p.has("token") ? tokens.get(s("token")) : p.has("data.token") ? tokens.get(s("data.token")) : sessions.get(session);
            if (dsn == null) throw new Refuse("请先登录");
            return users.get(dsn);
        }

        String host() {
            return "http://" + ex.getRequestHeaders().getFirst("Host");
        }
    }

    StubServer(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        ref = om.readTree(in != null ? in : new FileInputStream("stubs/server/data.json"));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", ex -> {
            synchronized (this) {
                try {
                    serve(ex);
                } catch (Throwable e) {
                    e.printStackTrace();
                    send(ex, 500, new byte[0]);
                } finally {
                    ex.close();
                }
            }
        });
        routes();
        oldRoutes();
        oldPersonRoutes();
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
    }

    void serve(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod())) { // 上传过的文件
            byte[] b = files.get(path);
            send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b);
            return;
        }
        boolean old = path.startsWith("/phone/") && !path.endsWith(".htm");
        String name = path.equals("/j_spring_security_check") ? "j_spring_security_check"
                : path.startsWith("/phone/") ? path.substring(7, path.length() - (old ? 0 : 4)) : "";
        Handler h = (old ? olds : calls).get(name);
        if (h == null) {
            send(ex, 404, new byte[0]);
            return;
        }
        tick();
        ObjectNode ans;
        try {
            ans = h.run(new Q(ex));
        } catch (Refuse r) {
            ans = old ? om.createObjectNode().put("flag", false).put("obj", r.getMessage()).put("result", r.getMessage()) : no(r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            ans = no("服务器错误：" + e);
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        String body = om.writeValueAsString(ans);
        send(ex, 200, (old ? body : DesUtil.encrypt(body, KEY)).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, byte[] b) throws IOException {
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    void on(String name, Handler h) {
        calls.put(name, h);
    }

    /** 旧版本的接口：明文 {flag, obj}，用户按 data.token */
    void old(String name, Handler h) {
        olds.put(name, h);
    }

    /** 旧版本 obj.data 的写法：{"flag":true,"obj":{"data":[…]}} */
    static ObjectNode data(JsonNode... items) {
        ObjectNode a = om.createObjectNode().put("flag", true);
        ArrayNode d = a.putObject("obj").putArray("data");
        for (JsonNode i : items) d.add(i);
        return a;
    }

    /** 程序发明文密码，旧版本发它的 MD5（小写十六进制）；注册于旧版本的账户存的就是 MD5 */
    static boolean pwdOk(Acct a, String sent) {
        String stored = a.info.get("user").get("password").asText();
        return sent != null && (sent.equals(stored) || sent.equals(md5(stored)) || md5(sent).equals(stored));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- 小工具 ----------

    String id() {
        return String.valueOf(++seq);
    }

    static ObjectNode ok(Object... infos) throws Exception {
        ObjectNode a = om.createObjectNode().put("flag", true);
        for (int i = 0; i < infos.length; i++)
            a.put(i == 0 ? "info" : "info" + i, infos[i] instanceof String ? (String) infos[i] : om.writeValueAsString(infos[i]));
        return a;
    }

    static ObjectNode no(String msg) {
        return om.createObjectNode().put("flag", false).put("info", msg);
    }

    static ArrayNode arr(Iterable<? extends JsonNode> xs) {
        ArrayNode a = om.createArrayNode();
        xs.forEach(a::add);
        return a;
    }

    static <T> List<T> newest(Iterable<T> xs, Predicate<T> f) {
        List<T> l = new ArrayList<>();
        for (T x : xs) if (f.test(x)) l.add(x);
        Collections.reverse(l);
        return l;
    }

    static String txt(JsonNode n, String k) {
        JsonNode v = n.get(k);
        return v == null || v.isNull() ? null : v.asText();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** "yyyy-MM-dd"、"yyyy-MM-dd HH:mm:ss" 或毫秒数 */
    static long when(String s) {
        if (s.matches("\\d{9,}")) return Long.parseLong(s);
        try {
            LocalDateTime t = s.length() > 10 ? LocalDateTime.parse(s.replace(' ', 'T')) : LocalDate.parse(s).atStartOfDay();
            return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception e) {
            throw new Refuse("日期格式不正确");
        }
    }

    static BigDecimal money(String s) {
        try {
            BigDecimal b = new BigDecimal(s);
            return b.scale() > 2 ? b.setScale(2, BigDecimal.ROUND_HALF_UP) : b;
        } catch (Exception e) {
            throw new Refuse("金额格式不正确");
        }
    }

    static int num(String s, String msg) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            throw new Refuse(msg);
        }
    }

    static String attr(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    String store(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String path = "/upload/" + id() + (dot < 0 ? "" : fileName.substring(dot));
        files.put(path, bytes);
        return path;
    }

    Acct byName(String username) {
        for (Acct a : users.values()) if (a.info.get("user").get("username").asText().equals(username)) return a;
        return null;
    }

    Acct user(String dsn) {
        Acct a = dsn == null ? null : users.get(dsn);
        if (a == null) throw new Refuse("用户不存在");
        return a;
    }

    /** 给别人看的 UserInfo：不带 user（密码、token） */
    static ObjectNode pub(Acct a) {
        ObjectNode u = a.info.deepCopy();
        u.remove("user");
        return u;
    }

    /** 显示用的名字：个人姓名，公司/机构名，都没有时用手机号 */
    static String nameOf(Acct a) {
        return orTel(a, a.info.path("publishType").asInt() > 1 ? txt(a.info.get("userInfoRecruit"), "name") : txt(a.info, "name"));
    }

    /** 名字为空时用手机号 */
    static String orTel(Acct a, String name) {
        return name == null || name.isEmpty() ? a.info.get("tel").asText() : name;
    }

    /** 验证码：替身服务器也替短信网关，把要发的短信打印在控制台上；验证码只留在服务器上 */
    void code(String tel) {
        String c = String.format("%06d", new Random().nextInt(1000000));
        codes.put(tel, c);
        System.out.println("短信 " + tel + "：【兼职】验证码 " + c);
    }

    /** 核对发到 tel 的验证码，用过作废 */
    void checkCode(String tel, String given) {
        if (given == null || !given.equals(codes.get(tel))) throw new Refuse("验证码不正确");
        codes.remove(tel);
    }

    void seq(Acct a, int flag, BigDecimal amount) {
        a.balance = flag == 0 ? a.balance.add(amount) : a.balance.subtract(amount);
        a.seqs.addObject().put("subAccountSeqDsn", id()).put("subAccountDsn", a.info.get("userDsn").asText())
                .put("seqflag", flag).put("amount", amount).put("createTime", now());
    }

    void rate(Acct a, int score) {
        ObjectNode p = (ObjectNode) a.info.get("point");
        p.put("num", p.get("num").asInt() + 1).put("total", p.get("total").asInt() + score).put("badNum", p.get("badNum").asInt() + (score < 3 ? 1 : 0));
    }

    ArrayNode labels(String set, List<String> ids) {
        ArrayNode a = om.createArrayNode();
        for (JsonNode l : ref.get(set)) if (ids.contains(l.get("id").asText())) a.add(l);
        return a;
    }

    // ---------- 订单、报名、工作 ----------

    ObjectNode order(String dsn) {
        ObjectNode o = dsn == null ? null : orders.get(dsn);
        if (o == null) throw new Refuse("订单不存在");
        return o;
    }

    ObjectNode myOrder(Q q, String dsn) {
        ObjectNode o = order(dsn);
        if (!o.get("userDsn").asText().equals(q.me().info.get("userDsn").asText())) throw new Refuse("不是您发布的订单");
        return o;
    }

    ObjectNode orderOfItem(String itemDsn) {
        for (ObjectNode o : orders.values()) for (JsonNode i : o.get("items")) if (i.get("orderItemDsn").asText().equals(itemDsn)) return o;
        throw new Refuse("订单不存在");
    }

    /** 最后一个工作日过去的招聘中订单即结束 */
    void tick() {
        for (ObjectNode o : orders.values()) {
            JsonNode d = o.get("jobDate");
            if (o.get("state").asInt() == 1 && day(d.get(d.size() - 1).asLong()).isBefore(LocalDate.now()))
                o.put("state", 3).put("updateTime", now());
        }
    }

    ObjectNode orderOut(ObjectNode o) {
        ObjectNode r = o.deepCopy();
        Acct pub = users.get(o.get("userDsn").asText());
        for (JsonNode t : ref.get("orderTypes")) if (t.get("orderTypeDsn").asText().equals(o.get("jobType").asText())) r.set("orderType", t);
        r.set("point", pub.info.get("point"));
        r.put("name", orTel(pub, txt(pub.info, "name"))).put("tel", pub.info.get("tel").asText()); // 联系人：发布者本人的姓名，没有时用手机号
        if (pub.info.path("publishType").asInt() > 1) r.put("recruitName", txt(pub.info.get("userInfoRecruit"), "name"));
        int n = 0;
        for (ObjectNode x : orders.values()) if (x.get("userDsn").equals(o.get("userDsn")) && x.get("state").asInt() == 1) n++;
        r.put("recruitCount", n).put("orderItemDsn", o.get("items").get(0).get("orderItemDsn").asText())
                .put("orderDt", o.get("jobDate").get(0).asLong()).put("start", 0);
        return r;
    }

    /** 取消已支付的职位退回的钱：未用的订单金额，扣除已录用者的工资与保险，以及兼职者预付的保险保证金 */
    BigDecimal refund(ObjectNode o) {
        BigDecimal back = o.get("paymentAmount").decimalValue(), ins = o.get("insPrice").decimalValue();
        for (ObjectNode r : requests.values())
            if (r.get("orderHeadDsn").equals(o.get("orderHeadDsn")) && r.get("optCFlag").asInt() == 1) {
                BigDecimal days = new BigDecimal(r.get("jobDate").size());
                back = back.subtract(o.get("price").decimalValue().multiply(days));
                if (r.get("payFalg").asInt() == 3) back = back.subtract(ins.multiply(days)); // 含在订单中的保险（录用时即已付）或兼职者预付的
            }
        return back;
    }

    int agreed(ObjectNode o) {
        int n = 0;
        for (ObjectNode r : requests.values()) if (r.get("orderHeadDsn").equals(o.get("orderHeadDsn")) && r.get("optCFlag").asInt() == 1) n++;
        return n;
    }

    ObjectNode work(ObjectNode req) {
        String w = txt(req, "workDsn");
        return w == null ? null : works.get(w);
    }

    ObjectNode reqOf(ObjectNode w) {
        return requests.get(w.get("workRequestDsn").asText());
    }

    ObjectNode myWork(Q q, String dsn) {
        ObjectNode w = dsn == null ? null : works.get(dsn);
        if (w == null) throw new Refuse("工作不存在");
        myOrder(q, w.get("orderHeadDsn").asText());
        return w;
    }

    ObjectNode reqOut(ObjectNode r) {
        ObjectNode o = r.deepCopy(), w = work(r);
        Acct u = users.get(r.get("userDsn").asText());
        o.set("userinfo", pub(u));
        o.set("point", u.info.get("point"));
        o.set("orderHead", orderOut(orders.get(r.get("orderHeadDsn").asText())));
        o.put("paynumber", r.get("jobDate").size());
        o.put("price", w != null ? w.get("amount").decimalValue() : orders.get(r.get("orderHeadDsn").asText()).get("price").decimalValue().multiply(new BigDecimal(r.get("jobDate").size())));
        if (w != null) o.set("work", w);
        return o;
    }

    /** 求职者行程里的一条工作：订单 + 该工作的评价 */
    ObjectNode workOut(ObjectNode w) {
        ObjectNode o = orders.get(w.get("orderHeadDsn").asText()), r = orderOut(o), as = assesses.get(w.get("assDsn").asText());
        r.put("workDsn", w.get("workDsn").asText()).put("workAssessDsn", as.get("workAssessDsn").asText()).put("uDsn", o.get("userDsn").asText())
                .put("orderDt", w.get("jobDate").asLong()).put("start", w.get("discuState").asInt() >= 2 ? w.get("discuState").asInt() : 0);
        r.set("workAssess", as);
        r.set("li", as.has("lablistC") ? as.get("lablistC") : om.createArrayNode());
        return r;
    }

    static boolean settled(ObjectNode w) {
        return w.get("payCFlag").asInt() == 1 || w.get("loginCFlag").asInt() == 2 || w.get("discuState").asInt() >= 2;
    }

    static boolean open(ObjectNode w) {
        return !settled(w) && w.get("discuState").asInt() == 0;
    }

    static boolean started(ObjectNode w) {
        return !LocalDate.now().isBefore(day(w.get("jobDate").asLong()));
    }

    boolean insured(ObjectNode w) {
        return reqOf(w).get("payFalg").asInt() == 3;
    }

    boolean toEvaluate(ObjectNode w, String side) {
        return settled(w) && w.get("loginCFlag").asInt() != 2 && !assesses.get(w.get("assDsn").asText()).has("assess" + side + "Time");
    }

    List<ObjectNode> worksOf(ObjectNode o) {
        List<ObjectNode> l = new ArrayList<>();
        for (ObjectNode w : works.values()) if (w.get("orderHeadDsn").equals(o.get("orderHeadDsn"))) l.add(w);
        return l;
    }

    ArrayNode myWorks(Q q, Predicate<ObjectNode> f) {
        String me = q.me().info.get("userDsn").asText();
        ArrayNode a = om.createArrayNode();
        for (ObjectNode w : newest(works.values(), w -> w.get("userDsn").asText().equals(me) && f.test(w))) a.add(workOut(w));
        return a;
    }

    ArrayNode myRequests(Q q, Predicate<ObjectNode> f) {
        String me = q.me().info.get("userDsn").asText();
        ArrayNode a = om.createArrayNode();
        for (ObjectNode r : newest(requests.values(), r -> r.get("userDsn").asText().equals(me) && f.test(r))) a.add(reqOut(r));
        return a;
    }

    /** 招聘方自己的订单 */
    ArrayNode myOrders(Q q, Predicate<ObjectNode> f) {
        String me = q.me().info.get("userDsn").asText();
        ArrayNode a = om.createArrayNode();
        for (ObjectNode o : newest(orders.values(), o -> o.get("userDsn").asText().equals(me) && f.test(o))) a.add(orderOut(o));
        return a;
    }

    /** 招聘方的订单中有满足条件的工作 */
    ArrayNode ordersWithWork(Q q, Predicate<ObjectNode> f) {
        return myOrders(q, o -> worksOf(o).stream().anyMatch(f));
    }

    void markPaid(ObjectNode o) {
        o.put("state", 1).put("payStatus", 2).put("payTime", now()).put("updateTime", now());
    }

    /** 结清一份工作：给求职者付 pay，余下的退给招聘方 */
    void settle(ObjectNode w, BigDecimal pay) {
        BigDecimal back = w.get("amount").decimalValue().subtract(pay);
        if (pay.signum() > 0) seq(users.get(w.get("userDsn").asText()), 0, pay);
        if (back.signum() > 0) seq(users.get(orders.get(w.get("orderHeadDsn").asText()).get("userDsn").asText()), 0, back);
        w.put("updateTime", now());
    }

    String pay(Runnable paid) {
        // The trade number is made locally from the clock followed by the id counter; with
        // UnionPay, a tn is issued by UnionPay's server for each order.
        String no = String.valueOf(now()) + id();
        payments.put(no, paid);
        return no;
    }

    // ---------- 旧版本的接口（jobs.md §5.4-5.5） ----------

    final Map<String, ArrayNode> messages = new HashMap<>(); // 兼职的留言：orderHeadDsn -> [LeaveMessage]
    final Map<String, Set<String>> collects = new HashMap<>(); // 收藏的兼职：userDsn -> orderHeadDsn

    /** 旧版本的成功应答：{flag:true, obj:msg, result:msg} */
    static ObjectNode oldOk(String msg) {
        return om.createObjectNode().put("flag", true).put("obj", msg).put("result", msg);
    }

    /** 旧版本的类型编号（data.json 的 oldDsn），没有时用程序的编号 */
    static String oldType(JsonNode t) {
        return t.has("oldDsn") ? t.get("oldDsn").asText() : t.get("orderTypeDsn").asText();
    }

    JsonNode typeOf(ObjectNode o) {
        for (JsonNode t : ref.get("orderTypes")) if (t.get("orderTypeDsn").asText().equals(o.get("jobType").asText())) return t;
        throw new Refuse("兼职类型不存在");
    }

    /** 程序的订单写成旧版本的 PartTimeEntity */
    ObjectNode partTime(ObjectNode o) {
        Acct pub = users.get(o.get("userDsn").asText());
        return om.createObjectNode().put("dsn", o.get("orderHeadDsn").asText()).put("jobDsn", o.get("orderHeadDsn").asText()).put("jobOrderTitle", o.get("title").asText())
                .put("jobType", oldType(typeOf(o))).put("jobTypeName", typeOf(o).get("typeName").asText()).put("jobDtType", o.get("jobDtType").asInt())
                .put("area", o.get("cityCode").asInt()).put("jobPlace", txt(o, "detailAddress")).put("jobDescription", txt(o, "description"))
                .put("mapLatitude", txt(o, "mapLatitude")).put("mapLongitude", txt(o, "mapLongitude")).put("price", o.get("price").decimalValue())
                .put("salartyType", o.get("salartyType").asInt()).put("num", o.get("num").asInt()).put("dateNum", o.get("dayNum").asInt())
                .put("startDt", o.get("startDt").asLong()).put("endDt", o.get("endDt").asLong()).put("crtDt", o.get("createTime").asLong())
                .put("jobState", o.get("state").asInt()).put("userDsn", o.get("userDsn").asText()).put("userName", nameOf(pub))
                .put("jobContacts", txt(pub.info, "name")).put("jobTel", pub.info.get("tel").asText());
    }

    /** 兼职大厅：招聘中的兼职按区域（0 为不限，城市或其下的区）、类型、种类筛选，index/size 分页，count 为总数 */
    ObjectNode hall(Q q) {
        String area = q.s("jobOrder.area"), type = q.s("jobOrder.jobType"), dt = q.s("jobOrder.jobDtType");
        List<ObjectNode> l = newest(orders.values(), o -> o.get("state").asInt() == 1 && !day(o.get("jobDate").get(0).asLong()).isBefore(LocalDate.now())
                && (area == null || area.isEmpty() || area.equals("0") || inCity(o.get("cityCode").asText(), area))
                && (type == null || type.isEmpty() || type.equals(o.get("jobType").asText()) || type.equals(oldType(typeOf(o))))
                && (dt == null || dt.isEmpty() || dt.equals("0") || dt.equals(o.get("jobDtType").asText())));
        int index = q.s("index") == null ? 1 : num(q.s("index"), "页码不正确"), size = q.s("size") == null ? l.size() : num(q.s("size"), "每页条数不正确");
        ObjectNode a = data();
        for (ObjectNode o : l.subList(Math.min(l.size(), (index - 1) * size), Math.min(l.size(), index * size))) ((ArrayNode) a.get("obj").get("data")).add(partTime(o));
        ((ObjectNode) a.get("obj")).put("count", l.size());
        return a;
    }

    /** 登录、注册、找回密码、兼职大厅、兼职详情 */
    void oldRoutes() {
        old("login_phone", q -> {
            Acct a = byName(q.need("data.userName"));
            if (a == null || !pwdOk(a, q.s("data.pwd"))) throw new Refuse("用户名或密码错误");
            if (!String.valueOf(a.type).equals(q.s("data.userType"))) throw new Refuse("该账号是招聘方账号");
            login(q, a);
            JsonNode u = a.info.get("user");
            return data(om.createObjectNode().put("dsn", u.get("userDsn").asText()).put("token", u.get("token").asText()).put("userName", u.get("username").asText())
                    .put("userType", a.type).put("userState", u.get("status").asInt()).put("headImg", txt(a.info, "headPic")).put("crtDt", u.get("createTime").asText()));
        });
        old("verifyCode_phoneInfo", q -> {
            code(q.need("bank.tel"));
            return oldOk("验证码已发送");
        });
        old("register_phoneInfo", q -> { // 求职者，按程序的注册
            q.p.put("username", q.need("data.userName")).put("password", q.need("data.pwd")).put("tel", q.need("memeber.tel")).put("userType", "0").put("verifyCode", q.s("data.verify"));
            calls.get("index-register").run(q);
            byName(q.s("username")).info.put("name", q.s("memeber.name")).put("email", q.s("memeber.email"));
            return oldOk("注册成功");
        });
        old("verification_phoneInfo", q -> {
            Acct a = byName(q.need("data.userName"));
            if (a == null || !a.info.get("tel").asText().equals(q.s("memeber.tel"))) throw new Refuse("用户名与手机号不符");
            code(a.info.get("tel").asText());
            return oldOk("验证码已发送");
        });
        old("getCreditScore_phoneInfo", q -> { // 找回密码：核对验证码，存旧版本送来的 MD5
            Acct a = byName(q.need("data.userName"));
            if (a == null) throw new Refuse("用户不存在");
            checkCode(a.info.get("tel").asText(), q.s("data.verify"));
            ((ObjectNode) a.info.get("user")).put("password", q.need("data.pwd"));
            return oldOk("修改成功");
        });
        old("list_name", q -> {
            ArrayNode a = om.createArrayNode();
            for (JsonNode t : ref.get("orderTypes")) a.addObject().put("dsn", oldType(t)).put("jobTypeName", t.get("typeName").asText());
            return (ObjectNode) om.createObjectNode().put("flag", true).set("obj", a);
        });
        old("areaIdList_name", q -> {
            JsonNode d = ref.get("districts").get(q.need("data.parent"));
            return (ObjectNode) om.createObjectNode().put("flag", true).set("obj", d == null ? om.createArrayNode() : d);
        });
        old("index_phone", this::hall);
        old("cityOrders_phone", this::hall);
        old("findarea_phone", q -> {
            for (JsonNode c : ref.get("cities")) if (c.get("name").asText().equals(q.need("area.name"))) return data(c);
            throw new Refuse("没有该城市");
        });

        // 兼职详情
        old("findJR_phoneOrder", q -> { // 已签约（被录用）的人
            ObjectNode o = order(q.need("jobR.jobDsn")), a = data();
            for (ObjectNode r : requests.values())
                if (r.get("orderHeadDsn").equals(o.get("orderHeadDsn")) && r.get("optCFlag").asInt() == 1)
                    ((ArrayNode) a.get("obj").get("data")).addObject().put("userDsn", r.get("userDsn").asText()).put("name", nameOf(users.get(r.get("userDsn").asText())));
            ((ObjectNode) a.get("obj")).put("count", agreed(o));
            return a;
        });
        old("showMessageList_phoneOrder", q -> {
            ArrayNode l = messages.get(order(q.need("message.jobDsn")).get("orderHeadDsn").asText());
            ObjectNode a = data();
            if (l != null) ((ArrayNode) a.get("obj").get("data")).addAll(l);
            return a;
        });
        old("addMessage_phoneOrder", q -> {
            Acct me = q.me();
            String job = order(q.need("message.jobDsn")).get("orderHeadDsn").asText();
            messages.computeIfAbsent(job, k -> om.createArrayNode()).addObject().put("dsn", id()).put("jobDsn", job).put("userDsn", me.info.get("userDsn").asText())
                    .put("userName", nameOf(me)).put("headImg", txt(me.info, "headPic")).put("content", q.need("message.content")).put("crtDt", now());
            return oldOk("留言成功");
        });
        old("signUp_phoneOrder", q -> { // 按程序的报名，报全部工作日期
            ObjectNode o = order(q.need("jobR.jobDsn"));
            q.p.put("orderDsn", o.get("orderHeadDsn").asText()).set("jobDate", o.get("jobDate"));
            calls.get("request-signUp").run(q);
            return oldOk("报名成功");
        });
        old("collectJobOrder_phoneInfo", q -> {
            Acct me = q.me();
            String job = order(q.need("data.dsn")).get("orderHeadDsn").asText();
            if (!collects.computeIfAbsent(me.info.get("userDsn").asText(), k -> new LinkedHashSet<>()).add(job)) throw new Refuse("已收藏");
            return oldOk("收藏成功");
        });
        old("checkCollections_phoneInfo", q -> {
            Set<String> c = collects.get(q.me().info.get("userDsn").asText());
            if (c == null || !c.contains(q.need("data.dsn"))) throw new Refuse("未收藏");
            return oldOk("已收藏");
        });
        old("save_phoneComplaint", q -> {
            q.me();
            order(q.need("data.jobDsn"));
            q.need("data.description");
            complaints.add(q.p);
            return oldOk("投诉成功");
        });
    }

    /** 个人中心 */
    void oldPersonRoutes() {
        List<JsonNode> feedbacks = new ArrayList<>();
        // 我的申请：全部、报名中、已录用、已到岗（签到过）、已结算；待确认的录用（保险未付）
        old("viewAll_phoneOrder", q -> applies(q, r -> true));
        old("viewSinUp_phoneOrder", q -> applies(q, r -> r.get("optCFlag").asInt() == 0));
        old("viewEmploy_phoneOrder", q -> applies(q, r -> work(r) != null && open(work(r)) && work(r).path("loginMFlag").asInt() != 1));
        old("viewSign_phoneOrder", q -> applies(q, r -> work(r) != null && open(work(r)) && work(r).path("loginMFlag").asInt() == 1));
        old("viewBalance_phoneOrder", q -> applies(q, r -> work(r) != null && settled(work(r))));
        old("viewWaitConfirm_phoneOrder", q -> applies(q, this::toConfirm));
        // 旧版的保险支付：取支付宝订单（同 pay-confirmSafe），提交支付宝的结果，确认兼职
        old("getPayData_phoneOrder", q -> {
            q.p.putArray("dsns").add(q.need("jobR.jobDsn"));
            return (ObjectNode) om.createObjectNode().put("flag", true).set("obj", om.readTree(calls.get("pay-confirmSafe").run(q).get("info").asText()));
        });
        old("payNotify_phoneOrder", q -> { // 支付宝的结果 resultStatus 为 9000 且 success="true" 才算支付
            String r = q.need("data.result");
            Matcher m = Pattern.compile("out_trade_no=\"([^\"]*)\"").matcher(r);
            // The result string is taken as the client posts it, and the sign that Alipay puts in
            // its result is not verified.
            if (!r.contains("resultStatus={9000}") || !r.contains("success=\"true\"") || !m.find()) throw new Refuse("支付未完成");
            Runnable paid = payments.remove(m.group(1));
            if (paid == null) throw new Refuse("支付单不存在");
            paid.run();
            return oldOk("支付成功");
        });
        old("confirm_phoneOrder", q -> {
            String me = q.me().info.get("userDsn").asText(), job = q.need("jobR.jobDsn");
            for (ObjectNode r : requests.values())
                if (r.get("orderHeadDsn").asText().equals(job) && r.get("userDsn").asText().equals(me) && r.get("optCFlag").asInt() == 1) {
                    if (r.get("payFalg").asInt() != 3) throw new Refuse("请先支付保险");
                    return oldOk("确认成功");
                }
            throw new Refuse("没有录用的兼职");
        });
        old("cancel_phoneOrder", q -> { // 兼职者放弃录用：报名和工作一起撤销
            String me = q.me().info.get("userDsn").asText(), job = q.need("jobR.jobDsn");
            for (ObjectNode r : requests.values())
                if (r.get("orderHeadDsn").asText().equals(job) && r.get("userDsn").asText().equals(me) && toConfirm(r)) {
                    ObjectNode w = works.remove(r.get("workDsn").asText());
                    assesses.remove(w.get("assDsn").asText());
                    requests.remove(r.get("workRequestDsn").asText());
                    return personOk("已取消");
                }
            throw new Refuse("没有待确认的兼职");
        });
        // 签到
        old("list_phoneWork", q -> data(myOwnWorks(q, w -> open(w) && started(w)).stream().map(this::personWork).toArray(JsonNode[]::new)));
        old("sign_phoneWork", q -> {
            ObjectNode w = works.get(q.need("jobW.dsn"));
            if (w == null || !w.get("userDsn").equals(q.me().info.get("userDsn")) || !open(w) || !started(w)) throw new Refuse("该工作不能签到");
            w.put("loginMFlag", 1).put("updateTime", now());
            return personOk("签到成功");
        });
        // 磋商：旧版的状态 1 成功、2 失败、3 磋商中；同意 1、拒绝 2
        old("consultationList_phoneWorkOrder", q -> data(myOwnWorks(q, w -> w.get("discuState").asInt() >= 1).stream().map(w -> {
            Acct boss = users.get(orders.get(w.get("orderHeadDsn").asText()).get("userDsn").asText());
            return om.createObjectNode().put("dsn", w.get("workDsn").asText()).put("jobDsn", w.get("orderHeadDsn").asText()).put("name", nameOf(boss))
                    .put("title", txt(orders.get(w.get("orderHeadDsn").asText()), "title")).put("discuCausation", txt(w, "cau"))
                    .put("amt", w.get("amount").decimalValue()).put("discuAmt", w.get("num").decimalValue())
                    .put("discuState", new int[]{0, 3, 1, 2}[w.get("discuState").asInt()]).put("discuStartDt", w.get("updateTime").asLong())
                    .put("updDt", w.get("updateTime").asLong());
        }).toArray(JsonNode[]::new)));
        old("agreeOrRefuse_phoneWorkOrder", q -> {
            String s = q.need("data.discuState");
            if (!s.equals("1") && !s.equals("2")) throw new Refuse("磋商状态不正确");
            q.p.put("workDsn", q.need("data.dsn"));
            negotiated(q, s.equals("1") ? 2 : 3);
            return personOk(s.equals("1") ? "已同意磋商" : "已拒绝磋商");
        });
        // 评价企业：旧版评分 0-4，存为 1-5 星
        old("findDai_phoneWork", q -> data(myOwnWorks(q, w -> toEvaluate(w, "M")).stream().map(this::personWork).toArray(JsonNode[]::new)));
        old("findYi_phoneWork", q -> data(myOwnWorks(q, w -> assesses.get(w.get("assDsn").asText()).has("assessMTime")).stream().map(this::personWork).toArray(JsonNode[]::new)));
        old("upAssessm_phoneWork", q -> {
            ObjectNode w = works.get(q.need("jobW.dsn"));
            int score = num(q.need("jobW.assessMNo"), "评分不正确") + 1;
            if (w == null || !w.get("userDsn").equals(q.me().info.get("userDsn"))) throw new Refuse("评价不存在");
            if (!toEvaluate(w, "M")) throw new Refuse("该工作不能评价");
            if (score < 1 || score > 5) throw new Refuse("评分不正确");
            ObjectNode as = assesses.get(w.get("assDsn").asText()).put("assessM", q.s("jobW.assessM")).put("assessMNo", score).put("assessMTime", now());
            as.set("lablistM", om.createArrayNode());
            rate(users.get(orders.get(w.get("orderHeadDsn").asText()).get("userDsn").asText()), score);
            return personOk("评价成功");
        });
        // 一键出险、报警
        old("findNowWork_phoneWork", q -> data(myOwnWorks(q, w -> !settled(w)).stream()
                .map(w -> om.createObjectNode().put("dsn", w.get("workDsn").asText()).put("title", txt(orders.get(w.get("orderHeadDsn").asText()), "title")))
                .toArray(JsonNode[]::new)));
        old("beInDanger_phoneWork", q -> {
            q.p.put("workDsn", q.need("jobW.dsn")).put("insMNote", q.s("jobW.insMNote"));
            return personOk(distress(q, "insM").get("info").asText());
        });
        old("alarm_phoneWork", q -> {
            q.p.put("workDsn", q.need("jobW.dsn")).put("alarmMNote", q.s("jobW.alarmMNote"));
            return personOk(distress(q, "alarmM").get("info").asText());
        });
        // 个人资料、门钉
        old("viewSimpleInfo_phoneInfo", q -> {
            q.me();
            Acct a = user(q.need("memeber.uuDsn"));
            JsonNode p = a.info.get("userInfoPersonal");
            return data(om.createObjectNode().put("namePath", txt(a.info, "headPic")).put("name", txt(a.info, "name")).put("sex", txt(a.info, "sex"))
                    .put("height", txt(p, "height")).put("school", txt(p, "university")).put("introduce", txt(p, "personalProfile"))
                    .put("workExperience", txt(p, "workingExperience")));
        });
        old("findPoint_phone", q -> data(q.me().info.get("point")));
        // 收藏的兼职
        old("findMyCollections_phoneInfo", q -> {
            Set<String> c = collects.getOrDefault(q.me().info.get("userDsn").asText(), Collections.emptySet());
            ObjectNode a = data(newest(orders.values(), o -> c.contains(o.get("orderHeadDsn").asText())).stream().map(this::partTime).toArray(JsonNode[]::new));
            ((ObjectNode) a.get("obj")).put("count", a.get("obj").get("data").size());
            return a;
        });
        old("cancleCollection_phoneInfo", q -> {
            Set<String> c = collects.get(q.me().info.get("userDsn").asText());
            if (c == null || !c.remove(order(q.need("data.dsn")).get("orderHeadDsn").asText())) throw new Refuse("未收藏");
            return oldOk("取消成功");
        });
        // 头像、简历
        old("upHead_phoneInfo", q -> {
            Acct me = q.me();
            if (!q.upload.containsKey("file")) throw new Refuse("请选择头像");
            me.info.put("headPic", q.upload.get("file"));
            return data(personUser(me));
        });
        old("memeberInfo_phoneInfo", q -> {
            Acct me = q.me();
            JsonNode p = me.info.get("userInfoPersonal");
            ObjectNode r = om.createObjectNode().put("name", txt(me.info, "name")).put("tel", txt(me.info, "tel")).put("idNumberShow", txt(me.info, "idNumberShow"))
                    .put("sex", txt(me.info, "sex")).put("birthday", txt(me.info, "birthday")).put("identityPic", txt(me.info, "identityUrl"))
                    .put("identitybackPic", txt(me.info, "identitybackUrl")).put("status", p.get("status").asInt());
            for (String k : new String[]{"university", "height", "weight", "personalProfile", "workingExperience", "jobIntention"}) r.put(k, txt(p, k));
            return data(r);
        });
        old("upmemeberInfo_phoneInfo", q -> {
            Acct me = q.me();
            ObjectNode p = (ObjectNode) me.info.get("userInfoPersonal");
            q.need("memeber.name");
            for (String k : new String[]{"name", "tel", "idNumberShow", "birthday"}) if (q.s("memeber." + k) != null) me.info.put(k, q.s("memeber." + k));
            for (String k : new String[]{"university", "height", "weight", "personalProfile", "workingExperience", "jobIntention"})
                if (q.s("memeber." + k) != null) p.put(k, q.s("memeber." + k));
            if (q.s("memeber.sex") != null) me.info.put("sex", num(q.s("memeber.sex"), "性别不正确"));
            if (q.upload.containsKey("file")) me.info.put("identityUrl", q.upload.get("file"));
            if (q.upload.containsKey("fileback")) me.info.put("identitybackUrl", q.upload.get("fileback"));
            p.put("status", 1);
            return personOk("保存成功");
        });
        // 银行卡：与程序的绑定银行卡是同一张
        old("bankInfo_phoneInfo", q -> {
            Acct me = q.me();
            if (me.cardNo == null) return data((JsonNode) null);
            return data(om.createObjectNode().put("dsn", txt(me.card, "subAccountBindCardDsn")).put("bankCard", me.cardNo).put("bank", txt(me.card, "bankname"))
                    .put("name", txt(me.card, "bankcardname")).put("documentNumber", txt(me.card, "documentNumber")).put("tel", txt(me.card, "tel")));
        });
        old("saveBank_phoneInfo", q -> {
            Acct me = q.me();
            String no = q.need("bank.bankCard");
            if (!no.matches("\\d{12,19}")) throw new Refuse("银行卡号不正确");
            checkCode(q.s("bank.tel"), q.s("bank.verify"));
            me.cardNo = no;
            me.card = om.createObjectNode().put("subAccountBindCardDsn", id()).put("subAccountDsn", me.info.get("userDsn").asText()).put("cardType", 0)
                    .put("bankname", q.s("bank.bank")).put("bankcardno", no.substring(no.length() - 4)).put("bankcardname", q.s("bank.name"))
                    .put("documentNumber", q.s("bank.documentNumber")).put("tel", q.s("bank.tel")).put("createTime", now());
            return personOk("保存成功");
        });
        // 修改密码（MD5）、意见反馈、版本
        old("getVersion_phone", q -> data(ref.get("release")));
        old("changePwd_phoneInfo", q -> {
            Acct me = q.me();
            if (!pwdOk(me, q.s("data.pwd"))) throw new Refuse("原密码错误");
            ((ObjectNode) me.info.get("user")).put("password", q.need("data.newPwd"));
            return personOk("修改成功");
        });
        old("save_phoneFeedBack", q -> {
            q.me();
            q.need("data.description");
            feedbacks.add(q.p);
            return personOk("提交成功");
        });
    }

    /** 旧版的成功答复：{"flag":true,"obj":{"data":[msg]}} */
    static ObjectNode personOk(String msg) {
        return data(om.getNodeFactory().textNode(msg));
    }

    /** 旧版的 UserEntity */
    static ObjectNode personUser(Acct a) {
        JsonNode u = a.info.get("user");
        return om.createObjectNode().put("dsn", u.get("userDsn").asText()).put("token", u.get("token").asText()).put("userName", u.get("username").asText())
                .put("headImg", txt(a.info, "headPic")).put("userState", a.info.get("userInfoPersonal").get("status").asInt()).put("userType", a.type);
    }

    /** 自己的报名，按报名时间，保险费按报名天数 */
    ObjectNode applies(Q q, Predicate<ObjectNode> f) {
        String me = q.me().info.get("userDsn").asText();
        return data(newest(requests.values(), r -> r.get("userDsn").asText().equals(me) && f.test(r)).stream().map(r -> {
            ObjectNode o = orders.get(r.get("orderHeadDsn").asText());
            return partTime(o).put("crtDt", r.get("createTime").asLong())
                    .put("insuranceTotal", o.get("insPrice").decimalValue().multiply(new BigDecimal(r.get("jobDate").size())));
        }).toArray(JsonNode[]::new));
    }

    /** 已录用、保险未付、工作未开始结算 */
    boolean toConfirm(ObjectNode r) {
        return r.get("optCFlag").asInt() == 1 && r.get("payFalg").asInt() != 3 && open(work(r));
    }

    List<ObjectNode> myOwnWorks(Q q, Predicate<ObjectNode> f) {
        String me = q.me().info.get("userDsn").asText();
        return newest(works.values(), w -> w.get("userDsn").asText().equals(me) && f.test(w));
    }

    /** 旧版的 SignEntity / EvaluationEntity：一份工作及其评价（评分回到 0-4） */
    ObjectNode personWork(ObjectNode w) {
        ObjectNode as = assesses.get(w.get("assDsn").asText());
        return om.createObjectNode().put("dsn", w.get("workDsn").asText()).put("workDsn", w.get("workDsn").asText()).put("jobDsn", w.get("orderHeadDsn").asText())
                .put("jobName", txt(orders.get(w.get("orderHeadDsn").asText()), "title")).put("jobDt", w.get("jobDate").asLong()).put("uuDsn", w.get("userDsn").asText())
                .put("loginCFlag", w.get("loginCFlag").asInt()).put("loginMFlag", w.path("loginMFlag").asInt()).put("payCFlag", w.get("payCFlag").asInt())
                .put("assessM", txt(as, "assessM")).put("assessMNo", as.get("assessMNo").asInt() - 1).put("assessMDt", as.path("assessMTime").asLong())
                .put("assessC", txt(as, "assessC")).put("assessCNo", as.get("assessCNo").asInt() - 1).put("assessCDt", as.path("assessCTime").asLong());
    }

    // ---------- 接口 ----------

    void routes() {
        // 账户
        on("index-getVerifyCode", q -> {
            code(q.need("tel"));
            return ok("验证码已发送");
        });
        on("index-register", q -> {
            String username = q.need("username"), password = q.need("password");
            if (byName(username) != null) throw new Refuse("该用户已注册");
            checkCode(q.s("tel"), q.s("verifyCode"));
            Acct a = new Acct();
            a.type = "0".equals(q.s("userType")) ? 1 : 2; // 注册：0 求职者，其余为招聘方；登录：1 求职者，2 招聘方
            String dsn = id();
            a.info = om.createObjectNode().put("userInfoDsn", id()).put("userDsn", dsn).put("tel", q.s("tel")).put("publishType", 0).put("authStatus", 0).put("imId", dsn);
            a.info.putObject("point").put("pointDsn", id()).put("num", 0).put("total", 0).put("badNum", 0);
            a.info.putObject("user").put("userDsn", dsn).put("username", username).put("password", password).put("tel", q.s("tel"))
                    .put("token", UUID.randomUUID().toString()).put("userType", a.type).put("status", 1).put("createTime", now());
            a.info.putObject("userInfoPersonal").put("userInfoPersonalDsn", id()).put("userInfoDsn", a.info.get("userInfoDsn").asText()).put("status", 0);
            a.info.putObject("userInfoRecruit").put("userInfoRecruitDsn", id()).put("userInfoDsn", a.info.get("userInfoDsn").asText()).put("status", 0).put("authStatus", 0);
            users.put(dsn, a);
            tokens.put(a.info.get("user").get("token").asText(), dsn);
            return ok("注册成功");
        });
        on("index-login", q -> {
            Acct a = byName(q.need("username"));
            if (a == null) throw new Refuse("用户不存在");
            if (!pwdOk(a, q.s("password"))) throw new Refuse("密码错误");
            if (!String.valueOf(a.type).equals(q.s("userType"))) throw new Refuse(a.type == 1 ? "该账号是求职者账号" : "该账号是招聘方账号");
            login(q, a);
            return ok(a.info);
        });
        on("j_spring_security_check", q -> {
            Acct a = byName(q.need("j_username"));
            if (a == null || !pwdOk(a, q.s("j_password"))) throw new Refuse("用户名或密码错误");
            login(q, a);
            return ok("登录成功");
        });
        on("user-getUserInfo", q -> {
            Acct a = q.me();
            return ok(a.info, a.card);
        });
        on("index-updatePublishType", q -> {
            int t = num(q.need("userInfo.publishType"), "发布类型不正确");
            if (t < 1 || t > 3) throw new Refuse("发布类型不正确");
            q.me().info.put("publishType", t);
            return ok("设置成功");
        });
        on("user-getUserInfoByuserName", q -> {
            String n = q.need("username");
            Acct a = users.containsKey(n) ? users.get(n) : byName(n);
            if (a == null) throw new Refuse("用户不存在");
            return ok(ease(q, a));
        });
        on("user-getUserByuserNameList", q -> {
            Acct me = q.me();
            String dsn = me.info.get("userDsn").asText();
            Set<String> c = new LinkedHashSet<>(me.follows);
            for (Acct a : users.values()) if (a.follows.contains(dsn)) c.add(a.info.get("userDsn").asText());
            for (ObjectNode r : requests.values()) {
                String boss = orders.get(r.get("orderHeadDsn").asText()).get("userDsn").asText(), worker = r.get("userDsn").asText();
                if (boss.equals(dsn)) c.add(worker);
                if (worker.equals(dsn)) c.add(boss);
            }
            ArrayNode a = om.createArrayNode();
            for (String u : c) a.add(ease(q, users.get(u)));
            return ok(a);
        });

        // 资料（multipart）
        on("user-updatePersonal", q -> {
            ObjectNode u = fill(q);
            if (q.upload.containsKey("file")) u.put("headPic", q.upload.get("file"));
            ObjectNode p = ((ObjectNode) u.get("userInfoPersonal")).put("status", 1);
            // 求职意向：收到所选编号（逗号分隔），简历页读 jobIntention 等原值和 jobIn/cityIn 名称
            List<String> jobs = List.of(String.valueOf(txt(p, "jobInten")).split(",")), areas = List.of(String.valueOf(txt(p, "cityInten")).split(","));
            List<String> job = new ArrayList<>(), area = new ArrayList<>();
            for (JsonNode t : ref.get("orderTypes")) if (jobs.contains(t.get("orderTypeDsn").asText())) job.add(t.get("typeName").asText());
            for (JsonNode d : ref.get("districts")) for (JsonNode x : d) if (areas.contains(x.get("id").asText())) area.add(x.get("name").asText());
            if (p.has("jobInten")) p.put("jobIntention", txt(p, "jobInten")).put("jobIn", String.join(",", job));
            if (p.has("cityInten")) p.put("cityIntention", txt(p, "cityInten")).put("cityIn", String.join(",", area));
            if (p.has("priceInten")) p.put("priceIntention", txt(p, "priceInten"));
            return ok(u);
        });
        on("user-updateRecruit", q -> {
            ObjectNode u = fill(q);
            if (q.upload.containsKey("file")) ((ObjectNode) u.get("userInfoRecruit")).put("logo", q.upload.get("file"));
            ((ObjectNode) u.get("userInfoRecruit")).put("status", 1);
            return ok(u);
        });
        on("user-updateAuthPersonal", q -> {
            if (!q.upload.containsKey("file") || !q.upload.containsKey("fileback")) throw new Refuse("请上传身份证正反面照片");
            if (q.s("userinfo.name") == null || q.s("userinfo.idNumberShow") == null) throw new Refuse("请填写姓名和身份证号");
            ObjectNode u = fill(q);
            String id = u.get("idNumberShow").asText();
            // 资料齐全即进入待认证
            u.put("identityUrl", q.upload.get("file")).put("identitybackUrl", q.upload.get("fileback")).put("authStatus", 1)
                    .put("idNumberHide", id.length() > 7 ? id.substring(0, 3) + "***********".substring(0, id.length() - 7) + id.substring(id.length() - 4) : id);
            return ok(u);
        });

        // 兼职大厅、详情、报名、关注
        on("carousel-getCarouselImage", q -> {
            ArrayNode a = om.createArrayNode();
            for (JsonNode c : ref.get("carousels")) if (c.get("type").asText().equals(q.s("type") == null ? "0" : q.s("type"))) a.add(c);
            return ok(a);
        });
        on("order-getOrderTypes", q -> {
            q.me();
            return ok(ref.get("orderTypes"));
        });
        on("order-getCityTypes", q -> {
            JsonNode d = ref.get("districts").get(q.need("cityCode"));
            return ok(d == null ? om.createArrayNode() : d);
        });
        on("order-listOrders", q -> {
            String city = q.need("cityCode"), type = q.s("jobType"), price = q.s("price");
            int index = q.s("index") == null ? 1 : num(q.s("index"), "页码不正确");
            List<ObjectNode> l = newest(orders.values(), o -> o.get("state").asInt() == 1 && !day(o.get("jobDate").get(0).asLong()).isBefore(LocalDate.now())
                    && inCity(o.get("cityCode").asText(), city) && (type == null || type.isEmpty() || type.equals(o.get("jobType").asText()))
                    && (price == null || !price.matches("\\d+(\\.\\d+)?") || o.get("price").decimalValue().compareTo(new BigDecimal(price)) >= 0));
            ArrayNode a = om.createArrayNode();
            for (ObjectNode o : l.subList(Math.min(l.size(), (index - 1) * 10), Math.min(l.size(), index * 10))) a.add(orderOut(o));
            return ok(a);
        });
        on("order-getOrderDetails", q -> {
            ObjectNode o = order(q.need("orderHeadDsn"));
            String me = sessions.get(q.session);
            if (me == null || !me.equals(o.get("userDsn").asText())) o.put("count", o.get("count").asInt() + 1);
            return ok(orderOut(o), String.valueOf(agreed(o)));
        });
        on("request-signUp", q -> {
            Acct me = q.me();
            ObjectNode o = order(q.need("orderDsn"));
            List<String> dates = q.list("jobDate");
            if (o.get("state").asInt() != 1) throw new Refuse("该兼职已停止招聘");
            if (day(o.get("jobDate").get(0).asLong()).isBefore(LocalDate.now())) throw new Refuse("报名已截止");
            if (agreed(o) >= o.get("num").asInt()) throw new Refuse("该兼职已招满");
            if (dates.isEmpty()) throw new Refuse("请选择工作日期");
            String dsn = me.info.get("userDsn").asText();
            if (dsn.equals(o.get("userDsn").asText())) throw new Refuse("不能报名自己发布的兼职");
            for (ObjectNode r : requests.values())
                if (r.get("orderHeadDsn").equals(o.get("orderHeadDsn")) && r.get("userDsn").asText().equals(dsn) && r.get("optCFlag").asInt() != 2)
                    throw new Refuse("您已报名该兼职");
            ObjectNode r = om.createObjectNode().put("workRequestDsn", id()).put("orderHeadDsn", o.get("orderHeadDsn").asText())
                    .put("orderItemDsn", o.get("items").get(0).get("orderItemDsn").asText()).put("userDsn", dsn)
                    .put("optCFlag", 0).put("optMFlag", 0).put("payFalg", 0).put("createTime", now());
            ArrayNode d = r.putArray("jobDate");
            for (String s : dates) d.add(s.matches("\\d{9,}") ? day(Long.parseLong(s)).toString() : s);
            requests.put(r.get("workRequestDsn").asText(), r);
            return ok("报名成功");
        });
        on("relation-followCompany", q -> {
            Acct me = q.me(), c = user(q.need("relationDsn"));
            if (c == me) throw new Refuse("不能关注自己");
            String dsn = c.info.get("userDsn").asText();
            if (me.follows.remove(dsn)) return ok("取消关注成功");
            me.follows.add(dsn);
            return ok("关注成功");
        });
        on("relation-getMyRelationNo", q -> q.me().follows.contains(q.need("relationDsn")) ? ok("已关注") : no("未关注"));
        on("relation-getMyRelation", q -> {
            ArrayNode a = om.createArrayNode();
            for (String u : q.me().follows) a.add(pub(users.get(u)));
            return ok(a);
        });
        on("user-getCompanyDetails", q -> {
            Acct c = user(q.need("userDsn"));
            ArrayNode a = om.createArrayNode();
            for (ObjectNode o : newest(orders.values(), o -> o.get("userDsn").asText().equals(q.s("userDsn")))) {
                ObjectNode r = orderOut(o);
                ArrayNode l = r.putArray("list"); // 求职者对本单的评价
                for (ObjectNode w : worksOf(o)) {
                    ObjectNode as = assesses.get(w.get("assDsn").asText());
                    if (!as.has("assessMTime")) continue;
                    Acct u = users.get(w.get("userDsn").asText());
                    ObjectNode e = as.deepCopy().put("name", nameOf(u)).put("headPic", txt(u.info, "headPic"));
                    e.set("lablist", as.get("lablistM"));
                    l.add(e);
                }
                if (o.get("state").asInt() == 1 || l.size() > 0) a.add(r); // 招聘中的，和有评价的已结束职位
            }
            return ok(pub(c), a);
        });

        // 发布、支付
        on("order-getPublishHistory", q -> ok(myOrders(q, o -> true)));
        on("user-getBankPassword", q -> q.me().bankPassword != null ? ok("已设置支付密码") : no("未设置支付密码"));
        on("user-saveBankPassword", q -> {
            Acct me = q.me();
            String pw = q.need("bankpassword");
            if (me.bankPassword != null) throw new Refuse("支付密码已设置");
            if (!pw.matches("\\d{6}")) throw new Refuse("支付密码须为6位数字");
            me.bankPassword = pw;
            return ok("设置成功");
        });
        on("user-findBankPassword", q -> {
            Acct me = q.me();
            if (me.bankPassword == null) throw new Refuse("未设置支付密码");
            if (!me.bankPassword.equals(q.s("bankpassword"))) throw new Refuse("支付密码错误");
            return ok("密码正确");
        });
        on("user-forgetBankPassword", q -> {
            Acct me = q.me();
            if (me.cardNo == null || !me.cardNo.equals(q.s("bankcardno")) || !String.valueOf(txt(me.card, "bankcardname")).equals(q.s("bankcardname"))) throw new Refuse("银行卡信息不正确");
            checkCode(me.info.get("tel").asText(), q.s("verifycode"));
            me.bankPassword = null; // 可重新设置
            return ok("验证成功");
        });
        on("order-saveOrder", q -> {
            Acct me = q.me();
            String type = q.s("jobType");
            boolean known = false;
            for (JsonNode t : ref.get("orderTypes")) known |= t.get("orderTypeDsn").asText().equals(type);
            if (!known) throw new Refuse("请选择兼职类型");
            List<String> dates = q.list("jobDate");
            if (dates.isEmpty()) throw new Refuse("请选择工作日期");
            int n = num(q.need("num"), "招聘人数不正确"), payType = q.s("payType") == null ? 1 : num(q.s("payType"), "支付方式不正确");
            BigDecimal price = money(q.need("price")), ins = ref.get("insPrice").decimalValue();
            if (n < 1 || price.signum() <= 0) throw new Refuse("招聘人数和薪资须大于0");
            int tm = q.s("orderTm") == null ? 0 : num(q.s("orderTm"), "工作时长不正确"), salType = num(q.need("salartyType"), "薪资类型不正确");
            if (salType == 1 && tm < 1) throw new Refuse("工作时间不能小于一小时");
            String dsn = id();
            ObjectNode o = om.createObjectNode().put("orderHeadDsn", dsn).put("userDsn", me.info.get("userDsn").asText()).put("title", q.need("title"))
                    .put("jobType", type).put("jobDtType", 1).put("salartyType", salType)
                    .put("cityCode", num(q.need("cityCode"), "城市代码不正确")).put("detailAddress", q.s("detailAddress"))
                    .put("mapLatitude", q.s("mapLatitude")).put("mapLongitude", q.s("mapLongitude")).put("description", q.s("description"))
                    .put("price", price).put("num", n).put("dayNum", dates.size()).put("orderTm", tm)
                    .put("startDt", when(q.need("startDt"))).put("endDt", when(q.need("endDt"))).put("insPrice", ins).put("payType", payType)
                    .put("paymentAmount", price.add(payType == 1 ? ins : BigDecimal.ZERO).multiply(new BigDecimal(n * dates.size())))
                    .put("payStatus", 1).put("state", 0).put("deleteFlag", 1).put("count", 0).put("createTime", now()).put("updateTime", now());
            ArrayNode jd = o.putArray("jobDate"), items = o.putArray("items");
            for (String d : dates) {
                jd.add(when(d));
                items.addObject().put("orderItemDsn", id()).put("orderDsn", dsn).put("startDt", when(d)).put("num", n).put("status", 0).put("createTime", now());
            }
            orders.put(dsn, o);
            return ok(orderOut(o));
        });
        on("pay-orderByWallet", q -> {
            Acct me = q.me();
            List<ObjectNode> l = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (String d : q.list("dsns")) {
                ObjectNode o = myOrder(q, d);
                if (o.get("state").asInt() != 0) throw new Refuse("订单已支付或已取消");
                l.add(o);
                total = total.add(o.get("paymentAmount").decimalValue());
            }
            if (l.isEmpty()) throw new Refuse("请选择订单");
            if (me.balance.compareTo(total) < 0) throw new Refuse("余额不足");
            seq(me, 1, total);
            l.forEach(this::markPaid);
            return ok("支付成功");
        });
        on("pay-confirmOrder", q -> { // 银联：支付结果由 pay-notify 送来
            List<ObjectNode> l = new ArrayList<>();
            for (String d : q.list("dsns")) {
                ObjectNode o = myOrder(q, d);
                if (o.get("state").asInt() != 0) throw new Refuse("订单已支付或已取消");
                l.add(o);
            }
            if (l.isEmpty()) throw new Refuse("请选择订单");
            return ok(pay(() -> l.forEach(o -> { if (o.get("state").asInt() == 0) markPaid(o); })));
        });
        on("pay-confirmRecharge", q -> {
            Acct me = q.me();
            BigDecimal fee = money(q.need("totalFee"));
            if (fee.signum() <= 0) throw new Refuse("充值金额须大于0");
            return ok(pay(() -> seq(me, 0, fee)));
        });
        on("pay-confirmSafe", q -> { // 支付宝：支付结果由 pay-notify 送来
            Acct me = q.me();
            List<ObjectNode> l = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (String d : q.list("dsns"))
                for (ObjectNode r : requests.values())
                    if (r.get("orderHeadDsn").asText().equals(d) && r.get("userDsn").equals(me.info.get("userDsn")) && r.get("optCFlag").asInt() == 1 && r.get("payFalg").asInt() != 3) {
                        l.add(r);
                        total = total.add(orders.get(d).get("insPrice").decimalValue().multiply(new BigDecimal(r.get("jobDate").size())));
                    }
            if (l.isEmpty()) throw new Refuse("没有需要支付的保险");
            String no = pay(() -> l.forEach(r -> r.put("payFalg", 3)));
            String info = "out_trade_no=\"" + no + "\"&subject=\"兼职保险\"&total_fee=\"" + total + "\"";
            // The sign field is only the hex String.hashCode of orderInfo, not an RSA signature
            // made with a merchant key as Alipay's SDK expects.
            return ok(om.createObjectNode().put("orderInfo", info).put("sign", Integer.toHexString(info.hashCode())).put("totalFee", total)); // 替身签名
        });
        on("pay-notify", q -> { // 第三方支付的结果：tn（或 out_trade_no）+ pay_result=success
            // Any request that names a pending trade number with pay_result=success completes the
            // payment, and nothing checks a signature or the amount, unlike the notifications
            // UnionPay and Alipay send, which come signed.
            Runnable r = payments.get(q.s("tn") != null ? q.s("tn") : q.need("out_trade_no"));
            if (r == null) throw new Refuse("支付单不存在");
            if (!"success".equals(q.s("pay_result"))) return ok("未支付");
            payments.values().remove(r);
            r.run();
            return ok("支付成功");
        });
        on("auth-review", q -> { // 后台人工审核实名认证：tel + auth_result=pass（认证成功）或 fail（未通过）
            String result = q.need("auth_result"), tel = q.need("tel");
            if (!result.equals("pass") && !result.equals("fail")) throw new Refuse("审核结果只能是 pass 或 fail");
            for (Acct a : users.values())
                if (tel.equals(txt(a.info, "tel")) && a.info.get("authStatus").asInt() == 1) {
                    a.info.put("authStatus", result.equals("pass") ? 2 : 3);
                    return ok(result.equals("pass") ? "认证成功" : "认证未通过");
                }
            throw new Refuse("该手机号没有待审核的实名认证");
        });

        // 招聘方：职位、报名人员
        on("order-getWaitPayList", q -> ok(myOrders(q, o -> o.get("state").asInt() == 0)));
        on("order-getRecruitingList", q -> ok(myOrders(q, o -> o.get("state").asInt() == 1)));
        on("order-getEndedList", q -> ok(myOrders(q, o -> o.get("state").asInt() >= 2)));
        on("order-updateOrderStatus", q -> {
            ObjectNode o = myOrder(q, q.need("orderHeadDsn"));
            int s = o.get("state").asInt();
            if (s == 0) o.put("payStatus", 3);
            else if (s != 1) throw new Refuse("订单已结束");
            else {
                BigDecimal back = refund(o);
                if (back.signum() > 0) seq(q.me(), 0, back); // 没有剩余就不退，也不记 0 元的账
            }
            o.put("state", 2).put("updateTime", now());
            return ok(s == 0 ? "订单已取消" : "截止报名成功");
        });
        on("order-getStaffList", q -> {
            ObjectNode o = myOrder(q, q.need("orderHeadDsn"));
            ArrayNode a = om.createArrayNode();
            for (ObjectNode r : requests.values()) if (r.get("orderHeadDsn").equals(o.get("orderHeadDsn"))) a.add(reqOut(r));
            return ok(a);
        });
        on("request-agreeStaff", q -> {
            ObjectNode r = staff(q), o = orders.get(r.get("orderHeadDsn").asText());
            if (agreed(o) >= o.get("num").asInt()) throw new Refuse("招聘人数已满");
            String w = id(), as = id();
            r.put("optCFlag", 1).put("workDsn", w);
            if (o.get("payType").asInt() == 1) r.put("payFalg", 3); // 保险已含在招聘方的支付中
            works.put(w, om.createObjectNode().put("workDsn", w).put("workRequestDsn", r.get("workRequestDsn").asText())
                    .put("orderHeadDsn", o.get("orderHeadDsn").asText()).put("userDsn", r.get("userDsn").asText())
                    .put("jobDate", when(r.get("jobDate").get(0).asText())).put("amount", o.get("price").decimalValue().multiply(new BigDecimal(r.get("jobDate").size())))
                    .put("payCFlag", 0).put("payState", 0).put("loginCFlag", 0).put("discuState", 0).put("assDsn", as).put("createTime", now()).put("updateTime", now()));
            assesses.put(as, om.createObjectNode().put("workAssessDsn", as).put("orderItemDsn", r.get("orderItemDsn").asText()).put("workDsn", w)
                    .put("assessCNo", 0).put("assessMNo", 0).put("createTime", now()));
            return ok("已同意");
        });
        on("request-refuseStaff", q -> {
            staff(q).put("optCFlag", 2);
            return ok("已拒绝");
        });
        on("user-getStaffResume", q -> {
            Acct u = user(q.need("userDsn"));
            ArrayNode a = om.createArrayNode();
            for (ObjectNode w : newest(works.values(), w -> w.get("userDsn").asText().equals(q.s("userDsn")) && settled(w))) a.add(workOut(w));
            return ok(pub(u), a);
        });

        // 求职者行程
        on("request-getSignUpList", q -> ok(myRequests(q, r -> r.get("optCFlag").asInt() == 0 || r.get("optCFlag").asInt() == 1 && r.get("payFalg").asInt() != 3)));
        on("request-getWaitWorkList", q -> ok(myRequests(q, r -> work(r) != null && open(work(r)) && insured(work(r)) && !started(work(r)))));
        on("order-getWaitReceivables", q -> ok(myWorks(q, w -> open(w) && insured(w) && started(w))));
        // 待磋商：报名连同工作（磋商金额 num、原因 cau）
        on("order-getWaitManagerListM", q -> ok(myRequests(q, r -> work(r) != null && work(r).get("discuState").asInt() == 1)));
        on("order-getWaitEvaluateMList", q -> ok(myWorks(q, w -> toEvaluate(w, "M"))));
        on("order-getAllList", q -> ok(myWorks(q, w -> true)));
        on("complain-comment", q -> {
            q.me();
            order(q.need("orderDsn"));
            q.need("description");
            complaints.add(q.p);
            return ok("投诉成功");
        });

        // 招聘方：结算、评价
        on("order-getJobManagerList", q -> ok(ordersWithWork(q, StubServer::open)));
        on("order-getWaitManagerList", q -> ok(ordersWithWork(q, w -> w.get("discuState").asInt() == 1)));
        on("order-getWaitevaluate", q -> ok(ordersWithWork(q, w -> toEvaluate(w, "C"))));
        on("order-getWaitSuccess", q -> {
            ArrayNode a = myOrders(q, o -> !worksOf(o).isEmpty() && worksOf(o).stream().allMatch(w -> settled(w) && !toEvaluate(w, "C")));
            for (JsonNode x : a) { // 求职者对本单的评价，磋商结果
                ArrayNode l = ((ObjectNode) x).putArray("list");
                for (ObjectNode w : worksOf(orders.get(x.get("orderHeadDsn").asText()))) {
                    ObjectNode as = assesses.get(w.get("assDsn").asText());
                    if (w.get("discuState").asInt() >= 2) ((ObjectNode) x).put("start", w.get("discuState").asInt());
                    if (as.has("assessMTime")) {
                        Acct u = users.get(w.get("userDsn").asText());
                        ObjectNode e = as.deepCopy().put("name", nameOf(u)).put("headPic", txt(u.info, "headPic"));
                        e.set("lablist", as.get("lablistM"));
                        l.add(e);
                    }
                }
            }
            return ok(a);
        });
        on("work-payStaff", q -> {
            ObjectNode w = myWork(q, q.need("workDsn"));
            if (!open(w)) throw new Refuse("该工作不能支付");
            w.put("payCFlag", 1).put("payState", 2);
            settle(w, w.get("amount").decimalValue());
            return ok("支付成功");
        });
        on("work-absenteeism", q -> {
            ObjectNode w = myWork(q, q.need("workDsn"));
            if (!open(w)) throw new Refuse("该工作不能旷离");
            w.put("loginCFlag", 2);
            settle(w, BigDecimal.ZERO);
            return ok("旷离成功");
        });
        on("work-negotiation", q -> {
            ObjectNode w = myWork(q, q.need("workDsn"));
            BigDecimal n = money(q.need("num"));
            if (!open(w)) throw new Refuse("该工作不能磋商");
            if (n.signum() < 0 || n.compareTo(w.get("amount").decimalValue()) > 0) throw new Refuse("磋商金额不能大于工资");
            w.put("discuState", 1).put("discuDsn", id()).put("num", n).put("cau", q.s("cau")).put("updateTime", now());
            return ok("磋商申请已提交");
        });
        on("order-manageJob", q -> { // 订单下每个人的工作
            ArrayNode a = om.createArrayNode();
            for (ObjectNode w : worksOf(myOrder(q, q.need("orderHeadDsn")))) a.add(reqOut(reqOf(w)));
            return ok(a);
        });
        on("work-getWaitNegotiated", q -> { // 订单中有磋商的工作
            ObjectNode o = orderOfItem(q.need("orderItemDsn"));
            ArrayNode a = om.createArrayNode();
            for (ObjectNode w : worksOf(myOrder(q, o.get("orderHeadDsn").asText()))) if (w.get("discuState").asInt() >= 1) a.add(reqOut(reqOf(w)));
            return ok(a);
        });
        on("work-updateNegotiationSU", q -> negotiated(q, 2)); // 求职者同意磋商金额
        on("work-updateNegotiationNO", q -> negotiated(q, 3)); // 求职者不同意：按原工资结算
        on("order-getevaluate", q -> {
            ObjectNode o = orderOfItem(q.need("orderItemDsn"));
            myOrder(q, o.get("orderHeadDsn").asText());
            ArrayNode a = om.createArrayNode();
            for (ObjectNode w : worksOf(o)) if (toEvaluate(w, "C")) a.add(reqOut(reqOf(w)));
            return ok(a);
        });
        on("label-getLabelByTypeC", q -> ok(ref.get("labelsC")));
        on("label-getLabelByTypeM", q -> ok(ref.get("labelsM")));
        on("work-addEvaluateC", q -> {
            int score = num(q.need("assessCNo"), "评分不正确");
            List<ObjectNode> l = new ArrayList<>();
            for (String d : q.list("dsns")) {
                ObjectNode as = assesses.get(d);
                if (as == null) throw new Refuse("评价不存在");
                ObjectNode w = myWork(q, as.get("workDsn").asText());
                if (toEvaluate(w, "C")) l.add(as);
            }
            if (l.isEmpty()) throw new Refuse("没有可评价的人员");
            ArrayNode lab = labels("labelsC", q.list("labelId"));
            for (ObjectNode as : l) {
                as.put("assessC", q.s("assessC")).put("assessCNo", score).put("assessCTime", now());
                as.set("lablistC", lab);
                rate(users.get(works.get(as.get("workDsn").asText()).get("userDsn").asText()), score);
            }
            return ok("评价成功");
        });
        on("work-addEvaluateM", q -> {
            Acct me = q.me();
            int score = num(q.need("assessMNo"), "评分不正确");
            ObjectNode as = assesses.get(q.need("workAssessDsn"));
            ObjectNode w = as == null ? null : works.get(as.get("workDsn").asText());
            if (w == null || !w.get("userDsn").equals(me.info.get("userDsn"))) throw new Refuse("评价不存在");
            if (!toEvaluate(w, "M")) throw new Refuse("该工作不能评价");
            as.put("assessM", q.s("assessM")).put("assessMNo", score).put("assessMTime", now());
            as.set("lablistM", labels("labelsM", q.list("labelId")));
            rate(users.get(orders.get(w.get("orderHeadDsn").asText()).get("userDsn").asText()), score);
            return ok("评价成功");
        });

        // 钱包、银行卡
        on("subAccountSeq-getSubAccountSeq", q -> {
            Acct me = q.me();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            for (JsonNode s : me.seqs)
                if (s.get("seqflag").asInt() == 0) in = in.add(s.get("amount").decimalValue());
                else out = out.add(s.get("amount").decimalValue());
            ObjectNode a = om.createObjectNode().put("subAccountDsn", me.info.get("userDsn").asText()).put("userDsn", me.info.get("userDsn").asText())
                    .put("cashamount", me.balance).put("state", 1).put("payAll", out).put("includeAll", in);
            a.set("list", me.seqs);
            return ok(a);
        });
        on("subAccountSeq-addSubAccountSeq", q -> { // 提现：seqflag 1
            Acct me = q.me();
            BigDecimal n = money(q.need("amount"));
            if (!"1".equals(q.s("seqflag"))) throw new Refuse("只能提现");
            if (n.signum() <= 0 || n.compareTo(me.balance) > 0) throw new Refuse("提现金额不正确");
            // A withdrawal only lowers the in-memory balance and records a seqflag 1 entry; no
            // money is sent to the bound card.
            seq(me, 1, n);
            return ok("提现成功");
        });
        on("order-getBankType", q -> ok(ref.get("bankTypes")));
        on("user-updateBankType", q -> { // 绑定银行卡：bankTypeDsn, bankcardno, bankcardname
            Acct me = q.me();
            String no = q.need("bankcardno");
            JsonNode t = null;
            for (JsonNode b : ref.get("bankTypes")) if (b.get("bankTypeDsn").asText().equals(q.s("bankTypeDsn"))) t = b;
            if (t == null) throw new Refuse("请选择银行");
            if (!no.matches("\\d{12,19}")) throw new Refuse("银行卡号不正确");
            me.cardNo = no;
            me.card = om.createObjectNode().put("subAccountBindCardDsn", id()).put("subAccountDsn", me.info.get("userDsn").asText()).put("cardType", 0)
                    .put("bankType", t.get("bankType").asInt()).put("bankname", t.get("bankName").asText()).put("bankcardno", no.substring(no.length() - 4))
                    .put("bankcardname", q.s("bankcardname")).put("url", t.get("url").asText()).put("urlBlue", t.get("urlBlue").asText()).put("createTime", now());
            return ok(me.card);
        });
        on("user-getBankInfo", q -> q.me().cardNo != null ? ok(q.me().card) : no("未绑定银行卡"));

        // 安全：一键报警、保险理赔
        on("work-findWorkByUserDsn", q -> ok(myWorks(q, w -> !settled(w))));
        on("work-callThePolice", q -> distress(q, "alarmM"));
        on("work-contactInsurance", q -> distress(q, "insM"));
    }

    void login(Q q, Acct a) {
        String s = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(s, a.info.get("userDsn").asText());
        q.ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + s + "; Path=/");
    }

    /** 按 userinfo.x / userinfo.userInfoPersonal.x / userinfo.userInfoRecruit.x 改自己的资料 */
    ObjectNode fill(Q q) {
        ObjectNode u = q.me().info;
        q.p.fields().forEachRemaining(e -> {
            String[] k = e.getKey().split("\\.");
            if (!k[0].equalsIgnoreCase("userinfo") || k.length < 2 || k.length > 3 || k[1].equals("user") || k[1].equals("point") || k[1].equals("authStatus")) return;
            ObjectNode t = k.length == 3 ? (ObjectNode) u.get(k[1]) : u;
            String key = k[k.length - 1], v = e.getValue().asText();
            if (t == null) return;
            if (v.matches("-?\\d{1,9}") && (key.equals("city") || key.equals("sex") || key.equals("publishType"))) t.put(key, Integer.parseInt(v));
            else t.put(key, v);
        });
        return u;
    }

    ObjectNode ease(Q q, Acct a) {
        String pic = a.info.path("publishType").asInt() > 1 ? txt(a.info.get("userInfoRecruit"), "logo") : txt(a.info, "headPic");
        return om.createObjectNode().put("username", a.info.get("userDsn").asText()).put("nick", nameOf(a)).put("avatar", pic == null ? "" : q.host() + pic);
    }

    boolean inCity(String code, String city) {
        if (code.equals(city)) return true;
        JsonNode d = ref.get("districts").get(city);
        if (d != null) for (JsonNode x : d) if (x.get("id").asText().equals(code)) return true;
        return false;
    }

    ObjectNode staff(Q q) {
        ObjectNode r = requests.get(q.need("workRequestDsn"));
        if (r == null) throw new Refuse("报名不存在");
        myOrder(q, r.get("orderHeadDsn").asText());
        if (r.get("optCFlag").asInt() != 0) throw new Refuse("该报名已处理");
        return r;
    }

    ObjectNode negotiated(Q q, int state) throws Exception {
        ObjectNode w = works.get(q.need("workDsn"));
        if (w == null || !w.get("userDsn").equals(q.me().info.get("userDsn")) || w.get("discuState").asInt() != 1) throw new Refuse("没有待处理的磋商");
        w.put("discuState", state);
        settle(w, state == 2 ? w.get("num").decimalValue() : w.get("amount").decimalValue());
        return ok(state == 2 ? "已同意磋商" : "已拒绝磋商");
    }

    ObjectNode distress(Q q, String kind) throws Exception {
        ObjectNode w = works.get(q.need("workDsn"));
        if (w == null || !w.get("userDsn").equals(q.me().info.get("userDsn"))) throw new Refuse("工作不存在");
        if (kind.equals("insM") && !insured(w)) throw new Refuse("该工作未购买保险");
        ObjectNode d = w.has("workDistress") ? (ObjectNode) w.get("workDistress") : w.putObject("workDistress").put("workDistressDsn", id()).put("alarmMFlag", 0).put("insMFlag", 0).put("createTime", now());
        d.put(kind + "Note", q.s(kind + "Note")).put(kind + "Time", now()).put("updateTime", now());
        return ok(kind.equals("insM") ? "理赔申请已提交" : "报警信息已提交");
    }
}
