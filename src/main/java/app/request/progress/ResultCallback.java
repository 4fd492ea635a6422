package app.request.progress;

/**
 * Called exactly once per request, with status 1, 2 or 3.
 */
public interface ResultCallback {
  // status: 1 结果正常；2 数据错误; 3 请求超时
  void onResult(int status, String result);
}
