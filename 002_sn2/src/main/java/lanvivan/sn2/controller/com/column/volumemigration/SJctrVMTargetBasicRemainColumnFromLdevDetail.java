/*
 * Remaining-capacity column on the basic pool view that shows the stored value and, when it
 * differs, a predicted range from the newest pool data. getNeedModelData pairs the pool from the
 * parent's lookup with the matching entry in the pool list cached under "KEY_TARGET_VOLUMES".
 * createVMPoolCapaString then compares the two remainders and builds "stored >> lower - upper".
 * The header tooltip comes from the "REMAINING_PREDICTED_MIN_MAX" guidance entry loaded in
 * initGuidance.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrAvailableTargetVolsData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 *  基本プール視点の、プール残量（最小・最大予測値も表示する）。
 */
public class SJctrVMTargetBasicRemainColumnFromLdevDetail extends SJctrVMBasicRemainColumnFromLdevDetail {

	/** インスタンスを生成する
	 * @param key キーを指定する
	 */
	public SJctrVMTargetBasicRemainColumnFromLdevDetail(String key) {
		super(key);
	}

	/**
	 * Stays null until initGuidance has run, so getHeaderTooltip returns null before then.
	 */
	private String toolTip = null;
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		toolTip = util.getGuidance("REMAINING_PREDICTED_MIN_MAX");
	}

	@Override
	protected String getHeaderTooltip() {
		return toolTip;
	}


	/**
	 * Returns [stored pool, latest pool] when the row's pool is found in the latest list, and
	 * [LDEV] for a normal volume. It returns an empty list when the parent gave a null pool or the
	 * latest list has no match.
	 */
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> basicData) {
		
		// プール詳細キャッシュを取得
		getTable().getDataController().getProxy().getCache(
				SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);

		// DP関係リストのキャッシュを取得
		getTable().getDataController().getProxy().getCache(
				SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);

		
		ArrayList<Object> retList = new ArrayList<Object>();

		// 先に現在構成情報のプール残量を取得する
		List<?> list = super.getNeedModelData(index, basicData);

		if (list.get(0) instanceof SJmoPoolDetail)
		{
			
			// 最新のプールキャッシュを取得
			@SuppressWarnings("unchecked")
			List<SJctrAvailableTargetVolsData> targetVolsDataList = 
					(List<SJctrAvailableTargetVolsData>)getTable().getDataController().
					getProxy().getCache(
							"KEY_TARGET_VOLUMES");
			SJctrAvailableTargetVolsData targetVolsData = targetVolsDataList.get(0);
			List<SJmoPoolDetail> latestPoolDetailList = targetVolsData.getPoolList();
			
			// 該当プールの最新詳細を取得
			SJmoPoolDetail poolDetailData = (SJmoPoolDetail)list.get(0);
	        // binarySearch needs the latest list sorted by SJmoPoolDetail's natural order; a
	        // negative result means no match and leaves the list empty.
	        int iTarget = Collections.binarySearch(latestPoolDetailList, poolDetailData);

	        if ( 0 <= iTarget ) {
				// 該当プールあり
				SJmoPoolDetail latestPoolDetailData = latestPoolDetailList.get(iTarget);
				retList.add(poolDetailData);
				retList.add(latestPoolDetailData);
	        }
		}
		else if (  list.get(0) instanceof SJmoLdevDetail ) 
		{
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)list.get(0);
			retList.add(ldevDetail);
		}

		return retList;
	}
	
	
	@Override
	protected String createVMPoolCapaString(List<?> dataList)
	{
		String strRtn = "?";
		Object toDispData = dataList.get(0);
		// Needs at least two elements, which getNeedModelData supplies only together with a
		// matched latest pool.
		Object toDispDataNext = dataList.get(1);
		if ( toDispDataNext instanceof SJmoPoolDetail)
		{
			// 構成管理が管理するプールデータを取得
			SJmoPoolDetail poolDtl = (SJmoPoolDetail)toDispData;

			// 最新のプールデータを取得
			SJmoPoolDetail latestPoolDtl = (SJmoPoolDetail)toDispDataNext;
			
			// 単位を取得
			String strClmUnit = getUnitSelect();

			// ユーティリティを取得
			SJctrComUtility comUtl = getTable().getComUtility();
			comUtl.getVmUtility();

			// 基本となる表示を生成
			long lRemainCapa = SJctrVolumeMigrationUtility.toPoolBasicRemainCapa(
					poolDtl, SJctrCapacityUtility.UNIT.BLOCK, comUtl);
			
			// 最新の情報でも計算を実施
			long lLatestRemainCapa = SJctrVolumeMigrationUtility.toPoolBasicRemainCapa(
					latestPoolDtl, SJctrCapacityUtility.UNIT.BLOCK, comUtl);

			// 構成管理の値を表示（最新の値ではない）
			strRtn = SJctrVolumeMigrationUtility.
			toPoolBasicRemainCapacityDisplay(poolDtl, strClmUnit, comUtl);

			// 状況により残量情報が変わっているので、最新（最小・最大）を表示
			if ( lRemainCapa != lLatestRemainCapa) {
				// 残量に差がある＝最小・最大を表示する
				
				/* *******************************
				 * 最新（最小）のプール残量を計算
				 * *******************************/
				long lUsedPage = poolDtl.getLPoolActualUsedPages();
				long lLatestUsedPage = latestPoolDtl.getLPoolActualUsedPages();

				// 最新値で最小割り算
				long lDiffPage = lLatestUsedPage - lUsedPage;
				// Example: stored used pages 100 and latest 133 give a difference of 33. 33/16 is
				// 2 with remainder 1, which rounds up to 3, so the first string is computed with
				// 103 used pages.
				long lMinUsedPage = lDiffPage/16;
				if ( 0 != lDiffPage % 16) {
					// 割り切れない場合は１ページ分プラスする（切り上げる）
					lMinUsedPage += 1;
				}

				// 最小ページ分を加算して、プール残量を計算する
				latestPoolDtl.setLPoolActualUsedPages(
						poolDtl.getLPoolActualUsedPages()+lMinUsedPage);
				// Adding only a sixteenth of the growth, rounded up, gives fewer used pages and so
				// the larger remainder, the upper end of the range.
				String strLatestPoolMaxRemainCapa = SJctrVolumeMigrationUtility.
						toPoolBasicRemainCapacityDisplay(latestPoolDtl, strClmUnit, comUtl);
				
				/* *******************************
				 * 最新（最大）のプール残量を計算
				 * *******************************/
				// 元に戻す
				latestPoolDtl.setLPoolActualUsedPages(lLatestUsedPage);
				
				// After restoring the true latest count, it is capped at the pool's actual pages,
				// so the lower end of the range never counts more used pages than the pool holds.
				if ( latestPoolDtl.getLPoolActualUsedPages() > 
				latestPoolDtl.getLPoolActualPages() ) {
				
					latestPoolDtl.setLPoolActualUsedPages(
							latestPoolDtl.getLPoolActualPages());
				}
				// The latest object is the instance held in the proxy cache, so after this string
				// is built its used-page count is put back to the real value. Otherwise the cached
				// pool would keep the altered count.
				String strLatestMinPoolRemainCapa = SJctrVolumeMigrationUtility.
						toPoolBasicRemainCapacityDisplay(latestPoolDtl, strClmUnit, comUtl);

				// 値を連結
				strRtn = strRtn + 
						" >> " + 
						strLatestMinPoolRemainCapa + " - " + strLatestPoolMaxRemainCapa;

				// 元に戻す（このオブジェクトは同じなので、戻さないと最大値になってしまう）
				latestPoolDtl.setLPoolActualUsedPages(lLatestUsedPage);
			}
		}
		else
		{
			// Reached when the second element is not a pool detail, leaving the display as "?".
			strRtn = "?";
		}

		return strRtn;
	}


}
