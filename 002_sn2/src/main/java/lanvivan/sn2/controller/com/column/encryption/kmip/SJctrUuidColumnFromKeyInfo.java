/*
 * Column that shows a key's UUID, taken from the SJkmsKeyInfoInterface object at the head of the
 * row's data list rather than from a configuration object. It requests no model data and sorts as
 * a string column. It has no enabled check or "-" fallback and returns whatever getUUID() yields.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * サービスアダプタUUID表示用Column
 * 
 * <P>
 * 機能概要：サービスアダプタUUID表示用Column
 *
 */
public class SJctrUuidColumnFromKeyInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param title
	 */
	public SJctrUuidColumnFromKeyInfo(String title) {
				
		super(title);		
	}

	/** (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 *
	 * サービスアダプタUUID表示用labelを追加します。
	 *
	 */
	@Override
	public void initGuidance(SJctrComUtility util){
		// The label comes from the UUID guidance key and is set before the parent's initialization
		// runs.
		setLabel(util.getGuidance("UUID"));
		
		super.initGuidance(util);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 * DisP文字列生成のために必要なデータの種類を返します。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		return list;
	}

	@Override
	public int getSortType() {
		// 0 is the string sort type also used by the file-name and user-ID columns in this
		// package.
		return 0;
	}
	
	/** (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 *
	 * キー情報のUUIDを表示用文字列として返します。
	 */
	@Override
	public String toDispString(List<?> dataList){		
		// The first element must implement SJkmsKeyInfoInterface; an SJctrConfiguration here would
		// fail the cast with ClassCastException, and an empty list fails the get.
		SJkmsKeyInfoInterface data
		= (SJkmsKeyInfoInterface)dataList.get(0);
		
		String rtn = data.getUUID();
	
		return rtn;
	}

}
