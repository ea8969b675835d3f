/*
 * Builds the target-side basic used capacity cell for volume migration by comparing a pool's
 * baseline detail with its latest detail from the target-volume cache. getNeedModelData pairs the
 * row's pool detail with its latest counterpart, and createVMPoolCapaString turns that pair into
 * text of the form "baseline >> min - max" when the used page counts differ. initGuidance must run
 * before getHeaderTooltip, which returns the tooltip it stores.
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
 * ボリューム移行のターゲット情報の基本使用容量Columnのclass定義
 *
 */
public class SJctrVMTargetBasicUsedColumnFromLdevDetail
	extends SJctrVMBasicUsedColumnFromLdevDetail
{
	/**
	 * Header tooltip text; it stays null until initGuidance has run, so getHeaderTooltip returns
	 * null before then.
	 */
	private String toolTip = null ;


	public SJctrVMTargetBasicUsedColumnFromLdevDetail(String key)
	{
		super( key ) ;
	}


	/**
	 * 基本使用容量列のガイダンスとツールチップを更新します。<br>
	 *
	 */
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance( util ) ;
		toolTip = util.getGuidance( "USED_PREDICTED_MIN_MAX" ) ;
	}


	/**
	 * 基本使用容量列のツールチップを取得します。<br>
	 *
	 * @return
	 * 基本使用容量列のツールチップ
	 *
	 */
	@Override
	protected String getHeaderTooltip()
	{
		return toolTip ;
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
		
		// The parent's list must not be empty because get(0) is read. The type of its first entry
		// decides the result: a pool gives a baseline/latest pair, an LDEV detail gives a single
		// entry, and anything else gives an empty list.
		List<?> list = super.getNeedModelData(index, basicData);
		if( list.get(0) instanceof SJmoPoolDetail ){
			
			// Only the first entry of the target-volume cache is consulted; its pool list holds
			// the latest pool details.
			List<SJctrAvailableTargetVolsData> targetVolsDataList = ( List<SJctrAvailableTargetVolsData> )getTable().getDataController().getProxy().getCache( "KEY_TARGET_VOLUMES" ) ;
			SJctrAvailableTargetVolsData targetVolsData = targetVolsDataList.get( 0 ) ;
			List<SJmoPoolDetail> latestPoolDetailList = targetVolsData.getPoolList() ;
			
			SJmoPoolDetail poolDetailData = ( SJmoPoolDetail )( list.get(0) ) ;
			// binarySearch needs latestPoolDetailList sorted in the order SJmoPoolDetail compares
			// by. A negative result means no latest match, and the returned list then stays empty.
			int iTarget = Collections.binarySearch( latestPoolDetailList, poolDetailData );
			if( 0 <= iTarget ){
				Object latestPoolDetailData = latestPoolDetailList.get( iTarget ) ;
				// Order matters: createVMPoolCapaString reads index 0 as the baseline and index 1
				// as the latest detail.
				retList.add(poolDetailData);
				retList.add(latestPoolDetailData);
			}
		}else if( list.get(0) instanceof SJmoLdevDetail ){
			SJmoLdevDetail ldevDetail = ( SJmoLdevDetail )list.get(0) ;
			retList.add(ldevDetail);
		}

		return retList ;
	}


	/**
	 * 基準の基本使用容量と比較表示用基本使用容量の文字列を作成します。<br>
	 *
	 * 基準の基本使用容量と比較表示用基本使用容量の文字列を作成します。<br>
	 *
	 * @param dataList
	 * 基本使用容量算出に必要なデータ
	 *
	 * @return
	 * 作成した基本使用容量文字列
	 *
	 */
	@Override
	protected String createVMPoolCapaString(List<?> dataList)
	{
		String strRtn = "?" ;
		
		Object toDispData = dataList.get(0) ;
		// Reading index 1 needs at least two entries, as in the pool pair built by
		// getNeedModelData; a non-pool value there yields "?".
		Object toDispDataNext = dataList.get(1) ;
		
		if( toDispDataNext instanceof SJmoPoolDetail ){
			SJmoPoolDetail poolDtl = ( SJmoPoolDetail )toDispData ;
			SJmoPoolDetail latestPoolDtl = ( SJmoPoolDetail )toDispDataNext ;
			
			String strClmUnit = getUnitSelect() ;
			
			SJctrComUtility comUtl = getTable().getComUtility() ;
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility() ;
			
			long lUsedCapa = poolDtl.getLPoolActualUsedPages() ;
			long lLatestUsedCapa = latestPoolDtl.getLPoolActualUsedPages() ;
			
			// 予約領域も含めて考える
			lUsedCapa += poolDtl.getLPoolReservedPages() ;
			// Both totals add the baseline's reserved pages, so the equality test and lDiffPage
			// depend only on the actual used pages; the addend matters only for the maximum.
			lLatestUsedCapa += poolDtl.getLPoolReservedPages() ;
			
			// 表示用待避
			strRtn = poolUtl.toPoolUsedBasicUsableCapacityDisplay( poolDtl, strClmUnit, comUtl ) ;
			
			// When the counts match, only the baseline text is returned.
			if( lUsedCapa != lLatestUsedCapa ){
				
				// 前回チェックからの使用容量をセット
				long lDiffPage = ( lLatestUsedCapa - lUsedCapa ) ;
				
				// ページ数の切り上げ
				long lMinUsedPage = ( lDiffPage / 16L ) ;
				// Rounds the page difference up to whole units of 16: a difference of 35 gives 35
				// / 16 = 2 with remainder 3, so 3 is added to the baseline's actual used pages.
				if( lDiffPage % 16L != 0 ){
					++lMinUsedPage ;
				}
				
				// 最小の使用容量をセット
				latestPoolDtl.setLPoolActualUsedPages( poolDtl.getLPoolActualUsedPages() + lMinUsedPage ) ;
				
				// 最小使用容量の表示用文字列を作成
				String strLatestMinPoolUsedCapa = poolUtl.toPoolUsedBasicUsableCapacityDisplay( latestPoolDtl, strClmUnit, comUtl ) ;
				
				// 最大の使用容量をセット
				latestPoolDtl.setLPoolActualUsedPages( lLatestUsedCapa ) ;
				// The maximum is the latest total including reserved pages, capped at the pool's
				// actual pages; for example, 1,050 against 1,000 actual pages is shown as 1,000.
				if( lLatestUsedCapa > latestPoolDtl.getLPoolActualPages() ){
					latestPoolDtl.setLPoolActualUsedPages( latestPoolDtl.getLPoolActualPages() ) ;
				}
				
				// 最大使用容量の表示用文字列を作成
				String strLatestMaxPoolMaxUsedCapa = poolUtl.toPoolUsedBasicUsableCapacityDisplay( latestPoolDtl, strClmUnit, comUtl ) ;

				// 存在範囲の表示を実行
				strRtn = strRtn + " >> " + strLatestMinPoolUsedCapa + " - " + strLatestMaxPoolMaxUsedCapa ;
				
				// 使用容量を再セット
				latestPoolDtl.setLPoolActualUsedPages( lLatestUsedCapa - poolDtl.getLPoolReservedPages() ) ;
			}

		}else{
			strRtn = "?" ;
		}
		
		return strRtn ;
	}


}
