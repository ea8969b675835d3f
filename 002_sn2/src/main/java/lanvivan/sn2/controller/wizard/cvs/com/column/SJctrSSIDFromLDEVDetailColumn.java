/*
 * Table column showing a device's SSID as hexadecimal text and sorting rows by the raw numeric
 * SSID. The constructor marks the column unsupported when the data controller reports HM. That
 * check runs once at construction, not for each row.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *
 * ＃＃＃ SSIDカラムクラス ＃＃＃<br>
 * 
 *
 */
public class SJctrSSIDFromLDEVDetailColumn extends SJctrColumn {
	public SJctrSSIDFromLDEVDetailColumn(String key) {
		super(key);
		// HM系ではSSIDカラムをサポートしない
		if (SJctrDataController.isHM()) {
			setSupportColumn(false);
		}
	}

	/**
	 * ＃＃＃ ガイダンス初期化 ＃＃＃<br>
	 * ガイダンスを初期化	<br>
	 * <br>
	 *
	 * @param util 共通ユーティリティー
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("SSID"));
		super.initGuidance(util);	//内中でガイダンス設定
	}

	/**
	 * ＃＃＃  必要モデル種別取得 ＃＃＃<br>
	 * 自クラスのカラムに必要なモデルの動作種別クラスを返す。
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
	 * カラムのソートを数字ソートとするための種別を返す。
	 *<br>
	 */
	@Override
	public int getSortType() {
		// 1 selects numeric sorting, pairing with getNumber below rather than with the hex text.
		return (1);
	}
	@Override
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
		// The display text is built by the shared toHexString helper from the integer SSID, with 4
		// and true passed as its extra arguments.
		return(SJctrComUtility.toHexString(data.getISSID(),4,true));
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
		// The row's key object is cast to an LDEV detail and its raw SSID is returned, so sorting
		// never depends on the formatted string.
		SJctrLDEVDetail data = (SJctrLDEVDetail) getPrimaryKeyObject(dat);
		return(data.getISSID());
	}
}
