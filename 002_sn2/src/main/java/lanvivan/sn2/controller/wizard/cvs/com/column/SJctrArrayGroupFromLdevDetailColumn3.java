/*
 * Builds the one-row data list for an array-group column from a single LDEV detail, using the
 * SJctrPGDetail list stored under SJmoGetPgDetail.class. Each PG detail's scattered list is used
 * as the member indexes. When the LDEV's FB4/PG has no direct entry but appears in some detail's
 * scattered list, the LDEV is shown under that detail's FB4 and PG. A missing or empty detail
 * list, or no match at all, leaves the LDEV unchanged.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrArrayGroupFromLdevDetailColumn3
extends SJctrArrayGroupFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key プライマリキー
	 */
	public SJctrArrayGroupFromLdevDetailColumn3(String key) {
		super(key);
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<Object> list = new ArrayList<Object>();
		SJctrLDEVDetail ldev = new SJctrLDEVDetail();
		ldev.setDetailData((SJmoLdevDetail)index);
		boolean bFlg=false;

		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(ldev.getIFB4());
		pgIndex.setPG(ldev.getIPG());
		// The unchecked cast assumes SJctrPGDetail elements under this key. A missing key yields
		// null and takes the first branch.
		List<SJctrPGDetail> pgDetailList = (List<SJctrPGDetail>)modelData.get(SJmoGetPgDetail.class);
		
		if ( pgDetailList == null ) {
			// ModelにPG詳細情報がない場合は分散していない仕様で処理
		list.add(ldev);
		}else{
			if(pgDetailList.size() == 0 ){
				 // PG分散情報が0件の場合
				list.add(ldev);
			}else{
				 // バイナリサーチする前提でアクセス
				int iPg = Collections.binarySearch(pgDetailList, pgIndex);
				// The binary search compares SJctrPGDetail elements against an SJmoPgIndex key, so
				// the list must be sorted by FB4/PG for a found index to be meaningful. A hit
				// means the LDEV's own PG has a detail entry, so no redirect is done.
				if(iPg >= 0 ){
				 // FB4,PGが一致するデータが存在するので分散している仕様で処理
					list.add(ldev);
				}else{
				 // 分散先が存在するかループで検索
					for(int i=0; i<pgDetailList.size(); i++){
						SJctrPGDetail pgDetail = pgDetailList.get(i);
						ArrayList pgScatList = pgDetail.getPGScatteredList();
					for(int j=0; j<pgScatList.size(); j++){
							SJmoPgIndex pgScatIndex = (SJmoPgIndex)pgScatList.get(j);
							// Both FB4 and PG must be equal. After a rewrite the outer loop keeps
							// going and compares later details against the new values.
							if (pgScatIndex.getFB4() == ldev.getIFB4() && pgScatIndex.getPG() == ldev.getIPG())
							{
								ldev.setIFB4(pgDetail.getFB4());
								ldev.setIPG(pgDetail.getPG());
								bFlg=true; 
							list.add(ldev);
								break;
							}
							}
						}
					// The LDEV is added here only when no scattered list held its FB4/PG, so each
					// row is added once on this path.
					if(bFlg == false)
						{
						 // 分散性確認できない場合はそのまま追加
					list.add(ldev);
						}
					}
				}

			}
		return list;
	}
}
