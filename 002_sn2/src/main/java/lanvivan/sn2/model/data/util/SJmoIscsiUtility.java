/*
 * Converts key-value iSCSI responses from the device into per-port model lists. checkErrorInfo
 * rejects a null response or one with a non-zero error code. makeAlPortIscsiTargetPathInfo builds
 * remote target paths from one response. makeAlPortIscsiTargetInfo joins a target response with an
 * authentication response by port and target number. The other two builders regroup that joined
 * list the other way round: one entry per iSCSI name or per CHAP user on each port, each listing
 * the targets it appears on. Missing lists are read as empty through the list helper, and any
 * SanDataException while reading becomes a logged SJmoException.
 */
package lanvivan.sn2.model.data.util;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * <PRE>
 * iSCSI 情報(キーバリュー応答)に関する共通処理。
 * </PRE>
 */
public class SJmoIscsiUtility {

	/**
	 * Private because every method here is static, so the class is not instantiated from outside.
	 */
	private SJmoIscsiUtility() {
	}

	/**
	 * 応答がエラーでないかを確かめる。応答が null か、エラーコードが 0 以外なら例外を投げる。
	 * @param response 応答
	 * @param strClass 呼出元クラス名(ログ用)
	 * @param strMethod 呼出元メソッド名(ログ用)
	 * @throws SJmoException エラーの場合
	 */
	public static void checkErrorInfo(SanResponse response, String strClass, String strMethod)
			throws SJmoException {
		// All three failures below log a different detail line but throw the same codes, so the
		// log is the only place that tells a null response, an unreadable code and a non-zero code
		// apart.
		if (null == response) {
			SJmoUtility.putLogDetail(strClass, strMethod, "SanResponse is null");
			throw SJmoUtility.getException(201, 23, 107000, strClass, strMethod);
		}
		int iErrorCode;
		try {
			// Reading the code can itself fail with SanDataException. That failure ends the same
			// way as a non-zero code.
			iErrorCode = response.errorCode();
		} catch (SanDataException dataExp) {
			SJmoUtility.putLogDetail(strClass, strMethod, "ErrorInfo unreadable:" + dataExp);
			throw SJmoUtility.getException(201, 23, 107000, strClass, strMethod);
		}
		if (0 != iErrorCode) {
			SJmoUtility.putLogDetail(strClass, strMethod, "ErrorCode=" + iErrorCode);
			throw SJmoUtility.getException(201, 23, 107000, strClass, strMethod);
		}
	}

