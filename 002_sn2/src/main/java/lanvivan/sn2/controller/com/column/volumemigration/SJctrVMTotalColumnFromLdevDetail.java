/*
 * Supplies the total pool capacity column for volume migration. getNumber finds the pool behind a
 * row's LDEV detail through the cached HDP relations and pool details, and returns its capacity or
 * SJctrPoolUtility.HAIFUN_NUM. createVMPoolCapaString formats that pool's capacity for display.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ボリューム移行の合計Columnのclass定義
 *
 *
 */
public class SJctrVMTotalColumnFromLdevDetail
	extends SJctrVMPoolCapacityColumnFromLdevDetail
{


	public SJctrVMTotalColumnFromLdevDetail(String key)
	{
		super( key ) ;
	}


	/**
	 * 合計列を更新します。<br>
	 * 
	 */
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance( util ) ;
		setLabel( util.getGuidance( "TOTAL" ) ) ;
	}

	
	/**
	 * 引数に対応するHDPプールの合計容量を取得します。<br>
	 * 
	 * @param dat
	 * Mapからすべての合計値を得られるデータ
	 * 
	 * @return
	 * 合計値
	 * 
	 */
	@Override
	protected long getNumber(Map<String, Object> dat)
	{
		// Each branch below overwrites the -2 start value.
		long lNum = -2 ;
		
		Object primaryKeyObj = getPrimaryKeyObject( dat ) ;
		
		SJmoLdevDetail ldevDetail = ( SJmoLdevDetail )primaryKeyObj ;
		List<SJmoPoolDetail> poolDetailList = ( List<SJmoPoolDetail> )getTable().getDataController().getProxy().getCache( SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL ) ;
		List<SJmoHDPRelation> dpvolList = ( List<SJmoHDPRelation> )getTable().getDataController().getProxy().getCache( SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION ) ;
		
		// Rows whose LDEV has getbAouVvol false are given HAIFUN_NUM and no pool lookup is made.
		if( ldevDetail.getbAouVvol() ){

			SJmoPoolDetail poolDetailData = SJctrVolumeMigrationUtility.findHDPRelationData ( dpvolList, poolDetailList, ldevDetail ) ;
			
			String strClmUnit = getUnitSelect() ;
			// UNIT.valueOf throws IllegalArgumentException for a unit string that names no enum
			// constant; an open volume shown in CYL gets HAIFUN_NUM.
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf( strClmUnit ) ;
			
			if( ( ldevDetail.getbOpenVolume() ) && ( clmUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ) ){
				lNum = SJctrPoolUtility.HAIFUN_NUM ;
			}else{
				long lPageSize = poolDetailData.getPageSize() ;
				// Uses getPoolPages, where the total basic column uses getLPoolActualPages; for
				// example, page size 42 and 200 pages give 8400, passed to valueOf with KB.
				long lPoolPages = poolDetailData.getPoolPages() ;
				long lPoolCapa = lPageSize * lPoolPages ;
				SJctrCapacityUtility capaUtl = getTable().getComUtility().getCapacityUtility() ;
				lNum = capaUtl.valueOf( lPoolCapa, SJctrCapacityUtility.UNIT.KB ) ;
			}
		}else{
			lNum = SJctrPoolUtility.HAIFUN_NUM ;
		}

		return lNum ;
	}


	/**
	 * プール容量の文字列を作成します。<br>
	 * 
	 * @param dataList
	 * プール容量算出に必要なデータ
	 * 
	 * @return
	 * 作成したプール容量文字列
	 * 
	 */
	@Override
	protected String createVMPoolCapaString(List<?> dataList)
	{
		String strRtn = "?" ;
		
		Object toDispData = dataList.get(0) ;
		
		// The first entry must be a pool detail or this cast throws ClassCastException.
		SJmoPoolDetail poolDtl = ( SJmoPoolDetail )toDispData ;

		String strClmUnit = getUnitSelect() ;
		
		SJctrComUtility comUtl = getTable().getComUtility() ;
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility() ;
		
		strRtn = poolUtl.toPoolCapacityDisplay( poolDtl, strClmUnit, comUtl ) ;
			
		return strRtn ;
	}


}
