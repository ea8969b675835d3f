/*
 * Table column reporting whether tier relocation is on for a device, shown as guidance text for
 * enabled or disabled and sorted as text. No model kinds are requested; the cell reads only flags
 * on the first row element.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 
 * ＃＃＃ Tier再配置カラムクラス ＃＃＃<br>
 * <br>
 *
 */
public class SJctrTierFromLDEVDetailColumn extends SJctrColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrTierFromLDEVDetailColumn(String key) {
		super(key);
	}

	/**
	 * ＃＃＃ ガイダンス初期化 ＃＃＃<br>
	 * ガイダンスを初期化	<br>
	 * <br>
	 * @param util 共通ユーティリティー
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("TIER_RELOCATION"));
		super.initGuidance(util);	//内中でガイダンス設定
	}

	/**
	 * ＃＃＃  必要モデル種別取得 ＃＃＃<br>
	 * 自クラスのカラムに必要なモデルの動作種別クラスを返す。<br>
	 * <br>
	 *
	 *
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	/**
	 * ＃＃＃  カラム用ソート種別 ＃＃＃<br>
	 * カラムのソートを文字列ソートとするための種別を返す。<br>
	 *<br>
	 */
	@Override
	public int getSortType() {
		return (0);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
		String rtn = "-";
		// All three conditions must hold before isBTier is consulted: a related pool ID other than
		// -1, plus the getbAouVvol and isBPbTSM flags. If any of them fails the cell stays a dash,
		// so a device with isBTier set but no related pool still shows a dash.
		if (data.getIRelationPoolID() != -1 && data.getbAouVvol() && data.isBPbTSM()) {
			if ( data.isBTier() ) {
				rtn = getTable().getComUtility().getGuidance("ENABLED");
			}
			else {
				rtn = getTable().getComUtility().getGuidance("DISABLED");
			}
		}
		return(rtn);
	}
}
