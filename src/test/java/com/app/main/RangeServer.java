package com.app.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A local file server for Aria's downloads: it answers ranges (206) and spells Content-Length/Content-Range
 * as Aria looks them up (the JDK HttpServer rewrites header names, which Aria then misses). Each request is
 * served on its own thread, the body in pieces that many milliseconds apart.
 */
final class RangeServer {

	static ServerSocket serve(byte[] body, String type, int pieces, long pause) throws IOException {
		ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket s = server.accept();
					new Thread(() -> answer(s, body, type, pieces, pause)).start();
				} catch (IOException e) {
					return;
				}
			}
		}).start();
		return server;
	}

	private static void answer(Socket s, byte[] body, String type, int pieces, long pause) {
		try (s) {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
			String line;
			int from = -1, to = body.length - 1;
			while ((line = in.readLine()) != null && !line.isEmpty()) {
				if (line.startsWith("Range: bytes=")) {
					String[] range = line.substring(13).split("-", -1);
					from = Integer.parseInt(range[0]);
					if (!range[1].isEmpty()) to = Integer.parseInt(range[1]);
				}
			}
			OutputStream out = s.getOutputStream();
			int start = Math.max(from, 0);
			out.write(((from < 0 ? "HTTP/1.1 200 OK" : "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + start + "-" + to + "/" + body.length)
					+ "\r\nContent-Type: " + type + "\r\nContent-Length: " + (to - start + 1) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			int piece = Math.max(1, (to - start + 1) / pieces);
			for (int at = start; at <= to; at += piece) {
				out.write(body, at, Math.min(piece, to - at + 1));
				out.flush();
				Thread.sleep(pause);
			}
		} catch (Exception e) {
			// the client went away (a stopped task)
		}
	}
}
