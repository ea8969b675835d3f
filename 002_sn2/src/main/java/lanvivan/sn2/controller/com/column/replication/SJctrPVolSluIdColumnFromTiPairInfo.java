/*
 * Builds the SLU ID cell text for the primary volume of a TI pair row. getNeedModelKind asks for
 * LDEV details. getNeedModelData looks up the row's primary LDEV in those details and pairs it
 * with the first DP SLU ID map, which is held in the same basic-data map under the
 * SJctrGetThroughRmiDataDpSluId key. toDispString passes both items to SJctrTiReplicationUtility.
 * The two-item list is the contract between these methods: toDispString shows "?" unless the list
 * size equals NORMAL_HANDLE_SIZE.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrGetThroughRmiDataDpSluId;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TIペア情報のプライマリボリュームのSLU ID
 */
public class SJctrPVolSluIdColumnFromTiPairInfo extends SJctrColumn {

	/** デフォルト値(2) */
	protected static final int NORMAL_HANDLE_SIZE = 2;

	/**
	 * コンストラクタ
	 * 
	 * @param column フィールド名
	 */
	public SJctrPVolSluIdColumnFromTiPairInfo( final String column ) {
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
		this.setLabel( util.getGuidance( "SLU_ID" ) );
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
		// Only SJmoGetLdevDetail is requested, although getNeedModelData also reads the
		// SJctrGetThroughRmiDataDpSluId entry from basicData, so that entry must be supplied by
		// some other path.
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add( SJmoGetLdevDetail.class );
		return list;
	}

	/**
	 * テーブルボディ設定用のデータ群とValueObjectを元にデータを組み立てる
	 * <PRE>Robot経由で取得した情報を使ってテーブルボディに表示するデータを構築する。
	 * サブクラスで処理する場合はこのメソッドをオーバーライドにて実装すること
	 * </PRE>
	 * 
	 * @param rowData ValueObject
	 * @param basicData Robot経由での取得情報
	 * @return 加工済みデータ
	 */
	public List<?> getNeedModelData( final Object rowData, final Map<Class<?>, List<?>> basicData ) {
		final List<Object> list = new ArrayList<Object>( NORMAL_HANDLE_SIZE );

		final SJmoLocalReplicationTiPairVolInfo rowdata = (SJmoLocalReplicationTiPairVolInfo) rowData;
		final SJmoLdevIndex rowLdevVolumeData = rowdata.getPVolIndex();
		final List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) basicData.get( SJmoGetLdevDetail.class );
		SJmoLdevDetail rowLdevDetail = null;
		// Collections.binarySearch needs ldevDetailList sorted in the natural order that compares
		// a detail with an SJmoLdevIndex. A negative result means no match and leaves
		// rowLdevDetail null.
		final int result = Collections.binarySearch( ldevDetailList, rowLdevVolumeData );
		if ( result >= 0 ) {
			rowLdevDetail = ldevDetailList.get( result );
		}

		final List<Map<String, byte[]>> dpSluIdMapList = (List<Map<String, byte[]>>) basicData.get( SJctrGetThroughRmiDataDpSluId.class );
		// Only the first map of the list is used; a missing key or an empty list fails here with
		// an exception, not a "?" cell.
		final Map<String, byte[]> sluIdMap = dpSluIdMapList.get( 0 );

		// The detail is added even when it is null, so the list always holds exactly two items and
		// toDispString always calls the utility.
		list.add( rowLdevDetail );
		list.add( sluIdMap );
		return list;
	}

	/**
	 * セルに表示する文字列を組み立て
	 * 
	 * @param dataList Robot経由での取得情報
	 * @return 文字列
	 */
	public String toDispString( final List<?> dataList ) {
		String ret = "?";
		if ( dataList.size() == NORMAL_HANDLE_SIZE) {
			final SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get( 0 );
			final Map<String, byte[]> sluIdMap = (Map<String, byte[]>) dataList.get( 1 );
			ret = SJctrTiReplicationUtility.getTargetDpSluIdString( ldevDetail, sluIdMap );
		}
		return ret;
	}

}
