package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * <PRE>
 * ローカル・リモートレプリケーションペアリストのペア位置<BR>
 * 拡張項目    VOLインデックスの標準項目の下
 * </PRE>
 */
public class SJctrPairPositionColumnFromPairVolInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * 
	 * <PRE>
	 * コンストラクタ
	 * </PRE>
	 * 
	 * @param column フィールド名
	 */
	public SJctrPairPositionColumnFromPairVolInfo( final String column ) {
		super( column );
		// 出し分けが必要な項目は対象ユーザー区分の文字列を設定
		this.setPartsId( "PAIR_POSITION" );

	}

	/**
	 * テーブルボディ設定に必要なデータを取得する。
	 * 
	 * <PRE>
	 *  Robot経由で取得する必要な情報のクラス名
	 * Robot経由で取得する必要な情報のクラスを返す。
	 * サブクラスで処理する場合はこのメソッドをオーバーライドにて実装すること
	 * </PRE>
	 * 
	 * @return 取得先クラス群
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * このカラムが属するテーブルのタイプを設定する。
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @return タイプ(1:ROBOT_MODE 2:RMI_MODE 3:CALC_MODE)
	 */
	@Override
	public int getFilterType() {
		// 3 is CALC_MODE.
		return 3;
	}

	/**
	 * セルに表示する文字列を組み立て
	 * 
	 * <PRE>
	 * 要素ごとの文字列を連結して、セルに表示する文字列を組み立てる。
	 * </PRE>
	 * 
	 * @param dataList Robot経由での取得情報
	 * @return 文字列
	 */
	@Override
	public String toDispString( final List<?> dataList ) {
		String ret = "?";

		// A null or empty list shows "?" and does not touch the utility.
		if ( ( dataList == null ) || ( dataList.size() <= 0 ) ) {

			// データリストがnullまたは空の場合は適当に応答
			return ret;
		}

		final SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get( 0 );

		// ローカルレプリケーションユーティリティを取得
		final SJctrReplicationUtility replicaUty = ( (SJctrTableDataModel) getTable() )
				.getComUtility().getReplicationUtility();

		ret = replicaUty.getPairPositionString( pairInfo );

		return ret;

	}

}
