/*
 * Holds three MU group models, for MU#0, MU#1 and MU#2, and applies per-MU topology bytes to them
 * in that order. initTopology resets all boxes and then checks and locks what existing pairs use.
 * It next disables what the copy type excludes and disables whole groups whose MU number is
 * unusable. Array arguments and results hold the groups in index order 0, 1, 2.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.ArrayList;
import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrSIPairTopologyDataModel extends SJctrSimpleDataModel {
//===== 定数定義 =====//
	// データモデルのキー
	public static final String KEY_MU0_GRP = "COM_MU0_GRP";
	public static final String KEY_MU1_GRP = "COM_MU1_GRP";
	public static final String KEY_MU2_GRP = "COM_MU2_GRP";

//===== フィールド定義 =====//
	/**
	 * MU部品リスト
	 */
	private ArrayList<SJctrMUGroupDataModel> muGrpList = null;
	/**
	 * MU#0のトポロジー
	 */
	private SJctrMUGroupDataModel mu0_Grp = null;
	/**
	 * MU#1のトポロジー
	 */
	private SJctrMUGroupDataModel mu1_Grp = null;
	/**
	 * MU#2のトポロジー
	 */
	private SJctrMUGroupDataModel mu2_Grp = null;

//===== コンストラクタ =====//
	public SJctrSIPairTopologyDataModel() {
		// 初期化処理
		muGrpList = new ArrayList<SJctrMUGroupDataModel>();

		mu0_Grp = new SJctrMUGroupDataModel();
		addDataModel(KEY_MU0_GRP, mu0_Grp);
		// The list index equals the MU number, which initTopology relies on when it looks a group
		// up by number.
		muGrpList.add(mu0_Grp);
		mu1_Grp = new SJctrMUGroupDataModel();
		addDataModel(KEY_MU1_GRP, mu1_Grp);
		muGrpList.add(mu1_Grp);
		mu2_Grp = new SJctrMUGroupDataModel();
		addDataModel(KEY_MU2_GRP, mu2_Grp);
		muGrpList.add(mu2_Grp);
	}

//===== ライブメソッド =====//
	/**
	 * チェックしたL1のサブ及びサブ以外の構成をbyte形式で取得します
	 * @return チェックしたL1のサブ及びサブ以外の構成
	 */
	public byte[] getTopology() {
		// ステータスがbyte型なので、配列を作成し値を設定
		byte[] topologyArray = { 0, 0, 0 };

		// With L1 and L2MU1 checked only in MU#1, the result is {0, (byte) 0x82, 0}.
		topologyArray[0] = mu0_Grp.getTopology();
		topologyArray[1] = mu1_Grp.getTopology();
		topologyArray[2] = mu2_Grp.getTopology();

		return topologyArray;
	}

	/**
	 * トポロジーの状態を初期化します
	 * @param topologyArray コピー種別がシャドーイメージのペアのトポロジー別配列
	 *            （MU#0,MU#1,MU#2）
	 * @param disableArray 無効にするトポロジー別配列（MU#0,MU#1,MU#2）
	 * @param unUseMUSet 使用不可能なMU番号のセット
	 */
	public void initTopology(byte[] topologyArray, byte[] disableArray, Set<Short> unUseMUSet) {
		// 選択をすべてリセット
		resetCheckBox();

		// Resetting must come first, because every later call here only checks or disables and
		// none re-enables. Bits in topologyArray are both checked and disabled, so the existing
		// pair structure shows but cannot be unchecked.
		if (topologyArray != null) {
			// シャドーペア用に装飾
			setSelect(topologyArray, true);
			setEnable(topologyArray, false);
		}
		if (disableArray != null) {
			// コピー種別が当てはまらないものは無効
			setEnable(disableArray, false);
		}

		// unUseMUSet must not be null, and each value must be 0, 1 or 2, since muGrpList.get
		// throws IndexOutOfBoundsException for any other index.
		for (short unUseMu : unUseMUSet) {
			// 利用不可能なMU番号の項目を無効
			SJctrMUGroupDataModel mu_Grp = muGrpList.get(unUseMu);
			mu_Grp.setEnableAll(false);
		}
	}

	/**
	 * チェックボックスを選択解除し、有効化します
	 */
	public void resetCheckBox() {
		mu0_Grp.resetCheckBox();
		mu1_Grp.resetCheckBox();
		mu2_Grp.resetCheckBox();
	}

	/**
	 * トポロジーに該当するチェック状態を設定します
	 * @param topologyArray チェックするトポロジー別配列（MU#0,MU#1,MU#2）
	 * @param flg 選択状態
	 */
	public void setSelect(byte[] topologyArray, boolean flg) {
		// topologyArray must have at least three elements, here and in setEnable; a shorter array
		// throws ArrayIndexOutOfBoundsException.
		mu0_Grp.setSelect(topologyArray[0], flg);
		mu1_Grp.setSelect(topologyArray[1], flg);
		mu2_Grp.setSelect(topologyArray[2], flg);
	}

	/**
	 * トポロジーに該当する有効状態を設定します
	 * @param topologyArray 対象のトポロジー別配列（MU#0,MU#1,MU#2）
	 * @param flg 有効状態
	 */
	public void setEnable(byte[] topologyArray, boolean flg) {
		mu0_Grp.setEnable(topologyArray[0], flg);
		mu1_Grp.setEnable(topologyArray[1], flg);
		mu2_Grp.setEnable(topologyArray[2], flg);
	}

	/**
	 * 選択されているL1のチェック数を取得します
	 * @return 選択されているL1のチェック数
	 */
	public short getSelectL1ChkNum() {
		// Counts the groups whose L1 box is checked, 0 to 3.
		short ret = 0;
		if (mu0_Grp.isL1Select()) {
			ret++;
		}
		if (mu1_Grp.isL1Select()) {
			ret++;
		}
		if (mu2_Grp.isL1Select()) {
			ret++;
		}
		return ret;
	}

	/**
	 * 選択されているチェック数を取得します
	 * @return 選択されているチェック数
	 */
	public short getSelectChkNum() {
		// Sums the checked boxes across all three groups, 0 to 9.
		short ret = 0;
		ret += mu0_Grp.getSelectChkNum();
		ret += mu1_Grp.getSelectChkNum();
		ret += mu2_Grp.getSelectChkNum();
		return ret;
	}

	/**
	 * リスナ初期化します
	 */
	public void initListener() {
		// 各グループのリスナ初期化
		mu0_Grp.initListener();
		mu1_Grp.initListener();
		mu2_Grp.initListener();
	}

}
