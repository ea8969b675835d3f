/*
 * Shows an LDEV's emulation type and is the base for the pool-volume and LUN variants in this
 * package. It requests LDEV detail data, labels itself with the EMU_TYPE guidance text, uses
 * filter type 3, and formats the first row entry through the LDEV utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/***************************************************************************
 * <<クラス説明>>
 *   SJmoLdevDetailをString表示するカラムクラス
 *
 ****************************************************************************/
public class SJctrEmulationTypeFromLdevDetailColumn extends SJctrColumn {

	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ。
	 ******************************************************************/
	public SJctrEmulationTypeFromLdevDetailColumn(String strColID) {
		super(strColID);
		// When isHM() holds, the column is marked unsupported. Otherwise the base default is kept.
		if (SJctrDataController.isHM()) {
			setSupportColumn(false);
		}
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  フィルター種別を返す。
	 *
	 ******************************************************************/
	public int getFilterType() {
		return 3;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 * ガイドを設定する。
	 *
	 ******************************************************************/
	public void initGuidance(SJctrComUtility util) {
		// Base guidance is set up first, then the label is overridden.
		super.initGuidance(util);
		/** ラベルの設定 */
		setLabel(util.getGuidance("EMU_TYPE"));
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  読み込むキャッシュのキーを取得する
	 *
	 * ＜返却値＞
	 * キャッシュリスト
	 *
	 ******************************************************************/
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 *  SJmoLdevDetailから文字列を取得する。
	 *
	 *  ＜引数＞
	 *  List<?> dataList 文字列生成必要なリスト
	 *
	 ******************************************************************/
	public String toDispString(List<?> dataList) {

		// Only index 0 is read, so subclasses place the LDEV detail there. It must be an
		// SJmoLdevDetail.
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toEmuDisplay(ldevDetail);
	}
}
