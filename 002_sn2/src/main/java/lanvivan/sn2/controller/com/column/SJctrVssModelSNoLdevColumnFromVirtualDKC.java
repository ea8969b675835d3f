/*
 * Column that finds, for an LDEV row, the virtual DKC whose model and serial number it shows.
 * getNeedModelKind names the two model kinds that getNeedModelData later reads from basicData.
 * getNeedModelData goes from the LDEV to its owning RSG, then to that RSG's vbox index, then to
 * the matching virtual DKC entry. toDispString formats the entry it found, or falls back to a
 * placeholder.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HUVM VDKC のモデル、シリアルNo計算処理
 * ＜列略称＞ 
 * 　VssModelSNoLdev
 * ＜モデル＞＜データ単位＞
 * 　SJmocLdev
 * ＜モデル＞
 * 　SJmoHUVMVirtualDkc
 * 　SJmoRSGgetAllRsgs
 */
public class SJctrVssModelSNoLdevColumnFromVirtualDKC extends SJctrColumn {
	/**
	 * 項目ＩＤ：シリアル番号（モデル）
	 */
	public static final String GUID_MODEL_SN = "MODEL_SN";


/**
 * コンストラクタ
 * @param key String キー
 */
public SJctrVssModelSNoLdevColumnFromVirtualDKC(String key){
	super(key);
	// Tags this column with the MODEL_SN item id once the base class has taken the key.
	setPartsId(GUID_MODEL_SN);
}

/**
 * 値が等しい(=)のみ有効のフィルタタイプを返す
 * @return int ＥＱＵ
 */
public int getFilterType() {
	return 1;
}

/**
 * モデルから必要なデータを取得
 * @param index Object インデックス
 * @param basicData Map<Class<?>, List<?>> 基礎データ
 * @return List<SJmoHUVMVirtualDkc> エントリーポイントとなるデータ
 */
public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData){
	// Stays empty unless every lookup step succeeds, so an LDEV with no matching DKC yields an
	// empty list rather than null.
	List<Object> rtn = new ArrayList<Object>();
	// LDEVから対象のRSGを取得し、RSGから対応するHUVM vboxを取得
	SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
	// 全RSGからLdevが所属しているRSGを取得する
	List<?> objFullList = basicData.get(SJmoGetRSGgetAllRsgs.class);
	List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)objFullList;
	if(allRsgsList!=null && allRsgsList.size()>0){
		// Only element 0 of the all-RSGs list is read, and its getRsgs() is searched for the RSG
		// that owns this LDEV.
		SJmoRSGgetRsg rsg = SJctrArrayGroupUtility.getBelongToRsg(ldevIndex,allRsgsList.get(0).getRsgs());
		// 取得したRSGに対応するHUVM vboxを取得し、Modelを取得
		SJmoHUVMvboxIndex targetIndex = rsg.getRsgInfo().getVboxIndex();
		List<SJmoHUVMVirtualDkc> VboxList = (List<SJmoHUVMVirtualDkc>)basicData.get(SJmoGetHUVMVirtualDkc.class);
		if(VboxList != null){
			// binarySearch compares the vbox index key with the DKC entries, so VboxList must
			// already be sorted in that same order. A negative result means no entry matched, and
			// nothing is added.
			int vBoxIndex = Collections.binarySearch(VboxList,targetIndex);
			if(vBoxIndex >= 0){
				SJmoHUVMVirtualDkc VssDkc = VboxList.get(vBoxIndex);
				rtn.add(VssDkc);
			}
		}
	}
	return rtn;
}

/**
 * データ取得先のモデルの種別を返す
 * @return List<Class<? extends SJmoGetKind_IF>> モデルの種別リスト
 */
public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
	ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
	list.add(SJmoGetRSGgetAllRsgs.class);
	list.add(SJmoGetHUVMVirtualDkc.class);
	return list;
}

/**
 * ソートタイプを返す
 * @return int ＳＴＲ
 */
public int getSortType() {
	return 0;
}

/**
 * 画面表示文字列を返す
 * @param dataList List<?> モデルから取得したデータのリスト
 * @return String 表示文字列
 */
public String toDispString(List<?> dataList){
	String rtn = "? / ?";
	if(dataList != null && dataList.size()>0){
		SJmoHUVMVirtualDkc wkDkc = (SJmoHUVMVirtualDkc)dataList.get(0);
		// Only the first entry is formatted; the "? / ?" default stays when the list is null or
		// empty.
		rtn = getTable().getComUtility().getRsgUtility().toDispStringVssModelSerialNo(wkDkc);
	}
	return rtn;
}
}
