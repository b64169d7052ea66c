// Stand-in for the app's backend: one route of the stub server.
package stubserver;

public interface Handler {
    Object handle(Req req) throws Exception;
}
