/*
 * License status column for SJmoPPKget1PPInfo rows. The boolean given to the two-argument
 * constructor is stored in bSettingFlg and passed unchanged to the license utility's
 * toLicenseStatusDisplay, so the effect of the flag on the text is decided there. The one-argument
 * constructor passes false. Filter type 3 matches the other text-only columns.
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
 * LicenseStatusテーブル用カラム
 *	LicenseのStatusを表示するテーブルカラム。
 *
 * @see lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo
 */
public class SJctrLicenseStatusColumnFromPPKget1PPInfo extends SJctrColumn {

	/**
	 * The field is protected so that the RMI subclass's toDispString can pass the same flag.
	 */
	protected boolean bSettingFlg = false;

	public SJctrLicenseStatusColumnFromPPKget1PPInfo(String key){
		this(key,false);
	}

	public SJctrLicenseStatusColumnFromPPKget1PPInfo(String key,boolean flg){
		super(key);
		setPartsId("STATUS");
		bSettingFlg = flg;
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

		return ppUtil.toLicenseStatusDisplay(ppInfo,bSettingFlg);
	}
}
