// Stand-in server: one small program on this machine answering the remote APIs the app calls (store, pay,
// wallet, chat, mini-program, tracking), which can't be had here. Each API is one Api subclass, registered below.
package stubserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class StubServer {
    private final HttpServer server;
    private final List<Api> apis = new ArrayList<>();
    /** The chat API and its WebSocket: a TLS listener of its own (ChatApi). */
    public ChatApi chat;

    /** The APIs answered, one line each. */
    private void register() {
        apis.add(new FamilyApi());
        apis.add(new UniMiniApi());
        apis.add(new OldFamilyApi());
        apis.add(new PayApi());
        apis.add(new WebApi());
        apis.add(new TrackingApi());
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        register();
        for (Api api : apis) server.createContext("/" + api.prefix + "/", api);
    }

    /** Starts on the given port (0: any free one) and points the app's base-URL settings at it. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.chat = ChatApi.start();
        System.setProperty("chat.baseUrl", s.chat.url());
        System.setProperty("chat.pollingUrl", s.chat.url().replace("https://", "wss://"));
        s.server.start();
        for (Api api : s.apis) {
            for (String property : api.properties) System.setProperty(property, s.url() + api.prefix + "/");
        }
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @SuppressWarnings("unchecked")
    public <T extends Api> T api(Class<T> type) {
        for (Api api : apis) if (type.isInstance(api)) return (T) api;
        throw new IllegalArgumentException(type.getName());
    }

    public void stop() {
        server.stop(0);
        chat.stop();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.url());
    }
}
