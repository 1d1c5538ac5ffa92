// Tests of the stand-in CRM server's own rules (stubs/server), through HTTP as the app sends its
// requests. Needs BBQ_API_KEY and BBQ_API_SECRET in the environment, as the server does.
package stubs.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;


import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test starts its own server in setUp and stops it in tearDown, so sessions ended in one test
 * do not reach the next.
 */
public class CrmServerTest {
    private CrmServer server;
    /**
     * Kept in a field and read by call on each request, so a test can change it to sign with a
     * wrong secret.
     */
    private String secret;

    @Before
    public void setUp() {
        // call builds every URL from server.baseUrl(), so no test depends on a port written here.
        server = CrmServer.start(0);
        secret = System.getenv("BBQ_API_SECRET");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedRequestIsAcceptedAndBadlySignedOneRefused() throws Exception {
        // A GET with neither body nor query signs an empty content string.
        JsonObject ok = call("GET", "version", null, null);
        assertEquals(200, ok.get("status").getAsInt());
        // The expected currentVersion is the same version that call appends after the bar in the
        // signature header.
        assertEquals("3.0.4", ok.getAsJsonObject("returnData").get("currentVersion").getAsString());

        // One extra character changes the HMAC, so the server's own signature no longer matches.
        secret = secret + "x";
        JsonObject bad = call("GET", "version", null, null);
        assertEquals(401, bad.get("status").getAsInt());
        assertEquals(-10002, bad.get("returnCode").getAsInt());
    }

    @Test
    public void basicLoginChecksThePassword() throws Exception {
        // Only the returnCode is pinned here; the HTTP status merely has to be 400 or above.
        JsonObject wrong = login("100000000001", "Wrong1");
        assertEquals(-10001, wrong.get("returnCode").getAsInt());
        assertTrue(wrong.get("status").getAsInt() >= 400);

        JsonObject right = login("somchai@example.com", "Passw0rd");
        assertEquals(200, right.get("status").getAsInt());
        assertEquals(2, right.getAsJsonObject("returnData").getAsJsonArray("cards").size());
    }

    @Test
    public void newsSecondPageHoldsTheNextFive() throws Exception {
        // With five per page, page 2 starts at item 5 × 1 + 1 = 6, hence newsId 6. A pageTotal of
        // 3 means the server holds 11 to 15 news items.
        JsonObject page = call("GET", "promotion/news?pageSize=5&pageNo=2", null, null).getAsJsonObject("returnData");
        assertEquals(3, page.get("pageTotal").getAsInt());
        assertEquals(5, page.getAsJsonArray("news").size());
        assertEquals(6, page.getAsJsonArray("news").get(0).getAsJsonObject().get("newsId").getAsInt());
    }

    @Test
    public void sessionEndedByLogoutIsRefused() throws Exception {
        String session = login("malee@example.com", "Malee1234").getAsJsonObject("returnData").get("accessToken").getAsString();
        String refresh = "{\"accessToken\":\"" + session + "\",\"companyId\":\"1\"}";
        // The refresh carries the token in its JSON body, with no access-token header, and is
        // accepted while the session lives.
        assertEquals(200, call("POST", "card/refresh", refresh, null).get("status").getAsInt());

        call("POST", "mobiletoken/update", "{\"action\":\"clear\",\"mobileToken\":\"\",\"companyId\":\"1\"}", session);
        int code = call("POST", "card/refresh", refresh, null).get("returnCode").getAsInt();
        // Either returnCode counts as a refusal.
        assertTrue("code " + code, code == -18003 || code == -19005);
    }

    private JsonObject login(String id, String password) throws IOException {
        // Login takes two steps. request/login returns a nonce and an accessToken; the second
        // request repeats the nonce in its body and is signed with that token.
        JsonObject pre = call("POST", "request/login", "{\"accessBy\":\"" + id + "\"}", null).getAsJsonObject("returnData");
        String body = "{\"companyId\":\"1\",\"extMemberId\":\"" + id + "\",\"nonce\":\"" + pre.get("nonce").getAsString()
                + "\",\"password\":\"" + password + "\"}";
        return call("POST", "mobile/basic/login", body, pre.get("accessToken").getAsString());
    }

    /** Sends a request signed as the app's SigningInterceptor does; the reply's JSON plus its HTTP status. */
    private JsonObject call(String method, String path, String json, String token) throws IOException {
        HttpUrl url = HttpUrl.get(server.baseUrl() + path);
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        // Content is the JSON body if there is one, else the query as a JSON object, else an empty
        // string. For example, pageSize=5&pageNo=2 gives {"pageSize":"5","pageNo":"2"}, with
        // values as strings.
        String content = "";
        if (json != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            content = buffer.readUtf8();
        } else if (url.querySize() > 0) {
            JsonObject query = new JsonObject();
            for (int i = 0; i < url.querySize(); i++) {
                String value = url.queryParameterValue(i);
                query.add(url.queryParameterName(i), value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
            }
            content = query.toString();
        }
        // The decoded URL with its query text and "?" removed. For example, base +
        // "promotion/news?pageSize=5&pageNo=2" becomes base + "promotion/news".
        String signedPath = URLDecoder.decode(url.toString(), "UTF-8").replace(url.query() == null ? "" : url.query(), "").replace("?", "");
        String key = System.getenv("BBQ_API_KEY");
        // The signed string is key, then the token or nothing, then the lower-case method, "@",
        // the path and the content. For example, a version request signs key + "get@" + base +
        // "version".
        String data = key + (token == null ? "" : token) + method.toLowerCase() + "@" + signedPath + content;
        Request.Builder request = new Request.Builder().url(url).method(method, body)
                .header("X-BBQ-API-KEY", key).header("X-BBQ-SIGNATURE", CrmServer.hmacHex(secret, data) + "|A3.0.4");
        if (token != null) request.header("X-BBQ-ACCESS-TOKEN", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The reply must be a JSON object, or getAsJsonObject throws. The HTTP code is added
            // to it as "status" for the tests to read.
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            reply.addProperty("status", response.code());
            return reply;
        }
    }
}
