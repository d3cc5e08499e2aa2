/*
 * Turns server and network errors into text for the user. Error text is parsed as JSON with a
 * numeric code field. A positive code is looked up through StringUtils.getAppypeRes under
 * "error_code", and some codes first clear the stored login through MyPreferences.clearLogin. Text
 * that gives no positive code is returned unchanged, and the getErrorStr overloads fall back to
 * defaultError when they have no text to read.
 */
package com.brivanex.util;

import android.widget.Toast;

import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.system.ToastHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ErrorUtil {
    /**
     * Both getErrorStr overloads return this as it is when nothing can be read; it is never itself
     * run through the code lookup.
     */
    static String defaultError = "{code:10000000}";
    static String tag = "ErrorUtil";

    public static void error(String content) {
        ToastHelper.getInstance().showToast(getErrorStringContent(content), Toast.LENGTH_LONG);
    }

    public static String getErrorStr(Response<ResponseBody> response) {
        if (response.errorBody() != null) {
            try {
                // string() reads the body; an IOException here is only printed, and the method
                // falls through to defaultError.
                String content = response.errorBody().string();
                if (!StringUtils.isStringNull(content)) {
                    return getErrorStringContent(content);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return defaultError;
    }

    public static String getErrorStr(Throwable t) {
        if (t != null) {
            String content = t.toString();
            if (!StringUtils.isStringNull(content)) {
                return getErrorStringContent(content);
            }
        }
        return defaultError;
    }

    /**
     * Unlike getErrorStringContent, only 403105 clears the login here; 401000 does not. An empty
     * string is returned when the lookup finds no text.
     */
    public static String getCode(long codeId) {
        Loger.i(tag, "codeId:C" + codeId);
        long code = codeId;
        if (code == 403105L) {
            MyPreferences.clearLogin();
        }
        String Codestr = StringUtils.getAppypeRes(""+codeId, "error_code");
        Loger.i(tag, "codeId:" + code + "---Codestr:" + Codestr);
        if (!StringUtils.isStringNull(Codestr)) {
            return Codestr;
        }
        return "";
    }


    public static String getErrorStringContent(String content) {
        long code = getErrorCode(content);
        // Zero and the -1 that marks a parse failure both take the else branch, so text that is
        // not such JSON, such as an exception's toString, comes back verbatim.
        if (code > 0) {
            if (code == 403105L) {
                MyPreferences.clearLogin();
            }else if(code == 401000L){
                MyPreferences.clearLogin();
            }
            String Codestr = StringUtils.getAppypeRes(""+code, "error_code");
            Loger.i(tag, "codeId:" + code + "---Codestr:" + Codestr);
            if (!StringUtils.isStringNull(Codestr)) {
                return Codestr;
            }
            return "";
        } else {
            return content;
        }

    }

    public static long getErrorCode(String jsonStr) {
        try {
            Loger.i(tag, "--getErrorCode-string:" + jsonStr);
            // Any exception from parsing is swallowed and -1 is returned; a parsed Code whose code
            // field was never set yields 0, the Java default.
            Code code = (Code) JsonParserHelper.getInstance().gsonObj(jsonStr, Code.class);
            if (code != null) {
                return code.getCode();
            }
        } catch (Exception e) {
        }
        return -1;
    }

    public static class Code {
        long code;

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }
    }
}
