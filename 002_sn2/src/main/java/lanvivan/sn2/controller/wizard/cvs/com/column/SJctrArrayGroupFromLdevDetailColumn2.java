/*
 * Builds the one-row data list for an array-group column from a single SJmoLdevDetail, moving the
 * LDEV's FB4 and PG to another group's values when the PG scattered info lists them as a member
 * index. getNeedModelData wraps the detail in an SJctrLDEVDetail and reads the scattered-info list
 * from the model data map. It tries a binary search on the LDEV's own FB4/PG first and scans every
 * entry's member list only on a miss. Every path that returns has added the wrapper, so callers
 * get at least one element.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJctrArrayGroupFromLdevDetailColumn2
extends SJctrArrayGroupFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key プライマリキー
	 */
	public SJctrArrayGroupFromLdevDetailColumn2(String key) {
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

		// The search key must carry both FB4 and PG, because a match needs both fields equal.
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(ldev.getIFB4());
		pgIndex.setPG(ldev.getIPG());
		// The unchecked cast assumes the map stores SJmoPgScatteredInfo elements under this class
		// key. A missing key gives null, which the next branch treats the same as an empty list.
		List<SJmoPgScatteredInfo> pgScatList = (List<SJmoPgScatteredInfo>)modelData.get(SJmoGetPgScatteredInfo.class);
		
		if ( pgScatList == null ) {
			 // ModelにPG分散情報がない場合
			 // 分散していない仕様で処理
		list.add(ldev);
		}else{
			if(pgScatList.size() == 0 ){
				 // PG分散情報が0件の場合
				list.add(ldev);
			}else{
				 // バイナリサーチする前提でアクセス
				int iPg = Collections.binarySearch(pgScatList, pgIndex);
				// A non-negative result means an entry keyed by the LDEV's own FB4/PG exists, so
				// the LDEV keeps its values. The index is reliable only if the list is sorted in
				// the order the element comparison uses.
				if(iPg >= 0 ){
				 // FB4,PGが一致するデータが存在するので分散している仕様で処理
					list.add(ldev);
				}else{
				 // 分散先が存在するかループで検索
					for(int i=0; i<pgScatList.size(); i++){
						SJmoPgScatteredInfo pgScat = pgScatList.get(i);
						ArrayList pgAlList = pgScat.getAlPgIndex();
					for(int j=0; j<pgAlList.size(); j++){
							SJmoPgIndex pgScatIndex = (SJmoPgIndex)pgAlList.get(j);
							// On a match the LDEV takes the owning entry's FB4 and PG. For
							// example, an LDEV at FB4 0, PG 5 found in the member list of the
							// entry for FB4 0, PG 1 becomes 0/1. The break ends only the inner
							// loop, and later outer entries are compared against the rewritten
							// values.
							if (pgScatIndex.getFB4() == ldev.getIFB4() && pgScatIndex.getPG() == ldev.getIPG())
							{
								ldev.setIFB4(pgScat.getFB4());
								ldev.setIPG(pgScat.getPG());
								bFlg=true; 
							list.add(ldev);
								break;
							}
										}
						}
					// The flag stays false only when no member list matched, and only then is the
					// unchanged LDEV added here.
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
