/*
 * Column naming the source that generated an encryption key, read from the key-generated value of
 * the row's SJctrEncDetail. A value of 0 gives the KMIP_MAPPING guidance and 1 gives
 * DISK_CONTROLLER. It needs no model kinds; the header is "GENERATED_ON", the sort type is 0 and
 * the filter type is 3.
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrGeneratedColumnFromEncData extends SJctrColumn
{
	//コンストラクタ
	public SJctrGeneratedColumnFromEncData(String key) {
		super(key);
	}



	/*****************************************************
	 * GUIガイダンスを初期化する。
	 *****************************************************/
	@Override public void initGuidance(SJctrComUtility util)
	{
		String label = util.getGuidance("GENERATED_ON");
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
	 * 暗号化キーの生成元を表す文字列を返す。
	 */
	@Override public String toDispString(List<?> dataList)
	{
		// A null or empty list shows "?" rather than failing on get(0).
		if (dataList == null || dataList.isEmpty()) return "?";

		SJctrEncDetail encData = (SJctrEncDetail) dataList.get(0);

		int iGenerated = encData.getIKeyGenerated();

		// Left empty when the value is neither 0 nor 1, giving a blank cell.
		String rtn = new String();

		if(iGenerated == 0) {
			rtn = getTable().getComUtility().getGuidance("KMIP_MAPPING");
		}
		else if(iGenerated == 1) {
			rtn = getTable().getComUtility().getGuidance("DISK_CONTROLLER");
		}

		return rtn;
	}


	/**
	 * ソートの種類を返す。
	 */
	@Override public int getSortType() { return 0; }


	/**
	 * フィルターの種類を返す。
	 */
	@Override public int getFilterType() { return 3; }
}
