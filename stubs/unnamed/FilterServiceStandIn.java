// Stand-in for the remote cartoon filter service: direct upload, multipart upload, filtered image per effect.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntUnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class FilterServiceStandIn {
    static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    // One simple per-pixel effect (on RGB, alpha kept) per effect name.
    static final Map<String, IntUnaryOperator> EFFECTS = Map.of(
            "CartoonizerDLX", p -> p & 0xC0C0C0,
            "UnderPaintingDLX", p -> (p & 0xFF) << 16 | (p >> 8 & 0xFFFF),
            "OilPaintingDLX", p -> Math.min(255, grey(p) + 40) << 16 | Math.min(255, grey(p) + 20) << 8 | grey(p),
            "WaterColorDLX", p -> (p >> 1 & 0x7F7F7F) + 0x808080,
            "GraphicNovelDLX", p -> grey(p) * 0x010101,
            "ImpressionistDLX", p -> ~p,
            "InkWashDLX", p -> grey(p) < 128 ? 0 : 0xFFFFFF,
            "CrossHatchDLX", p -> (grey(p) & 0xE0) * 0x010101,
            "PopArtDLX", p -> (p >> 7 & 0x010101) * 0xFF);

    static int grey(int p) {
        return ((p >> 16 & 255) * 30 + (p >> 8 & 255) * 59 + (p & 255) * 11) / 100;
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String self = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        Map<String, byte[]> images = new ConcurrentHashMap<>();
        AtomicInteger keys = new AtomicInteger();
        s.createContext("/direct_upload", x -> answer(x, 200, ("{\"url\":\"" + self + "upload\",\"inputs\":{\"key\":\"uploads/"
                + keys.incrementAndGet() + "\",\"acl\":\"private\",\"Content-Type\":\"image/png\",\"X-amz-algorithm\":\"AWS4-HMAC-SHA256\",\"X-amz-date\":\""
                + System.currentTimeMillis() + "\",\"success_action_status\":\"201\"}}").getBytes(UTF_8)));
        // Stores the file part under its key field and checks no policy or signature. Amazon S3,
        // whose POST form fields this mimics, refuses an unsigned upload to a private bucket.
        // Given a success_action_status of 201, S3 answers with an XML body rather than an empty
        // one.
        s.createContext("/upload", x -> {
            String b = x.getRequestHeaders().getFirst("Content-Type").replaceFirst(".*boundary=", "");
            Map<String, String> fields = new HashMap<>();
            for (String part : ("\r\n" + new String(x.getRequestBody().readAllBytes(), ISO_8859_1)).split(Pattern.quote("\r\n--" + b))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = NAME.matcher(part);
                if (h >= 0 && m.find() && m.start() < h) {
                    fields.put(m.group(1), part.substring(h + 4));
                }
            }
            images.put(fields.get("key"), fields.get("file").getBytes(ISO_8859_1));
            answer(x, 201, new byte[0]);
        });
        s.createContext("/filter", x -> {
            Map<String, String> q = new HashMap<>();
            for (String kv : x.getRequestURI().getRawQuery().split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], URLDecoder.decode(p[1], UTF_8));
            }
            byte[] src = images.get(q.get("key"));
            IntUnaryOperator fx = EFFECTS.get(q.get("effect"));
            if (src == null || fx == null) {
                answer(x, 404, new byte[0]);
                return;
            }
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(src));
            BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < in.getHeight(); y++) {
                for (int i = 0; i < in.getWidth(); i++) {
                    int p = in.getRGB(i, y);
                    out.setRGB(i, y, p & 0xFF000000 | fx.applyAsInt(p) & 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(out, "png", png);
            answer(x, 200, png.toByteArray());
        });
        s.start();
        return s;
    }

    static void answer(HttpExchange x, int code, byte[] body) throws IOException {
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
