// Stand-in for the maker's cdsp.android base framework (not available): the server's reply
// envelope {"errcode": int, "errmsg": String, "result": T}, parsed by Gson.
package cdsp.android.http;

import cdsp.android.util.SpUtils;

public class ResponseData<T> {

    /** The reply code that means the request was done (CheckListPresenter compares with it). */
    public static final int SUCCESS_CODE = 200;
    /** The reply code for a missing, expired or invalid user token. */
    public static final int TOKEN_INVALID_CODE = 401;

    private int errcode;
    private String errmsg;
    private T result;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getResult() {
        return result;
    }

    /**
     * True when the server reports success. The saved tokens are left alone.
     */
    public boolean isSuccessWithoutCheckToken() {
        return errcode == SUCCESS_CODE;
    }

    /**
     * True when the server reports success. A reply saying the token is no longer valid clears
     * the saved user token and JWT token, so the app treats the user as logged out.
     */
    public boolean isSuccess() {
        if (errcode == TOKEN_INVALID_CODE) {
            SpUtils.putUserToken("");
            SpUtils.putJwtUserToken("");
        }
        return isSuccessWithoutCheckToken();
    }
}
