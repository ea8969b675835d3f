/*
 * Column showing how many times an encryption key was backed up, from the row's SJctrEncDetail,
 * with "-" for key kinds 3 and 4. The count also serves as the sort value, with sort type 1 and
 * filter type 0. The header is "NUM_OF_BACKUP".
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrNumOfBackupColumnFromEncData extends SJctrColumn
{
	//コンストラクタ
	public SJctrNumOfBackupColumnFromEncData(String key) {
		super(key);
	}



	/*****************************************************
	 * GUIガイダンスを初期化する。
	 *****************************************************/
	@Override public void initGuidance(SJctrComUtility util)
	{
		String label = util.getGuidance("NUM_OF_BACKUP");
		setLabel(label);
	}


	/**
	 * このメソッドが利用する (必要な) モデルクラスを返す。
	 */
	@Override public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	/**
	 * 暗号化キーのバックアップ回数を表す文字列を返す。
	 */
	@Override public String toDispString(List<?> dataList)
	{
		// A null or empty list shows "?" rather than failing on get(0).
		if (dataList == null || dataList.isEmpty()) return "?";

		SJctrEncDetail encData = (SJctrEncDetail) dataList.get(0);

		int key_Attr = encData.getIKeyKind();

		// For example, kind 1 with a count of 2 shows "2", while kind 3 or 4 shows "-".
		if(key_Attr == 3 || key_Attr == 4) {
			return "-";
		}

		String bkCount = Integer.toString(encData.getIKeyBackupCount());

		return bkCount;
	}


	/**
	 * ソートの種類を返す。
	 */
	@Override public int getSortType() { return 1; }


	/**
	 * フィルターの種類を返す。
	 */
	@Override public int getFilterType() { return 0; }



	/**
	 * ソート/フィルタに利用する数値を返す。
	 */
	@Override protected long getNumber(Map<String, Object> dat)
	{
		// Uses the count for every kind, so rows shown as "-" still sort by their stored count.
		long bkCount = ((SJctrEncDetail) getPrimaryKeyObject(dat)).getIKeyBackupCount();
		return bkCount;
	}
}
