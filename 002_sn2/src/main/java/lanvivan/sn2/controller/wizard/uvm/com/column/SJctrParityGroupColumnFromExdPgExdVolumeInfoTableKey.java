/*
 * Parity group column for tables whose rows are parity-group/volume keys. getNeedModelData reads
 * the volume info from each row key, returns it as the row's only data item and records the
 * key-to-volume pair in tableKeyMap. Sorting goes through the comparator from
 * createObjectComparator, which looks both row keys up in that map. It then compares the resulting
 * volume infos with the inherited parity group index ordering, so every sorted row must have
 * passed through getNeedModelData first.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPgExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrParityGroupColumnFromExdPgExdVolumeInfoTableKey extends
		SJctrParityGroupIDColumnFromExdVolumeInfo {

	///外部ボリューム情報
	protected HashMap< SJctrExdPgExdVolumeInfoTableKey, SJmoExdVolumeInfo > tableKeyMap = null;
	
	public SJctrParityGroupColumnFromExdPgExdVolumeInfoTableKey(String key) {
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
		SJctrExdPgExdVolumeInfoTableKey tableKey = (SJctrExdPgExdVolumeInfoTableKey) index;
		// Each row contributes exactly one data item, this volume info, which the inherited
		// display code receives as the first element.
		SJmoExdVolumeInfo exdVolumeInfo = tableKey.getVolumeInfo();

		// Created lazily and sized by the table's row count; a repeated key overwrites its earlier
		// volume.
		if( tableKeyMap == null )
		{
			tableKeyMap = new HashMap< SJctrExdPgExdVolumeInfoTableKey, SJmoExdVolumeInfo >( getTable().getRowCount() );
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
		// Only the arguments change: both row keys are swapped for their mapped volume infos, and
		// the inherited parity group comparison decides the order.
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
			// Unmapped keys give null, which super.compare then receives unchanged. The map is the
			// enclosing column's field, so entries added after the comparator's creation are seen.
			exdVolume = tableKeyMap.get( tableKeyObj );
			return exdVolume;
		}
		};
	}
	
}
