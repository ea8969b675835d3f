/*
 * Table column that shows, for each external volume row, the LDEV count of the virtual parity
 * group the volume belongs to. getNeedModelData resolves the row's volume to its parity group info
 * through the shared SJctrVpgManager. toDispString turns that info into a decimal string and
 * records the string-to-number pair in numberMap. getNumber later reads that map back for numeric
 * sorting, so toDispString must have run for a row before getNumber is asked about it.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrVpgManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * LDEV数用TableColumnクラス。<br>
 */
public class SJctrLdevNumColumnFromExdVolumeInfo extends SJctrColumn {

	/** LDEV数マップ */
	protected Map<String, Integer> numberMap = null;
	
	public SJctrLdevNumColumnFromExdVolumeInfo(String key) {
		super( key );
		setPartsId( "NUM_OF_LDEV" );
	}

	public List<Class <? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class <? extends SJmoGetKind_IF>> list =
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add( SJmoGetExDVirtualPgInfo.class );
		list.add( SJmoGetExdVolumeInfoMgr.class );
		return list;
	}	

	public List<?> getNeedModelData( Object index, 
			Map<Class<?>, List<?>> modelData ) 
	{
		ArrayList<Object> list = new ArrayList<Object>();
		
		// The row index is the volume info itself. Its RMI record supplies the FB4 and PG values
		// that key the lookup into the parity group manager, which is the first element stored
		// under SJctrVpgManager.class.
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo) index;
		SJctrVpgManager vpgMgr = 
			( SJctrVpgManager )modelData.get( 
					SJctrVpgManager.class ).get( 0 );
		EXDExternalVolume rmiExdVol = volumeInfo.getRmiExdVolumeInfo();
		
		SJmoExDPgInfo pgInfo = 
			vpgMgr.getVpgInfo( rmiExdVol.getIFB4(), rmiExdVol.getIPG() );
		
		list.add( pgInfo );
		
		return list;		
	}

	public String toDispString(List<?> dataList) {
		SJmoExDPgInfo exdPGInfo = ( SJmoExDPgInfo )dataList.get(0);
		
		// A row whose parity group lookup gave null shows 0, and 0 is also the number its text
		// maps to for sorting.
		int num = 0;
		if( exdPGInfo != null ) {
			num = exdPGInfo.getSNumOfLdev();
		}
		
		String strnum = SJctrComUtility.toDecString( num );
		
		if( numberMap == null ) {
			numberMap = new HashMap<String, Integer>( getTable().getRowCount() );
		}
		numberMap.put( strnum, num );
		
		return strnum;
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
