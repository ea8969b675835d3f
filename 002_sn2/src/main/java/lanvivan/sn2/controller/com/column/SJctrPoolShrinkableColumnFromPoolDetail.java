/*
 * Supplies a column showing how much capacity a pool can shrink by. getNeedModelData returns the
 * row's pool detail and, when binary search finds it, the matching pool volume detail; it also
 * stores the LDEV, VDEV and PG detail lists from modelData in fields. toDispString collects the
 * pool and volume details from its list and passes them, with the stored lists, to the pool
 * utility for text. The two methods must be called in that order, since toDispString reads the
 * fields that getNeedModelData last wrote.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrPoolShrinkableColumnFromPoolDetail extends SJctrColumn {

	// 以下の情報はgetNeedModelDataで取得し、toDispStringで使用する
	List<SJmoLdevDetail> ldevDetailList = null;
	/**
	 * Each getNeedModelData call overwrites these, so they hold the lists from the most recent
	 * call and are shared by every row this column instance formats; they stay null until the
	 * first call with a pool detail index.
	 */
	List<SJmoVdevDetail> vdevDetailList = null;
	List<SJmoPgDetail> pgDetailList = null;
	
	public SJctrPoolShrinkableColumnFromPoolDetail(String key) {
		super(key);
	}

	//**************************************************************************
	// public Method
	
	@Override
	public void initGuidance(SJctrComUtility util) {

		super.initGuidance(util);

		// 「縮小可能容量」
		setLabel(util.getGuidance("SHRINKABLE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add( SJctrPoolUtility.KEY_CLASS_POOL_DETAIL );
		alList.add( SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL );
		alList.add( SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL );
		alList.add( SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL );
		alList.add( SJctrPoolUtility.KEY_CLASS_PG_DETAIL );
		
		return alList;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList retList = new ArrayList();
		
		if( null != index
		&&  null != modelData
		&&  index instanceof SJmoPoolDetail ) {
			SJmoPoolDetail idxPoolDtl = ( SJmoPoolDetail ) index;
			
			// index(SJmoPoolDetail)は情報源の1つとなるのでここで設定しておく
			retList.add( idxPoolDtl );

			List<SJmoPoolVolDetail> poolVolDtlList 
					= ( List<SJmoPoolVolDetail> ) modelData.get( SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL );
			if( null != poolVolDtlList
			&&  0 != poolVolDtlList.size() ) {
				// The volume detail list must be sorted in the order its elements compare with a
				// pool detail; on no match only the pool detail is returned, and toDispString then
				// uses an empty volume detail.
				int iPoolVolDtlIdx = Collections.binarySearch( poolVolDtlList, idxPoolDtl);
				if( 0 <= iPoolVolDtlIdx ) {
					SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get( iPoolVolDtlIdx );
					retList.add(poolVolDtl);
				}
				else {
					SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
							"SJmoPoolVolDetail is not found" );
				}
			}
			else {
				SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
						"SJmoPoolVolDetail List is null or size 0" );
			}
			
			// Lists are stored even when null or empty; the warning is only logged, and
			// toPoolShrinkableDisplay receives them as they are.
			ldevDetailList = ( List<SJmoLdevDetail> ) modelData.get( SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL );
			if( ldevDetailList == null
			||  ldevDetailList.isEmpty() ) {
				SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
						"SJmoLdevDetail List is null or size 0" );
			}
			
			vdevDetailList = ( List<SJmoVdevDetail> ) modelData.get( SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL );
			if( vdevDetailList == null
			||  vdevDetailList.isEmpty() ) {
				SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
						"SJmoVdevDetail List is null or size 0" );
			}
			
			pgDetailList = ( List<SJmoPgDetail> ) modelData.get( SJctrPoolUtility.KEY_CLASS_PG_DETAIL );
			if( pgDetailList == null
			||  pgDetailList.isEmpty() ) {
				SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
						"SJmoPgDetail List is null or size 0" );
			}
			
		}
		else {
			// With a null modelData or a non-pool index, the fields keep whatever an earlier call
			// stored.
			SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData",
					"Parameter is null or Class Error" );
		}
		
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		
		String strRtn = "";
		
		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		SJmoPoolVolDetail poolVolDtl = new SJmoPoolVolDetail();
		if( null != dataList
		&&  0 != dataList.size() ) {
			
			// Elements are picked by type; the defaults made above are passed when a type is
			// absent, so a missing volume detail gives the utility that default object's
			// getAlPoolInfo result.
			for( int iListCnt = 0 ; iListCnt < dataList.size() ; iListCnt++ ) {
				Object obj = dataList.get(iListCnt);
				if( null != obj
				 && obj instanceof SJmoPoolDetail ) {
					 poolDtl = ( SJmoPoolDetail ) obj;
				 }
				 else if( null != obj
						  && obj instanceof SJmoPoolVolDetail ) {
					 poolVolDtl = ( SJmoPoolVolDetail ) obj;
				 }
			}
			
			// 表示文字列取得
			SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
			strRtn = poolUtl.toPoolShrinkableDisplay( poolDtl, poolVolDtl.getAlPoolInfo(),
					ldevDetailList, vdevDetailList, pgDetailList );
		}
		else {
			SJctrLogUty.warn( getClass().getSimpleName(), "toDispString",
					"dataList is null or size 0" );
			strRtn = "?";
		}
		
		return strRtn;
	}	

	@Override
	public int getFilterType() {
		// 表示に「?」が含まれ得るため文字列として扱う
		return 3;
	}
	
}
