/*
 * Permitted capacity column for license detail rows held as SJmoPPKget1PPInfo. getNumber supplies
 * the value used by sort type 1 and filter type 0 through a static license utility method.
 * toDispString gets the shown text from the table's license utility instance.
 * getFilterAvailableStrings offers the unlimited label as its only filter string, and initGuidance
 * loads that label from guidance.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * LicensePermittedCapacityテーブル用カラム
 *	LicenseのPermittedCapacityを表示するテーブルカラム。
 *
 * @see lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo
 */
public class SJctrLicensePermittedCapacityColumnFromPPKget1PPInfo extends SJctrColumn {

	/** 表示メッセージ：無制限  */
	private static String STR_UNLIMITED = "";

	/** コンストラクタ */
	public SJctrLicensePermittedCapacityColumnFromPPKget1PPInfo(String key){
		super(key);
		setPartsId("PERMITTED_TB");
	}

	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		// STR_UNLIMITED is static, so each instance's initGuidance overwrites the one value shared
		// by this class and its RMI subclass.
		STR_UNLIMITED = util.getGuidance("UNLIMITED");
	}

	/** フィルタリング可能な文字列の一覧を返す */
	protected List<String> getFilterAvailableStrings(){
		List<String> availableStr = new ArrayList<String>();
		availableStr.add(STR_UNLIMITED);
		return availableStr;
	}

	/** このカラムの表示に必要なModelの種類を返す */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLicenseDetail.class);
		return list;
	}

	/** 使用するソート処理クラスのタイプを返す (テーブル機能) */
	public int getSortType(){
		return 1;
	}

	/** 使用するフィルタリング処理クラスのタイプを返す (テーブル機能) */
	public int getFilterType(){
		return 0;
	}

	/** カラムの内容をロング値で返す (テーブル機能) */
	@Override
	protected long getNumber(Map<String, Object> dat){
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) getPrimaryKeyObject(dat);

		// This static call needs no table, whereas toDispString reaches its utility through
		// getTable().
		return SJctrPPLicenseUtility.getPermitedCapacityValue(ppInfo);
	}

	/** モデルから抜き出したデータをカラムの表示用データに変換。String型で返す */
	@Override
	public String toDispString(List<?> dataList){
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) dataList.get(0);

		return ppUtil.getPermitedCapacityDisplay(ppInfo);
	}
}
