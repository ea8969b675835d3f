/*
 * Table column for SSID detail rows. It asks the model for SSID detail data and shows each row
 * through the CVS utility's SSID display helper. Rows sort numerically by the raw SSID value.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * ＃＃＃ SSIDカラムクラス ＃＃＃<br>
 * <br>
 * 
 *
 */
public class SJctrSsidColumnFromSsidDetail extends SJctrColumn {
	public SJctrSsidColumnFromSsidDetail(String key) {
		super(key);
	}

	/**
	 * ＃＃＃ ガイダンス初期化 ＃＃＃<br>
	 * ガイダンスを初期化 <br>
	 *
	 * @param util
	 * 共通ユーティリティー
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("SSID"));
		super.initGuidance(util); // 内中でガイダンス設定
	}

	/**
	 * ＃＃＃ 必要モデル種別取得 ＃＃＃<br>
	 * 自クラスのカラムに必要なモデルの動作種別クラスを返す。
	 * <br>
	 *
	 *
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		// Registers the SSID detail fetch kind as the model data this column needs.
		list.add(SJmoGetSsidDetail.class);
		return list;
	}

	/**
	 * ＃＃＃ カラム用ソート種別 ＃＃＃<br>
	 * カラムのソートを数字ソートとするための種別を返す。
	 *<br>
	 */
	@Override
	public int getSortType() {
		// 1 is the numeric sort kind named in the Javadoc, pairing with getNumber below.
		return (1);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoSsidDetail data = (SJmoSsidDetail) dataList.get(0);
		return getTable().getComUtility().getCVSUtility().toSsidDisplay(data);
	}

	/**
	 * ＃＃＃ ソート用数値取得 ＃＃＃<br>
	 * テーブルの指定行の指定カラムの数値データをソート用に返す。<br>
	 * -1が返った場合には、ソートが行われない。<br>
	 * @param dat ソート用数値取得対象の行データを保持しているオブジェクトデータ情報を保持しているクラス。
	 * @return 取得したソート用数値。
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJmoSsidDetail data = (SJmoSsidDetail) getPrimaryKeyObject(dat);
		// Sorts by the SSID number itself, so order does not depend on how toSsidDisplay formats
		// it.
		return(data.getSSID());
	}
}
