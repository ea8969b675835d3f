/*
 * Parity group column for tables whose rows are path-group/volume keys. getNeedModelData takes the
 * external volume info out of each row key, returns it as the row's data for the inherited display
 * logic, and stores the key-to-volume pair in tableKeyMap. The comparator made by
 * createObjectComparator sorts rows by translating each row key back to its volume info through
 * that map. It then hands the two volume infos to the parity group index comparator, so
 * getNeedModelData must have run for every row being sorted.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * <p>物理パスグループテーブルから、パリティグループカラムをセットするクラス
 */
public class SJctrParityGroupColumnFromExdPathGrpExdVolumeInfoTableKey extends
		SJctrParityGroupIDColumnFromExdVolumeInfo 
{
	
	///外部ボリューム情報
	protected HashMap< SJctrExdPathGrpExdVolumeInfoTableKey, SJmoExdVolumeInfo > tableKeyMap = null;

	/**
	 * コンストラクタ
	 * @param key 項目キー文字列
	 */
	public SJctrParityGroupColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
	}

	/** 必要モデルを返す(SJctrColumn_IF)
	 */
	public List<Class <? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class <? extends SJmoGetKind_IF>> list =
				new ArrayList<Class <? extends SJmoGetKind_IF>>();
		list.add( SJmoGetExdVolumeInfoMgr.class );
		list.add( SJmoGetExdSubsystemInfoMgr.class );
		list.add( SJmoGetExdProfileInfoMgr.class );
		list.add( SJmoGetExDVirtualPgInfo.class );
		return list;
	}

	/** 必要モデルデータを返す(SJctrColumn_IF)
	 */
	public List<?> getNeedModelData( Object index, 
									 Map<Class<?>, List<?>> modelData ) {
		/* =============================================================== */
		/* 戻り値                                                          */
		/* =============================================================== */
	    ArrayList<Object> list = new ArrayList<Object>();
		/* =============================================================== */
		/* データ                                                          */
		/* =============================================================== */
		SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey) index;
		SJmoExdVolumeInfo exdVolumeInfo = tableKey.getExdVolumeInfo();

		// The map is made lazily on the first row and sized by the table's row count for one entry
		// per row; a key seen again just has its volume replaced.
		if( tableKeyMap == null )
		{
			tableKeyMap = new HashMap< SJctrExdPathGrpExdVolumeInfoTableKey, SJmoExdVolumeInfo >( getTable().getRowCount() );
		}
		
		tableKeyMap.put( tableKey, exdVolumeInfo );
		
		list.add( exdVolumeInfo );
	    
	    return list;
	}

	/* =============================================================== */
	/* オブジェクト型用の比較クラス生成(外部ボリューム情報テーブル用) 　　　　*/
	/* =============================================================== */
	/** オブジェクトの比較に使用するComparatorを生成する。
	 * @return Comparator
	 */
	protected Comparator<Object> createObjectComparator() {
		// The anonymous subclass keeps the inherited parity group ordering and only changes its
		// inputs: both arguments are replaced by their mapped volume infos before super.compare
		// runs.
		return new SJctrPgIndexComparator()
		{
		/** 2つのオブジェクトを比較して、値の大小を返す。
		 * @param o1 比較するオブジェクト1
		 * @param o2 比較するオブジェクト2
		 * @return int 比較結果の値
		 */
		public int compare(Object o1, Object o2) {
			/*------------------------*/
			/* ・テーブルキー変換     */
			/*------------------------*/
			Object tableObj1 = getTableKeyObject( o1 );
			// A key with no entry in tableKeyMap yields null here, which is then passed on to
			// super.compare as is.
			Object tableObj2 = getTableKeyObject( o2 );
			/*------------------------*/
			/* ・比較                 */
			/*------------------------*/
			return super.compare( tableObj1, tableObj2 );
		}
		
		/** テーブルキーから比較用のオブジェクトを取得する
		 * @param tableKeyObj テーブルキー
		 * @return 比較用オブジェクト
		 */
		private Object getTableKeyObject( Object tableKeyObj )
		{
			//Original SJmoExdVolumeInfo
			Object exdVolume = null;
			// Reads the enclosing column's tableKeyMap, so the comparator sees entries added after
			// it was created.
			exdVolume = tableKeyMap.get( tableKeyObj );
			return exdVolume;
		}
		};
	}
	
}
