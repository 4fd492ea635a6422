/*
 * JSON response handler for the async HTTP client that dismisses a progress dialog and turns every
 * outcome into a ResultCallback status. The status is 1 when STATUS is 1, and 2 for a parse error
 * or any other STATUS. Every failure callback gives 3. Each outcome is also logged under the
 * request tag.
 */
package app.request.progress;

import android.app.ProgressDialog;

import app.request.RequestHelper;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关闭进度框，解析RESULT和STATUS字段，并把结果交给回调
 */
public final class ProgressJsonHandler extends JsonHttpResponseHandler {
  public final String tag;
  public final ProgressDialog progressDialog;
  public final ResultCallback callback;

  public ProgressJsonHandler(ProgressDialog progressDialog, String tag, ResultCallback callback) {
    super();
    this.progressDialog = progressDialog;
    this.tag = tag;
    this.callback = callback;
  }

  public void onSuccess(int statusCode, Header[] headers, JSONObject jo) {
    // Dismissing first makes the dialog close even when parsing then fails.
    progressDialog.dismiss();

    int status;
    String result;
    try {
      // Appending "" turns any JSON value into text, e.g. a numeric 1 becomes "1" and JSON null
      // becomes "null".
      result = jo.get("RESULT") + "";
      // Only a STATUS that reads exactly "1" counts as success. A non-numeric STATUS is a parse
      // error like a missing key.
      status = Integer.parseInt(jo.get("STATUS") + "");
    } catch (JSONException | NumberFormatException e) {
      RequestHelper.log(tag, "请求异常","数据解析错误");
      callback.onResult(2, "数据解析错误");
      return;
    }
    // E.g. STATUS 0 parses fine, so it reaches the else branch and passes the server's RESULT text
    // on with status 2.
    if (1 == status) {
      RequestHelper.log(tag, "请求成功", result);
      callback.onResult(1, result);//解析正常结束了
    } else {
      RequestHelper.log(tag, "请求失败", result);
      callback.onResult(2, result);//解析正常结束，只是服务器返回了错误的数据
    }
  }

  /**
   * Whatever body type the library produced, each failure overload ends in reportFailure.
   */
  public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject jsonObject) {
    reportFailure(progressDialog, tag, callback, statusCode);
  }

  public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray jsonArray) {
    reportFailure(progressDialog, tag, callback, statusCode);
  }

  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    reportFailure(progressDialog, tag, callback, statusCode);
  }

  //超时失败
  public void reportFailure(ProgressDialog progressDialog, String tag, ResultCallback callback, int statusCode) {
    progressDialog.dismiss();
    // Every failure is reported with the same timeout text, together with the tag and the HTTP
    // status code.
    String info = tag + ":" + "网络连接超时" + "\t" + "状态码:" + statusCode;
    RequestHelper.log(tag, "请求超时", info);
    callback.onResult(3, info);
  }
}
