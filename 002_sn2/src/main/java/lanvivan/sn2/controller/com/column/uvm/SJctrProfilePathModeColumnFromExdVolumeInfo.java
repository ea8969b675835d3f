package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;

/***
 * SJctrProfilePathModeColumnFromExdVolumeInfo.java:
 * [クラス概要]
 * 		外部ボリューム接続用パスモード Column定義。
 */
public class SJctrProfilePathModeColumnFromExdVolumeInfo extends SJctrColumn{

	/***
	 * [概要]
	 *      <b>SJctrProfilePathModeColumnFromExdVolumeInfo</b>コンストラクタ
	 * @param partsID String:コラム表示文字列を構成するparts.xmlのID
	 */
	public SJctrProfilePathModeColumnFromExdVolumeInfo(String partsID) {
		super(partsID);
		// The tag set here replaces the partsID passed to the constructor.
		setPartsId("PROFILE_PATH_MODE");  // parts.xmlのタグを指定
	}

	/***
	 * [概要]
	 *     Model Request用SJmoGetKindオブジェクトリストを取得する。
	 * @return List<Class<? extends SJmoGetKind_IF>>
	 * [説明]
	 *  	SJctrColumn#getNeedModelKind の overrideメソッド
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);   // 外部ボリューム情報を取得
		list.add(SJmoGetExdSubsystemInfoMgr.class);   // 外部サブシステム情報を取得
		list.add(SJmoGetExdProfileInfoMgr.class);   // 外部プロファイル情報を取得
		return list;
	}

	/***
	 * [概要]
	 *      フィルタ処理に使うSJctrFilterのタイプを返す。
	 * @return SJctrFilterクラスの型定義（数値）
	 * [説明]
	 *  	SJctrColumnから呼ばれるメソッド
	 *  	SJctrFilter.FILTER_TIME : 日時フィルタを使用
	 *  	SJctrFilter.FILTER_STRING : 文字列フィルタを使用
	 *  	SJctrFilter.FILTER_NONE : フィルタなし
	 */
	@Override
	public int getFilterType() {
		// The value 3 is returned as the filter type.
		return 3;
	}

	/***
	 * [概要]
	 *	    指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 *      プライマリキーオブジェクトとModel DataからどのModel Dataをどの順番で取得するかは実装クラスが決める。
	 * @param pkey Object:プライマリキーオブジェクト
	 * @param modelData Map<Class<?>,List<?>>:基本的となるModel Data
	 * @return List<?>:プライマリキー描画文字列取得に必要なModel Data
	 * [説明]
	 * 		SJctrColumn#getNeedModelData の overrideメソッド
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 */
	@Override
	public List<?> getNeedModelData(Object pkey, Map<Class<?>, List<?>> modelData) {

		ArrayList<Object> list = new ArrayList<Object>();
		// プライマリキー（ここでは外部ボリューム情報）
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo) pkey;
		// 外部サブシステムIDを取得
		int subSystemID = volumeInfo.getRmiExdVolumeInfo().getExternalDeviceInfo().referSubsystemID();
		// 外部サブシステム情報獲得
		SJmoExdSubsystemInfoMgr subSystemMgr = (SJmoExdSubsystemInfoMgr) modelData.get(SJmoGetExdSubsystemInfoMgr.class).get(0);
		// Only the first element of each manager list is used, so each kind's list is expected to
		// hold a single manager instance.
		SJmoExdSubsystemInfo subSystemInfo = subSystemMgr.getExdSubsystemInfo(subSystemID);
		// プロファイル情報獲得
		if(subSystemInfo != null){
			// プロファイルIDを取得
			int profileID = subSystemInfo.getRmiExdSubsystemInfo().referProfileId();
			// プロファイル情報マネージャを取得
			SJmoExdProfileInfoMgr prfInfoMgr = (SJmoExdProfileInfoMgr) modelData.get(SJmoGetExdProfileInfoMgr.class).get(0);
			// プロファイル情報を獲得
			SJmoExdProfileInfo prfInfo = prfInfoMgr.getExdProfileInfo(profileID);
			// When the subsystem or the profile is missing, the list is returned empty, and
			// toDispString renders that case as "?".
			if(prfInfo != null){
				list.add(prfInfo);
			}
		}
		return list;
	}

	/***
	 * [概要]
	 *	      指定したModel Dataからコラムに表示する文字データを取得する。
	 * @param dataList List<?>:Model Data
	 * @return String:キー項目カラムへの表示文字列
	 * [説明]
	 * 		SJctrColumn#toDispString の overrideメソッド
	 * 		指定したModel Dataからコラムに表示する文字データを取得する。
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// "?" is shown whenever no profile could be resolved for the volume.
		String ret = "?";
		if(!dataList.isEmpty()){
			SJmoExdProfileInfo prfInfo = (SJmoExdProfileInfo) dataList.get(0);
			if(prfInfo != null){
				// SJctrExtUtility インスタンス取得
				SJctrExtUtility util = getTable().getComUtility().getExtUtility();
				// 外部プロファイルのパスモード取得
				byte pathMode = prfInfo.getRmiExdProfileInfo().getPathMode();
				// 外部プロファイルのパスモードを表示用文字列に変換して取得
				ret = util.toPathModeDisplay(pathMode);
			}
		}
		return ret;
	}

}
