/*
 * Table column that shows the relocation priority of a logical device detail row. Its label comes
 * from guidance text and it asks for no model kinds. Each cell reads only the first element of the
 * row's data list and casts it to an LDEV detail.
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
 * ＃＃＃ 重定位優先順位カラムクラス ＃＃＃
 * <br>
 *
 */
public class SJctrRelocationPriorityFromLDEVDetailColumn extends SJctrColumn {

	/**
	 * ＃＃＃ コンストラクタ ＃＃＃<br>
	 * 
	 */
	public SJctrRelocationPriorityFromLDEVDetailColumn(String key) {
		super(key);
	}

	/**
	 * ＃＃＃ ガイダンス初期化 ＃＃＃<br>
	 * カラムを初期化する。
	 *	<br>
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("RELOCAIOTNPRIORITY"));
		super.initGuidance(util);
	}

	/**
	 * ＃＃＃ 必要モデル種別取得 ＃＃＃<br>
	 * カラムに必要なモデル種別を取得する。
	 *	<br>
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list means this column asks for no extra model fetch; it reads only the object
		// passed in the row data list.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
		String rtn = "-";
		// Rows without the isBPbTSM flag keep the dash instead of a priority. The subclass adds
		// the isBTier condition on top of this check.
		if (data.isBPbTSM()) {
			rtn = getTable().getComUtility().getCVSUtility().getRelocationPriorityDisplay(data.getSRelPriority());
		}
		return rtn;
	}

}
