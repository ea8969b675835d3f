/*
 * Table column that shows whether a logical device is a system disk, asks the model layer for LDEV
 * detail data and sorts as text. Formatting is delegated to the LDEV utility, which is reached
 * through the owning table.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 
 * システムディスクカラムクラス
 * 
 * 
 * <br>
 *
 */
public class SJctrSystemDiskColumnFromLdevDetail extends SJctrColumn {

	public SJctrSystemDiskColumnFromLdevDetail(String key) {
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
		setLabel(util.getGuidance("CVS", "SYS_DISK"));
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
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/**
	 * ＃＃＃  カラム用ソート種別 ＃＃＃<br>
	 * カラムのソートを文字列ソートとするための種別を返す。<br>
	 *<br>
	 */
	@Override
	public int getSortType() {
		// 0 selects string sorting, so rows are ordered by the text that toSystemDiskDisplay
		// returns.
		return (0);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
		// The utility is looked up through getTable on each call, so the column must belong to a
		// table before any cell is drawn.
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();

		return(util.toSystemDiskDisplay(ldevDetail));
	}

}
