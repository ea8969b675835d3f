/*
 * Stateless resource-util fetch kind: neither cached nor tunnelled, and it reports the constant 6
 * as its resource-util kind.
 */
package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRscUtil_IF;

/**
 * <PRE>
 * リソースUtil(SJmoRscMgr#getRscUtil の種別 6)の取得種別。
 * </PRE>
 */
public class SJmoGetRscUtilHostGrp implements SJmoGetKind_IF, SJmoGetRscUtil_IF {

	/** リソースUtil種別 */
	public static final int RSC_UTIL_KIND = 6;

	/**
	 * Reads the static constant rather than instance state, so every instance reports the same
	 * value.
	 */
	public int getgetRscUtilKind() {
		return RSC_UTIL_KIND;
	}

	/** モデルのキャッシュは使わない(内部クラスから取得する) */
	public boolean isCached() {
		return false;
	}

	public boolean isTunnel() {
		return false;
	}
}