	/**
	 * iSCSIreadAllRemoteiScsiTargets の応答から、ポートごとの iSCSI ターゲットパス一覧を作る。
	 * 応答: "iScsiPorts": [{Id, RemoteiScsiTargets: [{iScsiVirtualPort: {Id}, Function, IpType,
	 * Ipv4Address | Ipv6Address, TcpPortNumber, Name, iScsiUser: {AuthSwitch, AuthMode, UserId, Secret}}]}]
	 * (名前はパス作成要求 iScsiPaths / RemoteiScsiPort / RemoteiScsiTarget / iScsiUser と同じ)。
	 * パス番号は要素の "Id"、無ければポート内の順番。"RemoteExtPort" があればリモートの外部ポート番号。
	 * @param response 応答
	 * @return ポートごとのパス一覧(要素は SJmoPortIscsiTargetPathInfo)
	 * @throws SJmoException 応答を読めない場合
	 */
	public static ArrayList<SJmoPortIscsiTargetPathInfo> makeAlPortIscsiTargetPathInfo(SanResponse response)
			throws SJmoException {
		// The result has one entry per element of "iScsiPorts", in response order. A port whose
		// "RemoteiScsiTargets" is missing still gets an entry with no paths. A null response or a
		// missing "iScsiPorts" key gives an empty result, not an exception.
		ArrayList<SJmoPortIscsiTargetPathInfo> alPort = new ArrayList<SJmoPortIscsiTargetPathInfo>();
		try {
			for (SanObject portObj : list(response, "iScsiPorts")) {
				short sPort = (short) portObj.getInt("Id");
				SJmoPortIscsiTargetPathInfo portInfo = new SJmoPortIscsiTargetPathInfo();
				portInfo.setSPort(sPort);
				// iPos counts every path element of this port, with or without an "Id", so the
				// fallback is the zero-based position. For example, a third element lacking "Id"
				// gets 2 even when the first two carried their own ids.
				int iPos = 0;
				for (SanObject pathObj : list(portObj, "RemoteiScsiTargets")) {
					SJmoIscsiTargetPathInfo path = new SJmoIscsiTargetPathInfo();
					path.setSPort(sPort);
					path.setITargetPathIndex(pathObj.containsKey("Id") ? pathObj.getInt("Id") : iPos);
					iPos++;
					// A missing "iScsiVirtualPort" object gives -1 as the virtual port ID instead
					// of failing.
					SanObject vport = pathObj.getObj("iScsiVirtualPort");
					path.setIVirtualPortID(null == vport ? -1 : vport.getInt("Id"));
					path.setIFunction(pathObj.getInt("Function"));
					// Without "RemoteExtPort" the setter is not called, so the path keeps whatever
					// value its constructor gave it.
					if (pathObj.containsKey("RemoteExtPort")) {
						path.setSRemoteExtPort((short) pathObj.getInt("RemoteExtPort"));
					}
					// IpType 0 selects "Ipv4Address" and 1 selects "Ipv6Address". Any other type,
					// or a null array, leaves both addresses untouched, while the type itself is
					// still stored.
					int iIpType = pathObj.getInt("IpType");
					path.setIIpType(iIpType);
					if (0 == iIpType && null != pathObj.getIntArray("Ipv4Address")) {
						path.setIIpv4Address(pathObj.getIntArray("Ipv4Address"));
					} else if (1 == iIpType && null != pathObj.getIntArray("Ipv6Address")) {
						path.setIIpv6Address(pathObj.getIntArray("Ipv6Address"));
					}
					path.setITcpPortNumber(pathObj.getInt("TcpPortNumber"));
					// nonNull turns a null string into "", so the target name, user ID and secret
					// are not stored as null.
					path.setStrTargetName(nonNull(pathObj.getString("Name")));
					// Without an "iScsiUser" object, the authentication switch, mode, user name
					// and secret keep the path's defaults.
					SanObject user = pathObj.getObj("iScsiUser");
					if (null != user) {
						path.setIAuthentSwitch(user.getInt("AuthSwitch"));
						path.setIAuthentMode(user.getInt("AuthMode"));
						path.setStrTargetUserName(nonNull(user.getString("UserId")));
						path.setStrTargetSecret(nonNull(user.getString("Secret")));
					}
					// Paths are appended to the list that getAlPortIscsiTargetPath returns, so
					// that list has to exist once the port object is constructed.
					portInfo.getAlPortIscsiTargetPath().add(path);
				}
				alPort.add(portInfo);
			}
		} catch (SanDataException dataExp) {
			// One unreadable value anywhere aborts the whole call. Ports already built are dropped
			// and only the exception reaches the caller.
			SJmoUtility.putLogDetail("SJmoIscsiUtility", "makeAlPortIscsiTargetPathInfo", dataExp.toString());
			throw SJmoUtility.getException(201, 23, 107000, "SJmoIscsiUtility", "makeAlPortIscsiTargetPathInfo");
		}
		return alPort;
	}

