// Stand-in for the pay SDK's HTTP server (sign-in and billing service); keeps everything in memory.
package com.weldatra.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class SdkServer {
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private static final class Account {
		final String userId;
		String token;
		BigDecimal ptb = new BigDecimal("0.00"), bind = new BigDecimal("0.00");
		boolean paid;
		Account(String userId) { this.userId = userId; }
	}

	private final HttpServer http;
	private final ExecutorService pool = Executors.newFixedThreadPool(4);
	private final Map<String, Account> byDevice = new ConcurrentHashMap<>(), byUser = new ConcurrentHashMap<>();
	private final Map<String, Boolean> channels = new ConcurrentHashMap<>(Map.of("zfb", true, "wx", true, "jby", true, "hfb", false, "jft", true));
	private final AtomicLong userSeq = new AtomicLong(10001), tradeSeq = new AtomicLong(1);
	private final SecureRandom random = new SecureRandom();

	private SdkServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
		http.start();
	}

	public static SdkServer start(int port) {
		try {
			return new SdkServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("cannot start SdkServer", e);
		}
	}

	public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public void credit(String userId, double ptb, double bind) {
		Account a = byUser.computeIfAbsent(userId, Account::new);
		synchronized (a) {
			a.ptb = a.ptb.add(BigDecimal.valueOf(ptb)).setScale(2, RoundingMode.HALF_UP);
			a.bind = a.bind.add(BigDecimal.valueOf(bind)).setScale(2, RoundingMode.HALF_UP);
		}
	}

	public void setChannelOpen(String channel, boolean open) { channels.put(channel, open); }

	private void handle(HttpExchange ex) throws IOException {
		try (ex) {
			Map<String, String> p = new HashMap<>();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				if (pair.isEmpty()) continue;
				String[] kv = pair.split("=", 2);
				p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String body;
			try {
				body = route(ex.getRequestURI().getPath(), p);
			} catch (RuntimeException e) {
				body = json("code", 0, "msg", "参数错误");
			}
			if (body == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			byte[] out = body.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) { os.write(out); }
		}
	}

	private String route(String path, Map<String, String> p) {
		if (path.equals("/user/login")) {
			String device = p.getOrDefault("device", "");
			if (device.isEmpty()) return json("code", 0, "msg", "设备号为空");
			Account a = byDevice.computeIfAbsent(device, d -> byUser.computeIfAbsent(String.valueOf(userSeq.getAndIncrement()), Account::new));
			synchronized (a) { a.token = UUID.randomUUID().toString().replace("-", ""); }
			return json("code", 1, "user_id", a.userId, "account", "mc" + a.userId, "token", a.token);
		}
		if (!Set.of("/pay/discount", "/pay/types", "/pay/balance", "/pay/ptb", "/pay/wx", "/pay/zfb", "/pay/jft", "/pay/jby").contains(path)) return null;
		Account a = byUser.get(p.getOrDefault("user_id", ""));
		if (a == null) return json("code", 0, "msg", "请重新登录");
		synchronized (a) {
			if (a.token == null || !a.token.equals(p.get("token"))) return json("code", 0, "msg", "请重新登录");
			String price = p.getOrDefault("goods_price", ""), name = p.getOrDefault("goods_name", ""), extend = p.getOrDefault("extend", "");
			switch (path) {
			case "/pay/discount":
				return a.paid ? json("code", 1, "discount_type", 0, "discount", 10.0) : json("code", 1, "discount_type", 1, "discount", 8.0);
			case "/pay/types":
				return json("code", 1, "zfb", channels.get("zfb"), "wx", channels.get("wx"), "jby", channels.get("jby"), "hfb", channels.get("hfb"), "jft", channels.get("jft"));
			case "/pay/balance":
				return json("code", 1, "ptb", a.ptb, "bind", a.bind);
			case "/pay/ptb": {
				String type = p.getOrDefault("pay_type", "");
				if (!type.equals("1") && !type.equals("2")) return json("code", 1, "status", "0", "msg", "支付方式错误");
				BigDecimal cost = new BigDecimal(price);
				if (type.equals("1")) cost = cost.multiply(BigDecimal.valueOf(a.paid ? 10.0 : 8.0)).divide(BigDecimal.TEN);
				cost = cost.setScale(2, RoundingMode.HALF_UP);
				BigDecimal have = type.equals("1") ? a.ptb : a.bind;
				if (have.compareTo(cost) < 0) return json("code", 1, "status", "0", "msg", type.equals("1") ? "平台币余额不足" : "绑定平台币余额不足");
				if (type.equals("1")) a.ptb = have.subtract(cost); else a.bind = have.subtract(cost);
				a.paid = true;
				return json("code", 1, "status", "1", "trade_no", trade("PTB"), "msg", "支付成功");
			}
			}
			String channel = path.substring(5);
			if (!channels.getOrDefault(channel, false)) return json("code", 0, "msg", channel + " 支付未开放");
			switch (channel) {
			case "wx":
				return json("code", 1, "trade_no", trade("WX"), "goods_name", name, "amount", price, "extend", extend);
			case "zfb":
				return json("code", 1, "token", trade("ZFB"), "md5_key", hex(16), "extra", extend);
			case "jft":
				return json("code", 1, "partner", "10086", "app_id", "jft-app", "com_key", hex(16), "key", chars(16), "vector", chars(16),
						"return_url", url() + "jft/return", "notify_url", url() + "jft/notify", "order_time", LocalDateTime.now().format(TIME), "out_trade_no", trade("JFT"));
			default:
				return json("code", 1, "pay_id", trade("JBY"), "amount", price, "goods_name", name, "pay_key", hex(16), "app_id", "jby-app", "player_id", a.userId);
			}
		}
	}

	private String trade(String prefix) { return prefix + LocalDateTime.now().format(TIME) + tradeSeq.getAndIncrement(); }

	private String hex(int bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
		return sb.toString();
	}

	private String chars(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		return sb.toString();
	}

	private static String json(Object... kv) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			if (i > 0) sb.append(',');
			sb.append(quote(String.valueOf(kv[i]))).append(':');
			Object v = kv[i + 1];
			sb.append(v instanceof Number || v instanceof Boolean ? v.toString() : quote(String.valueOf(v)));
		}
		return sb.append('}').toString();
	}

	private static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') sb.append('\\').append(c);
			else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
			else sb.append(c);
		}
		return sb.append('"').toString();
	}
}
