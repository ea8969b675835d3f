/*
 * Column that shows the password of an external authentication server row. It registers the
 * PASSWORD parts id, requests no model kinds, takes its text from the shared utility's
 * getPasswordDisplay for the first list element and reports filter type 1.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * パスワード表示用カラムR/Eクラス
 */
public class SJctrPasswordColumnFromExtAuthServerInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key プロパティキー文字列
	 */
	public SJctrPasswordColumnFromExtAuthServerInfo(String key) {
		super(key);
		this.setPartsId("PASSWORD");
	}

	/**
	 * Each call returns a newly built empty list, so no model kinds are requested.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	/**
	 * Obtains the utility from getTable().getComUtility() on each call. Only element 0 is read,
	 * and it must be an SJctrExtAuthServerInfo.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrExtAuthServerInfo extAuthServerInfo = (SJctrExtAuthServerInfo)dataList.get(0);
		SJctrExtAuthServerUtility util = this.getTable().getComUtility().getExtAuthServerUtility();
		return util.getPasswordDisplay(extAuthServerInfo);
	}


	/**
	 * Returns the constant 1 on every call.
	 */
	@Override
	public int getFilterType() {

		return 1;
	}


}
