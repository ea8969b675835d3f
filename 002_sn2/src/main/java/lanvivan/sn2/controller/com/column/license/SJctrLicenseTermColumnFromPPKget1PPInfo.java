/*
 * License term column for SJmoPPKget1PPInfo rows, split the same way as the permitted capacity
 * column. getNumber returns the static utility's term value for sort type 1 and filter type 0.
 * toDispString asks the table's license utility instance for the text, so only display needs the
 * column attached to a table.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * LicenseTermテーブル用カラム
 *	LicenseのTermを表示するテーブルカラム。
 *
 * @see lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo
 */
public class SJctrLicenseTermColumnFromPPKget1PPInfo extends SJctrColumn {

	/** コンストラクタ */
	public SJctrLicenseTermColumnFromPPKget1PPInfo(String key){
		super(key);
		setPartsId("TERM_DAYS");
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

		// The number and the text come from separate methods, getTermValue and getTermDisplay.
		// Changing how terms are shown therefore leaves the sort order unchanged unless both
		// methods are changed.
		return SJctrPPLicenseUtility.getTermValue(ppInfo);
	}

	/** モデルから抜き出したデータをカラムの表示用データに変換。String型で返す */
	@Override
	public String toDispString(List<?> dataList){
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) dataList.get(0);

		return ppUtil.getTermDisplay(ppInfo);
	}
}
