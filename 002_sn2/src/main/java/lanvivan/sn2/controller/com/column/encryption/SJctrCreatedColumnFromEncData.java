/*
 * Column showing when an encryption key was created, as GMT text, and giving the table a
 * millisecond value for ordering. Keys of kind 4 show "-". The header is "CREATED"; the sort type
 * is 0 and the filter type is 8.
 */
package lanvivan.sn2.controller.com.column.encryption;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrCreatedColumnFromEncData extends SJctrColumn
{
	//コンストラクタ
	public SJctrCreatedColumnFromEncData(String key) {
		super(key);
	}



	/*****************************************************
	 * GUIガイダンスを初期化する。
	 *****************************************************/
	@Override public void initGuidance(SJctrComUtility util)
	{
		String label = util.getGuidance("CREATED");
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
	 * 暗号化キーの作成日時をGMTで表す文字列を返す。
	 */
	@Override public String toDispString(List<?> dataList)
	{
		if (dataList == null || dataList.isEmpty()) return "?";

		SJctrEncDetail encData = (SJctrEncDetail) dataList.get(0);

		String rtn = new String();

		// Kind 4 rows show "-" without touching the date, though getNumber still reads it for
		// sorting.
		if(encData.getIKeyKind() == 4) {
			return "-";
		}

		SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// Fixing the zone to GMT keeps the text independent of the local zone; a date at epoch
		// millisecond 0 prints as "1970/01/01 00:00:00".
		fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
		return fmt.format(encData.getDaKeyCreateDate());
	}


	/**
	 * ソートの種類を返す。
	 */
	@Override public int getSortType() { return 0; }


	/**
	 * フィルターの種類を返す。
	 */
	@Override public int getFilterType() { return 8; }


	@Override protected long getNumber(Map<String, Object> dat)
	{
		// A null creation date counts as 0, which places such rows with the epoch value when
		// ordered.
		long time = 0;
		if(((SJctrEncDetail)this.getPrimaryKeyObject(dat)).getDaKeyCreateDate() != null) {
			time = ((SJctrEncDetail)this.getPrimaryKeyObject(dat)).getDaKeyCreateDate().getTime();
		}
		return time;
	}
}