	/**
	 * LUNMreadAllPortiScsiInfo と LUNMreadAllPortiScsiAuthInfo の応答から、ポートごとの iSCSI ターゲット一覧を作る。
	 * 応答: "iScsiPorts": [{Id, iScsiTargets: [{Id, Name, Alias, HostModeId, HostModeOption,
	 * RemoteiScsiNames: [{Name, NickName}]}]}] と
	 * "iScsiPorts": [{Id, iScsiTargets: [{Id, UserAuthSwitch, AuthMode, UserId, Secret, RemoteiScsiUsers: [{UserId, Secret}]}]}]。
	 * @param hosts ターゲット/ホストの応答
	 * @param auth ターゲットの認証の応答
	 * @return ポートごとのターゲット一覧(要素は SJmoPortIscsiTargetInfo)
	 * @throws SJmoException 応答を読めない場合
	 */
	public static ArrayList<SJmoPortIscsiTargetInfo> makeAlPortIscsiTargetInfo(SanResponse hosts, SanResponse auth)
			throws SJmoException {
		// As with the path builder, a null response or a missing "iScsiPorts" key on either side
		// is read as an empty list.
		ArrayList<SJmoPortIscsiTargetInfo> alPort = new ArrayList<SJmoPortIscsiTargetInfo>();
		try {
			// 認証情報: ポート、ターゲットごと
			TreeMap<Integer, SanObject> authMap = new TreeMap<Integer, SanObject>();
			for (SanObject portObj : list(auth, "iScsiPorts")) {
				int iPort = portObj.getInt("Id");
				for (SanObject tgObj : list(portObj, "iScsiTargets")) {
					authMap.put((iPort << 8) | tgObj.getInt("Id"), tgObj);
				}
			}
			for (SanObject portObj : list(hosts, "iScsiPorts")) {
				short sPort = (short) portObj.getInt("Id");
				SJmoPortIscsiTargetInfo portInfo = new SJmoPortIscsiTargetInfo();
				portInfo.setSPort(sPort);
				for (SanObject tgObj : list(portObj, "iScsiTargets")) {
					SJmoIscsiTargetInfo target = new SJmoIscsiTargetInfo();
					// The lookup below uses the target number that setIscsiTgBaseInfo stores,
					// which has to agree with the "Id" used for the key above.
					target.setIscsiTgBaseInfo(sPort, tgObj);
					for (SanObject nameObj : list(tgObj, "RemoteiScsiNames")) {
						target.getAlIscsiName().add(new SJmoIscsiName(sPort, nameObj));
					}
					// A target with no matching authentication entry gets no setIscsiTgChapInfo
					// call and no CHAP users. Authentication entries whose port and target never
					// occur in the target response are ignored.
					SanObject authObj = authMap.get((sPort << 8) | target.getSIscsiTarget());
					if (null != authObj) {
						target.setIscsiTgChapInfo(authObj);
						for (SanObject userObj : list(authObj, "RemoteiScsiUsers")) {
							target.getAlUserInfo().add(new SJmoChapUserInfo(sPort, userObj));
						}
					}
					portInfo.getAlPortIscsiTarget().add(target);
				}
				alPort.add(portInfo);
			}
		} catch (SanDataException dataExp) {
			SJmoUtility.putLogDetail("SJmoIscsiUtility", "makeAlPortIscsiTargetInfo", dataExp.toString());
			throw SJmoUtility.getException(201, 23, 107000, "SJmoIscsiUtility", "makeAlPortIscsiTargetInfo");
		}
		return alPort;
	}

