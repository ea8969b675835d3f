/*
 * Builds the target-side used capacity cell for volume migration from a pool's baseline and latest
 * details. getNeedModelData finds the latest detail in the first target-volume cache entry and
 * returns the pair, baseline first. createVMPoolCapaString shows the baseline used capacity and
 * adds " >> latest" when the used page counts differ.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrAvailableTargetVolsData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ボリューム移行のターゲット情報の使用容量Columnのclass定義
 *
 *
 */
public class SJctrVMTargetUsedColumnFromLdevDetail
	extends SJctrVMUsedColumnFromLdevDetail
{


	public SJctrVMTargetUsedColumnFromLdevDetail(String key)
	{
		super( key ) ;
	}


	/**
	 * 基準の使用容量と比較表示用使用容量の文字列を作成します。<br>
	 *
	 * 基準の使用容量と比較表示用使用容量の文字列を作成します。<br>
	 *
	 * @param dataList
	 * 使用容量算出に必要なデータ
	 *
	 * @return
	 * 作成した使用容量文字列
	 *
	 */
	@Override
	protected String createVMPoolCapaString(List<?> dataList)
	{
		String strRtn = "?" ;
		
		Object toDispData = dataList.get(0) ;
		// Requires at least two entries, as in the pair from getNeedModelData; a non-pool second
		// entry gives "?".
		Object toDispDataNext = dataList.get(1) ;
		
		if( toDispDataNext instanceof SJmoPoolDetail ){
			SJmoPoolDetail poolDtl = ( SJmoPoolDetail )toDispData ;
			SJmoPoolDetail latestPoolDtl = ( SJmoPoolDetail )toDispDataNext ;
			
			String strClmUnit = getUnitSelect() ;
			
			SJctrComUtility comUtl = getTable().getComUtility() ;
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility() ;
			
			long lUsedCapa = poolDtl.getPoolUsedPages() ;
			long lLatestUsedCapa = latestPoolDtl.getPoolUsedPages() ;
			
			// 予約領域も含めて考える
			lUsedCapa += poolDtl.getLPoolReservedPages() ;
			// The same baseline reserved page count is added to both sides, so the comparison
			// below is decided by getPoolUsedPages alone; for example, 500 against 520 used pages
			// differ whatever the reserved count.
			lLatestUsedCapa += poolDtl.getLPoolReservedPages() ;
			
			// 表示用待避
			strRtn = poolUtl.toPoolUsedCapacityDisplay( poolDtl, strClmUnit, comUtl, true ) ;
			
			// Unlike the basic used column, no min/max range is built here; the latest display
			// text is appended as it is.
			if( lUsedCapa != lLatestUsedCapa ){

				String strLatestPoolRemainCapa = poolUtl.toPoolUsedCapacityDisplay( latestPoolDtl, strClmUnit, comUtl, true ) ;
				
				strRtn = strRtn + " >> " + strLatestPoolRemainCapa ; 
			}
			
		}else{
			strRtn = "?" ;
		}
		
		return strRtn ;
	}
	
	
	/**
	 * データの取得に必要なモデルのデータクラスを取得します。<br>
	 * <br>
	 *
	 * 必要なモデルのデータクラスの項目を決定します。<br>
	 *
	 * @param index
	 * Modelから取得するデータインデックス
	 *
	 * @param basicData
	 * Modelからのデータリスト
	 *
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData)
	{
		ArrayList<Object> retList = new ArrayList<Object>() ;
		
		getTable().getDataController().getProxy().getCache( SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL ) ;
		getTable().getDataController().getProxy().getCache( SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION ) ;
		
		// The parent's list must not be empty. Its first entry's type picks the result: a pool
		// pair, a single LDEV detail, or an empty list.
		List<?> list = super.getNeedModelData(index, basicData);
		if( list.get(0) instanceof SJmoPoolDetail ){
			
			List<SJctrAvailableTargetVolsData> targetVolsDataList = ( List<SJctrAvailableTargetVolsData> )getTable().getDataController().getProxy().getCache( "KEY_TARGET_VOLUMES" ) ;
			SJctrAvailableTargetVolsData targetVolsData = targetVolsDataList.get( 0 ) ;
			List<SJmoPoolDetail> latestPoolDetailList = targetVolsData.getPoolList() ;
			
			SJmoPoolDetail poolDetailData = ( SJmoPoolDetail )( list.get(0) ) ;
			// binarySearch requires the latest pool list to be sorted by SJmoPoolDetail's
			// ordering; with no match, an empty list is returned.
			int iTarget = Collections.binarySearch( latestPoolDetailList, poolDetailData );
			if( 0 <= iTarget ){
				Object latestPoolDetailData = latestPoolDetailList.get( iTarget ) ;
				retList.add(poolDetailData);
				retList.add(latestPoolDetailData);
			}
		}else if( list.get(0) instanceof SJmoLdevDetail ){
			SJmoLdevDetail ldevDetail = ( SJmoLdevDetail )list.get(0) ;
			retList.add(ldevDetail);
		}

		return retList ;
	}


}
