/*
 * Shows whether writing to the primary volume is allowed, for TrueCopy split confirmation tables.
 * The column requests no data kinds and reports filter type 3. toDispString reads the
 * primary-volume write setting from the owning table when it is one of the two split-confirm
 * models, and takes the pair from the first element of dataList. It then asks
 * SJctrRemoteReplicationUtility for the text. For any other table, -1 and a null pair are passed
 * to the utility unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * プライマリVOLに対するライトの可否
 */
public class SJctrPVolWriteColumnFromReplicaPairVolInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param column フィールド名
	 */
	public SJctrPVolWriteColumnFromReplicaPairVolInfo( final String column ) {
		super( column );
	}

	/**
	 * 項目情報の初期化
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @param util ユーティリティクラス
	 */
	public void initGuidance( final SJctrComUtility util ) {
		super.initGuidance( util );
		// The label comes from the guidance key "PRIMARY_VOL_WRITE".
		this.setLabel( util.getGuidance( "PRIMARY_VOL_WRITE" ) );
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
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(); // 取得先クラスを設定
		return list;
	}

	/**
	 * このカラムが属するテーブルのタイプを設定する。
	 * 
	 * <PRE>
	 * </PRE>
	 * @return タイプ(1:ROBOT_MODE 2:RMI_MODE 3:CALC_MODE)
	 */
	@Override
	public int getFilterType() {
		return ( 3 );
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
		SJmoTrueCopyPairVolInfo pairInfo = null;
		// -1 remains only when the table matches neither split-confirm model.
		int pvolwrite = -1;
		SJctrTableDataModel table = getTable();
		// Each split model carries the write setting chosen for the whole operation, so the value
		// depends on the table and not on the row.
		if ( table instanceof SJctrSplitTCPairsConfirmErrorTableModel ) {
			// リモートレプリケーション：ペア状態一括変更確認エラーテーブルの場合
			final SJctrSplitTCPairsConfirmErrorTableModel splittable = (SJctrSplitTCPairsConfirmErrorTableModel) table;
			pvolwrite = splittable.getPVolWrite();
			// The first list element must be an SJmoTrueCopyPairVolInfo; an empty list throws
			// here.
			pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
			
		} else
			if ( table instanceof SJctrSplitTCPairsConfirmTableModel ) {
				// リモートレプリケーション：ペア状態一括変更確認テーブルの場合
				final SJctrSplitTCPairsConfirmTableModel splittable = (SJctrSplitTCPairsConfirmTableModel) table;
				pvolwrite = splittable.getPVolWrite();
				pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
				
		}

		// リモートレプリケーションユーティリティを取得
		final SJctrRemoteReplicationUtility replicaUty = ( (SJctrTableDataModel) getTable() )
				.getComUtility().getRemoteReplicationUtility();
		// Called on every path, including when pairInfo is still null.
		ret = replicaUty.getPvolWriteString(pvolwrite, pairInfo);
		
		return ret;
	}
}
