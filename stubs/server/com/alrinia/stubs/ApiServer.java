/*
 * Stand-in for the app's API server, which can't be had: answers POST <base URL>index.php, the
 * operation named by the form field "action", from an in-memory state loaded from seed.json, and
 * serves the placeholder images and documents the data points to (GET /files/<name>).
 * Loopback only; for tests and local runs.
 */
package com.alrinia.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    private static final String API_PATH = "/ws/wsMobileAPI/";
    private static final Pattern DAY = Pattern.compile("\\{d([+-]\\d+)\\}");
    private static final Pattern INDEXED = Pattern.compile("(\\w+)\\[(\\d+)\\]\\[(\\w+)\\]");

    private final HttpServer mServer;
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    // token -> email of the signed-in user
    private final Map<String, String> mTokens = new ConcurrentHashMap<>();
    // uploaded files, served under /files/uploads/<name>
    private final Map<String, byte[]> mUploads = new ConcurrentHashMap<>();
    // requests served per action, for tests
    private final Map<String, Integer> mCalls = new ConcurrentHashMap<>();
    private JsonObject mState;
    private int mNextId = 1000;

    private ApiServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext(API_PATH, this::handleApi);
        mServer.createContext("/files/", this::handleFile);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.reset();
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + API_PATH;
    }

    /** Reloads the state from the seed and forgets sessions and uploads. */
    public synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("{base}", "http://127.0.0.1:" + getPort() + "/");
            Matcher m = DAY.matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
            }
            m.appendTail(sb);
            mState = JsonParser.parseString(sb.toString()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mTokens.clear();
        mUploads.clear();
        mCalls.clear();
    }

    /** How many requests for the action were served since the last reset. */
    public int calls(String action) {
        return mCalls.getOrDefault(action, 0);
    }

    public void stop() {
        mServer.stop(0);
    }

    /* ------------------------------------------------------------------ HTTP */

    private void handleFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data = name.startsWith("uploads/") ? mUploads.get(name.substring(8)) : null;
        if (data == null && !name.contains("..")) {
            try (InputStream in = ApiServer.class.getResourceAsStream("/files/" + name)) {
                data = in == null ? null : in.readAllBytes();
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "introuvable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().endsWith("/index.php")) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Request req = type.startsWith("multipart/") ? Request.multipart(body, type) : Request.form(body);
            JsonElement reply;
            synchronized (this) {
                reply = dispatch(req);
            }
            if (reply == null) {
                send(ex, 401, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", mGson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refusal e) {
            send(ex, 400, "application/json; charset=utf-8", mGson.toJson(e.mBody).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A write the server turns down: answered with HTTP 400, which the app reports as a failure. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final JsonElement mBody;

        Refusal(JsonElement body) {
            super(null, null, false, false);
            mBody = body;
        }
    }

    /** Form fields (first value of a repeated key wins) and uploaded files of one request. */
    static class Request {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value.trim();
        }

        static Request form(byte[] body) {
            Request req = new Request();
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                req.fields.putIfAbsent(key, value);
            }
            return req;
        }

        static Request multipart(byte[] body, String contentType) {
            Request req = new Request();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!bm.find()) return req;
            byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                Matcher name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (file.find()) {
                        req.fileNames.put(name.group(1), file.group(1));
                        req.files.put(name.group(1), content);
                    } else {
                        req.fields.putIfAbsent(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
            return req;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    /* --------------------------------------------------------------- actions */

    /** The reply to one request, or null for an unknown session (HTTP 401). */
    private JsonElement dispatch(Request req) {
        String action = req.get("action");
        mCalls.merge(action, 1, Integer::sum);
        if ("getSessionToken".equals(action)) return getSessionToken(req);
        if ("getUserPassword".equals(action)) {
            boolean known = findUser(req.get("id")) != null;
            return known ? obj("getUserPassword", true) : obj("getUserPassword", false, "error", "Adresse e-mail inconnue");
        }
        String email = mTokens.get(req.get("token"));
        if (email == null || !email.equalsIgnoreCase(req.get("id"))) return null;
        JsonObject user = findUser(email);
        JsonObject pharmacy = find("pharmacies", "_id", s(user, "_pharmacy"));
        switch (action) {
            case "getUserInfo":
                return obj("getUserInfo", userInfo(user, pharmacy));
            case "getUserPharmacieInfo":
                return obj("getUserPharmacieInfo", clean(pharmacy));
            case "getUserManager":
                return obj("getUserManager", clean(pharmacy.get("_managers")));
            case "getUserTitulaireSalarieDroits":
                return obj("getUserTitulaireSalarieDroits", colleagues(user, pharmacy));
            case "getUserPoints":
                return obj("getUserPoints", clean(user.get("_points")));
            case "getUserPointsPharma":
                return obj("getUserPointsPharma", clean(pharmacy.get("_points")));
            case "getUserBadges":
                return obj("getUserBadges", clean(user.get("_badges")));
            case "getUserHome":
                return obj("getUserHome", home(user, pharmacy));
            case "getUserChallenges":
                return obj("getUserChallenges", challenges(user, pharmacy, req.get("challenges_type")));
            case "setUserChallengeResults":
                return obj("setUserChallengeResults", declareChallenge(req, user, pharmacy));
            case "getUserFormations":
                return obj("getUserFormations", formations(user));
            case "getUserFormationQuiz":
                return obj("getUserFormationQuiz", levels(user, find("formations", "formation_id", req.get("formation_id"))));
            case "getUserFormationParts":
                return obj("getUserFormationParts", parts(user, find("formations", "formation_id", req.get("formation_id"))));
            case "getUserFormationPartSupports":
                return obj("getUserFormationPartSupports", supports(req.get("formation_part_id")));
            case "editUserFormationPartSupport":
                return viewSupport(user, req.get("formation_id"), req.get("formation_support_id"));
            case "getUserFormationQuizQuestions":
                return obj("getUserFormationQuizQuestions", questions(user, req.get("formation_id"), req.get("formation_quiz_id")));
            case "editUserFormationQuizResponse":
                return obj("editUserFormationQuizResponse", answer(req, user, pharmacy));
            case "addUserFormationQuizTirage":
                return obj("addUserFormationQuizTirage", enterDraw(user, req.get("formation_id"), req.get("formation_quiz_id")));
            case "getUserAstuces":
                return obj("getUserAstuces", clean(mState.get("tips")));
            case "getUserAstuce":
                return byId("getUserAstuce", "tips", "astuce_id", req.get("astuce_id"));
            case "getUserAstucesSearch":
                return obj("getUserAstucesSearch", search("tips", req.get("astuce_search"), "astuce_titre"));
            case "getUserLibraries":
                return obj("getUserLibraries", clean(mState.get("libraries")));
            case "getUserLibrarySearch":
                return obj("getUserLibrarySearch", search("libraries", req.get("library_search"), "outil_titre", "outil_desc", "outil_categorie_nom"));
            case "getUserEvent":
                return byId("getUserEvent", "events", "event_id", req.get("event_id"));
            case "getProductsGammesList":
                return obj("getProductsGammesList", clean(toArray(sorted(list("ranges"), "products_gamme_order"))));
            case "getProductsCategoriesList":
                return categoriesList(req.get("products_gamme_id"));
            case "getProductsGammes":
                return obj("getProductsGammes", obj("ranges", rangesWith(req.get("products_gamme_id"), null, null)));
            case "getProductsCategories":
                return obj("getProductsCategories", obj("sub_range", toArray(subRanges(find("categories", "products_categorie_id",
                        req.get("products_categorie_id")), null, null, true))));
            case "getProduct":
                return obj("getProduct", obj("ranges", rangesWith(null, req.get("product_id"), null)));
            case "getProductsGammesSearch":
                return obj("getProductsGammesSearch", obj("ranges", rangesWith(null, null, req.get("product_search"))));
            case "getProductsCategoriesSearch":
                return obj("getProductsCategoriesSearch", obj("sub_range", categorySearch(req)));
            case "getUserConcoursPhotos":
                return obj("getUserConcoursPhotos", contestPhotos(user, find("contests", "concours_id", req.get("concours_id"))));
            case "editUserConcoursPhotosFile":
                return uploadContestPhoto(req, user);
            case "getContactInfo":
                return obj("getContactInfo", clean(mState.get("subjects")));
            case "addContact":
                return obj("addContact", addContact(req, user));
            case "getUserRepartition":
                return repartition(user, pharmacy);
            case "editUserRepartition":
                return obj("editUserRepartition", editRepartition(req, user, pharmacy));
            case "getInfoCadeaux":
                return obj("getInfoCadeaux", clean(toArray(sorted(list("gifts"), "gift_points"))));
            case "getBkdoSsoLink":
                return obj("getBkdoSsoLink", s(mState, "bkdo_url") + "?user=" + s(user, "user_id"));
            default:
                return obj("error", "Action inconnue : " + action);
        }
    }

    private JsonObject getSessionToken(Request req) {
        JsonObject user = findUser(req.get("id"));
        if (user == null) return obj("getSessionToken", false, "error", 2);
        if (!s(user, "_password").equals(req.fields.get("user_pass"))) return obj("getSessionToken", false, "error", 3);
        String token = UUID.randomUUID().toString();
        mTokens.put(token, s(user, "user_email"));
        return obj("getSessionToken", true, "token", token);
    }

    /* ---------------------------------------------------------- user, pharmacy */

    private JsonObject userInfo(JsonObject user, JsonObject pharmacy) {
        JsonObject info = clean(user).getAsJsonObject();
        info.addProperty("solde_points_pdv", i(pharmacy, "solde_points_pdv"));
        int followed = 0;
        for (JsonObject f : list("formations")) {
            if (status(user, f) > 1) followed++;
        }
        info.addProperty("nb_formations_suivis", followed);
        for (JsonElement c : challenges(user, pharmacy, "0")) {
            JsonObject challenge = c.getAsJsonObject();
            if (i(challenge, "challenges_statut") >= 2 && "1".equals(s(challenge, "challenges_categorie"))) {
                info.add("challenge", challenge);
                break;
            }
        }
        return info;
    }

    private JsonArray colleagues(JsonObject user, JsonObject pharmacy) {
        JsonArray out = new JsonArray();
        for (JsonObject u : list("users")) {
            if (u != user && s(u, "_pharmacy").equals(s(pharmacy, "_id"))) {
                out.add(obj("user_nom", s(u, "user_nom"), "user_prenom", s(u, "user_prenom"), "user_email",
                        s(u, "user_email"), "user_mob", s(u, "user_mob"), "user_type", s(u, "_contact_type")));
            }
        }
        return out;
    }

    private JsonObject home(JsonObject user, JsonObject pharmacy) {
        JsonArray current = new JsonArray();
        for (JsonElement c : challenges(user, pharmacy, "0")) {
            if (i(c.getAsJsonObject(), "challenges_statut") >= 2) current.add(c);
        }
        JsonArray contests = new JsonArray();
        for (JsonObject contest : list("contests")) {
            contests.add(contest(contest));
        }
        return obj("events", clean(mState.get("events")), "formations", formations(user),
                "products", obj("ranges", homeRanges(null)), "concours_photos", contests,
                "sondages", clean(mState.get("surveys")), "news", clean(mState.get("news")), "challenges", current);
    }

    /** Adds a line to a points history (type 1 debit, 2 credit), newest first. */
    private void operation(JsonObject owner, String label, int amount, int type) {
        if (!owner.has("_points")) owner.add("_points", new JsonArray());
        JsonArray ops = owner.getAsJsonArray("_points");
        JsonArray copy = new JsonArray();
        copy.add(obj("libelle_ope", label, "montant_ope", String.valueOf(amount), "date_ope", today(),
                "type_ope", String.valueOf(type), "valide_ope", "1"));
        copy.addAll(ops);
        owner.add("_points", copy);
    }

    private void credit(JsonObject user, String label, int amount) {
        user.addProperty("solde_points", i(user, "solde_points") + amount);
        operation(user, label, amount, 2);
    }

    /* ------------------------------------------------------------- trainings */

    private JsonObject progress(JsonObject user, JsonObject formation) {
        if (!user.has("_progress")) user.add("_progress", new JsonObject());
        JsonObject all = user.getAsJsonObject("_progress");
        String id = s(formation, "formation_id");
        if (!all.has(id)) all.add(id, obj("viewed", new JsonArray(), "quizzes", new JsonObject()));
        return all.getAsJsonObject(id);
    }

    private JsonObject quizState(JsonObject user, JsonObject formation, String quizId) {
        JsonObject quizzes = progress(user, formation).getAsJsonObject("quizzes");
        if (!quizzes.has(quizId)) quizzes.add(quizId, obj("answers", new JsonObject(), "passed", false, "tries", 0, "draw", false));
        return quizzes.getAsJsonObject(quizId);
    }

    private List<JsonObject> allSupports(JsonObject formation) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject part : list(formation, "_parts")) out.addAll(list(part, "_supports"));
        return out;
    }

    private Set<String> viewed(JsonObject user, JsonObject formation) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : progress(user, formation).getAsJsonArray("viewed")) out.add(e.getAsString());
        return out;
    }

    private boolean allViewed(JsonObject user, JsonObject formation) {
        Set<String> viewed = viewed(user, formation);
        for (JsonObject support : allSupports(formation)) {
            if (!viewed.contains(s(support, "formation_support_id"))) return false;
        }
        return true;
    }

    private int passedLevels(JsonObject user, JsonObject formation) {
        int passed = 0;
        for (JsonObject level : list(formation, "_levels")) {
            if (quizState(user, formation, s(level, "formations_quiz_id")).get("passed").getAsBoolean()) passed++;
        }
        return passed;
    }

    /** 1 new, 2 in progress, 3 validated (every level passed). */
    private int status(JsonObject user, JsonObject formation) {
        int passed = passedLevels(user, formation);
        if (passed == list(formation, "_levels").size()) return 3;
        return passed > 0 || !viewed(user, formation).isEmpty() ? 2 : 1;
    }

    private JsonArray formations(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject f : list("formations")) {
            JsonObject json = clean(f).getAsJsonObject();
            int levels = list(f, "_levels").size();
            int passed = passedLevels(user, f);
            int supports = allSupports(f).size();
            int status = status(user, f);
            json.addProperty("formation_part_nb", String.valueOf(list(f, "_parts").size()));
            json.addProperty("formation_etat", allViewed(user, f) ? 1 : 0);
            json.addProperty("formation_quiz_niveau", passed);
            json.addProperty("formation_quiz_etat", allViewed(user, f) ? 1 : 0);
            json.addProperty("formation_etat_global", status);
            json.addProperty("formation_statut", status);
            json.addProperty("formation_progression",
                    Math.round(100f * (viewed(user, f).size() + passed) / Math.max(1, supports + levels)));
            out.add(json);
        }
        return out;
    }

    private JsonArray levels(JsonObject user, JsonObject formation) {
        JsonArray out = new JsonArray();
        if (formation == null) return out;
        for (JsonObject level : list(formation, "_levels")) {
            JsonObject state = quizState(user, formation, s(level, "formations_quiz_id"));
            boolean passed = state.get("passed").getAsBoolean();
            JsonObject json = clean(level).getAsJsonObject();
            json.addProperty("formation_quiz_questions_nb", String.valueOf(list(level, "_questions").size()));
            json.addProperty("formations_quiz_etat", passed ? 2 : i(state, "tries") > 0 ? 1 : 0);
            json.addProperty("formations_quiz_result_etat", passed ? 1 : 0);
            json.addProperty("formation_quiz_locked", passed || available(user, formation, level) ? 0 : 1);
            if (state.get("draw").getAsBoolean()) json.addProperty("formation_quiz_tirage", 0);
            out.add(json);
        }
        return out;
    }

    private JsonArray parts(JsonObject user, JsonObject formation) {
        JsonArray out = new JsonArray();
        if (formation == null) return out;
        Set<String> viewed = viewed(user, formation);
        int num = 1;
        for (JsonObject part : list(formation, "_parts")) {
            List<JsonObject> supports = list(part, "_supports");
            // form_part_etat 1: every support of the part viewed
            boolean done = true;
            for (JsonObject support : supports) {
                done &= viewed.contains(s(support, "formation_support_id"));
            }
            out.add(obj("formation_part_id", s(part, "formation_part_id"), "formation_part_name", s(part, "formation_part_name"),
                    "formation_support_nb", String.valueOf(supports.size()), "formation_id", s(formation, "formation_id"),
                    "formation_part_num", String.valueOf(num++), "form_part_etat", done ? 1 : 0));
        }
        return out;
    }

    private JsonArray supports(String partId) {
        JsonArray out = new JsonArray();
        for (JsonObject f : list("formations")) {
            for (JsonObject part : list(f, "_parts")) {
                if (!s(part, "formation_part_id").equals(partId)) continue;
                int num = 1;
                for (JsonObject support : list(part, "_supports")) {
                    JsonObject json = clean(support).getAsJsonObject();
                    json.addProperty("formation_support_num", String.valueOf(num++));
                    json.addProperty("formation_id", s(f, "formation_id"));
                    json.addProperty("formation_part_id", partId);
                    out.add(json);
                }
            }
        }
        return out;
    }

    /** Marks a support viewed when its part is open; finish = 1 once every support is viewed. */
    private JsonObject viewSupport(JsonObject user, String formationId, String supportId) {
        JsonObject formation = find("formations", "formation_id", formationId);
        if (formation == null) return obj("editUserFormationPartSupport", false, "finish", 0);
        JsonArray parts = parts(user, formation);
        int index = 0;
        boolean open = true;
        for (JsonObject part : list(formation, "_parts")) {
            for (JsonObject support : list(part, "_supports")) {
                if (s(support, "formation_support_id").equals(supportId) && open) {
                    if (!viewed(user, formation).contains(supportId)) {
                        progress(user, formation).getAsJsonArray("viewed").add(supportId);
                    }
                    return obj("editUserFormationPartSupport", true, "finish", allViewed(user, formation) ? 1 : 0);
                }
            }
            open &= i(parts.get(index++).getAsJsonObject(), "form_part_etat") == 1;
        }
        return obj("editUserFormationPartSupport", false, "finish", 0);
    }

    private JsonObject level(JsonObject formation, String quizId) {
        for (JsonObject level : list(formation, "_levels")) {
            if (s(level, "formations_quiz_id").equals(quizId)) return level;
        }
        return null;
    }

    /** A quiz opens once every support is viewed and the levels before it are passed. */
    private boolean available(JsonObject user, JsonObject formation, JsonObject level) {
        if (!allViewed(user, formation)) return false;
        for (JsonObject before : list(formation, "_levels")) {
            if (before.equals(level)) return true;
            if (!quizState(user, formation, s(before, "formations_quiz_id")).get("passed").getAsBoolean()) return false;
        }
        return false;
    }

    /** The questions of an unlocked quiz, with their answers; empty while the quiz is locked. */
    private JsonArray questions(JsonObject user, String formationId, String quizId) {
        JsonArray out = new JsonArray();
        JsonObject formation = find("formations", "formation_id", formationId);
        JsonObject level = formation == null ? null : level(formation, quizId);
        if (level == null) return out;
        if (!available(user, formation, level)) return out;
        quizState(user, formation, quizId).add("answers", new JsonObject());
        List<JsonObject> questions = list(level, "_questions");
        for (JsonObject question : questions) {
            JsonObject json = clean(question).getAsJsonObject();
            json.addProperty("formation_quiz_id", quizId);
            json.addProperty("formation_quiz_questions_nb", String.valueOf(questions.size()));
            for (JsonElement r : json.getAsJsonArray("responses")) {
                r.getAsJsonObject().addProperty("formation_quiz_quest_id", s(question, "formation_quiz_quest_id"));
            }
            out.add(json);
        }
        return out;
    }

    /** Records the answers to one question; the last question scores the quiz. */
    private JsonObject answer(Request req, JsonObject user, JsonObject pharmacy) {
        JsonObject formation = find("formations", "formation_id", req.get("formation_id"));
        JsonObject level = formation == null ? null : level(formation, req.get("formation_quiz_id"));
        String questionId = req.get("formation_quiz_quest_id");
        JsonObject question = level == null ? null : findIn(list(level, "_questions"), "formation_quiz_quest_id", questionId);
        JsonObject reply = obj("editUserFormationQuizResponse", false, "end_quiz", 0, "etat", 0, "points", 0, "mistakes", 0, "badge", 0);
        if (question == null) return reply;
        JsonObject state = quizState(user, formation, s(level, "formations_quiz_id"));
        if (!available(user, formation, level)) return reply;
        JsonArray chosen = new JsonArray();
        for (Map.Entry<String, String> field : req.fields.entrySet()) {
            if (field.getKey().startsWith("formation_quiz_resp[")) chosen.add(field.getValue().trim());
        }
        state.getAsJsonObject("answers").add(questionId, chosen);
        reply.addProperty("editUserFormationQuizResponse", true);
        List<JsonObject> questions = sorted(list(level, "_questions"), "formation_quiz_quest_order");
        if (!questions.get(questions.size() - 1).equals(question)) return reply;

        int mistakes = 0;
        for (JsonObject q : questions) {
            Set<String> right = new HashSet<>();
            for (JsonObject r : list(q, "responses")) {
                if ("1".equals(s(r, "formation_quiz_resp_true"))) right.add(s(r, "formation_quiz_resp_id"));
            }
            Set<String> given = new HashSet<>();
            JsonElement answers = state.getAsJsonObject("answers").get(s(q, "formation_quiz_quest_id"));
            if (answers != null) for (JsonElement a : answers.getAsJsonArray()) given.add(a.getAsString());
            if (!right.equals(given)) mistakes++;
        }
        boolean pass = mistakes <= i(level, "_max_mistakes");
        boolean first = pass && !state.get("passed").getAsBoolean();
        int points = first && "1".equals(s(pharmacy, "pharma_fidelite")) ? i(level, "formation_quiz_gain") : 0;
        state.addProperty("tries", i(state, "tries") + 1);
        state.add("answers", new JsonObject());
        if (first) state.addProperty("passed", true);
        if (points > 0) credit(user, "Quiz « " + s(level, "formations_quiz_titre") + " » – " + s(formation, "formation_name"), points);
        reply.addProperty("end_quiz", 1);
        reply.addProperty("etat", pass ? 1 : 0);
        reply.addProperty("points", points);
        reply.addProperty("mistakes", mistakes);
        if (first && passedLevels(user, formation) == list(formation, "_levels").size()) {
            JsonObject badges = user.getAsJsonObject("_badges");
            badges.getAsJsonArray("badge_en_cours").add(obj("badge_photo", s(formation, "_badge"), "badge_id",
                    "F" + s(formation, "formation_id"), "badge_name", s(formation, "formation_name"), "badge_date", today()));
            reply.addProperty("badge", 1);
            reply.addProperty("badge_visuel", s(formation, "_badge"));
        }
        return reply;
    }

    /** Enters the draw of a passed level once, debiting its points from the user's balance. */
    private boolean enterDraw(JsonObject user, String formationId, String quizId) {
        JsonObject formation = find("formations", "formation_id", formationId);
        JsonObject level = formation == null ? null : level(formation, quizId);
        if (level == null || i(level, "formation_quiz_tirage") != 1) return false;
        JsonObject state = quizState(user, formation, quizId);
        int cost = i(level, "formation_quiz_tirage_debit_points");
        if (!state.get("passed").getAsBoolean() || state.get("draw").getAsBoolean() || i(user, "solde_points") < cost) {
            return false;
        }
        state.addProperty("draw", true);
        user.addProperty("solde_points", i(user, "solde_points") - cost);
        operation(user, "Participation au tirage au sort – " + s(formation, "formation_name"), cost, 1);
        return true;
    }

    /* ------------------------------------------------------------ challenges */

    /** 1 before sale, 2 sale, 3 declaration period, 4 expired, from today's date. */
    private static int challengeStatus(JsonObject c) {
        String today = today();
        if (today.compareTo(s(c, "challenges_sell_date_debut")) < 0) return 1;
        if (today.compareTo(s(c, "challenges_sell_date_fin")) <= 0) return 2;
        if (today.compareTo(s(c, "challenges_declare_date_fin")) <= 0) return 3;
        return 4;
    }

    /** type "0" current (status 1-3), "1" expired, anything else all. */
    private JsonArray challenges(JsonObject user, JsonObject pharmacy, String type) {
        JsonArray out = new JsonArray();
        JsonObject declarations = mState.getAsJsonObject("declarations");
        for (JsonObject c : list("challenges")) {
            int status = challengeStatus(c);
            if ("0".equals(type) && status == 4 || "1".equals(type) && status != 4) continue;
            JsonObject json = clean(c).getAsJsonObject();
            json.addProperty("challenges_statut", status);
            JsonElement declaration = declarations.get(s(pharmacy, "_id") + ":" + s(c, "challenges_id"));
            json.addProperty("challenges_etat_declaration", declaration == null ? 0 : 1);
            if (declaration != null) json.add("challenges_declaration", declaration.deepCopy());
            out.add(json);
        }
        return out;
    }

    /** Stores the pharmacy's declaration and its proofs during the declaration period. */
    private JsonObject declareChallenge(Request req, JsonObject user, JsonObject pharmacy) {
        JsonObject challenge = find("challenges", "challenges_id", req.get("challenges_id"));
        JsonObject fail = obj("setUserChallengeResults", false);
        String key = s(pharmacy, "_id") + ":" + req.get("challenges_id");
        if (challenge == null || challengeStatus(challenge) != 3 || mState.getAsJsonObject("declarations").has(key)) throw new Refusal(fail);
        Map<String, JsonObject> ranges = new LinkedHashMap<>();
        Map<String, JsonObject> products = new LinkedHashMap<>();
        for (JsonObject range : list(challenge, "challenges_gammes")) {
            ranges.put(s(range, "challenges_mecaniques_challenge_gammes_id"), range);
            for (JsonObject product : list(range, "Challenges_produits")) {
                products.put(s(product, "challenges_mecaniques_challenge_produits_id"), product);
            }
        }
        Map<String, Map<String, String>> rows = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : req.fields.entrySet()) {
            Matcher m = INDEXED.matcher(field.getKey());
            if (m.matches()) rows.computeIfAbsent(m.group(1) + m.group(2), k -> new LinkedHashMap<>()).put(m.group(3), field.getValue().trim());
        }
        JsonArray declaredRanges = new JsonArray();
        JsonArray declaredProducts = new JsonArray();
        int units = 0;
        int unitsBefore = 0;
        int points = 0;
        for (Map.Entry<String, Map<String, String>> row : rows.entrySet()) {
            boolean isRange = row.getKey().startsWith("challenges_gammes");
            Map<String, String> v = row.getValue();
            String id = v.get(isRange ? "challenges_mecaniques_challenge_gammes_id" : "challenges_mecaniques_challenge_produits_id");
            String n = v.get(isRange ? "challenges_mecaniques_challenge_declares_gammes_val" : "challenges_mecaniques_challenge_declares_produits_val");
            String n1 = v.get(isRange ? "challenges_mecaniques_challenge_declares_gammes_n1_val" : "challenges_mecaniques_challenge_declares_produits_n1_val");
            JsonObject item = isRange ? ranges.get(id) : products.get(id);
            if (item == null || n == null || n1 == null || !n.matches("\\d+") || !n1.matches("\\d+")) throw new Refusal(fail);
            units += Integer.parseInt(n);
            unitsBefore += Integer.parseInt(n1);
            points += Integer.parseInt(n) * i(item, isRange ? "challenges_mecaniques_challenge_gammes_pts" : "challenges_mecaniques_challenge_produits_gain");
            if (isRange) {
                declaredRanges.add(obj("challenges_mecaniques_challenge_gammes_id", id, "n_val", n, "n1_val", n1));
            } else {
                declaredProducts.add(obj("challenges_mecaniques_challenge_produits_id", id, "n_val", n, "n1_val", n1));
            }
        }
        if (rows.isEmpty()) throw new Refusal(fail);
        int max = i(challenge, "challenges_mecaniques_challenge_seuil_max");
        if (max > 0 && points > max) points = max;
        JsonArray proofs = new JsonArray();
        for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
            if (file.getKey().startsWith("challenges_files[")) proofs.add(obj("file", store(req.fileNames.get(file.getKey()), file.getValue()),
                    "filename", req.fileNames.get(file.getKey())));
        }
        int declarationId = mNextId++;
        String evolution = unitsBefore == 0 ? "" : String.valueOf(Math.round(100f * (units - unitsBefore) / unitsBefore));
        JsonObject info = obj("challenges_mecaniques_challenge_declares_date", today(),
                "challenges_mecaniques_challenge_declares_status_date", "", "challenges_mecaniques_challenge_declares_status", "0",
                "user_id", s(user, "user_id"), "user", s(user, "user_prenom") + " " + s(user, "user_nom"),
                "challenges_mecaniques_challenge_declares_status_reason", "", "challenges_mecaniques_challenge_declares_id", declarationId,
                "challenges_pts_potentiels", points, "challenges_taux_evolution", evolution,
                "challenges_unites_n", units, "challenges_unites_n1", unitsBefore);
        mState.getAsJsonObject("declarations").add(key, obj("gammes", declaredRanges, "produits", declaredProducts,
                "preuves", proofs, "info", info));
        return obj("setUserChallengeResults", true, "challenges_mecaniques_challenge_declares_id", String.valueOf(declarationId),
                "challenges_pts_potentiels", String.valueOf(points), "challenges_taux_evolution", evolution);
    }

    /* -------------------------------------------------------------- products */

    private JsonObject range(String id) {
        return find("ranges", "products_gamme_id", id);
    }

    private List<JsonObject> categoriesOf(String rangeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("categories")) {
            if (s(c, "products_gamme_id").equals(rangeId)) out.add(c);
        }
        return sorted(out, "products_categorie_order");
    }

    /** Leaves the key out for a range without categories, so the app asks getProductsGammes. */
    private JsonObject categoriesList(String rangeId) {
        List<JsonObject> categories = categoriesOf(rangeId);
        return categories.isEmpty() ? new JsonObject() : obj("getProductsCategoriesList", clean(toArray(categories)));
    }

    private JsonObject product(JsonObject p, boolean associated) {
        JsonObject json = clean(p).getAsJsonObject();
        JsonObject range = range(s(p, "product_gamme_id"));
        json.addProperty("products_gamme_id", s(range, "products_gamme_id"));
        json.addProperty("products_gamme_hexa", s(range, "products_gamme_hexa"));
        json.addProperty("products_gamme_name", s(range, "products_gamme_name"));
        json.addProperty("products_gamme_im_id", s(range, "products_gamme_visuel"));
        if (associated) {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : p.has("_associated") ? p.getAsJsonArray("_associated") : new JsonArray()) ids.add(e.getAsString());
            json.add("product_associated", obj("ranges", homeRanges(ids)));
        }
        return json;
    }

    /** Ranges in the home format (ProductRange, ProductSubRange, Product); ids null = every product, each with its associated ones. */
    private JsonArray homeRanges(List<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject range : sorted(list("ranges"), "products_gamme_order")) {
            JsonArray subs = new JsonArray();
            for (JsonObject sub : subRanges(range, null, ids, ids == null)) {
                if (sub.getAsJsonArray("products").size() > 0) subs.add(sub);
            }
            if (subs.size() > 0) out.add(obj("products_gamme_id", s(range, "products_gamme_id"), "products_gamme_name",
                    s(range, "products_gamme_name"), "products_gamme_hexa", s(range, "products_gamme_hexa"), "sub_range", subs));
        }
        return out;
    }

    private boolean productMatches(JsonObject p, String words) {
        return matches(words, s(p, "product_name"), s(p, "product_argu"), s(p, "product_argu_minute"), s(p, "product_indications"));
    }

    /**
     * Sub-ranges of a range (or of one category when the argument is a category): the categories,
     * or one sub-range without a name for a range without categories. With words, only
     * matching products (all of them when the category name matches); with ids, only those products.
     */
    private List<JsonObject> subRanges(JsonObject rangeOrCategory, String words, List<String> ids, boolean associated) {
        List<JsonObject> out = new ArrayList<>();
        if (rangeOrCategory == null) return out;
        boolean isCategory = rangeOrCategory.has("products_categorie_id");
        String rangeId = s(rangeOrCategory, "products_gamme_id");
        List<JsonObject> categories = isCategory ? List.of(rangeOrCategory) : categoriesOf(rangeId);
        if (categories.isEmpty()) {
            JsonObject range = range(rangeId);
            categories = List.of(obj("products_categorie_id", "", "products_categorie_name", "",
                    "products_categorie_visuel", s(range, "products_gamme_visuel")));
        }
        for (JsonObject category : categories) {
            String categoryId = s(category, "products_categorie_id");
            boolean nameMatches = words != null && matches(words, s(category, "products_categorie_name"));
            JsonArray products = new JsonArray();
            for (JsonObject p : list("products")) {
                if (!s(p, "product_gamme_id").equals(rangeId) || !s(p, "products_categorie_id").equals(categoryId)) continue;
                if (ids != null && !ids.contains(s(p, "product_id"))) continue;
                if (words != null && !nameMatches && !productMatches(p, words)) continue;
                products.add(product(p, associated));
            }
            if ((words != null || ids != null) && products.size() == 0 && !nameMatches) continue;
            out.add(obj("products_categorie_id", categoryId, "products_categorie_name", s(category, "products_categorie_name"),
                    "products_categorie_visuel", s(category, "products_categorie_visuel"), "products", products));
        }
        return out;
    }

    /** Ranges (rangetocategory/search format): one range, the range of one product, or a search. */
    private JsonArray rangesWith(String rangeId, String productId, String words) {
        JsonArray out = new JsonArray();
        if (words != null && words.isEmpty()) return out;
        JsonObject product = productId == null ? null : find("products", "product_id", productId);
        for (JsonObject range : sorted(list("ranges"), "products_gamme_order")) {
            String id = s(range, "products_gamme_id");
            if (rangeId != null && !rangeId.equals(id) || productId != null && (product == null || !s(product, "product_gamme_id").equals(id))) continue;
            boolean nameMatches = words != null && matches(words, s(range, "products_gamme_name"));
            List<JsonObject> subs = subRanges(range, nameMatches ? null : words, productId == null ? null : List.of(productId), true);
            if (words != null && !nameMatches && subs.isEmpty()) continue;
            if (productId != null && subs.isEmpty()) continue;
            out.add(obj("products_gamme_id", id, "products_gamme_name", s(range, "products_gamme_name"),
                    "products_gamme_visuel", s(range, "products_gamme_visuel"), "products_gamme_picto", s(range, "products_gamme_picto"),
                    "products_gamme_hexa", s(range, "products_gamme_hexa"), "sub_range", toArray(subs)));
        }
        return out;
    }

    /** Search within a category, a range, or the whole catalogue when no id is sent. */
    private JsonArray categorySearch(Request req) {
        String words = req.get("product_search");
        JsonObject category = find("categories", "products_categorie_id", req.get("products_categorie_id"));
        List<JsonObject> subs = new ArrayList<>();
        if (words.isEmpty()) return new JsonArray();
        if (category != null) {
            subs.addAll(subRanges(category, words, null, true));
        } else {
            for (JsonObject range : list("ranges")) {
                String rangeId = req.get("products_gamme_id");
                if (rangeId.isEmpty() || rangeId.equals(s(range, "products_gamme_id"))) subs.addAll(subRanges(range, words, null, true));
            }
        }
        return toArray(subs);
    }

    /* --------------------------------------------------------------- contest */

    private List<JsonObject> photosOf(JsonObject user, String contestId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject photo : list("contest_photos")) {
            if (s(photo, "_contest").equals(contestId) && (user == null || s(photo, "_user").equals(s(user, "user_id")))) out.add(photo);
        }
        return out;
    }

    /** concours_etat from the dates: "0" soon, "2" in progress, "1" closed. */
    private JsonObject contest(JsonObject contest) {
        JsonObject json = clean(contest).getAsJsonObject();
        String today = today();
        json.addProperty("concours_etat", today.compareTo(s(contest, "concours_date_debut")) < 0 ? "0"
                : today.compareTo(s(contest, "concours_date_fin")) > 0 ? "1" : "2");
        return json;
    }

    private JsonObject contestPhotos(JsonObject user, JsonObject contest) {
        if (contest == null) return new JsonObject();
        JsonObject json = contest(contest);
        String contestId = s(contest, "concours_id");
        JsonArray mine = new JsonArray();
        for (JsonObject option : list(contest, "_options")) {
            JsonObject slot = obj("concours_photo_option_id", s(option, "concours_photo_option_id"), "concours_photo_option_name",
                    s(option, "concours_photo_option_name"), "concours_photo_option_points", s(option, "concours_photo_option_points"));
            JsonObject photo = findIn(photosOf(user, contestId), "concours_photo_option_id", s(option, "concours_photo_option_id"));
            if (photo != null) {
                slot.addProperty("concours_photo_image_id", s(photo, "concours_photo_image_id"));
                slot.addProperty("concours_photo_image_lien", s(photo, "concours_photo_image_lien"));
                // an empty slot carries no state; "0" awaiting validation, "1" validated (also in photos_validees), "2" refused
                slot.addProperty("concours_photo_image_etat", s(photo, "_etat"));
            }
            mine.add(slot);
        }
        JsonArray validated = new JsonArray();
        for (JsonObject photo : photosOf(null, contestId)) {
            if ("1".equals(s(photo, "_etat"))) validated.add(obj("concours_photo_option_id", s(photo, "concours_photo_option_id"),
                    "concours_photo_image_id", s(photo, "concours_photo_image_id"), "concours_photo_image_lien", s(photo, "concours_photo_image_lien")));
        }
        json.add("mes_photos", mine);
        json.add("photos_validees", validated);
        return json;
    }

    /** Stores the photo in its option's slot, awaiting validation (state 0). */
    private JsonObject uploadContestPhoto(Request req, JsonObject user) {
        JsonObject contest = find("contests", "concours_id", req.get("concours_id"));
        String optionId = req.get("option_id");
        byte[] data = req.files.get("pict_file");
        if (contest == null || findIn(list(contest, "_options"), "concours_photo_option_id", optionId) == null
                || data == null || data.length == 0 || today().compareTo(s(contest, "concours_date_fin")) > 0) {
            throw new Refusal(obj("error", "Photo refusée"));
        }
        JsonObject photo = findIn(photosOf(user, s(contest, "concours_id")), "concours_photo_option_id", optionId);
        if (photo != null && "1".equals(s(photo, "_etat"))) throw new Refusal(obj("error", "Photo déjà validée"));
        if (photo == null) {
            photo = obj("_contest", s(contest, "concours_id"), "_user", s(user, "user_id"), "concours_photo_option_id", optionId);
            mState.getAsJsonArray("contest_photos").add(photo);
        }
        String link = store(req.fileNames.get("pict_file"), data);
        photo.addProperty("concours_photo_image_id", String.valueOf(mNextId++));
        photo.addProperty("concours_photo_image_lien", link);
        photo.addProperty("_etat", "0");
        return obj("getUserConcoursPhotosFile", link);
    }

    /* ---------------------------------------------- messages, repartition */

    private boolean addContact(Request req, JsonObject user) {
        JsonObject subject = find("subjects", "id", req.get("form_objet_id"));
        if (subject == null || req.get("form_msg").isEmpty()) return false;
        mState.getAsJsonArray("messages").add(obj("user_id", s(user, "user_id"), "form_objet_id", s(subject, "id"),
                "form_objet_nom", s(subject, "nom"), "form_msg", req.get("form_msg"), "date", today()));
        return true;
    }

    private static boolean canShare(JsonObject user) {
        return "1".equals(s(user, "user_type")) || "3".equals(s(user, "user_type"));
    }

    private JsonObject repartition(JsonObject user, JsonObject pharmacy) {
        JsonArray members = new JsonArray();
        if (canShare(user) && "1".equals(s(pharmacy, "pharma_fidelite"))) {
            for (JsonObject u : list("users")) {
                if (s(u, "_pharmacy").equals(s(pharmacy, "_id"))) members.add(obj("id", s(u, "user_id"),
                        "user_name", s(u, "user_nom"), "user_prenom", s(u, "user_prenom"), "user_type", s(u, "user_type")));
            }
        }
        return obj("getUserRepartition", members.size() > 0, "usersRepartition", members,
                "solde_points_pdv", i(pharmacy, "solde_points_pdv"));
    }

    /**
     * Each share a whole number >= 0 (empty counts as 0) for a member of the pharmacy, the sum
     * within the pharmacy balance; then debits the pharmacy and credits the members.
     */
    private boolean editRepartition(Request req, JsonObject user, JsonObject pharmacy) {
        if (!canShare(user) || !"1".equals(s(pharmacy, "pharma_fidelite"))) return false;
        Map<String, Map<String, String>> rows = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : req.fields.entrySet()) {
            Matcher m = INDEXED.matcher(field.getKey());
            if (m.matches() && "list_repartition".equals(m.group(1))) {
                rows.computeIfAbsent(m.group(2), k -> new LinkedHashMap<>()).put(m.group(3), field.getValue().trim());
            }
        }
        Map<JsonObject, Integer> shares = new LinkedHashMap<>();
        long total = 0;
        for (Map<String, String> row : rows.values()) {
            JsonObject member = find("users", "user_id", row.get("id"));
            String points = row.get("points") == null || row.get("points").isEmpty() ? "0" : row.get("points");
            if (member == null || !s(member, "_pharmacy").equals(s(pharmacy, "_id")) || !points.matches("\\d{1,9}")) return false;
            shares.merge(member, Integer.parseInt(points), Integer::sum);
            total += Integer.parseInt(points);
        }
        if (shares.isEmpty() || total > i(pharmacy, "solde_points_pdv")) return false;
        if (total == 0) return true;
        pharmacy.addProperty("solde_points_pdv", i(pharmacy, "solde_points_pdv") - total);
        operation(pharmacy, "Répartition des points de la pharmacie", (int) total, 1);
        for (Map.Entry<JsonObject, Integer> share : shares.entrySet()) {
            if (share.getValue() > 0) credit(share.getKey(), "Points reçus de la pharmacie", share.getValue());
        }
        return true;
    }

    /* --------------------------------------------------------------- helpers */

    private String store(String fileName, byte[] data) {
        String name = (mNextId++) + "_" + String.valueOf(fileName).replaceAll("[^A-Za-z0-9._-]", "_");
        mUploads.put(name, data);
        return "http://127.0.0.1:" + getPort() + "/files/uploads/" + name;
    }

    private JsonObject byId(String key, String list, String idKey, String id) {
        JsonObject item = find(list, idKey, id);
        return item == null ? new JsonObject() : obj(key, clean(item));
    }

    private JsonArray search(String list, String words, String... keys) {
        JsonArray out = new JsonArray();
        if (words.isEmpty()) return out;
        for (JsonObject item : list(list)) {
            String[] texts = new String[keys.length];
            for (int k = 0; k < keys.length; k++) texts[k] = s(item, keys[k]);
            if (matches(words, texts)) out.add(clean(item));
        }
        return out;
    }

    /** True when every word of the query appears in one of the texts, ignoring case and accents. */
    private static boolean matches(String query, String... texts) {
        String all = fold(String.join(" ", texts));
        for (String word : fold(query).split("\\s+")) {
            if (!word.isEmpty() && !all.contains(word)) return false;
        }
        return !fold(query).isBlank();
    }

    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    private JsonObject findUser(String email) {
        for (JsonObject u : list("users")) {
            if (s(u, "user_email").equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    private JsonObject find(String list, String key, String value) {
        return findIn(list(list), key, value);
    }

    private static JsonObject findIn(List<JsonObject> items, String key, String value) {
        for (JsonObject item : items) {
            if (s(item, key).equals(value)) return item;
        }
        return null;
    }

    private List<JsonObject> list(String key) {
        return list(mState, key);
    }

    private static List<JsonObject> list(JsonObject owner, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (owner != null && owner.has(key)) {
            for (JsonElement e : owner.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> items, String key) {
        items.sort(Comparator.comparingInt(o -> i(o, key)));
        return items;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) out.add(item);
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        try {
            return Integer.parseInt(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** A deep copy without the internal keys (those starting with "_"). */
    private static JsonElement clean(JsonElement e) {
        if (e == null) return new JsonArray();
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(clean(item));
            return out;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            if (!entry.getKey().startsWith("_")) out.add(entry.getKey(), clean(entry.getValue()));
        }
        return out;
    }

    /** An object from key, value pairs. */
    private static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            Object v = pairs[k + 1];
            out.add((String) pairs[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive((String) v));
        }
        return out;
    }
}
