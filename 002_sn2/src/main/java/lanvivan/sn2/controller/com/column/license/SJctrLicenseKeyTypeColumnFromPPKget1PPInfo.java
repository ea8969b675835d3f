/*
 * License key type column for license detail rows held as SJmoPPKget1PPInfo. It requests only the
 * license detail model kind. It hands the display text to the table's shared license utility,
 * reached through getTable().getComUtility(), so the column must be attached to a table before
 * toDispString runs. Filter type 3 matches the other text-only columns.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * LicenseKey Typeテーブル用カラム
 *	LicenseのKey Typeを表示するテーブルカラム。
 *
 * @see lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo
 */
public class SJctrLicenseKeyTypeColumnFromPPKget1PPInfo extends SJctrColumn {

	/** コンストラクタ */
	public SJctrLicenseKeyTypeColumnFromPPKget1PPInfo(String key){
		super(key);
		setPartsId("LICENSE_KEYTYPE");
	}

	/** このカラムの表示に必要なModelの種類を返す */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLicenseDetail.class);
		return list;
	}

	/** 使用するフィルタリング処理クラスのタイプを返す (テーブル機能) */
	public int getFilterType(){
		return 3;
	}

	/** モデルから抜き出したデータをカラムの表示用データに変換。String型で返す */
	@Override
	public String toDispString(List<?> dataList){
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) dataList.get(0);

		// The first dataList element is the row's license info, and all formatting is done by the
		// utility.
		return ppUtil.toLicenseKeyTypeDisplay(ppInfo);
	}
}
