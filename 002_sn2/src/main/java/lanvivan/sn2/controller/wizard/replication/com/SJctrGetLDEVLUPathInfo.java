/*
 * Marker get-kind with no fields. Both flags are false, so the data it keys is neither cached nor
 * tunneled.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * LDEV IDをキーとしたLUパス(SJmoPortLunDetailのリスト)のマップ。<br>
 * 装置から取得するのではなく、画面側で作成したデータを基本データとして登録するときのキーとなる取得種別です。
 */
public class SJctrGetLDEVLUPathInfo implements SJmoGetKind_IF {

	/** キャッシュしない */
	public boolean isCached() {
		return false;
	}

	/** 中継しない */
	public boolean isTunnel() {
		return false;
	}
}
