// Stand-in for the app's backend: thrown by a route when the caller has no session (answered as code 216).
package stubserver;

public final class NotLoggedIn extends RuntimeException {
    public NotLoggedIn() {
        super("请先登录");
    }
}
