/*
 * Dispatches Flex remoting calls by operation name to three handlers. Each handler finds the
 * caller's HttpSession from the current Flex request, then reads attributes keyed by the global
 * session ID through the user session manager singleton. post forwards the request to the
 * logged-in user session, stores the reply as the last response, and keeps the running thread
 * registered in a per-session map while the call lasts. getLastResponse returns that stored reply,
 * and getStartInfo4Client asks the user session for startup data. A missing HTTP session or login
 * ends in IllegalStateException.
 */
package lanvivan.sn2.controller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import flex.messaging.FlexContext;
import flex.messaging.messages.Message;
import flex.messaging.messages.RemotingMessage;
import flex.messaging.services.ServiceAdapter;
import flex.messaging.services.ServiceException;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * クライアント(Flex)からの要求の入口(BlazeDSのリモーティングのアダプタ)。<br>
 * ログインで HttpSession に置かれたユーザセッション("SNUser_&lt;gsid&gt;")へ要求を渡す。
 * <ul>
 * <li>getStartInfo4Client(gsid): クライアント起動時の初期情報を返す。</li>
 * <li>post(要求): 要求({@link SJctrRequestDataObject})をユーザセッションの post へ渡し、応答を返す。
 * 応答は最終応答("SNRes_&lt;gsid&gt;")として HttpSession に残す。
 * 処理中のスレッドは("FlexBridgeThreadMap_&lt;gsid&gt;")に登録する。</li>
 * <li>getLastResponse(gsid): 最終応答を返す(通信が切れて応答を受け取れなかった場合の再取得)。</li>
 * </ul>
 */
public class SJctrFlexBridge extends ServiceAdapter {

	/** 操作: 初期情報 */
	public static final String OP_START_INFO = "getStartInfo4Client";
	/** 操作: 要求 */
	public static final String OP_POST = "post";
	/** 操作: 最終応答 */
	public static final String OP_LAST_RESPONSE = "getLastResponse";

	/** ログのタイトル */
	private static final String TITLE = SJctrFlexBridge.class.getSimpleName();

