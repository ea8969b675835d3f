/*
 * Same primary virtual LDEV column, but it requests no data kinds of its own. getNeedModelData and
 * getObject work only from the modeldata map that the table supplies.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ペアプライマリボリュームの仮想VOLインデックスキャッシュ無効版<BR>
 * ローカルレプリケーション、リモートレプリケーションペアリスト、グループ個別(CTG)画面共通<BR>
 * 仮想LDEVが有効な場合仮想VOLインデックスを設定
 */
public class SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache extends
		SJctrPVolVirtualLdevIDColumnFromPairVolInfo {

	/**
	 * コンストラクタ<BR>
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @param column 項目名
	 */
	public SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache( final String column ) {

		super( column );
		
	}
	
	/**
	 * テーブルボディ設定に必要なデータを取得する。<br>
	 * 
	 * <PRE>Robot経由で取得する必要な情報のクラス名
	 * Robot経由で取得する必要な情報のクラスを返す。<BR>
	 * サブクラスで処理する場合はこのメソッドをオーバーライドにて実装すること
	 * </PRE>
	 * @return 取得先クラス群
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// With an empty list, nothing is fetched for this column, unlike its parent class.
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;

	}
}
