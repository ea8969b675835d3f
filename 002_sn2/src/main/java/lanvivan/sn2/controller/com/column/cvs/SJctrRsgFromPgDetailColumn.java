/*
 * Shows, for a parity group row on the disk group list, the name and ID of the resource group it
 * belongs to. getNeedModelData looks the group up in the all-RSGs model list and passes it on
 * alone in the data list. toDispString turns it into name(id).
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 *  RSGカラムクラス(Disk Groupsの一覧画面用)<BR>
 *
 */
public class SJctrRsgFromPgDetailColumn
extends SJctrColumn {

	/** RSGカラムフォーマット */
	private static final String RSG_COLUMN_FORMAT ="%s(%d)";

	/**
	* コンストラクタ
	* @param key guidance key
	*/
	public SJctrRsgFromPgDetailColumn(String key) {
		super(key);
	}

	@Override
	public int getFilterType() {
		return 1;
	}

	/**
	 * 画面表示用項目名をセットする
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("COMMON", "RES_GRP_NAME_ID"));
	}

	/**
	 * 関連データの変換
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> basicData) {
		List ret = new ArrayList();
		SJmoPgDetail pgDetail = (SJmoPgDetail)index;
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)basicData.get(SJmoGetRSGgetAllRsgs.class);
		SJmoRSGgetRsg rsg = null;
		// Only the first all-RSGs entry's groups are searched; with no list or an empty one, rsg
		// stays null.
		if ( allRsgsList != null && allRsgsList.size() > 0){
			rsg = SJctrArrayGroupUtility.getBelongToRsg(pgDetail, allRsgsList.get(0).getRsgs());
		}
		// The group is always added, even when null, keeping the data list at exactly one element.
		ret.add(rsg);
		return ret;
	}

	/**
	 * 本カラムに必要なモデルクラスを返す
	 * @return モデルクラスのリスト(空)
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The list of requested kinds is empty, so without RSG data already in basicData every
		// cell falls back to '?'.
		List<Class< ? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>() ;
		return list;
	}

	@Override
	public int getSortType() {
		return 0;
	}

	/**
	 * 要求されたデータから表示用文字列を作成
	 */
	public String toDispString(List<?> dataList) {
		String disp = "?";
		SJmoRSGgetRsg rsg = (SJmoRSGgetRsg)dataList.get(0);
		if (rsg != null) {
			// Example: a group named G with ID 12 is shown as 'G(12)'. The %d conversion needs an
			// integral ID, so any other type makes String.format throw.
			disp = String.format(RSG_COLUMN_FORMAT,
					rsg.getRsgInfo().getRsgName(),
					rsg.getRsgInfo().getRsgId());
		}
		return disp;
	}
}
