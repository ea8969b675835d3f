/*
 * Port ID column for path-group/volume table rows, resolving each row to the port detail of its
 * physical path's initiator port. getNeedModelData reads the physical path info from the row key
 * and takes the initiator port ID from its RMI record. It finds the matching SJmoPortDetail in the
 * model data list stored under SJmoGetPortDetail.class and returns it as the row's data. It also
 * records that detail in the inherited portDtlMap, keyed by the row key.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 物理パス情報テーブルからポートID情報カラムをセットするクラス
 */
public class SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey extends
		SJctrPortIDColumnFromExdPhysicalPathInfo {
	
	/** コンストラクタ
	 * @param key 項目キー文字列
	 */
	public SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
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
		list.add( SJmoGetExdPhysicalPathInfoMgr.class );
		list.add( SJmoGetPortDetail.class );
		return list;
	}

	/** 必要モデルデータを返す(SJctrColumn_IF)
	 */
	public List<?> getNeedModelData( Object index, 
									 Map<Class<?>, List<?>> modelData ) {
		ArrayList<Object> list = new ArrayList<Object>();
		
		SJctrExdPathGrpExdVolumeInfoTableKey tableKey = (SJctrExdPathGrpExdVolumeInfoTableKey) index;
		SJmoExdPhysicalPathInfo exdPhysicalPathInfo = tableKey.getExdPhysicalPathInfo();

		// The list under SJmoGetPortDetail.class is the whole port detail list; the port utility
		// picks the entry that matches the initiator port ID.
		List<SJmoPortDetail> portDetailList = ( List<SJmoPortDetail> )modelData.get( 
				SJmoGetPortDetail.class );
		
		SJctrPortUtility util = getTable().getComUtility().getPortUtility();
		
		int portid = exdPhysicalPathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId( );
		

		SJmoPortDetail portDetail = util.getPortDetail( portDetailList, portid );
		list.add( portDetail );
	    
	    // portDtlMap is inherited and created here on the first row, sized by the table's row
	    // count; a repeated row key replaces its earlier detail.
	    if(portDtlMap == null) {
			portDtlMap = new HashMap<>( 
					getTable().getRowCount() );
	    }
	    
	    //テーブルキーをキーにしてポートDetailのマップを生成する
	    portDtlMap.put( index, portDetail );
		
	    return list;
	}


	
}
