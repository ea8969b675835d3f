package lanvivan.sn2.model.data.util;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * LDEVに関する共通処理。
 * LDEVインデックスは (LDKC << 16 | CU << 8 | LDEV) で、モデルの LDEV 配列の位置でもある。
 * </PRE>
 */
public class SJmoLdevUtility {

	private SJmoLdevUtility() {
	}

	/**
	 * LDKC/CU/LDEV から LDEV インデックスを求める。
	 */
	public static int getLdevIndex(short sLdkc, short sCu, short sLdev) {
		// Example: LDKC 1, CU 0x02, LDEV 0x03 give 0x010203 = 66051. Parts must be non-negative,
		// and CU and LDEV must be below 256, or their bits overlap.
		return (sLdkc << 16) | (sCu << 8) | sLdev;
	}

	/**
	 * LDEV ID (CU:LDEV) が有効範囲か。
	 */
	public static boolean isValidLdevId(int iLdevId) {
		return (0 <= iLdevId && SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC >= iLdevId);
	}

	/**
	 * CU番号が有効範囲か。
	 */
	public static boolean isValidCuId(int iCuId) {
		// This upper bound is exclusive, unlike the inclusive bound in isValidLdevId.
		return (0 <= iCuId && SJmoDataMacro_IF.CUMAX_LDKC > iCuId);
	}

	public static boolean isValidCuId(short sCuId) {
		return isValidCuId((int) sCuId);
	}

	/**
	 * LUSEの先頭(またはLUSEでない)LDEVか。
	 * LUSEの構成LDEVのうち先頭以外は、装置が連結数 0 を報告する。
	 */
	public static boolean isTopVolume(SJmoLdevDetail ldev) {
		// null counts as not a top volume.
		return null != ldev && 0 != ldev.getSLUSEEmlCount();
	}
}
