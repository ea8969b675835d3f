/*
 * Table column that shows, for one LDEV detail row, the MP blade ID currently in charge of it. It
 * asks the model layer only for LDEV detail data and reads the first element of the data list it
 * is handed.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * MPPKGカラムクラス(the LDEVs screen)<BR>
 *
 *
 */
public class SJctrMPPKGColumnFromLdevDetail
		extends SJctrColumn {

	public int getFilterType() {
		return 1;
	}

	/**
	 * コンストラクタ
	 * @param key guidance key
	 */
	public SJctrMPPKGColumnFromLdevDetail(String key) {
		super(key);
	}

	/**
	 * 画面表示用項目名をセットする
	 */
	public void initGuidance(SJctrComUtility util){
		setLabel(util.getGuidance("MP_BLADE_ID"));
		super.initGuidance(util);
	}

	/**
	 * 本カラムに必要なモデルクラスを返す
	 * @return モデルクラスのリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/**
	 * 要求されたデータから表示用文字列を作成
	 * @param dataList 対象データ一覧
	 */
	public String toDispString(List<?> dataList){
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
		// The first data element must be an SJmoLdevDetail. Its raw current blade ID is turned
		// into display text by the shared ownership helper, which also receives the table's common
		// utility.
		String rtn = SJctrOwnerShipUtility.toMpBladeIdDisplay(getTable().getComUtility(), ldevDetail.getByCurrentMPBladeID());
		return rtn;
	}
}
