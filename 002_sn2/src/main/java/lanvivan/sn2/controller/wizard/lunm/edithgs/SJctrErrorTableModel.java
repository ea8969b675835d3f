/*
 * Table data model for the warning table of port and host group rows. Its rows are the table keys
 * handed to the constructor, and getBasicDataList returns them for any requested class.
 * makeModelDirect queues two retrievals into the inherited directList: port details, then port
 * host group info. Neither retrieval has a range or filter, so both fetch everything. The range
 * and filter hooks agree with this, returning null and an empty list. initTable defines the four
 * columns, each reading from SJctrPortHostGroupTableKey under one of the key constants.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;

/**
 * 　ワーニング情報の表のデータモデルクラス<br>
 *
 */
public class SJctrErrorTableModel extends SJctrTableDataModel {
	
	/** ポート名列のキー */
	public static final String KEY_COL_PT_NAME = "COM_COL_PT_NAME" ;
	
	/** ホストグループ名列のキー */
	public static final String KEY_COL_HG_NAME = "COM_COL_HG_NAME" ;
	
	/** ポートセキュリティ列のキー */
	public static final String KEY_COL_PT_SECU = "COM_COL_PT_SECU" ;
	
	/** ホストモード列のキー */
	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE" ;

	/** 本モデルの基礎となったテーブルキー */
	private List<SJctrPortHostGroupTableKey> tableKeyData = null ;
	
	/**
	 * コンストラクタ<br>
	 * @param portHGFromTable テーブルキー 
	 */
	public SJctrErrorTableModel(List<SJctrPortHostGroupTableKey> portHGFromTable){
		// The parent constructor runs first; the key list is assigned only afterwards.
		super();
		// Keeps the caller's list by reference, so rows added to it later appear in the table. A
		// null list is stored as is.
		tableKeyData = portHGFromTable;
	}
	
	/**
	 * 取得処理情報を作成します。<br>
	 */
	@Override
	protected void makeModelDirect() {
		
		//ポート情報を取得します。
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		// A null range with an empty filter list asks for all port detail records.
		SJmoGetRange_IF range = null ;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList) ;
		// directList is inherited from SJctrTableDataModel. Each wrapper added here is one
		// retrieval the base model performs.
		directList.add(new SJctrGetDirectWrapper(direct));
		
		//ホストグループ情報を取得します。
		SJmoGetKind_IF kind1 = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF range1 = null ;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<>();
		
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1) ;
		// Queued after port details, so the two retrievals run in that order if the base model
		// processes directList in order.
		directList.add(new SJctrGetDirectWrapper(direct1));
		
	}

	/**
     * 取得フィルタ情報を作成します。<br>
     * この画面ではフィルタはありません。<br>
	 * @param kindClass 取得クラス
	 * @return 取得フィルタのリスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		
		// A new empty list is returned on each call and for every kindClass, so no retrieval is
		// filtered.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();
		
		return retList;
	}

    /**
     * 取得範囲情報を作成します。<br>
     * @param kindClass 取得クラス
     * @return 取得範囲
     */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Null for every kindClass, matching the null ranges passed in makeModelDirect.
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 * ・テーブルキー<br>
	 * 
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		
		// The cls argument is ignored: the same key list, or null if the constructor got null, is
		// returned for every class.
		List<?> ret =tableKeyData ;
		
		return ret;
	}

	/**
	 * 表のカラム定義を行います。<br>
	 * ・以下の4カラムを定義します。<br>
	 * 　＊ポート名表示カラム<br>
	 * 　＊ホストグループ名表示カラム<br>
	 * 　＊ホストモード表示カラム<br>
	 * 　＊ポートセキュリティ表示カラム<br>
	 * 
	 */
	@Override
	protected void initTable() {
		
		// Column order is port name, host group name, host mode, then port security. This differs
		// from the order in which the key constants are declared.
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME));
		addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey(KEY_COL_HG_NAME));
		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODE));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortHostGroupTableKey(KEY_COL_PT_SECU));
		
	}

}
