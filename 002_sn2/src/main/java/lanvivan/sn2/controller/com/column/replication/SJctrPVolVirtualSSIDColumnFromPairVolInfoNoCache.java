/*
 * Primary virtual SSID column that requests no data kinds. It computes its value only from the
 * modeldata map the table passes to the inherited getNeedModelData and getNumber.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ペアプライマリボリュームの仮想SSIDキャッシュ無効版<BR>
 * ローカルレプリケーション、リモートレプリケーションペアリスト、グループ個別画面共通<BR>
 * 仮想化対象の場合仮想SSIDを設定
 */
public class SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache extends
		SJctrPVolVirtualSSIDColumnFromPairVolInfo {

	/**
	 * コンストラクタ<BR>
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @param column 項目名
	 */
	public SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache( final String column ) {

		super( column );

	}

	/**
	 * テーブルボディ設定に必要なデータを取得する。<br>
	 * 
	 * <PRE>Robot経由で取得する必要な情報のクラス名
	 * Robot経由で取得する必要な情報のクラスを返す。<BR>
	 * サブクラスで処理する場合はこのメソッドをオーバーライドにて実装すること
	 * </PRE>
	 * 
	 * @return 取得先クラス群
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public ArrayList<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// The covariant ArrayList return type is allowed by the override; an empty list means this
		// column triggers no fetch.
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;

	}

}
