/*
 * Extends the LDEV-detail RAID level column so that a row whose parity group belongs to a
 * scattered set is shown with the size of that set. getNeedModelData takes the parent's list,
 * whose first element is the SJctrLDEVDetail. It appends as the second element the list of parity
 * group indexes scattered with it, or an empty list. toDispString reads both elements back.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * RAIDLevelカラムクラス(the LDEVsをCve画面)<BR>
 *
 *
 */
public class SJctrRAIDLevelFromLdevDetailColumn extends SJctrRaidLevelFromLdevDetailColumn {
	/**
	 * コンストラクタ
	 * @param key guidance key
	 */
	public SJctrRAIDLevelFromLdevDetailColumn(String key){
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The cast assumes the parent returns a modifiable ArrayList with the LDEV wrapper at
		// index 0.
		ArrayList<Object> list = (ArrayList<Object>) super.getNeedModelData(index, modelData);
		boolean bFlg = false;
		SJctrLDEVDetail ldev = (SJctrLDEVDetail)list.get(0);
		// The key carries only FB4 and PG, the same two fields the fallback scan below compares.
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(ldev.getIFB4());
		pgIndex.setPG(ldev.getIPG());
		List<SJmoPgScatteredInfo> pgScat = (List<SJmoPgScatteredInfo>)modelData.get(SJmoGetPgScatteredInfo.class);
		// =====================================================================
		// ＰＧチェック
		// =====================================================================
		if(pgScat != null){
			if (pgScat.size() != 0){
				// A binary search hit gives that entry's member list directly. On a miss, each
				// entry's member list is scanned for an index with the same FB4 and PG.
				int pg = Collections.binarySearch(pgScat, pgIndex);
				if (pg >= 0){
					SJmoPgScatteredInfo pgScttered = pgScat.get(pg);
					list.add(pgScttered.getAlPgIndex());
				}
				else{
					for (int i = 0; i < pgScat.size(); i++){
						SJmoPgScatteredInfo scPg = pgScat.get(i);
						ArrayList pgSet = scPg.getAlPgIndex();

						for (int j = 0; j < pgSet.size(); j++){
							SJmoPgIndex wkPg = (SJmoPgIndex)pgSet.get(j);
							if ((wkPg.getFB4() ==ldev.getIFB4()) && (wkPg.getPG() == ldev.getIPG())){
								list.add(pgSet);
								bFlg = true;
								break;
							}
						}
					}
					if (!bFlg){
						list.add(new ArrayList());
					}

				}
			}
			else{
				// Null or empty scattered data still appends an empty list, so toDispString always
				// finds an element at index 1.
				list.add(new ArrayList());
			}

		}
		else{
			list.add(new ArrayList());
		}
		return list;
	}

	/**
	 * 本カラムに必要なモデルクラスを返す
	 * @return モデルクラスのリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class< ? extends SJmoGetKind_IF >> list = super.getNeedModelKind();
		// Adds to the parent's list in place, so the parent must return a modifiable list.
		list.add(SJmoGetPgScatteredInfo.class);
		return list ;//Scat
	}
	/**
	 * 要求されたデータから表示用文字列を作成
	 */
	public String toDispString(List<?> dataList){
		// =====================================================================
		// 変数定義・初期化
		// ldevとscat
		// =====================================================================
		SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)dataList.get(0);
		ArrayList pgScat = (ArrayList)dataList.get(1);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		String rtn = null;
		// =====================================================================
		// Raidレベルチェック（Mixed|実データ)
		// =====================================================================
		if(ldevDetail.getIRaidLevel() == -1){
			rtn = getTable().getComUtility().getGuidance("MIXED");
		}
		else{
			rtn = util.toRaidLevelDisplay(ldevDetail);
			// =====================================================================
			// PGチェック（（＊Mixed）||実データ)
			// =====================================================================
			if (pgScat.size() != 0 ){
				// Example: with a member list of 3 indexes and base text X, the cell reads X*4.
				rtn = rtn + "*" + (pgScat.size()+1);
			}
		}
		return rtn;
	}
}
