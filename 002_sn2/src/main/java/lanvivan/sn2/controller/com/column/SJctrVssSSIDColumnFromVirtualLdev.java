package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HUVMのSSID算出処理
 * ＜列略称＞ 
 *　 VssSsid
 * ＜モデル＞＜データ単位＞
 * 　SJmocLdev
 * ＜モデル＞
 * 　SJmoHUVMVirtualLdev
 */
public class SJctrVssSSIDColumnFromVirtualLdev extends SJctrColumn {

	/** 基礎データ */
	private Map<Class<?>, List<?>> _basicData;

	/**
	 * コンストラクタ
	 * @param key String キー
	 */
	public SJctrVssSSIDColumnFromVirtualLdev(String key){
		super(key);
	}

	/**
	 * コントローラ内の表示テキストの初期化
	 * @param util SJctrComUtility
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("SSID"));
	}

	/**
	 * フィルタタイプを返す
	 * @return int フィルタタイプ
	 */
	public int getFilterType() {
		return 0;
	}

	/**
	 * モデルから必要なデータを取得
	 * @param index Object インデックス
	 * @param basicData Map<Class<?>, List<?>> 基礎データ
	 * @return List<SJmoHUVMVirtualLdev> エントリーポイントとなるデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData){
		// Kept so that getNumber, which receives only row data, can look up the virtual LDEV
		// again; until this has run, getNumber returns -2.
		_basicData = basicData;
		return SJctrRsgUtility.getTargetVssLdevList(index, basicData);
	}

	/**
	 * データ取得先のモデルの種別を返す
	 * @return List<Class<? extends SJmoGetKind_IF>> モデルの種別リスト
	 */
	public ArrayList<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetHUVMVirtualLdev.class);
		return list;
	}

	/**
	 * ソートタイプを返す
	 * @return int ＮＵＭ
	 */
	public int getSortType() {
		return 1;
	}

	/**
	 * 画面表示文字列を返す
	 * @param dataList List<?> モデルから取得したデータのリスト
	 * @return String 表示文字列
	 */
	public String toDispString(List<?> dataList){
		String rtn = "?";
		if(dataList != null && dataList.size()>0){
			SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev)dataList.get(0);
			rtn = getTable().getComUtility().getRsgUtility().toDispStringVssSsid(wkLdev);
		}
		return rtn;
	}

	/**
	 * ソートやフィルタリングに用いる数値値を返す
	 * @param dat Map<String, Object> 行データ
	 * @return long ＳＳＩＤ
	 */
	protected long getNumber(Map<String, Object> dat){
		// The return type is long, but values are held in an int: -2 means the data is missing, -3
		// means no SSID is available.
		int rtn = -2;
		if(dat != null && _basicData != null){
			SJmoLdevIndex index = (SJmoLdevIndex)getPrimaryKeyObject(dat);
			List ModelList = SJctrRsgUtility.getTargetVssLdevList(index,_basicData);
			if(ModelList != null && ModelList.size()>0){
				SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev)ModelList.get(0);
				//属性情報の取得
				if((wkLdev.getSVAttrHuvm() &(~0x7fff))==0){
					rtn = -3;
				}else{
					// Only a flag value of 1 exposes the SSID; any other value also gives -3.
					if(wkLdev.getSVInfflag() == 1){
						rtn = wkLdev.getIVSsid();
					}
					else {
						rtn = -3;
					}
				}
			}
		}
		return rtn;
	}

	/**
	 * 入力対象のフォーマット文字列を返す。
	 * @return String 処理に使用するフォーマット情報
	 */
	public String getInputFormat(){
		// Input is 1 to 4 hex digits, so the largest accepted value is FFFF (65535).
		return "^([0-9A-Fa-f]{1,4})$";
	}

}
