// Stand-in for the app's backend: the answer envelope {code, msg, data}.
package stubserver;

public final class Reply {
    final int code;
    final String msg;
    final Object data;

    private Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(1, "成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    public static Reply fail(String msg) {
        return new Reply(0, msg, null);
    }

    public static Reply of(int code, String msg, Object data) {
        return new Reply(code, msg, data);
    }
}
