/*
 * Stand-in for the Amazon EC2 query API, for runs and tests on this machine: EC2 commands other
 * machines and can't be reached from here. It answers DescribeInstances, StartInstances,
 * StopInstances and TerminateInstances over HTTP from the instances it holds, and changes their
 * state on start, stop and terminate.
 *
 * The instances are given at start, one a line of space-separated name=value pairs: "state" is
 * the state name, "tag.KEY" a tag, and every other name the EC2 response element it fills
 * (instanceId, imageId, launchTime, instanceType, keyName, privateDnsName, dnsName, ipAddress...).
 * Lines starting with # are skipped.
 *
 *   java stubs/ec2/Ec2Stub.java 8081 stubs/ec2/instances.txt
 */
package ec2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Ec2Stub {

    private static final String NS = "http://ec2.amazonaws.com/doc/2016-11-15/";
    private static final Map<String, Integer> STATE_CODES = Map.of("pending", 0, "running", 16, "shutting-down", 32,
            "terminated", 48, "stopping", 64, "stopped", 80);

    /** instance id to its fields, in the order given */
    private final Map<String, Map<String, String>> instances = new LinkedHashMap<String, Map<String, String>>();
    private final HttpServer server;

    public Ec2Stub(int port, List<String> lines) throws IOException {
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            Map<String, String> fields = new LinkedHashMap<String, String>();
            for (String pair : line.split("\\s+")) {
                int eq = pair.indexOf('=');
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            instances.put(fields.get("instanceId"), fields);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Requests are answered without checking any signature or credentials, unlike EC2, which
     * rejects unsigned requests.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parse((query == null ? "" : query) + "&" + body);
        List<String> ids = new ArrayList<String>();
        for (int i = 1; params.containsKey("InstanceId." + i); i++) {
            ids.add(params.get("InstanceId." + i));
        }
        String action = String.valueOf(params.get("Action"));
        String xml;
        try {
            switch (action) {
            case "DescribeInstances":
                // In this stub DescribeInstances ignores InstanceId.N and any filters and lists
                // every held instance, each in a reservation of its own. EC2 lists only the
                // requested instances.
                xml = describe();
                break;
            case "StartInstances":
                // State changes happen at once here: start sets running and stop sets stopped. EC2
                // first answers with pending or stopping.
                xml = change(action, ids, "running");
                break;
            case "StopInstances":
                xml = change(action, ids, "stopped");
                break;
            case "TerminateInstances":
                xml = change(action, ids, "terminated");
                break;
            default:
                throw new Ec2Error("InvalidAction", "The action " + action + " is not valid for this web service.");
            }
            send(exchange, 200, xml);
        } catch (Ec2Error e) {
            send(exchange, 400, "<Response><Errors><Error><Code>" + e.code + "</Code><Message>" + escape(e.getMessage())
                    + "</Message></Error></Errors><RequestID>stub</RequestID></Response>");
        }
    }

    private String describe() {
        StringBuilder sb = new StringBuilder("<DescribeInstancesResponse xmlns=\"" + NS + "\"><requestId>stub</requestId><reservationSet>");
        for (Map<String, String> fields : instances.values()) {
            sb.append("<item><reservationId>r-").append(escape(fields.get("instanceId"))).append("</reservationId><instancesSet><item>");
            StringBuilder tags = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                String name = field.getKey();
                String value = escape(field.getValue());
                if (name.equals("state")) {
                    sb.append(state("instanceState", field.getValue()));
                } else if (name.startsWith("tag.")) {
                    tags.append("<item><key>").append(escape(name.substring(4))).append("</key><value>").append(value).append("</value></item>");
                } else {
                    sb.append('<').append(name).append('>').append(value).append("</").append(name).append('>');
                }
            }
            sb.append("<tagSet>").append(tags).append("</tagSet></item></instancesSet></item>");
        }
        return sb.append("</reservationSet></DescribeInstancesResponse>").toString();
    }

    private String change(String action, List<String> ids, String newState) throws Ec2Error {
        for (String id : ids) {
            Map<String, String> fields = instances.get(id);
            if (fields == null) {
                throw new Ec2Error("InvalidInstanceID.NotFound", "The instance ID '" + id + "' does not exist");
            }
            if ("terminated".equals(fields.get("state")) && !"terminated".equals(newState)) {
                throw new Ec2Error("IncorrectInstanceState", "The instance '" + id + "' is not in a state from which it can be "
                        + (newState.equals("running") ? "started" : "stopped") + ".");
            }
        }
        StringBuilder sb = new StringBuilder("<" + action + "Response xmlns=\"" + NS + "\"><requestId>stub</requestId><instancesSet>");
        for (String id : ids) {
            Map<String, String> fields = instances.get(id);
            String previous = fields.get("state");
            if (newState.equals("running") && !previous.equals("running")) {
                fields.put("launchTime", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            }
            fields.put("state", newState);
            sb.append("<item><instanceId>").append(escape(id)).append("</instanceId>")
                    .append(state("currentState", newState)).append(state("previousState", previous)).append("</item>");
        }
        return sb.append("</instancesSet></").append(action).append("Response>").toString();
    }

    private static String state(String element, String name) {
        return "<" + element + "><code>" + STATE_CODES.get(name) + "</code><name>" + escape(name) + "</name></" + element + ">";
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static class Ec2Error extends Exception {
        final String code;

        Ec2Error(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        Ec2Stub stub = new Ec2Stub(Integer.parseInt(args[0]), Files.readAllLines(Paths.get(args[1])));
        System.out.println("EC2 stand-in on http://localhost:" + stub.getPort() + " with " + stub.instances.keySet());
    }
}
