/*
 * Column that shows the priority of each row's logical path in a path-group/volume table as a
 * decimal number. toDispString reads the raw priority from the row key and converts it to its
 * display value through the extension utility. It then records the shown string against that
 * display value in numberMap. getNumber looks the shown string up in that map for numeric sorting,
 * so a row must be displayed before its number is asked for.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;

/** 物理パスグループテーブルから、優先度のカラムを作成する。
 * 
 */
public class SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey extends
		SJctrColumn {

	/** 優先度マップ */
	protected Map<String, Integer> numberMap = null;
	
	/** コンストラクタ
	 * @param key 項目キー文字列
	 */
	public SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
		setPartsId( "PRIORITY" );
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
	
	/** 表示文字列を取得する(SJctrColumn_IF)
	 * @see SJctrColumn#toDispString(List)
	 */
	public String toDispString(List<?> dataList) {
		// The first data item is taken as the row's table key itself, and the priority comes from
		// its logical path info.
		SJctrExdPathGrpExdVolumeInfoTableKey tableKey = ( SJctrExdPathGrpExdVolumeInfoTableKey )dataList.get(0);

		//優先度取得
		int priority = tableKey.getLogicalPathInfo().getPriority();

		//拡張処理ユーティリティを取得する
		SJctrExtUtility extutl = getTable().getComUtility().getExtUtility();

		//優先度の表示値を取得する。
		int dispPriority = extutl.getPriorityDisplay( priority );

		// The stored number is the display value, not the raw priority, so sorting follows what
		// the user sees; two rows with the same text share one map entry holding the same number.
		String strPriority = SJctrComUtility.toDecString( dispPriority );
		if( numberMap == null ){
			numberMap = new HashMap<String, Integer>( getTable().getRowCount() );
		}
		numberMap.put( strPriority, dispPriority );

		return strPriority;
	}

	
	/**
	 * フィルタ選択時のフィルタ検索種別
	 * 
	 * @see SJctrColumn#getFilterType()
	 */
	public int getFilterType(){ 
		return 0;
	}

	/**
	 * 表示文字列の整列
	 * 
	 * @see SJctrColumn#getSortType()
	 */
	public int getSortType(){
		return 1;
	}
	
	/**
	 * 数値ソート用数値を取得する
	 * 
	 * @param dat 取得対象の行オブジェクトの値マップ
	 * @return 数値
	 * @see SJctrColumn#getNumber(Map)
	 */
	protected long getNumber( Map<String, Object> dat ){
		String strNum = getString(dat);
		return numberMap.get( strNum );
	}
}
