/*
 * Stateless resource-util fetch kind: neither cached nor tunnelled, and it reports the constant 2
 * as its resource-util kind.
 */
package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRscUtil_IF;

/**
 * <PRE>
 * リソースUtil(SJmoRscMgr#getRscUtil の種別 2)の取得種別。
 * </PRE>
 */
public class SJmoGetRscUtilPool implements SJmoGetKind_IF, SJmoGetRscUtil_IF {

	/** リソースUtil種別 */
	public static final int RSC_UTIL_KIND = 2;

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
