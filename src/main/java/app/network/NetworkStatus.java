/*
 * Four request and network states; getAll returns a new array of them in declaration order.
 */
package app.network;

/**
 * 请求、网络状态数据模型
 */
public enum NetworkStatus {
	Normal,
	UnConnectInternet,
	ServerResponseError,
	ServerRequestError;

	public static NetworkStatus[] getAll() {
		return new NetworkStatus[]{
				Normal,
				UnConnectInternet,
				ServerResponseError,
				ServerRequestError
		};
	}
}
