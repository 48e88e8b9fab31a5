package stubs;

import com.sun.net.httpserver.HttpServer;

import io.jaegertracing.thriftjava.Batch;
import io.jaegertracing.thriftjava.Span;
import io.jaegertracing.thriftjava.Tag;

import java.net.InetSocketAddress;
import java.net.URI;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * Stand-in Jaeger collector, not part of the library: a small HTTP server on the URL given as argument
 * that decodes each span batch the Jaeger client posts (Thrift, binary protocol) and prints the
 * service name and each span's operation name and tags.
 */
public class JaegerCollector {

	/**
	 * @param args - The URL the Jaeger client posts to (opentracing.jaeger.http-sender.url)
	 */
	public static void main(String[] args) throws Exception {
		URI url = URI.create(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			Batch batch = new Batch();
			try {
				new TDeserializer(new TBinaryProtocol.Factory()).deserialize(batch, exchange.getRequestBody().readAllBytes());
				for (Span span : batch.getSpans()) {
					StringBuilder tags = new StringBuilder();
					for (Tag tag : span.getTags()) {
						tags.append(' ').append(tag.getKey()).append('=').append(value(tag));
					}
					System.out.println("[JaegerCollector] service=" + batch.getProcess().getServiceName()
							+ " operation=" + span.getOperationName() + " tags:" + tags);
				}
				exchange.sendResponseHeaders(202, -1);
			} catch (TException ex) {
				System.out.println("[JaegerCollector] undecodable batch: " + ex.getMessage());
				exchange.sendResponseHeaders(400, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("[JaegerCollector] listening on " + url);
	}

	private static Object value(Tag tag) {
		switch (tag.getVType()) {
		case BOOL: return tag.isVBool();
		case LONG: return tag.getVLong();
		case DOUBLE: return tag.getVDouble();
		default: return "'" + tag.getVStr() + "'";
		}
	}
}
