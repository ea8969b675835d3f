/*
 * Table column that shows the LUN of each row's logical path in a path-group/volume table, in
 * decimal or four-digit hexadecimal depending on the user's session setting read in initGuidance.
 * getNeedModelData pulls the fiber logical path out of the row key and remembers the key-to-path
 * pair in tableKeyMap. toDispString formats the LUN and records the shown string against its
 * number in numberMap, which getNumber reads back for numeric sorting. initGuidance has to run
 * before toDispString and getInputFormat, because until then bDecDisplay stays false and
 * hexadecimal is used.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;

/** LUNカラム
 * 
 */
public class SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {
	
	protected HashMap< SJctrExdPathGrpExdVolumeInfoTableKey, EXDLogicalPath_Fiber > tableKeyMap = null;
	protected Map<String, Integer> numberMap = null;
	/**
	 * Set from the user session each time initGuidance runs; true selects decimal LUN text and the
	 * decimal input pattern.
	 */
	private boolean bDecDisplay = false;
	
	/** コンストラクタ
	 * @param key 項目キー文字列
	 */
	public SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super( key );
		setPartsId( "LUN_ID" );
	}

	/** 表示ガイダンス初期化
	 */
	public void initGuidance( SJctrComUtility strUtl )
	{
		super.initGuidance(strUtl);
		//ユーザ情報取得
		SJctrUserController uc = getTable().getDataController().getOwner();
		//LUN ID [DEC]を使用するか否かを判別する
		bDecDisplay = SJctrPortUtility.isLunIdDecimal( uc.getUserSession() );
	}	
	
	/** 必要モデルを返す(SJctrColumn_IF)
	 * @see SJctrColumn#getNeedModelKind()
	 */
	public List<Class <? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class <? extends SJmoGetKind_IF>> list =
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add( SJmoGetExdVolumeInfoMgr.class );
		list.add( SJmoGetExdSubsystemInfoMgr.class );
		list.add( SJmoGetExdProfileInfoMgr.class );
		list.add( SJmoGetExDVirtualPgInfo.class );
		return list;
	}

	/** 必要モデルデータを返す(SJctrColumn_IF)
	 * @see SJctrColumn#getNeedModelData(Object, Map)
	 */
	public List<?> getNeedModelData( Object index, 
									 Map<Class<?>, List<?>> modelData )
	{
		ArrayList<Object> list = new ArrayList<Object>();
		
		SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey) index;
		EXDLogicalPath_Fiber logicalPath = (EXDLogicalPath_Fiber) tableKey.getLogicalPathInfo();
		
		if( tableKeyMap == null )
		{
			tableKeyMap = new HashMap< SJctrExdPathGrpExdVolumeInfoTableKey, EXDLogicalPath_Fiber >( getTable().getRowCount() );
		}
		
		tableKeyMap.put( tableKey, logicalPath );
		
		list.add( logicalPath );
		return list;
	}
	
	/** 表示文字列を取得する(SJctrColumn_IF)
	 * @see SJctrColumn#toDispString(List)
	 */
	public String toDispString(List<?> dataList) {
		EXDLogicalPath_Fiber logicalPath = (EXDLogicalPath_Fiber)dataList.get( 0 );
		
		String strLun = "-";
		int lun = logicalPath.getLun();

		// A LUN of -1 keeps the dash text, and numberMap then maps "-" to -1, so such rows sort as
		// -1.
		if( lun != - 1 )
		{
			// LUN表現の設定に従う
			if( bDecDisplay== true )
			{
				//10進数表示
				strLun = SJctrComUtility.toDecString( lun );
			}
			else
			{
				//16進数4桁固定長で表示
				strLun = SJctrComUtility.toHexString( lun, 4, true );
			}
		}
		
		if( numberMap == null )
		{
			numberMap = new HashMap<String, Integer>( getTable().getRowCount() );
		}
		numberMap.put( strLun, lun );
		
		return strLun;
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

	/** 入力フォーマットを取得する 
	 * @return 入力フォーマット
	 * @see SJctrColumn#getInputFormat()
	 */
	public String getInputFormat()
	{
		// Input is checked against the pattern for the current display form. With hexadecimal,
		// "1A" passes and "12345" fails for having five digits; with decimal, up to 19 digits pass
		// and "1A" fails.
		String ret =  "^([0-9A-Fa-f]{1,4})$";
		if( bDecDisplay == true )
			ret = "^\\d{1,19}$";
		return ret;
	}
	
	/**
	 * 数値ソート用数値を取得する
	 * 
	 * @param dat 取得対象の行オブジェクトの値マップ
	 * @return 数値
	 * @see SJctrColumn#getNumber(Map)
	 */
	protected long getNumber( Map<String, Object> dat ){
		// A shown value of "?" skips the map lookup and sorts as -1; any other string is looked up
		// in numberMap, so it must be one that toDispString produced.
		int num = -1;
		String strNum = getString(dat);
		if( strNum.equals("?") == false ){
			num = numberMap.get( strNum );
		}
		return num;
	}
}