	/**
	 * ポートごとの iSCSI ネーム(ホスト)一覧を作る。各ネームには、それを登録したターゲットを持たせる。
	 * @param alPortTarget ポートごとのターゲット一覧
	 * @return ポートごとの iSCSI ネーム一覧(要素は SJmoPortIscsiNameInfo)
	 */
	public static ArrayList<SJmoPortIscsiNameInfo> makeAlPortIscsiNameInfo(List<SJmoPortIscsiTargetInfo> alPortTarget) {
		ArrayList<SJmoPortIscsiNameInfo> alPort = new ArrayList<SJmoPortIscsiNameInfo>();
		for (SJmoPortIscsiTargetInfo portTarget : alPortTarget) {
			// A fresh map for each port keeps equal names on different ports apart. Within one
			// port, the TreeMap merges repeats of a name and returns the merged entries sorted by
			// name.
			TreeMap<String, SJmoIscsiName> names = new TreeMap<String, SJmoIscsiName>();
			for (SJmoIscsiTargetInfo target : portTarget.getAlPortIscsiTarget()) {
				for (SJmoIscsiName name : target.getAlIscsiName()) {
					// The first occurrence of a name sets its nickname, and later occurrences only
					// add their target. For example, a name listed under targets 0 and 2 of one
					// port gives one entry whose target list holds two indexes, one for target 0
					// and one for target 2.
					SJmoIscsiName portName = names.get(name.getStrIscsiName());
					if (null == portName) {
						portName = new SJmoIscsiName();
						portName.setSPort(portTarget.getSPort());
						portName.setStrIscsiName(name.getStrIscsiName());
						portName.setStrIscsiNickName(name.getStrIscsiNickName());
						names.put(name.getStrIscsiName(), portName);
					}
					portName.getAlIscsiTargets().add(targetIndex(target));
				}
			}
			// A port with no targets or no names still gets an entry with an empty list, so the
			// result has one entry per input port, in input order.
			SJmoPortIscsiNameInfo portInfo = new SJmoPortIscsiNameInfo();
			portInfo.setSPort(portTarget.getSPort());
			portInfo.setAlPortIscsiName(new ArrayList<SJmoIscsiName>(names.values()));
			alPort.add(portInfo);
		}
		return alPort;
	}

	/**
	 * ポートごとの CHAP ユーザー一覧を作る。各ユーザーには、それを登録したターゲットを持たせる。
	 * @param alPortTarget ポートごとのターゲット一覧
	 * @return ポートごとの CHAP ユーザー一覧(要素は SJmoPortChapUserInfo)
	 */
	public static ArrayList<SJmoPortChapUserInfo> makeAlPortChapUserInfo(List<SJmoPortIscsiTargetInfo> alPortTarget) {
		ArrayList<SJmoPortChapUserInfo> alPort = new ArrayList<SJmoPortChapUserInfo>();
		for (SJmoPortIscsiTargetInfo portTarget : alPortTarget) {
			TreeMap<String, SJmoChapUserInfo> users = new TreeMap<String, SJmoChapUserInfo>();
			for (SJmoIscsiTargetInfo target : portTarget.getAlPortIscsiTarget()) {
				for (SJmoChapUserInfo user : target.getAlUserInfo()) {
					// The first occurrence of a user name sets the stored secret. A later target
					// that lists the same user with another secret only adds its target index.
					SJmoChapUserInfo portUser = users.get(user.getStrUserName());
					if (null == portUser) {
						portUser = new SJmoChapUserInfo();
						portUser.setSPort(portTarget.getSPort());
						portUser.setStrUserName(user.getStrUserName());
						portUser.setStrSecret(user.getStrSecret());
						users.put(user.getStrUserName(), portUser);
					}
					portUser.getAlIscsiTargets().add(targetIndex(target));
				}
			}
			SJmoPortChapUserInfo portInfo = new SJmoPortChapUserInfo();
			portInfo.setSPort(portTarget.getSPort());
			portInfo.setAlPortChapUser(new ArrayList<SJmoChapUserInfo>(users.values()));
			alPort.add(portInfo);
		}
		return alPort;
	}

	/**
	 * A new index object is built on each call, so no two name or user entries share one.
	 */
	private static SJmoIscsiTargetIndex targetIndex(SJmoIscsiTargetInfo target) {
		SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
		index.setSPort(target.getSPort());
		index.setSIscsiTarget(target.getSIscsiTarget());
		return index;
	}

	/**
	 * A null object or a missing list becomes a new empty list, so callers can loop without null
	 * checks. A SanDataException from getList still propagates.
	 */
	private static Iterable<SanObject> list(SanObject obj, String strKey) throws SanDataException {
		SanList list = (null == obj) ? null : obj.getList(strKey);
		return (null == list) ? new ArrayList<SanObject>() : list;
	}

	private static String nonNull(String str) {
		return (null == str) ? "" : str;
	}
}
