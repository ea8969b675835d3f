/*
 * Column that finds, for a PG row, the virtual DKC whose model and serial number it shows, and
 * labels itself with the "VDKC" guidance text. getNeedModelKind names the RSG and virtual-DKC
 * model kinds that getNeedModelData reads back from basicData. The lookup goes from the PG to its
 * owning RSG, then to that RSG's vbox index, then to the virtual DKC entry. toDispString formats
 * whatever that lookup returned.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * HUVM VDKC のモデル、シリアルNo計算処理
 * ＜列略称＞ 
 * VssModelSNoPg
 * ＜モデル＞＜データ単位＞
 * SJmocPg
 * ＜モデル＞
 * SJmoHUVMVirtualDkc,SJmoRSGgetAllRsgs
 */
public class SJctrVssModelSNoPgColumnFromVirtualDKC extends SJctrColumn{


/**
 * コンストラクタ
 * @param key String キー
 */
public SJctrVssModelSNoPgColumnFromVirtualDKC(String key){
	super(key);
}

/**
 * コントローラ内の表示テキストの初期化
 * @param util SJctrComUtility
 */
public void initGuidance(SJctrComUtility util){
	super.initGuidance(util);
	// The label is set after the base initGuidance, so it replaces any label the base class
	// assigned.
	setLabel(util.getGuidance("VDKC"));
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
	// Left empty when the RSG list is missing or empty, or when no DKC matches, so callers always
	// get a list and never null.
	List<Object> rtn = new ArrayList<Object>();
	// PGから対象のRSGを取得し、RSGから対応するHUVM vboxを取得
	SJmoPgIndex pgIndex = (SJmoPgIndex)index;
	// 全RSGからPGが所属しているRSGを取得する
	List<?> objFullList = basicData.get(SJmoGetRSGgetAllRsgs.class);
	List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)objFullList;
	if(allRsgsList!=null && allRsgsList.size()>0){
		// Only element 0 of the all-RSGs list is consulted; its getRsgs() is searched for the RSG
		// this PG belongs to.
		SJmoRSGgetRsg rsg = SJctrArrayGroupUtility.getBelongToRsg(pgIndex,allRsgsList.get(0).getRsgs());
		// 取得したRSGに対応するHUVM vboxを取得し、Modelを取得
		SJmoHUVMvboxIndex targetIndex = rsg.getRsgInfo().getVboxIndex();
		List<SJmoHUVMVirtualDkc> VboxList = (List<SJmoHUVMVirtualDkc>)basicData.get(SJmoGetHUVMVirtualDkc.class);
		if(VboxList != null){
			// binarySearch needs VboxList sorted by the same ordering that compares entries with
			// the vbox index key. A negative index means not found, which leaves rtn empty.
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
		// Formats only the first entry; "? / ?" is returned for a null or empty list.
		rtn = getTable().getComUtility().getRsgUtility().toDispStringVssModelSerialNo(wkDkc);
	}
	return rtn;
}
}