	/**
	 * リモーティングの要求を処理する。
	 * @param message 要求(RemotingMessage)
	 * @return 応答
	 */
	@Override
	public Object invoke(Message message) {
		// Only a RemotingMessage carries an operation and parameters, so any other message type is
		// rejected before dispatch.
		if (!(message instanceof RemotingMessage)) {
			throw new ServiceException();
		}
		RemotingMessage remoting = (RemotingMessage) message;
		String operation = remoting.getOperation();
		List<?> params = remoting.getParameters();
		// Each operation takes at most one argument, the first parameter. A null or empty list
		// passes null, which post rejects and the other handlers pass on as the gsid.
		Object arg = (params == null || params.isEmpty()) ? null : params.get(0);
		try {
			// The argument is cast to the type the operation expects. A wrong type gives
			// ClassCastException, which is a RuntimeException and so is rethrown unchanged below.
			if (OP_POST.equals(operation)) {
				return post((SJctrRequestDataObject) arg);
			} else if (OP_START_INFO.equals(operation)) {
				return getStartInfo4Client((String) arg);
			} else if (OP_LAST_RESPONSE.equals(operation)) {
				return getLastResponse((String) arg);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			ServiceException se = new ServiceException();
			se.setMessage(e.toString());
			se.setRootCause(e);
			throw se;
		}
		// Reached only when the operation matched none of the three names, a null operation
		// included.
		ServiceException se = new ServiceException();
		se.setMessage("unknown operation: " + operation);
		throw se;
	}

	/**
	 * クライアント起動時の初期情報を返す。
	 * @param gsid グローバルセッションID
	 * @return 初期情報
	 * @throws Exception セッションが無い
	 */
	public SJctrRequestDataObject getStartInfo4Client(String gsid) throws Exception {
		return getUserSession(getHttpSession(), gsid).getStartInfo4Client();
	}

	/**
	 * 要求をユーザセッションへ渡し、応答を最終応答として残す。
	 * @param request 要求(グローバルセッションIDを持つ)
	 * @return 応答
	 * @throws Exception 処理異常
	 */
	public SJctrRequestDataObject post(SJctrRequestDataObject request) throws Exception {
		if (request == null) {
			throw new IllegalArgumentException("no request");
		}
		String gsid = request.gsId();
		HttpSession httpSession = getHttpSession();
		SJbaseUserSessionInterface userSession = getUserSession(httpSession, gsid);
		SJbaseUserSessionManager manager = getManager();

		// All concurrent posts for this gsid in the session share the thread map, so every put and
		// remove locks the map itself.
		Map<String, Thread> threadMap = getThreadMap(httpSession, manager.getThreadMapKey(gsid));
		// Name plus thread ID keeps the key distinct for each live thread; a thread named worker
		// with ID 42 registers as worker@42.
		String threadKey = Thread.currentThread().getName() + "@" + Thread.currentThread().getId();
		synchronized (threadMap) {
			threadMap.put(threadKey, Thread.currentThread());
		}
		try {
			// The reply becomes the last response only when post returns normally. If post throws,
			// the reply stored earlier stays for getLastResponse.
			SJctrRequestDataObject response = userSession.post(request);
			httpSession.setAttribute(manager.getLastResponseKey(gsid), response);
			return response;
		} finally {
			synchronized (threadMap) {
				threadMap.remove(threadKey);
			}
		}
	}

	/**
	 * 最終応答を返す。
	 * @param gsid グローバルセッションID
	 * @return 最終応答(無い場合null)
	 */
	public SJctrRequestDataObject getLastResponse(String gsid) {
		HttpSession httpSession = getHttpSession();
		// Returns null when no post has completed for this gsid in this session.
		return (SJctrRequestDataObject) httpSession.getAttribute(getManager().getLastResponseKey(gsid));
	}

	/**
	 * 要求の HttpSession を返す。
	 * @return HttpSession
	 */
	private static HttpSession getHttpSession() {
		HttpServletRequest httpRequest = FlexContext.getHttpRequest();
		// getSession(false) never creates a session. Without a current request or an existing
		// session, the call is logged and refused.
		HttpSession httpSession = (httpRequest == null) ? null : httpRequest.getSession(false);
		if (httpSession == null) {
			SJctrLogUty.warn(TITLE, "getHttpSession", "no http session");
			throw new IllegalStateException("no http session");
		}
		return httpSession;
	}

	/**
	 * ログインしたユーザセッションを返す。
	 * @param httpSession HttpSession
	 * @param gsid グローバルセッションID
	 * @return ユーザセッション
	 */
	private static SJbaseUserSessionInterface getUserSession(HttpSession httpSession, String gsid) {
		// A missing attribute, or one of another type, counts as not logged in; it is logged with
		// the gsid and refused.
		Object obj = httpSession.getAttribute(getManager().getUserSessionkey(gsid));
		if (!(obj instanceof SJbaseUserSessionInterface)) {
			SJctrLogUty.warn(TITLE, "getUserSession", "not logged in: " + gsid);
			throw new IllegalStateException("not logged in");
		}
		return (SJbaseUserSessionInterface) obj;
	}

	/**
	 * 処理中のスレッドの登録先を返す(無い場合は作る)。
	 * @param httpSession HttpSession
	 * @param key キー
	 * @return 登録先
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Thread> getThreadMap(HttpSession httpSession, String key) {
		// Lookup and creation run under the session object's lock, so two threads holding that
		// same object cannot each install their own map and lose registrations.
		synchronized (httpSession) {
			Object obj = httpSession.getAttribute(key);
			// An existing Map under the key is reused and assumed to hold String keys and Thread
			// values.
			if (obj instanceof Map<?, ?>) {
				return (Map<String, Thread>) obj;
			}
			Map<String, Thread> map = new HashMap<String, Thread>();
			httpSession.setAttribute(key, map);
			return map;
		}
	}

	/**
	 * ユーザセッションマネージャを返す。
	 * @return マネージャ
	 */
	private static SJbaseUserSessionManager getManager() {
		return (SJbaseUserSessionManager) SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
	}
}
