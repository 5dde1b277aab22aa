// Stand-in for the tutoring server that the app talks to: the API of its membership and business
// screens on the JDK's HTTP server, with in-memory data seeded at start. Run it alone with
// `java -cp target/classes server.StandInServer PORT`, or start it in-process with start(port).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StandInServer {
    /** How many assigned courses one page holds. */
    public static final int PAGE_SIZE = 3;
    /** The seeded business account, which is also the user with a membership. */
    public static final String BUSINESS_ID = "1";

    private final HttpServer http;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> assigned = new HashMap<>();
    private final Map<String, Map<String, Object>> courses = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> plans = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> memberships = new HashMap<>();

    public static void main(String[] args) throws IOException {
        System.out.println("serving on " + start(Integer.parseInt(args[0])).url());
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        String images = url() + "/images/";
        plans.put("P1", map("id", "P1", "title", "Basic", "price", "10", "description", "Five courses a month"));
        plans.put("P2", map("id", "P2", "title", "Standard", "price", "25", "description", "Every course"));
        plans.put("P3", map("id", "P3", "title", "Premium", "price", "40", "description", "Every course and a tutor"));
        memberships.put(BUSINESS_ID, map("membership_id", "M100", "plan_id", "P2", "plan", "Standard", "status", "Active",
                "price", "25", "purchase_date", "2026-11-01", "renew_date", "2026-12-01"));
        users.put("7", user("7", "jOHN", "John", "Smith", "john@example.com", images + "u7.png", "1"));
        users.put("8", user("8", "mary", "Mary", "Jones", "mary@example.com", "", "0"));
        users.put("9", user("9", "sam", "Sam", "Brown", "sam@example.com", "", "1"));
        for (int i = 1; i <= 6; i++) {
            courses.put("C" + i, map("course_id", "C" + i, "course_title", "Course " + i, "course_image", images + "c" + i + ".png",
                    "description", "About course " + i));
        }
        for (int i = 1; i <= 5; i++) {
            assign("7", "C" + i);
        }
        assign("8", "C6");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> user(String id, String username, String first, String last, String email, String image,
                                            String active) {
        return map("id", id, "username", username, "first_name", first, "last_name", last, "email", email, "user_image", image,
                "active_status", active);
    }

    private static Map<String, Object> refused(String message) {
        return map("status", "false", "message", message);
    }

    private static Map<String, Object> done(Object... pairs) {
        Map<String, Object> reply = map(pairs);
        reply.put("status", "true");
        return reply;
    }

    private void assign(String userId, String courseId) {
        Map<String, Object> course = courses.get(courseId);
        assigned.computeIfAbsent(userId, k -> new ArrayList<>()).add(map("course_id", courseId, "course_name", course.get("course_title"),
                "progress", "0", "assigned_time", LocalDate.now().toString(), "description", course.get("description"),
                "course_image", course.get("course_image")));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(0x3949AB));
            graphics.fillRect(0, 0, 32, 32);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
        q.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Object reply = route(path, q);
        if (reply == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", json(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> q) {
        String userId = q.getOrDefault("user_id", "");
        Map<String, Object> membership = memberships.get(userId);
        boolean business = BUSINESS_ID.equals(q.get("business_id"));
        Map<String, Object> user = business ? users.get(userId) : null;
        switch (path) {
            case "/api-droid/user/membership": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> plan : plans.values()) {
                    Map<String, Object> row = new LinkedHashMap<>(plan);
                    // The plan that the user holds now can't be bought again.
                    boolean held = membership != null && membership.get("status").equals("Active")
                            && membership.get("plan_id").equals(plan.get("id"));
                    row.put("status", held ? "1" : "0");
                    list.add(row);
                }
                return done("result", list);
            }
            case "/api-droid/user/membershipdetails":
                return membership == null ? refused("No membership found") : done("result", membership);
            case "/api-droid/user/cancelmembership":
                if (membership == null || !membership.get("membership_id").equals(q.get("membership_id"))) {
                    return refused("Unknown membership");
                }
                membership.put("status", "Cancelled");
                return done("message", "Your membership is cancelled", "membership_status", "Cancelled");
            case "/api-droid/user/profileinfo":
                return users.containsKey(userId) ? done("result", users.get(userId)) : refused("Unknown user");
            case "/api-droid/business/users":
                return business ? done("result", new ArrayList<>(users.values())) : refused("Unknown business");
            case "/api-droid/business/courses":
                return business ? done("result", map("result", new ArrayList<>(courses.values()))) : refused("Unknown business");
            case "/api-droid/business/assignedcourses": {
                if (user == null) {
                    return refused("Unknown user");
                }
                List<Map<String, Object>> list = assigned.getOrDefault(userId, new ArrayList<>());
                int from = Math.min(list.size(), Integer.parseInt(q.getOrDefault("page_no", "0")) * PAGE_SIZE);
                return done("result", list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
            }
            case "/api-droid/business/assigncourse":
                if (user == null || !courses.containsKey(q.get("course_id"))) {
                    return refused("Unknown user or course");
                }
                assign(userId, q.get("course_id"));
                return done("message", "Course assigned");
            case "/api-droid/business/deleteuser":
                if (user == null) {
                    return refused("Unknown user");
                }
                users.remove(userId);
                assigned.remove(userId);
                return done("message", "User deleted");
            case "/api-droid/business/edituser":
                if (user == null) {
                    return refused("Unknown user");
                }
                user.put("username", q.get("username"));
                user.put("email", q.get("email"));
                return done("message", "User updated");
            default:
                return null;
        }
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String json(Object value) {
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            return out.append(']').toString();
        }
        return '"' + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
