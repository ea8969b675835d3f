package lanvivan.sn2.controller.com;

import lanvivan.sn2.model.data.device.SJmoChaDetail;

/**
 * CHA(チャネルアダプタ)のパッケージに関する判定を行うユーティリティクラスです。
 */
public class SJctrChaUtility {

	/** パッケージ種別: メインフレーム用ファイバ(HFBPK) */
	public static final byte PKG_TYPE_MF_FIBRE = 0x7A;

	private SJctrChaUtility() {
	}

	/**
	 * メインフレーム用のパッケージか判定します。
	 * @param chaDetail CHA 情報
	 * @return true: メインフレーム用
	 */
	public static boolean isPkgMF(SJmoChaDetail chaDetail) {
		// A null detail is treated as not mainframe.
		return chaDetail != null && chaDetail.getByCHAPackageType() == PKG_TYPE_MF_FIBRE;
	}
}
