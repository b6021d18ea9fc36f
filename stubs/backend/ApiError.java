package backend;

/**
 * 后台替身（代替 App 的服务器）：处理方法抛出它表示拒绝，服务器回答 {Code: code, Msg: msg, Data: null}。
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(String msg) {
        this(0, msg);
    }

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
