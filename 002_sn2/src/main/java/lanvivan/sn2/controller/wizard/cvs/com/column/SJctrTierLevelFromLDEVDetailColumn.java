/*
 * Table column for a device's tier level or tiering policy, sorted numerically by getSTierLevel.
 * The display path branches on getV05. Without it, the CVS utility turns the level into text. With
 * it, the level is treated as a policy ID and combined with the policy name by the pool utility.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 
 * ＃＃＃ Tier階層カラムクラス ＃＃＃<br>
 * <br>
 *
 */
public class SJctrTierLevelFromLDEVDetailColumn extends SJctrColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrTierLevelFromLDEVDetailColumn(String key) {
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
		setLabel(util.getGuidance("TIERPOLICY"));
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
	 * カラムのソートを数値ソートとするための種別を返す。<br>
	 *<br>
	 */
	@Override
	public int getSortType() {
		return (1);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
		// Non-V05 rows go straight to getTierLevelDisplay, even with a level of -1; only the V05
		// branch below turns -1 into a dash.
		if(! data.getV05()) {
			String rtn = getTable().getComUtility().getCVSUtility().getTierLevelDisplay(data.getSTierLevel());
			return rtn;
		}
		// V05の場合、TierPolicyからの取得になる
		String rtn = "-";
		if (data.getSTierLevel() != -1) {
			String policyName = data.getStrTierPolicy();
			Short policyId = data.getSTierLevel();
			// Both the numeric ID and the stored policy name are passed, and the pool utility's
			// helper combines them into the single label shown.
			rtn = SJctrPoolUtility.toTieringPolicyNameDisplay(policyId.shortValue(), policyName);
		}
		return(rtn);
	}

	/**
	 * ＃＃＃ ソート用数値取得 ＃＃＃<br>
	 * テーブルの指定行の指定カラムの数値データをソート用に返す。<br>
	 * -1が返った場合には、ソートが行われない。<br>
	 * @param dat ソート用数値取得対象の行データを保持しているオブジェクトデータ。
	 * @return 取得したソート用数値。
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrLDEVDetail data = (SJctrLDEVDetail) getPrimaryKeyObject(dat);
		// Returns the level even when it is -1, which the Javadoc says means no sorting for that
		// row.
		return(data.getSTierLevel());
	}
}
